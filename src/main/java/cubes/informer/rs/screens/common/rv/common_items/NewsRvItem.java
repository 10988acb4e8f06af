/*
 * List entry wrapping one news item, which passes that item to the row view on bind and uses the
 * news row layout.
 */
package cubes.informer.rs.screens.common.rv.common_items;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class NewsRvItem implements RvItem<RvListener> {

	private final NewsListItem mData;

	public NewsRvItem(NewsListItem data) {
		this.mData = data;
	}

	@Override
	public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
		rvItemView.bind(mData);
	}

	@Override
	public boolean sameItem(RvItem<RvListener> rvItem) {
		// Entries are the same row when both wrap news with equal ids, even if the title or image
		// has changed.
		return rvItem instanceof NewsRvItem &&
				((NewsRvItem) rvItem).mData.id() == mData.id();
	}

	@Override
	public int getLayout() {
		return R.layout.rv_news_list_item;
	}
}
