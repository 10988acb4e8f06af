/*
 * RecyclerView item holding the whole chyron list as one row. Any two ChyronSectionRvItems count
 * as the same item, so a diff keeps the single ticker row in place. Their content is equal only
 * when both lists hold the same ids in the same order; for example, [5, 8] against [8, 5] differs
 * and triggers a rebind.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.chyron;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class ChyronSectionRvItem implements RvItem<RvListener> {

    private final List<NewsListItem> mData;

    public ChyronSectionRvItem(List<NewsListItem> data) {
        this.mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
        viewHolder.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        return rvItem instanceof ChyronSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        if (!(rvItem instanceof ChyronSectionRvItem)) return false;

        ChyronSectionRvItem rvSectionItem = (ChyronSectionRvItem)rvItem;

        // Checking the size first also keeps the index loop within the other list's bounds.
        if (mData.size() != rvSectionItem.mData.size()) return false;

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id() != rvSectionItem.mData.get(i).id()) return false;
        }

        return true;
    }

    @Override
    public @LayoutRes
    int getLayout() {
        return R.layout.rv_chyron_section_item;
    }

}
