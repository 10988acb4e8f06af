/*
 * Binds one ticker entry to its row: it shows the item's title and reports a tap on the whole row
 * as a news click with the last bound item.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.chyron;

import cubes.informer.rs.databinding.RvChyronItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class ChyronItemView extends BaseRvItemView<RvChyronItemBinding, RvListener> implements RvItemView<RvChyronItemBinding, RvListener> {

    private NewsListItem mData;

    public ChyronItemView(RvChyronItemBinding binding) {
        super(binding);

        // The handler reads mData at tap time, so it reports whichever item the row was most
        // recently bound to.
        binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;

        getViewBinding().title.setText(mData.title());
    }

}
