/*
 * Footer row with five social buttons, each sending its tap to its own Listener callback.
 */
package cubes.informer.rs.screens.main.categories.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvDrawerFooterBinding;
import cubes.informer.rs.screens.main.categories.RvAdapterCategories;

public class RvItemFooter implements RvItemCategories {

    private final RvAdapterCategories.Listener mListener;

    public RvItemFooter(@NonNull RvAdapterCategories.Listener listener) {
        mListener = listener;
    }

    @Override
    public void bind(@NonNull RvAdapterCategories.ViewHolder holder) {
        ViewBinding binding = holder.mBinding;
        // Binding only sets click listeners, so a holder of any other layout is skipped.
        if (!(binding instanceof RvDrawerFooterBinding)) {
            return;
        }

        RvDrawerFooterBinding bind = (RvDrawerFooterBinding) binding;
        bind.facebook.setOnClickListener(view -> mListener.onFaceClick());
        bind.twitter.setOnClickListener(view -> mListener.onTwitterClick());
        bind.instagram.setOnClickListener(view -> mListener.onInstagramClick());
        bind.youtube.setOnClickListener(view -> mListener.onYoutubeClick());
        bind.viber.setOnClickListener(view -> mListener.onViberClick());
    }

    @Override
    public int getLayout() {
        return R.layout.rv_drawer_footer;
    }
}
