/*
 * Builds what one screen needs on top of an activity root. Shared objects are passed through from
 * that root, while view factories, navigators, dialog managers, use cases and controllers are
 * built new on every call. Controllers get use cases already bound to the data sources and to the
 * ids they were asked for. A caller that needs the same navigator or factory twice must keep the
 * returned instance, because a second call returns a different object.
 */
package cubes.informer.rs.common.di;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.common.notifications.NotificationsHelperMain;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.domain.AppInfoUtils;
import cubes.informer.rs.domain.GetNavigationUseCase;
import cubes.informer.rs.domain.GetNewsListUseCase;
import cubes.informer.rs.domain.GetUpdateInfoUseCase;
import cubes.informer.rs.domain.ai.ReadNewsManager;
import cubes.informer.rs.domain.comments.CommentsManager;
import cubes.informer.rs.domain.comments.GetCommentsUseCase;
import cubes.informer.rs.domain.comments.votes.VoteCommentUseCase;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.cmp.CMP;
import cubes.informer.rs.screens.cmp.CMPManager;
import cubes.informer.rs.screens.comments.CommentsController;
import cubes.informer.rs.screens.common.ViewMvcFactory;
import cubes.informer.rs.screens.common.dialogs.DialogsEventBus;
import cubes.informer.rs.screens.common.dialogs.DialogsManager;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.gallery.domain.GetGalleryUseCase;
import cubes.informer.rs.screens.leave_comment.domain.SendCommentUseCase;
import cubes.informer.rs.screens.main.search.SearchController;
import cubes.informer.rs.screens.main.search.domain.GetSearchResultsUseCase;
import cubes.informer.rs.screens.news_details.NewsDetailsController;
import cubes.informer.rs.screens.news_details.domain.GetNewsDetailsUseCase;
import cubes.informer.rs.screens.news_details.font_size.FontSizeManager;
import cubes.informer.rs.screens.news_home.HomeNewsController;
import cubes.informer.rs.screens.news_home.domain.GetHomeNewsUesCase;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListController;
import cubes.informer.rs.screens.news_list_category.domain.GetCategoryNewsListUseCase;
import cubes.informer.rs.screens.news_list_category.domain.GetLatestNewsListUseCase;
import cubes.informer.rs.screens.news_list_category.domain.GetTagNewsListUseCase;

/**
 * Builds the controllers, use cases and helpers of one screen. Each getter builds a new object,
 * except the shared ones it takes from the activity root.
 */
public class ControllerCompositionRoot {

    private final ActivityCompositionRoot mActivityCompositionRoot;

    public ControllerCompositionRoot(ActivityCompositionRoot activityCompositionRoot) {
        mActivityCompositionRoot = activityCompositionRoot;
    }

    private FragmentActivity getActivity() {
        return mActivityCompositionRoot.getActivity();
    }

    private RemoteDataSource getRemoteDataSource() {
        return mActivityCompositionRoot.getRemoteDataSource();
    }

    public LocalDataSource getLocalDataSource() {
        return mActivityCompositionRoot.getLocalDataSource();
    }

    public FontSizeManager getFontSizeManager() {
        return mActivityCompositionRoot.getFontSizeManager();
    }

    public DialogsEventBus getDialogsEventBus() {
        return mActivityCompositionRoot.getDialogsEventBus();
    }

    public AnalyticsManager getAnalyticsManager() {
        return mActivityCompositionRoot.getAnalyticsManager();
    }

    public GoogleAdsManager getGoogleAdsManager() {
        return mActivityCompositionRoot.getGoogleAdsManager();
    }

    public ReadNewsManager getReadNewsManager() {
        return mActivityCompositionRoot.getReadNewsManager();
    }

    public ViewMvcFactory getViewMvcFactory() {
        // The inflater comes from the activity, so inflated views use the activity's theme. The
        // font size manager is the shared one.
        return new ViewMvcFactory(LayoutInflater.from(getActivity()), getFontSizeManager());
    }

    public ScreenNavigator getScreenNavigator() {
        return new ScreenNavigator(getActivity());
    }

    public DialogsManager getDialogsManager() {
        // Works on the activity's support fragment manager, so its dialogs belong to the activity
        // rather than to any one fragment.
        return new DialogsManager(getActivity().getSupportFragmentManager());
    }

    public NotificationsHelperMain getNotificationsHelper() {
        return new NotificationsHelperMain(getActivity());
    }

