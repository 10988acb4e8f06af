/*
 * Android view for the home news screen: it inflates the news list layout, feeds HomeNews data
 * into a RecyclerView adapter and requests a sticky ad on each bind. Row clicks reach this class
 * from the adapter through RvListener and are forwarded to the registered HomeNewsView.Listener.
 * Both the refresh button and swipe-to-refresh raise onRefreshClick. Loading is shown with the
 * swipe spinner, and showing it also hides the refresh button.
 */
package cubes.informer.rs.screens.news_home.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.LayoutNewsListBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.views.BaseObservableView;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;

public class HomeNewsViewImpl extends BaseObservableView<HomeNewsView.Listener> implements HomeNewsView, RvListener {

    /**
     * Not final, so clearBinding can release it; the other methods read it without a null check,
     * so they must run before clearBinding.
     */
    private LayoutNewsListBinding mBinding;

    private final RvAdapterHomeNews mRvAdapter;
    private final GoogleAdsManager mGoogleAdsManager;

    public HomeNewsViewImpl(LayoutInflater layoutInflater, ViewGroup parent, GoogleAdsManager googleAdsManager) {
        mBinding = LayoutNewsListBinding.inflate(layoutInflater, parent, false);
        setRootView(mBinding.getRoot());

        mGoogleAdsManager = googleAdsManager;

        // The view itself is passed as the adapter's RvListener, so row clicks come back through
        // onNewsClick and onCategoryTitleClick below.
        mRvAdapter = new RvAdapterHomeNews(this, mGoogleAdsManager);

        RecyclerView recyclerView = mBinding.recycleView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mRvAdapter);

        // The listener is looked up at click time, so it must be registered before the user taps;
        // both refresh gestures share one callback.
        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void onNewsClick(NewsListItem newsListItem) {
        getListener().onNewsClick(newsListItem);
    }

    @Override
    public void onCategoryTitleClick(int id) {
        // A category title tap becomes the listener's show-more request with the same id.
        getListener().onShowMoreClick(id);
    }

    @Override
    public void bindNews(HomeNews data) {
        mRvAdapter.setData(data);

        // The sticky ad is requested on every bind, including binds that follow a refresh.
        mGoogleAdsManager.loadStickyAd(mBinding.layoutAdSticky);
    }

    @Override
    public void showLoading() {
        mBinding.swipeRefresh.setRefreshing(true);
        // The refresh button stays hidden while the spinner runs; only showRefresh brings it back.
        hideRefresh();
    }

    @Override
    public void hideLoading() {
        mBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showRefresh() {
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefresh() {
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }
}
