/*
 * Declares the contract between a category news screen and its controller: the controller pushes
 * lists and loading states in through the view methods, and user actions come back out through
 * Listener.
 */
package cubes.informer.rs.screens.news_list_category.view;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface CategoryNewsListView extends ObservableViewMvc<CategoryNewsListView.Listener> {

    interface Listener {
        void onNewsClick(NewsListItem news);
        void onRefreshClick();
        /**
         * Requested by the view whenever scrolling nears the end of the list.
         */
        void loadNewPage();
    }

    void bindNews(List<NewsListItem> list);
    void showLoadingState();
    void showErrorLoadingState();
    void bindNewPageNews(List<NewsListItem> list);
    void bindNewPageNewsWithAds(List<NewsListItem> list);
    void showLoadingNewPage();
    void hideLoadingNewPage();
    void clearBinding();
}
