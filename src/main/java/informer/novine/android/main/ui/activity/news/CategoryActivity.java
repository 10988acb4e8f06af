/*
 * Shows one top-level category as a tabbed pager of its subcategories, with a toolbar title, a tab
 * indicator colour and a back button. The category and subcategory indexes come from the intent
 * and index into DataContainer.categories, so the redirect to SplashActivity covers the case where
 * that shared list is not loaded. Each page change and each resume sends the title of the visible
 * page to analytics.
 */
package informer.novine.android.main.ui.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import informer.novine.android.main.Const;
import informer.novine.android.main.GemiusConst;
import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.tools.Tools;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.view_pager.CategoryPageAdapter;

public class CategoryActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private ImageView mIvBack;
    private CategoryPageAdapter mCatPageAdapter;
    /**
     * Index into DataContainer.categories; it stays 0 when the intent has no extras, so the first
     * category is shown.
     */
    private int mCategoryPosition;
    /**
     * Page opened first; 0 when missing, which is the first subcategory.
     */
    private int mSelectedSubcategoryPosition;
    private TextView mTextViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        if (DataContainer.categories == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            Bundle mExtras = getIntent().getExtras();
            if (mExtras != null) {
                mCategoryPosition = mExtras.getInt("catPosition");
                mSelectedSubcategoryPosition = mExtras.getInt("subCatPosition");
            }
            // The full-screen banner id is chosen from the category index, before the views are
            // built.
            Tools.initFullScreenBaner(this, GemiusConst.getGemiusTakeoverId(mCategoryPosition));
            initComponent();
            addListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendCategoryAcivityAnalitics();
    }

    private void addListener() {

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mCatPageAdapter != null) {
                    // The adapter's page title for the newly selected position is cast to String
                    // and used as the analytics label.
                    InformerApp.sendAnalitics(getApplicationContext(), (String) mCatPageAdapter.getPageTitle(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reports the page currently visible, so returning to this screen counts that page again; the
     * null check skips the send when the adapter was never built.
     */
    public void sendCategoryAcivityAnalitics() {
        if (mCatPageAdapter != null) {
            InformerApp.sendAnalitics(getApplicationContext(), (String) mCatPageAdapter.getPageTitle(mViewPager.getCurrentItem()));
        }
    }

    private void initComponent() {
        mIvBack = (ImageView) findViewById(R.id.toolbar_back);
        mTabLayout = findViewById(R.id.tabsLayout);
        mViewPager = findViewById(R.id.viewPager);
        mTextViewTitle = (TextView) findViewById(R.id.toolbar_title);

        // The adapter receives the chosen category's children as pages, plus the category index.
        mCatPageAdapter = new CategoryPageAdapter(getSupportFragmentManager(), DataContainer.categories.get(mCategoryPosition).children, mCategoryPosition);
        mViewPager.setAdapter(mCatPageAdapter);
        // The starting page is chosen before the tabs are bound, so the matching tab is selected
        // when setupWithViewPager runs.
        mViewPager.setCurrentItem(mSelectedSubcategoryPosition);
        mTabLayout.setupWithViewPager(mViewPager);
        // The category's color value is mapped through Const.getTabColor and parsed by
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(Const.getTabColor(DataContainer.categories.get(mCategoryPosition).color)));
        mTextViewTitle.setText(DataContainer.categories.get(mCategoryPosition).title);
    }
}
