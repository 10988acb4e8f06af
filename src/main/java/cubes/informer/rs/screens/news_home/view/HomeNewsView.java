/*
 * Contract between the home news screen's controller and its view: the view shows or hides the
 * loading spinner and refresh button, binds HomeNews data and reports user clicks back through
 * Listener.
 */
package cubes.informer.rs.screens.news_home.view;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.views.ObservableViewMvc;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;

public interface HomeNewsView extends ObservableViewMvc<HomeNewsView.Listener> {

    void hideLoading();
    void hideRefresh();

    void showLoading();
    void showRefresh();

    interface Listener {
        void onNewsClick(NewsListItem news);
        void onRefreshClick();
        void onShowMoreClick(int id);
    }

    void bindNews(HomeNews data);

    void clearBinding();
}
