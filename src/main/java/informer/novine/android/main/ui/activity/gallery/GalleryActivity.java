/*
 * Shows a gallery passed in the launching intent as a three-column grid, with a toolbar title and
 * a back button. onCreate either redirects to SplashActivity when the shared category data is
 * missing, or reads the "data" extra and then runs initComponent, addListener and fillData in that
 * order, because the later two use the views found by initComponent. Each resume reports the
 * gallery title to analytics, and leaving the screen returns RESULT_OK to the caller.
 */
package informer.novine.android.main.ui.activity.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.NewsItem;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.recycler_view.GalleryAdapter;

public class GalleryActivity extends AppCompatActivity {
    private RecyclerView mRvGallery;
    /**
     * Gallery read from the "data" extra; fillData builds the title and grid only when it is
     * non-null.
     */
    private NewsItem.GalleryData mGalleryData;
    private ImageView mIvBack;
    private TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // When DataContainer.categories is null the screen hands off to SplashActivity and closes
        // without reading the "data" extra or building views.
        if (DataContainer.categories == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            mGalleryData = (NewsItem.GalleryData) getIntent().getExtras().get("data");
            initComponent();
            addListener();
            fillData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics label is "Galerija - " followed by the gallery title, sent on every
        // resume, including a return from another screen.
        InformerApp.sendAnalitics(getApplicationContext(), "Galerija - " + mGalleryData.title);
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default handling finishes the activity, so a caller that
        // started this screen for a result receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void fillData() {
        if (mGalleryData != null) {
            // The check ignores case: a title such as "Summer Gallery" is shown as "FOTO
            // GALERIJA", and any other title is shown unchanged.
            if (mGalleryData.title.toLowerCase().contains("gallery")) {
                mTvTitle.setText("FOTO GALERIJA");
            } else {
                mTvTitle.setText(mGalleryData.title);
            }
            mRvGallery.setAdapter(new GalleryAdapter(mGalleryData.items, GalleryActivity.this));
        }
    }

    private void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar icon goes through onBackPressed, so it also sets RESULT_OK.
                onBackPressed();
            }
        });
    }

    private void initComponent() {
        mIvBack = (ImageView) findViewById(R.id.toolbar_back);
        mTvTitle = (TextView) findViewById(R.id.toolbar_title);
        mRvGallery = (RecyclerView) findViewById(R.id.recyclerView);
        // Three columns per row.
        mRvGallery.setLayoutManager(new GridLayoutManager(GalleryActivity.this, 3));
    }
}
