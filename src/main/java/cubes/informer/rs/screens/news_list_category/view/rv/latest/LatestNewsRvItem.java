/*
 * Wraps one story for the latest-news list, hands it to the view on bind and supplies the row
 * layout.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.latest;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class LatestNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public LatestNewsRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Rows match when both wrap stories with equal ids, so a story whose title or image
        // changed keeps its row identity; any other item type gives false.
        return (rvItem instanceof LatestNewsRvItem) && (((LatestNewsRvItem) rvItem).mData.id() == mData.id());
    }

    @Override
    public int getLayout() {
        return R.layout.rv_news_latest_item;
    }

}
