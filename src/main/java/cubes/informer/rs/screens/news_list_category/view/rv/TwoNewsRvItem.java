/*
 * Describes one two-story row for the list: it passes both stories and a category-label flag to
 * its view, and tells the list when two rows stand for the same stories.
 */
package cubes.informer.rs.screens.news_list_category.view.rv;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TwoNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mNews1;

    private final NewsListItem mNews2;
    private final boolean mIsCategoryVisible;

    public TwoNewsRvItem(NewsListItem news1, NewsListItem news2) {
        mNews1 = news1;
        mNews2 = news2;
        // Category labels are shown unless the three-argument constructor says otherwise.
        mIsCategoryVisible = true;
    }
    public TwoNewsRvItem(NewsListItem news1, NewsListItem news2, boolean isCategoryVisible) {
        mNews1 = news1;
        mNews2 = news2;
        mIsCategoryVisible = isCategoryVisible;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mNews1, mNews2, mIsCategoryVisible);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        if ((rvItem instanceof TwoNewsRvItem)) {
            TwoNewsRvItem item = (TwoNewsRvItem) rvItem;

            // With a second story, both ids must match; without one, only the first ids are
            // compared. Example: this row holds id 5 and no second story and the other holds 5 and
            // 7, giving true; asked the other way round, the other row returns false because its
            // check finds no second story here.
            if (mNews2 != null) {
                return ((item.mNews1.id() == mNews1.id()) && item.mNews2 != null && (item.mNews2.id() == mNews2.id()));
            } else {
                return item.mNews1.id() == mNews1.id();
            }
        }

        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_news_two_item;
    }

}
