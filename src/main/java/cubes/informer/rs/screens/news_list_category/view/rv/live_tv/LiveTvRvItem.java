/*
 * Marks the live TV row in the list; its view loads its own content, so binding passes nothing.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.live_tv;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class LiveTvRvItem implements RvItem<RvListener> {

    public LiveTvRvItem() {}

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Every live TV item matches every other, and sameContent repeats this check, so the list
        // sees the row as unchanged across updates.
        return rvItem instanceof LiveTvRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        return sameItem(rvItem);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_live_tv_item;
    }

}
