/*
 * Builds the scrolling news list screen from an inflated layout and hands row building to
 * RvAdapterCategoryNewsList, passing the screen's mode flags (latest, tag, subcategory, live TV)
 * straight through. Data arrives through the CategoryNewsListView methods, which also switch the
 * swipe spinner and the refresh button between the loading, loaded and error looks. Scroll,
 * refresh and item taps flow back out to the registered listener. Item taps reach this class
 * because the view itself acts as the adapter's RvListener.
 */
package cubes.informer.rs.screens.news_list_category.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.LayoutNewsListBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.views.BaseObservableView;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.WebChromeClientCustom;

import java.util.List;

public class CategoryNewsListViewImpl extends BaseObservableView<CategoryNewsListView.Listener> implements CategoryNewsListView, RvListener {

    private LayoutNewsListBinding mBinding;
    private final GoogleAdsManager mGoogleAdsManager;
    private final RvAdapterCategoryNewsList mRvAdapter;
    /**
     * mIsLatest and mIsTag pick the adapter append method for each new page, and mName and mColor
     * go to the adapter on every full bind.
     */
    private final boolean mIsLatest;
    private final boolean mIsTag;
    private final String mName;
    private final String mColor;

    public CategoryNewsListViewImpl(LayoutInflater layoutInflater,
                                    ViewGroup parent,
                                    boolean isLatestNews,
                                    boolean isTag ,
                                    String categoryName,
                                    String categoryColor,
                                    boolean isSubcategory,
                                    GoogleAdsManager googleAdsManager,
                                    WebChromeClientCustom webChromeClient,
                                    boolean isLiveTvCategory) {
        mBinding = LayoutNewsListBinding.inflate(layoutInflater, parent, false);
        setRootView(mBinding.getRoot());
        mGoogleAdsManager = googleAdsManager;
        mIsLatest = isLatestNews;
        mIsTag = isTag;
        mName = categoryName;
        mColor = categoryColor;

        final RecyclerView recyclerView = mBinding.recycleView;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The view passes itself as the RvListener, so news taps on rows come back through
        // onNewsClick and are forwarded to the listener.
        mRvAdapter = new RvAdapterCategoryNewsList(this, mGoogleAdsManager, isLatestNews, isTag, isSubcategory, webChromeClient, isLiveTvCategory);
        recyclerView.setAdapter(mRvAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int totalItemCount = linearLayoutManager.getItemCount();
                // Asks for the next page once the last visible row is within four of the end. With
                // 20 rows, reaching position 16 triggers it, and every later scroll callback past
                // that point calls loadNewPage again.
                if (linearLayoutManager.findLastVisibleItemPosition() + 4 >= totalItemCount) {
                    getListener().loadNewPage();
                }
            }
        });

        // The error-state refresh button and the swipe gesture both lead to the same
        // onRefreshClick.
        mBinding.refresh.setOnClickListener(view -> getListener().onRefreshClick());
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void onNewsClick(NewsListItem news) {
        getListener().onNewsClick(news);
    }

    @Override
    public void bindNews(List<NewsListItem> list) {
        // A full bind stops any swipe spinner and hides the error button before handing the rows
        // to the adapter, which ignores an empty list.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mRvAdapter.setData(list, mName, mColor);
        // The sticky ad is loaded on every full bind, not only the first.
        mGoogleAdsManager.loadStickyAd(mBinding.layoutAdSticky);
    }

    @Override
    public void showLoadingState() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingState() {
        mBinding.refresh.setVisibility(View.VISIBLE);
        mBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void bindNewPageNews(List<NewsListItem> list) {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        // Latest-news pages append through addNewLatestPage; all other pages go through addNewPage
        // together with mIsTag.
        if(mIsLatest) {
            mRvAdapter.addNewLatestPage(list);
        } else {
            mRvAdapter.addNewPage(list, mIsTag);
        }
    }

    @Override
    public void bindNewPageNewsWithAds(List<NewsListItem> list) {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        // Only the non-latest path inserts ads here; a latest-news page takes the same route as in
        // bindNewPageNews.
        if(mIsLatest) {
            mRvAdapter.addNewLatestPage(list);
        } else {
            mRvAdapter.addNewPageWithAds(list);
        }
    }

    @Override
    public void showLoadingNewPage() {
        mRvAdapter.showLoadingNewPage();
    }

    @Override
    public void hideLoadingNewPage() {
        mRvAdapter.hideLoadingNewPage();
    }

    @Override
    public void clearBinding() {
        // After this the binding is gone, and any later call that touches mBinding throws
        // NullPointerException, so call it only when the view is torn down.
        mBinding = null;
    }
}
