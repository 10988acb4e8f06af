/*
 * Immutable article details for the details screen. The record holds the article's fields and adds
 * checks for optional text, a short toString and the web-view address of the article.
 */
package cubes.informer.rs.screens.news_details.domain.model;

import androidx.annotation.NonNull;

import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.domain.model.NewsListItem;

import java.util.List;

public record NewsDetails(
        int id, int bridTvId, String image, String imageSource, String source, String authorName,
        NewsListItem.Category category, String title, boolean hasVideo, boolean hasGallery, String description,
        String createdAt, String createdAtFriendly, boolean commentEnabled, int commentsCount, int sharesCount,
        String url, String clickType, String externalLink, boolean leadPhoto, boolean showHeading,
        List<NewsListItem> related, List<NewsDetailsApi.TagApi> tags, List<Comment> comments, List<NewsListItem> categoryNews,
        List<NewsListItem> aiNews, boolean isLive) {

    /**
     * Treats null and an empty string alike, so callers need only one check.
     */
    public boolean hasSource() {
        return source != null && !source.isEmpty();
    }

    public boolean hasAuthor() {
        return authorName != null && !authorName.isEmpty();
    }

    /**
     * Prints only the id, title, creation time and comment count, which keeps log lines such as
     * the one in onNewsSelected short.
     */
    @NonNull
    @Override
    public String toString() {
        return "NewsDetails{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", commentsCount=" + commentsCount +
                '}';
    }

    /**
     * The address is built by appending the article id as a query parameter; id 42 gives an
     * address ending in id=42.
     */
    public String getWebViewUrl() {
        return "https://news.example/api/newswebview?id=" + id;
    }
}
