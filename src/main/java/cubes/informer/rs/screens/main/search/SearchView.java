/*
 * Contract between the search controller and its screen. The controller calls the display methods
 * to switch states and add results, and user actions come back through Listener. clearBinding lets
 * the view drop its layout binding.
 */
package cubes.informer.rs.screens.main.search;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface SearchView extends ObservableViewMvc<SearchView.Listener> {
    void bindNews(List<NewsListItem> data);
    void showNoResultsState();
    void showLoadingState();
    void showErrorLoadingState();
    void bindNewPageNews(List<NewsListItem> data);
    void showLoadingNewPage();
    void hideLoadingNewPage();

    interface Listener {
        void onNewsClick(NewsListItem news);
        void onRefreshClick();
        void loadNewPage();
        void onSearchClick(String term);
    }

    void clearBinding();
}
