/*
 * Pages through a static list of news items, starting at the index from the intent, and reports
 * the title of each article shown to analytics. mList must be filled by the caller before this
 * screen starts; initComponent hands it to PreviewNewsPageAdapter and fillData reports the opening
 * article. sendGemiusOnResume links onResume and onActivityResult, so that a return from a screen
 * started with REQUEST_CODE_GEMIUS is reported once.
 */
package informer.novine.android.main.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.NewsItem;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.view_pager.PreviewNewsPageAdapter;
import informer.novine.android.main.ui.fragment.DetailNewsFragment;

import java.util.ArrayList;

public class DetailNewsActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    /**
     * Shared static list, set by the caller and read here by index.
     */
    public static ArrayList<NewsItem> mList;
    private int mPosition;
    private PreviewNewsPageAdapter mAdapter;
    public static int REQUEST_CODE_GEMIUS = 341;
    /**
     * False until the first resume, and reset to false by onActivityResult, so that the next
     * resume sends nothing and only sets it back to true.
     */
    public boolean sendGemiusOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);

        if (DataContainer.categories == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            mPosition = getIntent().getExtras().getInt("position");
            initComponent();
            fillData();
            addListener();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GEMIUS) {
            if (mViewPager != null) {
                // The adapter's item at the current page is cast to DetailNewsFragment to get its
                // title; this send takes the place of the one onResume would make.
                InformerApp.sendAnalitics(this, ((DetailNewsFragment) mAdapter.getItem(mViewPager.getCurrentItem())).getNewsTitle());
                sendGemiusOnResume = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sendGemiusOnResume) {
            InformerApp.sendAnalitics(this, ((DetailNewsFragment) mAdapter.getItem(mViewPager.getCurrentItem())).getNewsTitle());
        } else {
            // The first resume after onCreate sends nothing, because fillData has already reported
            // the opening article.
            sendGemiusOnResume = true;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void addListener() {
    }

    private void fillData() {
        // Bounds check: with 5 items, positions 0 to 4 are reported and position 5 is skipped.
        if (mList != null && mList.size() > mPosition && mPosition > -1) {
            InformerApp.sendAnalitics(getApplicationContext(), mList.get(mPosition).title);
        }
    }

    private void initComponent() {
        mViewPager = findViewById(R.id.viewPager);
        mAdapter = new PreviewNewsPageAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);
        // Keeps one page on each side of the current one.
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the upper bound is checked here, since pager positions start at 0.
                if (mList != null && mList.size() > position) {
                    InformerApp.sendAnalitics(getApplicationContext(), mList.get(position).title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setUpFont(int newSize) {
        // Font size changes are passed straight to the adapter.
        mAdapter.setUpFont(newSize);
    }
}
