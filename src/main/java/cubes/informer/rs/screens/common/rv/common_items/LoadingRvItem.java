/*
 * List entry for the loading row, which carries no data, so binding it to a view does nothing.
 */
package cubes.informer.rs.screens.common.rv.common_items;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class LoadingRvItem implements RvItem<RvListener> {

	@Override
	public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
	}

	@Override
	public boolean sameItem(RvItem<RvListener> rvItem) {
		// Any two loading entries match, and sameContent reuses this check, so diffing keeps an
		// existing loading row in place instead of replacing it.
		return rvItem instanceof LoadingRvItem;
	}

	@Override
	public boolean sameContent(RvItem<RvListener> item) {
		return sameItem(item);
	}

	@Override
	public int getLayout() {
		return R.layout.rv_news_loading_item;
	}
}
