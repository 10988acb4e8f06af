/*
 * Full-screen gallery: start passes a gallery id in the "id" extra, and onCreate builds the
 * layout, attaches a paging adapter and asks the gallery use case for images. The use case then
 * calls back onGalleryLoaded or onFail; the progress bar stays visible until one of them hides it,
 * and failure closes the screen.
 */
package cubes.informer.rs.screens.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cubes.informer.rs.data.source.remote.networking.model.GalleryImage;
import cubes.informer.rs.databinding.LayoutGalleryBinding;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.gallery.domain.GetGalleryUseCase;

import java.util.List;

public class GalleryActivity extends BaseActivity implements GetGalleryUseCase.Listener {

    private LayoutGalleryBinding mBinding;
    private RvAdapterGallery mAdapter;
    private GetGalleryUseCase mGetGalleryUseCase;

    public static void start(Activity activity, int galleryId) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("id", galleryId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = LayoutGalleryBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        ViewUtils.setNavigationBarPadding(mBinding.getRoot());

        setContentView(mBinding.getRoot());
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        // Reads the id written by start; without the extra it falls back to 0 and that value is
        // still requested.
        int galleryId = getIntent().getIntExtra("id", 0);
        mAdapter = new RvAdapterGallery();
        mBinding.viewPager2.setAdapter(mAdapter);
        mGetGalleryUseCase = getCompositionRoot().getGalleryUseCase(galleryId);
        // Registers before the request so this activity is among the listeners the use case
        // notifies when the result arrives.
        mGetGalleryUseCase.registerListener(this);
        mGetGalleryUseCase.getImagesAndNotify();
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps results that arrive after the screen is gone from reaching its
        // destroyed views.
        mGetGalleryUseCase.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onGalleryLoaded(List<GalleryImage> images) {
        mBinding.progressBar.setVisibility(View.GONE);
        mAdapter.setData(images);
    }

    @Override
    public void onFail() {
        mBinding.progressBar.setVisibility(View.GONE);
        finish();
    }
}
