/*
 * Holds a heading's title and color for one list row and hands both to the row's view when the
 * list binds it.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.title;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TitleRvItem implements RvItem<RvListener> {

    private final String mTitle;
    private final String mColor;

    public TitleRvItem(String title, String color) {
        mTitle = title;
        mColor = color;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mTitle, mColor);
    }

    /**
     * Matches any other TitleRvItem whatever its title or color, so only the item type is compared
     * here.
     */
    @Override
    public boolean sameItem(RvItem<RvListener> newItem) {
        if (newItem instanceof TitleRvItem) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_title_item;
    }

}
