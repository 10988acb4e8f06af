/*
 * Binds each gallery image into a pager page: loads the picture by URL and shows an info panel
 * with source, signature and description only when at least one of them is present.
 */
package cubes.informer.rs.screens.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.informer.rs.data.source.remote.networking.model.GalleryImage;
import cubes.informer.rs.databinding.RvGalleryItemBinding;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.SimpleBaseRvAdapter;

public class RvAdapterGallery extends SimpleBaseRvAdapter<GalleryImage, RvGalleryItemBinding> {

    @Override
    protected RvGalleryItemBinding getViewBinding(ViewGroup parent) {
        return RvGalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindItem(RvGalleryItemBinding itemBinding, GalleryImage item) {

        ViewUtils.loadImage(itemBinding.photoView, item.url);

        // Every branch sets visibility explicitly because page views are reused; for an image with
        // only a source, the panel and source show while signature and description are hidden.
        if(item.hasSource() || item.hasDesc() || item.hasSignature()){
            itemBinding.infoLayout.setVisibility(View.VISIBLE);

            itemBinding.source.setVisibility(item.hasSource() ? View.VISIBLE : View.GONE);
            itemBinding.source.setText(item.source);

            itemBinding.signature.setVisibility(item.hasSignature() ? View.VISIBLE : View.GONE);
            itemBinding.signature.setText(item.signature);

            itemBinding.description.setVisibility(item.hasDesc() ? View.VISIBLE : View.GONE);
            itemBinding.description.setText(item.description);
        } else {
            itemBinding.infoLayout.setVisibility(View.GONE);
        }
    }
}
