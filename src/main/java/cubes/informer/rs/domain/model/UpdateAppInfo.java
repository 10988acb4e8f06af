/*
 * Immutable app-update prompt data; each update method returns a new copy with the named fields
 * replaced and all others carried over.
 */
package cubes.informer.rs.domain.model;

public record UpdateAppInfo(
    boolean required,
    String title,
    String message,
    String buttonOk,
    String buttonLater,
    String storeLink
) {
    public UpdateAppInfo updateRequired(boolean required) {
        return new UpdateAppInfo(required, title, message, buttonOk, buttonLater, storeLink);
    }

    /**
     * Sets the required flag, title and message together in one copy.
     */
    public UpdateAppInfo updateRequiredTitleMessage(boolean required, String title, String message) {
        return new UpdateAppInfo(required, title, message, buttonOk, buttonLater, storeLink);
    }

    public UpdateAppInfo updateStoreLink(String link) {
        return new UpdateAppInfo(required, title, message, buttonOk, buttonLater, link);
    }
}
