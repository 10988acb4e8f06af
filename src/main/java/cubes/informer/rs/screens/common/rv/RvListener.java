/*
 * Click callbacks from news list rows.
 */
package cubes.informer.rs.screens.common.rv;

import cubes.informer.rs.domain.model.NewsListItem;

public interface RvListener {

    void onNewsClick(NewsListItem newsListItem);
    /**
     * Has an empty default, so only lists with category titles need to implement it.
     */
    default void onCategoryTitleClick(int position) {}
}