    public CMPManager getCmpManager() {
        return new CMPManager(new CMP(getActivity()));
    }

    public GetUpdateInfoUseCase getUpdateInfoUseCase() {
        return new GetUpdateInfoUseCase(getRemoteDataSource(), getLocalDataSource(), new AppInfoUtils());
    }

    public GetNavigationUseCase getMenuUseCase() {
        return new GetNavigationUseCase(getRemoteDataSource());
    }

    public HomeNewsController getHomeNewsController() {
        // The home and category list controllers receive the shared process lifecycle observer,
        // whose listeners are told to reload when the app returns from the background.
        return new HomeNewsController(new GetHomeNewsUesCase(getRemoteDataSource()), getScreenNavigator(),
                getAnalyticsManager(), mActivityCompositionRoot.getAppLifecycleObserver());
    }

    /**
     * Id -1 is the latest news list; otherwise the id is a tag id or a category id.
     */
    public CategoryNewsListController getCategoryNewsListController(String name, int id, boolean isTag) {
        GetNewsListUseCase getNewsListUseCase;
        // The -1 check comes first, so ("Latest", -1, true) still builds the latest list and isTag
        // is ignored. ("a", 5, false) builds the category list for id 5, and ("a", 5, true) builds
        // the tag list for id 5.
        if (id == -1) {
            getNewsListUseCase = new GetLatestNewsListUseCase(getRemoteDataSource());
        } else if (isTag) {
            getNewsListUseCase = new GetTagNewsListUseCase(getRemoteDataSource(), id);
        } else {
            getNewsListUseCase = new GetCategoryNewsListUseCase(getRemoteDataSource(), id);
        }
        // The name is passed to the controller unchanged; only the choice of use case depends on
        // id and isTag.
        return new CategoryNewsListController(name, getNewsListUseCase, getScreenNavigator(),
                mActivityCompositionRoot.getAppLifecycleObserver());
    }

    public SearchController getSearchController() {
        // Search gets the analytics manager but, unlike the list controllers, no lifecycle
        // observer.
        return new SearchController(new GetSearchResultsUseCase(getRemoteDataSource()), getScreenNavigator(), getAnalyticsManager());
    }

    /**
     * The activity is told which news is shown when it implements onSelectedNewsListener.
     */
    public NewsDetailsController getNewsDetailsController(int id) {
        FragmentActivity activity = getActivity();
        // When the activity does not implement the interface, the controller receives null instead
        // of the code failing on a cast.
        NewsDetailsController.onSelectedNewsListener onSelectedNewsListener =
                activity instanceof NewsDetailsController.onSelectedNewsListener
                        ? (NewsDetailsController.onSelectedNewsListener) activity
                        : null;
        // The details use case and the comments manager are both built for the same id, so the
        // news and its comments refer to the same item.
        return new NewsDetailsController(
                new GetNewsDetailsUseCase(getRemoteDataSource(), getLocalDataSource(), id),
                getScreenNavigator(),
                getFontSizeManager(),
                getCommentsManager(id),
                getReadNewsManager(),
                onSelectedNewsListener
        );
    }

    public CommentsController getCommentsController(int newsId) {
        // Each comments controller gets its own comments manager, separate from the one a details
        // controller builds for the same news. Only the voted-comments observable is shared
        // between them.
        return new CommentsController(newsId, getScreenNavigator(), getCommentsManager(newsId));
    }

    /**
     * Each call builds new comment and vote use cases, but takes the voted-comments observable
     * from the application root, so every manager holds the same observable instance.
     */
    private CommentsManager getCommentsManager(int newsId) {
        return new CommentsManager(
                new GetCommentsUseCase(newsId, getRemoteDataSource(), getLocalDataSource()),
                new VoteCommentUseCase(getRemoteDataSource(), getLocalDataSource()),
                mActivityCompositionRoot.getVotedCommentsObservable()
        );
    }

    public GetGalleryUseCase getGalleryUseCase(int id) {
        // The use case is bound to one gallery id at construction, so showing another gallery
        // needs another call.
        return new GetGalleryUseCase(id, getRemoteDataSource());
    }

    public SendCommentUseCase getSendCommentUseCase(int newsId, int commentId) {
        // Both ids are bound at construction, so one use case sends only for that pair of news id
        // and comment id.
        return new SendCommentUseCase(newsId, commentId, getRemoteDataSource());
    }
}
