/*
 * Row view for the loading indicator; it adds no binding logic of its own, so the inflated layout
 * is shown as it is.
 */
package cubes.informer.rs.screens.common.rv.common_items;

import cubes.informer.rs.databinding.RvNewsLoadingItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class LoadingItemView extends BaseRvItemView<RvNewsLoadingItemBinding, RvListener> implements
		RvItemView<RvNewsLoadingItemBinding, RvListener> {

	public LoadingItemView(RvNewsLoadingItemBinding binding) {
		super(binding);
	}
}
