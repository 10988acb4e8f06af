/*
 * Runs the home news screen. On start it subscribes to the view, the loading use case and the app
 * lifecycle observer, shows the spinner and requests news. Results come back through the use case
 * callbacks, are cached in mHomeNews and pushed to the view. Clicks go to the screen navigator.
 * bindView must be called before onStart, and onStop undoes each registration that onStart made.
 */
package cubes.informer.rs.screens.news_home;

import cubes.informer.rs.common.AppLifecycleObserver;
import cubes.informer.rs.common.analytics.AnalyticsEvent;
import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.news_home.domain.GetHomeNewsUesCase;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;
import cubes.informer.rs.screens.news_home.view.HomeNewsView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsController implements HomeNewsView.Listener, GetHomeNewsUesCase.Listener, AppLifecycleObserver.Listener {

    private final GetHomeNewsUesCase mGetHomeNewsUesCase;
    private final ScreenNavigator mScreenNavigator;
    private final AnalyticsManager mAnalyticsManager;
    private final AppLifecycleObserver mRefreshListObservable;

    /**
     * This is set only through bindView. onStart and every callback use it, so a view must be
     * bound first.
     */
    private HomeNewsView mView;
    /**
     * Holds the last successful result and is null until the first load. It is kept so that a
     * later failure can fall back to it.
     */
    private HomeNews mHomeNews;

    public HomeNewsController(GetHomeNewsUesCase getHomeNewsUesCase,
                              ScreenNavigator screenNavigator,
                              AnalyticsManager analyticsManager,
                              AppLifecycleObserver refreshListObservable) {

        mGetHomeNewsUesCase = getHomeNewsUesCase;
        mScreenNavigator = screenNavigator;
        mAnalyticsManager = analyticsManager;
        mRefreshListObservable = refreshListObservable;
    }

    /**
     * Listeners are registered before the request is started, so a result the use case delivers
     * reaches this controller.
     */
    public void onStart() {
        mView.registerListener(this);
        mGetHomeNewsUesCase.registerListener(this);
        mRefreshListObservable.registerListener(this);
        mView.showLoading();
        mGetHomeNewsUesCase.getNewsAndNotify();
    }

    public void onStop() {
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetHomeNewsUesCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(HomeNewsView view) {
        mView = view;
    }

    @Override
    public void onHomeNewsLoaded(HomeNews homeNews) {
        mHomeNews = homeNews;
        showNews();
        mAnalyticsManager.logEvent(AnalyticsEvent.category("Naslovna"));
    }

    @Override
    public void onHomeNewsFailed() {
        // If nothing has loaded yet, the spinner is replaced by the refresh control. Otherwise the
        // cached news is shown again and the refresh control is hidden.
        if (mHomeNews == null) {
            mView.hideLoading();
            mView.showRefresh();
        } else {
            showNews();
        }
    }

    private void showNews() {
        mView.bindNews(mHomeNews);
        mView.hideLoading();
        mView.hideRefresh();
    }

    @Override
    public void onNewsClick(NewsListItem news) {
        // Builds the list the details screen can page through, from the home sections in this
        // fixed order. latest, foto and videos are not added. An item that appears in several
        // sections is added once per section.
        List<NewsListItem> list = new ArrayList<>();
        list.addAll(mHomeNews.chyron());
        list.addAll(mHomeNews.slider());
        list.addAll(mHomeNews.topStories());
        list.addAll(mHomeNews.podcast());
        list.addAll(mHomeNews.editorsChoice());
        list.addAll(mHomeNews.newsOfTheDay());
        for (HomeNews.Section section : mHomeNews.sections()) {
            list.addAll(section.data());
        }
        mScreenNavigator.openDetails(news, list);
    }

    @Override
    public void onShowMoreClick(int id) {
        mScreenNavigator.showMore(id);
    }

    @Override
    public void onRefreshClick() {
        mView.showLoading();
        mGetHomeNewsUesCase.getNewsAndNotify();
    }

    /**
     * A reload signal from the lifecycle observer is handled the same way as a manual refresh.
     */
    @Override
    public void reloadContent() {
        onRefreshClick();
    }
}
