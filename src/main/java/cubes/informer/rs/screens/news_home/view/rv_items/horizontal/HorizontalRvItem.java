/*
 * Wraps one news item and a homepage flag for a horizontal card. bind hands both to the card view,
 * and sameItem matches another card of this type by news id.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.horizontal;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class HorizontalRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;
    /**
     * Passed through to the view, where true replaces the category's own color with a fixed one.
     */
    private boolean mIsHomepage;

    public HorizontalRvItem(NewsListItem data, boolean isHomepage) {
        mData = data;
        mIsHomepage = isHomepage;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData, mIsHomepage);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        // The homepage flag is not compared, so two cards with the same news id match even if only
        // one is for the homepage.
        return item instanceof HorizontalRvItem
                && ((HorizontalRvItem) item).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_horizontal_news_item;
    }
}
