/*
 * Wraps one NewsListItem for the large-card row; bind forwards it to the view, and getLayout names
 * the card layout.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.top_stories;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class BigNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public BigNewsRvItem(NewsListItem data) {
        this.mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvData) {
        // The instanceof test runs first, so the cast only happens on a matching type, and any
        // other row type yields false.
        return rvData instanceof BigNewsRvItem && ((BigNewsRvItem) rvData).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_news_big_item;
    }

}
