package cubes.informer.rs.data.source.local.model;

/**
 * Records which app version the update dialog was shown for, and when.
 */
public record UpdateAppDialogShown(int version, Long date) {
}
