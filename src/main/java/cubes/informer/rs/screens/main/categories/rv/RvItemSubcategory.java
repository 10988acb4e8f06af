/*
 * Row for one subcategory of an expanded category; shows the subcategory name and reports taps
 * with both the parent category and the subcategory.
 */
package cubes.informer.rs.screens.main.categories.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvDrawerSubcategoryBinding;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.main.categories.RvAdapterCategories;

public class RvItemSubcategory implements RvItemCategories {

    /**
     * The parent is kept only to pass to onSubcategoryClick together with the subcategory.
     */
    private final Category mCategory;
    private final Category.Subcategory mData;
    private final RvAdapterCategories.Listener mListener;

    public RvItemSubcategory(@NonNull Category category, @NonNull Category.Subcategory data,
                             @NonNull RvAdapterCategories.Listener listener) {
        mCategory = category;
        mData = data;
        mListener = listener;
    }

    @Override
    public void bind(@NonNull RvAdapterCategories.ViewHolder holder) {
        ViewBinding binding = holder.mBinding;
        // Skips binding when the holder does not hold a subcategory layout.
        if (!(binding instanceof RvDrawerSubcategoryBinding)) {
            return;
        }

        RvDrawerSubcategoryBinding bind = (RvDrawerSubcategoryBinding) binding;
        bind.title.setText(mData.name());
        bind.getRoot().setOnClickListener(view -> mListener.onSubcategoryClick(mCategory, mData));

    }

    @Override
    public int getLayout() {
        return R.layout.rv_drawer_subcategory;
    }
}
