/*
 * Sends news-service requests through NewsApi and ApiUtils and reports each outcome to a
 * caller-supplied listener instead of returning a value. Each public method builds a Retrofit Call
 * and passes it to ApiUtils with success and failure callbacks. Some methods also check the
 * payload and turn an empty category list, news list or gallery into onFail. The only shared state
 * is the navigation category list, cached after the first non-empty response. The listener
 * interfaces at the end define the callback shapes, and only BaseListener's failure carries a
 * reason string.
 */
package cubes.informer.rs.data.source.remote;

import android.text.TextUtils;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.remote.networking.ApiUtils;
import cubes.informer.rs.data.source.remote.networking.NewsApi;
import cubes.informer.rs.data.source.remote.networking.model.CategoryApi;
import cubes.informer.rs.data.source.remote.networking.model.CommentApi;
import cubes.informer.rs.data.source.remote.networking.model.GalleryImage;
import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.data.source.remote.networking.response.ResponseCategoryNewsList;
import cubes.informer.rs.data.source.remote.networking.response.ResponseHomeNews;
import cubes.informer.rs.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.informer.rs.domain.comments.votes.Vote;
import cubes.informer.rs.screens.leave_comment.domain.model.SendCommentData;

import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class RemoteDataSource {

    private final NewsApi mNewsApi;
    /**
     * Stays null until a non-empty category list arrives. After that it is kept for the life of
     * this instance and is never refreshed.
     */
    private List<CategoryApi> mMenuItems;

    public RemoteDataSource(NewsApi newsApi) {
        mNewsApi = newsApi;
    }

    public void getNavigation(GetNavigationListener listener) {
        // Cache
        if (mMenuItems != null) {
            // With the cache filled, the listener is called before this method returns, and no
            // request is made.
            listener.onSuccess(mMenuItems);
            return;
        }
        ApiUtils.callApiData(mNewsApi.getCategories(), menuItems -> {
            // An empty list is reported as a failure and not cached, so the next call tries the
            // network again.
            if (!menuItems.isEmpty()) {
                mMenuItems = menuItems;
                listener.onSuccess(menuItems);
            } else {
                listener.onFail();
            }
        }, listener::onFail);
    }

    public void getHomePage(GetHomeNewsListener listener) {
        ApiUtils.callApiData(mNewsApi.getHomeNews(), listener::onSuccess, listener::onFail);
    }

    public void getCategoryNewsList(int id, int page, GetCategoryNewsListener listener) {
        getNewsList(mNewsApi.getNewsCategoryList(id, page), listener);
    }

    public void getLatestNewsList(int page, GetCategoryNewsListener listener) {
        getNewsList(mNewsApi.getLatestNews(page), listener);
    }

    /**
     * Shared by the category, latest and tag lists. A null or empty news list becomes onFail, so
     * success always carries at least one item.
     */
    private void getNewsList(Call<ResponseCategoryNewsList> call, GetCategoryNewsListener listener) {
        ApiUtils.callApiData(call, data -> {
            if (data.news != null && !data.news.isEmpty()) {
                listener.onSuccess(data);
            } else {
                Tools.log("No news data");
                listener.onFail();
            }
        }, listener::onFail);
    }

    public void getNewsDetails(int id, String uuid, GetNewsDetailsListener listener) {
        ApiUtils.callApiData(mNewsApi.getNewsDetails(id, uuid), listener::onSuccess, listener::onFail);
    }

    public void getComments(int id, GetCommentsListener listener) {
        ApiUtils.callApiData(mNewsApi.getComments(id), listener::onSuccess, listener::onFail);
    }

    /**
     * The two-valued vote is sent as a boolean: Like maps to true and Dislike to false.
     */
    public void voteComment(int id, Vote vote, BaseListener listener) {
        var isLike = vote == Vote.Like;
        ApiUtils.callApi(mNewsApi.voteComment(id, isLike), listener::onSuccess, listener::onFail);
    }

    public void sendComment(SendCommentData sendCommentData, BaseListener listener) {
        // Only the four fields of SendCommentData are unpacked here. Whatever commentId holds is
        // passed through as is.
        ApiUtils.callApi(mNewsApi.sendComment(sendCommentData.newsId(), sendCommentData.commentId(),
                sendCommentData.name(), sendCommentData.comment()), listener::onSuccess, listener::onFail);
    }

    public void getTagNewsList(int tagId, int page, GetCategoryNewsListener listener) {
        getNewsList(mNewsApi.getTagNewsList(tagId, page), listener);
    }

    public void getSearchResultsNewsList(String searchTerms, int page, GetCategoryNewsListener listener) {
        Tools.log("searchTerms: " + searchTerms + ", page: " + page);
        // Unlike getNewsList, this skips the empty-news check, so a search with no hits still
        // reaches onSuccess.
        ApiUtils.callApiData(mNewsApi.getSearchResultsNewsList(searchTerms, page), listener::onSuccess, listener::onFail);
    }

    public void getGallery(int id, GetGalleryListener listener) {
        ApiUtils.callApiData(mNewsApi.getGallery(id), responseGallery -> {
            List<GalleryImage> gallery = responseGallery.gallery_images;
            // An empty gallery is reported as a failure, so onSuccess always receives at least one
            // image.
            if (!gallery.isEmpty()) {
                listener.onSuccess(gallery);
            } else {
                listener.onFail();
            }
        }, listener::onFail);
    }

    public void getUpdateInfo(GetUpdateInfoListener listener) {
        ApiUtils.callApiData(mNewsApi.getUpdateInfo(), listener::onSuccess, listener::onFail);
    }

    public void sendReadNewsIds(String uuid, Set<Integer> ids, SendReadNewsIdsListener listener) {
        // The ids are joined in the set's iteration order. For example, {3, 7, 12} becomes
        // "3,7,12", and an empty set becomes "".
        String idsStr = TextUtils.join(",", ids);
        ApiUtils.callApi(mNewsApi.sendReadNewsIds(uuid, idsStr), listener::onSuccess, listener::onFail);
    }

    public interface GetNavigationListener {

        void onSuccess(List<CategoryApi> categories);

        void onFail();
    }

    public interface GetCategoryNewsListener {

        void onSuccess(ResponseCategoryNewsList.Data data);

        void onFail();
    }

    public interface GetHomeNewsListener {

        void onSuccess(ResponseHomeNews.Data data);

        void onFail();
    }

    public interface GetNewsDetailsListener {

        void onSuccess(NewsDetailsApi newsDetails);

        void onFail();
    }

    public interface GetCommentsListener {

        void onSuccess(List<CommentApi> comments);

        void onFail();
    }

    /**
     * Used by the write calls voteComment and sendComment. Its failure callback receives a reason
     * string, unlike the no-argument onFail of the other listeners.
     */
    public interface BaseListener {

        void onSuccess();

        void onFail(String reason);
    }

    public interface GetUpdateInfoListener {

        void onSuccess(ResponseUpdateInfo.UpdateInfoDataApi updateInfoData);

        void onFail();
    }

    public interface GetGalleryListener {

        void onSuccess(List<GalleryImage> gallery);

        void onFail();
    }

    public interface SendReadNewsIdsListener {

        void onSuccess();

        void onFail();
    }
}
