package cubes.informer.rs.screens.news_list_category.view.rv.tag;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TagTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;

    public TagTitleRvItem(String title) {
        mTitle = title;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Any two tag headers count as the same item whatever their titles, and sameContent is
        // not overridden, so a new title alone does not redraw the header.
        return rvItem instanceof TagTitleRvItem;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_tag_title_item;
    }

}
