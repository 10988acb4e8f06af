/*
 * Row view contract: an observable view that exposes its binding and offers many bind overloads
 * for different data shapes. Every overload is an empty default. A row view overrides only the
 * forms it supports, and a call to any other form does nothing and raises no error.
 */
package cubes.informer.rs.screens.common.rv.base_items;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.views.ObservableViewMvc;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;

import java.util.List;

public interface RvItemView<Binding extends ViewBinding, Listener> extends ObservableViewMvc<Listener> {

    Binding getViewBinding();
    /**
     * The overloads differ only in parameters. The caller must choose the one the concrete row
     * view overrides, or the row stays unfilled.
     */
    default void bind(NewsListItem newsListItem) {}
    default void bind(NewsListItem newsListItem, int newsPosition) {}
    default void bind(NewsListItem newsListItem, NewsListItem newsListItemTwo) {}
    default void bind(NewsListItem newsListItem, NewsListItem newsListItemTwo, boolean isCategoryVisible) {}
    default void bind(NewsListItem newsListItem, boolean isCategoryVisible, boolean isCategoryColorVisible) {}
    default void bind(NewsListItem newsListItem, boolean isHomepage) {}
    default void bind(int backgroundColor) {}
    default void bind(HomeNews.Section section) {}
    default void bind(String title) {}
    default void bind(String title, String color) {}
    default void bind(List<NewsListItem> newsList) {}
    default void bind(List<NewsListItem> newsList, String section, boolean hasMore, String sectionUrl) {}
}
