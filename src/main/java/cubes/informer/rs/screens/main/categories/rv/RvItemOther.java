/*
 * Row for one OtherType, used by both the other and the service sections: it shows the type's
 * title and reports a tap on the row with that type.
 */
package cubes.informer.rs.screens.main.categories.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvDrawerOtherBinding;
import cubes.informer.rs.screens.main.categories.RvAdapterCategories;
import cubes.informer.rs.screens.main.categories.model.OtherType;

public class RvItemOther implements RvItemCategories {

    private final OtherType mType;
    private final RvAdapterCategories.Listener mListener;

    public RvItemOther(@NonNull OtherType type, @NonNull RvAdapterCategories.Listener listener) {
        mType = type;
        mListener = listener;
    }

    @Override
    public void bind(@NonNull RvAdapterCategories.ViewHolder holder) {
        ViewBinding binding = holder.mBinding;
        if (!(binding instanceof RvDrawerOtherBinding)) {
            return;
        }

        RvDrawerOtherBinding bind = (RvDrawerOtherBinding) binding;
        bind.title.setText(mType.title);
        // The type is passed back, so one Listener method handles every entry, service ones
        // included.
        bind.getRoot().setOnClickListener(view -> mListener.onOtherClick(mType));
    }

    @Override
    public int getLayout() {
        return R.layout.rv_drawer_other;
    }
}
