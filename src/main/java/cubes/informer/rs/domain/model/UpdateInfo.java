package cubes.informer.rs.domain.model;

import java.util.List;

/**
 * Information about the current update
 */
public record UpdateInfo(
        String versionName,
        int versionCode,
        String googlePlayLink,
        String huaweiAppGalleryLink,
        boolean required,
        String title, String message, String buttonOk, String buttonLater,
        List<Integer> criticalVersions, int reminderAfterDays,
        String criticalTitle, String criticalMessage
) {
}
