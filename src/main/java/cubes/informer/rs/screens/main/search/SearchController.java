/*
 * Drives the search screen, sitting between the view and the search use case. bindView must be
 * called before onStart, which registers this object with both; onStop unregisters it and clears
 * the view's binding. A new search requests page 0, and scrolling requests currentPage + 1. Each
 * success either replaces the result list or appends a page, depending on the page number reported
 * back.
 */
package cubes.informer.rs.screens.main.search;

import cubes.informer.rs.common.analytics.AnalyticsEvent;
import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.domain.model.CategoryNewsListData;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.main.search.domain.GetSearchResultsUseCase;

import java.util.ArrayList;
import java.util.List;

public class SearchController implements SearchView.Listener, GetSearchResultsUseCase.Listener {
    private final GetSearchResultsUseCase mGetSearchResultsUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AnalyticsManager mAnalyticsManager;
    private SearchView mView;
    /**
     * Updated from every successful response, so the next page request asks for one past the page
     * the server last reported.
     */
    private int currentPage = 1;
    private boolean lastPage = false;
    /**
     * Guards loadNewPage so that repeated scroll events send only one page request at a time;
     * cleared when that page succeeds or fails.
     */
    private boolean loadingNewPage = false;
    private String mSearchTerm;
    /**
     * Passed with the tapped item to the details screen, so it holds every page loaded so far.
     */
    private List<NewsListItem> mNewsList = new ArrayList<>();

    public SearchController(GetSearchResultsUseCase getSearchResultsUseCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager) {
        mGetSearchResultsUseCase = getSearchResultsUseCase;
        mScreenNavigator = screenNavigator;
        mAnalyticsManager = analyticsManager;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetSearchResultsUseCase.registerListener(this);
    }

    public void onStop() {
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetSearchResultsUseCase.unregisterListener(this);
    }

    public void bindView(SearchView view) {
        mView = view;
    }

    @Override
    public void onNewsClick(NewsListItem news) {
        mScreenNavigator.openDetails(news, mNewsList);
    }

    @Override
    public void onRefreshClick() {
        searchAndNotify();
    }

    private void searchAndNotify() {
        // Requests page 0 for a new search. The success handler treats any page of 1 or less as a
        // fresh result.
        // A page request still pending gets no answer once the term changes.
        loadingNewPage = false;
        mGetSearchResultsUseCase.getNewsAndNotify(mSearchTerm, 0);
        mView.showLoadingState();
    }

    @Override
    public void loadNewPage() {
        // Example: after page 3 arrives with lastPage false, a scroll requests page 4, and further
        // scrolls are ignored until page 4 answers.
        if (!lastPage && !loadingNewPage) {
            loadingNewPage = true;
            mView.showLoadingNewPage();
            int newPage = currentPage + 1;
            mGetSearchResultsUseCase.getNewsAndNotify(mSearchTerm, newPage);
        }
    }

    @Override
    public void onSearchClick(String term) {
        mSearchTerm = term;
        // An empty term returns before the analytics event and the request.
        if (mSearchTerm.isEmpty()) {
            return;
        }
        mAnalyticsManager.logEvent(AnalyticsEvent.search(mSearchTerm));
        searchAndNotify();
    }

    @Override
    public void onGetNewsListSuccess(CategoryNewsListData data) {
        currentPage = data.pagination().page();
        lastPage = data.pagination().lastPage();
        // A page of 1 or less counts as a fresh search: empty results show the no-results state,
        // and otherwise the list is replaced.
        if (currentPage <= 1) {
            if (data.news().isEmpty()) {
                mView.showNoResultsState();
                return;
            }
            mNewsList = data.news();
            mView.bindNews(mNewsList);
        } else {
            loadingNewPage = false;
            List<NewsListItem> newData = data.news();
            mView.hideLoadingNewPage();
            mView.bindNewPageNews(newData);
            mNewsList.addAll(newData);
        }
    }

    @Override
    public void onGetNewsListFailed(int page) {
        // Failures use the same split by page. A first-page failure shows the refresh button. A
        // later one only removes the footer spinner and clears the flag so that scrolling can
        // retry.
        if (page <= 1) {
            mView.showErrorLoadingState();
        } else {
            loadingNewPage = false;
            mView.hideLoadingNewPage();
        }
    }

}
