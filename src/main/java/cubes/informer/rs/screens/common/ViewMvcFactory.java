/*
 * Builds the screens' view implementations so controllers get them from one place. The factory
 * holds the shared LayoutInflater and FontSizeManager, and each method passes the inflater plus
 * its own arguments into a new view object. Home, category and search views take a parent
 * ViewGroup; the details and comments views do not. The category list view also gets a fresh
 * WebChromeClientCustom built from the given activity. Each call returns a new instance, and
 * nothing is cached between calls.
 */
package cubes.informer.rs.screens.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.comments.CommentsView;
import cubes.informer.rs.screens.comments.CommentsViewImpl;
import cubes.informer.rs.screens.main.search.SearchView;
import cubes.informer.rs.screens.main.search.SearchViewImpl;
import cubes.informer.rs.screens.news_details.font_size.FontSizeManager;
import cubes.informer.rs.screens.news_details.view.NewsDetailsView;
import cubes.informer.rs.screens.news_details.view.NewsDetailsViewImpl;
import cubes.informer.rs.screens.news_home.view.HomeNewsView;
import cubes.informer.rs.screens.news_home.view.HomeNewsViewImpl;
import cubes.informer.rs.screens.news_list_category.view.CategoryNewsListView;
import cubes.informer.rs.screens.news_list_category.view.CategoryNewsListViewImpl;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.WebChromeClientCustom;

public class ViewMvcFactory {

    /**
     * Shared by every view this factory builds.
     */
    private final LayoutInflater mInflater;
    /**
     * Read only when a news details view is created.
     */
    private final FontSizeManager mFontSizeManager;

    public ViewMvcFactory(LayoutInflater inflater, FontSizeManager fontSizeManager) {
        mInflater = inflater;
        mFontSizeManager = fontSizeManager;
    }

    public HomeNewsView getHomeNewsView(ViewGroup parent, GoogleAdsManager googleAdsManager) {
        return new HomeNewsViewImpl(mInflater, parent, googleAdsManager);
    }

    /**
     * The activity is used only to construct a new WebChromeClientCustom for this one view. The
     * flags and category strings are passed through unchanged, in the same order.
     */
    public CategoryNewsListView getCategoryNewsListView(ViewGroup parent,
                                                        boolean isLatestNews,
                                                        boolean isTag,
                                                        String categoryName,
                                                        String categoryColor,
                                                        boolean isSubcategory,
                                                        GoogleAdsManager googleAdsManager,
                                                        Activity activity,
                                                        boolean isLiveTv) {
        return new CategoryNewsListViewImpl(
                mInflater,
                parent,
                isLatestNews,
                isTag,
                categoryName,
                categoryColor,
                isSubcategory,
                googleAdsManager,
                new WebChromeClientCustom(activity),
                isLiveTv
        );
    }

    public NewsDetailsView getNewsDetailsView(GoogleAdsManager googleAdsManager) {
        // The font size is read once, at creation. A later change in FontSizeManager does not
        // reach a details view that already exists.
        return new NewsDetailsViewImpl(mInflater, googleAdsManager, mFontSizeManager.getFontSize());
    }

    public SearchView getSearchView(ViewGroup parent) {
        return new SearchViewImpl(mInflater, parent);
    }

    /**
     * Like the news details view, this one gets no parent ViewGroup.
     */
    public CommentsView getCommentsView(String newsTitle, String shareLink, String category, String commentsCount) {
        return new CommentsViewImpl(mInflater, newsTitle, shareLink, category, commentsCount);
    }
}
