/*
 * RecyclerView item wrapping a single news entry for the chyron row layout. It passes the entry to
 * the view holder on bind. For DiffUtil, two items match only when both are ChyronRvItem with
 * equal ids.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.chyron;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class ChyronRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public ChyronRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
        viewHolder.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        return rvItem instanceof ChyronRvItem && ((ChyronRvItem) rvItem).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Matching items are never rebound by the diff, even if fields other than the id changed.
        return true;
    }

    @Override
    public @LayoutRes
    int getLayout() {
        return R.layout.rv_chyron_item;
    }

}
