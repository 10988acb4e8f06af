/*
 * Category row in the drawer: shows the name, reports a tap on the row as a category click, and,
 * when the category has subcategories, shows an expand icon whose tap goes to the expand listener.
 */
package cubes.informer.rs.screens.main.categories.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvDrawerCategoryBinding;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.main.categories.RvAdapterCategories;

public class RvItemCategory implements RvItemCategories {

    public interface onExpandListener {
        void onExpandClick(@NonNull Category category);
    }

    private final Category mData;
    /**
     * Fixed at construction; the adapter builds new rows on each expand or collapse instead of
     * changing this.
     */
    private final boolean mIsExpanded;
    private final RvAdapterCategories.Listener mListener;
    private final onExpandListener mExpandListener;

    public RvItemCategory(@NonNull Category data, boolean isExpanded,
                          @NonNull RvAdapterCategories.Listener listener, @NonNull onExpandListener expandListener) {
        mData = data;
        mIsExpanded = isExpanded;
        mListener = listener;
        mExpandListener = expandListener;
    }

    @Override
    public void bind(@NonNull RvAdapterCategories.ViewHolder holder) {
        ViewBinding binding = holder.mBinding;
        // A holder of another layout is left as it is rather than cast.
        if (!(binding instanceof RvDrawerCategoryBinding)) {
            return;
        }

        RvDrawerCategoryBinding bind = (RvDrawerCategoryBinding) binding;

        bind.category.setText(mData.name());
        bind.getRoot().setOnClickListener(view -> mListener.onCategoryClick(mData));

        // With no subcategories the icon is hidden but keeps its space, since INVISIBLE is used
        // rather than GONE, and it is disabled so it cannot be tapped.
        if (mData.subcategories().isEmpty()) {
            bind.expandIcon.setVisibility(View.INVISIBLE);
            bind.expandIcon.setEnabled(false);
        } else {
            bind.expandIcon.setVisibility(View.VISIBLE);
            bind.expandIcon.setEnabled(true);

            bind.expandIcon.setOnClickListener(view -> mExpandListener.onExpandClick(mData));

            // The rotation shows the state: 270 degrees when expanded, 90 when collapsed.
            if (mIsExpanded) {
                bind.expandIcon.setRotation(270F);
            } else {
                bind.expandIcon.setRotation(90F);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_drawer_category;
    }
}
