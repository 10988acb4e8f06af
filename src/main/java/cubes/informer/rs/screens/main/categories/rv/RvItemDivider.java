/*
 * Divider row: it only supplies its layout, and binding leaves the view as inflated.
 */
package cubes.informer.rs.screens.main.categories.rv;

import androidx.annotation.NonNull;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.categories.RvAdapterCategories;

public class RvItemDivider implements RvItemCategories {

    @Override
    public void bind(@NonNull RvAdapterCategories.ViewHolder holder) {

    }

    @Override
    public int getLayout() {
        return R.layout.rv_drawer_divider;
    }
}
