/*
 * Spacer row placed before service entries; it supplies only its layout and binds nothing.
 */
package cubes.informer.rs.screens.main.categories.rv;

import androidx.annotation.NonNull;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.categories.RvAdapterCategories;

public class RvItemEmptySpace implements RvItemCategories {
    @Override
    public void bind(@NonNull RvAdapterCategories.ViewHolder holder) {

    }

    @Override
    public int getLayout() {
        return R.layout.rv_drawer_empty_space;
    }
}
