/*
 * Row view for an ad slot whose only binding step paints the root view's background with the color
 * the ad item hands it; it keeps no other state.
 */
package cubes.informer.rs.screens.common.rv.common_items;

import cubes.informer.rs.databinding.RvAdItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class AdItemView extends BaseRvItemView<RvAdItemBinding, RvListener> implements
		RvItemView<RvAdItemBinding, RvListener> {

	public AdItemView(RvAdItemBinding binding) {
		super(binding);
	}

	@Override
	public void bind(int backgroundColor) {
		getViewBinding().getRoot().setBackgroundColor(backgroundColor);
	}
}
