/*
 * Hosts a swipeable pager of articles, one page per id passed in, and opens on the article that
 * was tapped. It keeps two pieces of state: mSelectedNewsId, which the pager updates whenever a
 * page is selected, and mSelectedNews, which arrives through onNewsSelected. Sharing proceeds only
 * when the two agree. The activity registers on the dialogs event bus in onCreate and unregisters
 * in onDestroy. It applies a font size chosen in the dialog through the font size manager and
 * reopens the size dialog when the bus asks for it.
 */
package cubes.informer.rs.screens.news_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.databinding.LayoutNewsDetailsSwipeBinding;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.dialogs.DialogsEventBus;
import cubes.informer.rs.screens.common.dialogs.DialogsManager;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;
import cubes.informer.rs.screens.news_details.font_size.FontSize;
import cubes.informer.rs.screens.news_details.font_size.FontSizeManager;
import cubes.informer.rs.screens.news_details.view.ViewPagerAdapter;

public class NewsDetailsActivity extends BaseActivity implements NewsDetailsController.onSelectedNewsListener, DialogsEventBus.Listener {
    private DialogsEventBus mDialogsEventBus;
    private ScreenNavigator mScreenNavigator;
    private DialogsManager mDialogsManager;
    private FontSizeManager mFontSizeManager;

    /**
     * Id of the page currently shown in the pager. It can differ from mSelectedNews.id() until
     * onNewsSelected reports the article for the new page.
     */
    private int mSelectedNewsId;
    private LayoutNewsDetailsSwipeBinding mBinding;
    private NewsDetails mSelectedNews;


    /**
     * onCreate reads both extras back: ids fixes the order of the pager's pages, and id picks the
     * page that opens first.
     */
    public static void start(Context context, int id, int[] ids) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutNewsDetailsSwipeBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        ViewUtils.setNavigationBarPadding(mBinding.getRoot());
        setContentView(mBinding.getRoot());

        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mDialogsEventBus = getCompositionRoot().getDialogsEventBus();
        mFontSizeManager = getCompositionRoot().getFontSizeManager();
        mDialogsManager = getCompositionRoot().getDialogsManager();
        LocalDataSource localDataSource = getCompositionRoot().getLocalDataSource();

        mDialogsEventBus.registerListener(this);
        mBinding.fontSize.setOnClickListener(view -> showFontSizeDialog());
        mBinding.back.setOnClickListener(view -> onBackPressed());
        mBinding.share.setOnClickListener(view -> {
            // Skips sharing when no article is known yet, or when the known article belongs to a
            // different page than the one on screen. For example, after swiping from id 10 to id
            // 11, the share does nothing until the article with id 11 is reported.
            if (mSelectedNews == null || mSelectedNewsId != mSelectedNews.id()) return;
            mScreenNavigator.share(mSelectedNews.url());
        });

        // A missing id defaults to 0. If no entry in ids matches, the loop below never moves the
        // pager, so it stays on its first page.
        int newsId = getIntent().getIntExtra("id", 0);
        int[] ids = getIntent().getIntArrayExtra("ids");

        mSelectedNewsId = newsId;
        mBinding.viewPager2.setAdapter(new ViewPagerAdapter(this, ids));

        // Linear search for the tapped id. Passing false to setCurrentItem jumps without
        // animation, so with ids {5, 8, 12} and id 8 the pager opens at position 1.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == newsId) {
                mBinding.viewPager2.setCurrentItem(i, false);
                break;
            }
        }

        // Indexes the same ids array the adapter was built from, so the selected position maps to
        // the right article id.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mSelectedNewsId = ids[position];
                Tools.log("onPageSelected: " + position);
            }
        });

        // The intro dialog appears only while the local flag says it has not been shown.
        if (!localDataSource.isFontSizeIntroShown()) {
            mDialogsManager.showFontSizeIntroDialog();
        }
    }

    private void showFontSizeDialog() {
        // The dialog opens with the font size currently held by the manager.
        mDialogsManager.showChangeFontSizeDialog("tag", mFontSizeManager.getFontSize());
    }

    @Override
    public void onNewsSelected(NewsDetails news) {
        Tools.log("onNewsSelected: " + news);
        mSelectedNews = news;
        // The share button stays hidden while no article is known and is shown once one is
        // reported.
        if (news == null) {
            mBinding.share.setVisibility(View.GONE);
        } else {
            mBinding.share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so bus events stop reaching a destroyed
        // activity.
        mDialogsEventBus.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onNewFontSizeSetEvent(FontSize fontSize) {
        mFontSizeManager.setFontSize(fontSize);
    }

    @Override
    public void onShowFontSizeDialogEvent() {
        showFontSizeDialog();
    }
}
