/*
 * Shows a single image filling the screen. start() puts the image URL into the intent under the
 * "url" key, and onCreate reads that same key back, paints the status and navigation bars black
 * and loads the image into the photo view.
 */
package cubes.informer.rs.screens.news_details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import cubes.informer.rs.databinding.ActivityImageFullscreenBinding;
import cubes.informer.rs.screens.common.ViewUtils;

public class ImageFullScreenActivity extends AppCompatActivity {

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, ImageFullScreenActivity.class);
        // This key must match the one read in onCreate, or the image URL arrives as null.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageFullscreenBinding binding = ActivityImageFullscreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        // If the extra is absent, getStringExtra returns null and loadImage receives that null.
        String url = getIntent().getStringExtra("url");
        ViewUtils.loadImage(binding.photoView, url);
    }
}
