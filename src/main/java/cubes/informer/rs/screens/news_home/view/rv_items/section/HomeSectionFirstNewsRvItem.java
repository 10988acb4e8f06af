/*
 * Wraps one NewsListItem together with the two display flags for a section's lead row, and hands
 * all three to the row view on bind. sameItem treats two rows as the same when both are of this
 * class and their news ids match, ignoring the flags, and getLayout names the layout the view is
 * inflated from.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.section;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class HomeSectionFirstNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;
    private final boolean mIsCategoryVisible;
    private final boolean mIsCategoryColorVisible;

    public HomeSectionFirstNewsRvItem(NewsListItem data, boolean isCategoryVisible, boolean isCategoryColorVisible) {
        this.mData = data;
        mIsCategoryVisible = isCategoryVisible;
        mIsCategoryColorVisible = isCategoryColorVisible;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData, mIsCategoryVisible, mIsCategoryColorVisible);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvData) {
        if (rvData instanceof HomeSectionFirstNewsRvItem) {
            return ((HomeSectionFirstNewsRvItem) rvData).mData.id() == mData.id();
        }
        // Any other row type, including a different row class that holds a news item with the same
        // id, is never the same item.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_section_first_item;
    }

}
