/*
 * Immutable news list entry with nested category and subcategory records; their empty() factories
 * build placeholder category values.
 */
package cubes.informer.rs.domain.model;

public record NewsListItem(
    int id,
    int bridTvId,
    String image,
    String imageSource,
    String source,
    String authorName,
    Category category,
    String title,
    boolean hasVideo,
    boolean hasGallery,
    String description,
    String createdAt,
    String createdAtFriendly,
    boolean commentEnabled,
    int commentsCount,
    int sharesCount,
    String url,
    String clickType,
    String externalLink,
    boolean leadPhoto,
    boolean showHeading,
    boolean isLive
) {
    public record Category(
        String type,
        int id,
        int parentId,
        String name,
        String color,
        Subcategory subcategory
    ) {
        /**
         * Placeholder with blank strings, zero ids, black color and an empty subcategory, so the
         * nested values are non-null.
         */
        public static Category empty() {
            return new Category("", 0, 0, "", "#000000", Subcategory.empty());
        }
    }

    public record Subcategory(
        String type,
        int id,
        int parentId,
        String name,
        String color
    ) {
        /**
         * Same placeholder values as Category.empty(), without a nested subcategory.
         */
        public static Subcategory empty() {
            return new Subcategory("", 0, 0, "", "#000000");
        }
    }
}
