/*
 * Hosts the main screen: a tabbed pager whose page 1 is the start page, a side drawer with an
 * expandable category menu, and consent handling through CMP. After the data check, initComponent
 * builds the menu and pager and opens page 1; addListener then wires page changes, the toolbar
 * icons and the menu clicks. Menu group g maps to pager page g + 2, and the groups after the
 * categories hold the share and privacy entries. isFromNotification suppresses analytics for the
 * first resume after a notification launch, and each resume runs the CMP check before analytics.
 */
package informer.novine.android.main.ui.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import informer.novine.android.main.CMP;
import informer.novine.android.main.Const;
import informer.novine.android.main.GemiusConst;
import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.tools.SharedPrefs;
import informer.novine.android.main.tools.Tools;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.expandable_adapter.MenuExpandableAdapter;
import informer.novine.android.main.ui.adapter.view_pager.MainPageAdapter;
import informer.novine.android.main.ui.dialog.PrivacyDialog;

public class MainActivity extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView mIvLogo;
    private ExpandableListView mElMenu;
    private MenuExpandableAdapter mMenuAdapter;
    private MainPageAdapter mPageAdapter;
    private ImageView mIvMenu;
    /**
     * Set from the "notification" extra; while true, page-change analytics are skipped, and
     * sendMainActivityAnalytics clears it on its first call instead of sending.
     */
    private boolean isFromNotification = false;

    /**
     * Created in onCreate before anything else uses it, because initComponent asks it whether the
     * policy entry is hidden and onResume runs it.
     */
    private CMP mCmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mCmp = new CMP();

        // The start-page banner is set up before the data check, so it runs even when the activity
        // redirects to SplashActivity.
        Tools.initFullScreenBaner(this, GemiusConst.GEMIUS_Naslovna_Takeover);
        if (DataContainer.categories == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            initComponent();
            addListener();

            // The extra is read only while the flag is still false; a missing key gives false.
            if (getIntent().getExtras() != null && !isFromNotification) {
                isFromNotification = getIntent().getExtras().getBoolean("notification", false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The consent check runs on every resume, before the analytics send.
        mCmp.run(this);
        sendMainActivityAnalytics();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then returns the pager to page 1, and only from page 1
        // leaves the activity. For example, on page 4 with the drawer closed, the first press goes
        // to page 1 and the second exits.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mViewPager.getCurrentItem() != 1) {
            mViewPager.setCurrentItem(1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void addListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int mSelectedPage) {
                // The selected page is passed to the menu adapter so that it redraws which entry
                // is highlighted.
                mMenuAdapter.mSelectedPage = mSelectedPage;
                mMenuAdapter.notifyDataSetChanged();
                // The tab indicator colour is chosen by the page index.
                mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(Const.getTabColor(mSelectedPage)));

                if (mPageAdapter != null && !isFromNotification) {
                    InformerApp.sendAnalitics(getApplicationContext(), (String) mPageAdapter.getPageTitle(mSelectedPage));
                }
                // The full-screen banner is set up again for each selected page, chosen by its
                // index.
                Tools.initFullScreenBaner(MainActivity.this, GemiusConst.getGemiusTakeoverId(mSelectedPage));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mIvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to page 1 only when the pager has more than two pages.
                if (mViewPager.getAdapter().getCount() > 2) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });

        mIvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        mElMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Groups below categories.size() are categories: the child click opens
                // CategoryActivity with the group as the category index and the child as the
                // subcategory index.
                if (groupPosition < DataContainer.categories.size()) {
                    Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                    intent.putExtra("catPosition", groupPosition);
                    intent.putExtra("subCatPosition", childPosition);
                    startActivity(intent);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else if (groupPosition == DataContainer.categories.size() + 3 && childPosition == 1) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, "https://app-share.example/Mshare");
                    i.setType("text/plain");
                    startActivity(i);
                } else if (groupPosition == DataContainer.categories.size() + 3 && childPosition == 2) {
                    new CMP().showPM(MainActivity.this);
                }
                // Every child click is reported as handled, including those in groups and children
                // with no action.
                return true;
            }
        });

        mElMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A category group switches the pager to its page; returning true for every group
                // also stops the list from expanding or collapsing groups on click.
                if (groupPosition < DataContainer.categories.size()) {
                    // category pages start after the first two pager pages
                    mViewPager.setCurrentItem(groupPosition + 2);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                return true;
            }
        });
    }

    private void initComponent() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mTabLayout = findViewById(R.id.tabsLayout);
        mViewPager = findViewById(R.id.viewPager);
        mIvLogo = (ImageView) findViewById(R.id.toolbar_logo);
        mIvMenu = (ImageView) findViewById(R.id.toolbar_menu);
        mElMenu = findViewById(R.id.expandableListView);
        // The menu adapter is told whether the policy entry should be hidden, as reported by CMP.
        mMenuAdapter = new MenuExpandableAdapter(this, mCmp.isPolicyHidden(this));
        mElMenu.setAdapter(mMenuAdapter);

        mPageAdapter = new MainPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        // Page 1 is selected before the tabs are bound, so the tab row starts on the matching tab.
        mViewPager.setCurrentItem(1);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void showDialogPrivacy() {
        // The dialog is shown only when SharedPrefs allows it, and is made non-cancelable so back
        // or an outside tap does not dismiss it.
        if (SharedPrefs.isDialogPrivacyShow(getApplicationContext())) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            FragmentManager fm = getSupportFragmentManager();
            privacyDialog.show(fm, "tag");
            privacyDialog.setCancelable(false);
        }
    }

    public void sendMainActivityAnalytics() {
        // After a notification launch, the first call sends nothing and clears the flag, so later
        // resumes and page changes report the current page title.
        if (mPageAdapter != null && mViewPager != null && !isFromNotification) {
            InformerApp.sendAnalitics(getApplicationContext(), (String) mPageAdapter.getPageTitle(mViewPager.getCurrentItem()));
        } else {
            isFromNotification = false;
        }
    }
}
