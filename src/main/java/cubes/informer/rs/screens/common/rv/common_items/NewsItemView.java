/*
 * Row view for a news headline that fills the title, image, video icon and live badge from the
 * bound item and reports row clicks to the listener.
 */
package cubes.informer.rs.screens.common.rv.common_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.informer.rs.databinding.RvNewsListItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class NewsItemView extends BaseRvItemView<RvNewsListItemBinding, RvListener> implements
		RvItemView<RvNewsListItemBinding, RvListener> {

	private NewsListItem mData;

	public NewsItemView(RvNewsListItemBinding binding) {
		super(binding);
		// The listener reads mData when the click happens, so it reports whichever item was bound
		// last; a click before the first bind passes null.
		binding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
	}

	@Override
	public void bind(NewsListItem data) {
		this.mData = data;

		RvNewsListItemBinding binding = getViewBinding();
		binding.title.setText(mData.title());
		ViewUtils.loadImage(binding.image, mData.image());
		binding.videoIcon.setVisibility(data.hasVideo() ? View.VISIBLE : View.GONE);
		((AnimatedVectorDrawable) binding.liveBadge.getDrawable()).start();
		// The badge animation is started on every bind, just before visibility is set, even when
		// the badge ends up hidden.
		binding.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
	}
}
