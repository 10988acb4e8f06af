/*
 * Contract between the news details screen's controller and its view. The controller pushes state
 * in: the font size, the loaded article, the loading and error states, and refreshed comment
 * statuses. The view reports user actions back through Listener. These include refresh, sharing,
 * comment reactions and leaving a comment, and taps on links, images, tags, linked news, galleries
 * and related articles.
 */
package cubes.informer.rs.screens.news_details.view;

import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.views.ObservableViewMvc;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;
import cubes.informer.rs.screens.news_details.font_size.FontSize;

import java.util.List;

public interface NewsDetailsView extends ObservableViewMvc<NewsDetailsView.Listener> {

    void setFontSize(FontSize fontSize);

    void showData(NewsDetails news);

    void showLoadingState();

    void showErrorState();

    void updateComments(List<Comment> comments);

    void updateComment(Comment comment);

    interface Listener {
        void onLeaveCommentClick();

        void onLikeCommentClick(Comment comment);

        void onDislikeCommentClick(Comment comment);

        void onReplyToCommentClick(Comment comment);

        void onRefreshClick();

        void onShareClick(NewsDetails newsDetails);

        void openImage(String path);

        void openComments();

        void openUrl(String url);

        void onRelatedNewsClick(NewsListItem newsListItem);

        void onTagClick(NewsDetailsApi.TagApi tag);

        void openLinkedNews(int newsId);

        void openGallery(int galleryId);
    }
}
