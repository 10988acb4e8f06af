/*
 * One drawer row: its layout resource id and how it fills a holder of that layout.
 */
package cubes.informer.rs.screens.main.categories.rv;

import androidx.annotation.NonNull;

import cubes.informer.rs.screens.main.categories.RvAdapterCategories;

public interface RvItemCategories {
    void bind(@NonNull RvAdapterCategories.ViewHolder holder);
    int getLayout();
}
