/*
 * Shows gallery items in a swipeable pager, opening on the item whose index is passed in the
 * intent. onCreate redirects to SplashActivity when the shared category data is missing; otherwise
 * it reads the "list" and "position" extras before initComponent, which needs both to build the
 * GalleryPageAdapter and select the starting page.
 */
package informer.novine.android.main.ui.activity.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.NewsItem;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.view_pager.GalleryPageAdapter;

import java.util.ArrayList;

public class GalleryItemActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private ArrayList<NewsItem.GalleryData.GalleryItem> mList;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_item);
        // Without the shared category data, restart from SplashActivity instead of reading extras.
        if (DataContainer.categories == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            mList = (ArrayList<NewsItem.GalleryData.GalleryItem>) getIntent().getExtras().get("list");
            // Defaults to 0 when the key is absent, so the pager then opens on the first item.
            mPosition = getIntent().getExtras().getInt("position");
            initComponent();
        }
    }

    private void initComponent() {
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(new GalleryPageAdapter(getSupportFragmentManager(), mList));
        // Called after setAdapter so that the pager has pages to select from.
        mViewPager.setCurrentItem(mPosition);
    }
}
