/*
 * List entry for one ad slot. It is identified by its position, hands its fixed background color
 * to the row view on bind, and names the ad row layout for inflation.
 */
package cubes.informer.rs.screens.common.rv.common_items;

import android.graphics.Color;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.ads.AdPosition;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class AdRvItem implements RvItem<RvListener> {

	public final AdPosition mAdPosition;
	public final int mBgColor;

	public AdRvItem(AdPosition adPosition) {
		this.mAdPosition = adPosition;
		// The color is fixed at TRANSPARENT for every ad row, so bind always passes it.
		this.mBgColor = Color.TRANSPARENT;
	}

	@Override
	public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
		rvItemView.bind(mBgColor);
	}

	@Override
	public boolean sameItem(RvItem<RvListener> rvItem) {
		// Two ad entries count as the same row only when both hold the identical position object,
		// compared by reference, so entries for different positions always stay separate rows.
		return rvItem instanceof AdRvItem && ((AdRvItem) rvItem).mAdPosition == mAdPosition;
	}

	@Override
	public int getLayout() {
		return R.layout.rv_ad_item;
	}
}
