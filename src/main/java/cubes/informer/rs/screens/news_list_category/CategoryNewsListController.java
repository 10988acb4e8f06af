/*
 * Drives a paginated news list screen: onStart registers the controller with the view, the use
 * case and the lifecycle observer and asks for page 1, and onStop undoes those registrations.
 * Results come back through onGetNewsListSuccess or onGetNewsListFailed, which either replace the
 * shown list (page 1) or append a later page to it. currentPage, lastPage and loadingNewPage are
 * state shared by loadNewPage and the result callbacks, so that only one next-page request is
 * pending at a time and none is sent past the last page. bindView must be called before onStart,
 * since onStart uses mView at once.
 */
package cubes.informer.rs.screens.news_list_category;

import cubes.informer.rs.common.AppLifecycleObserver;
import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.domain.GetNewsListUseCase;
import cubes.informer.rs.domain.model.CategoryNewsListData;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.news_list_category.view.CategoryNewsListView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CategoryNewsListController implements CategoryNewsListView.Listener, GetNewsListUseCase.Listener, AppLifecycleObserver.Listener {

    /**
     * Page of the last successful result; a next-page request asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Set from the server's pagination; once true, loadNewPage sends no more requests.
     */
    private boolean lastPage = false;
    /**
     * True while a next-page request is pending, so repeated scroll calls don't request the same
     * page twice.
     */
    private boolean loadingNewPage = false;
    /**
     * Items shown so far, used to drop duplicates from later pages and passed whole to the details
     * screen.
     */
    private List<NewsListItem> mNewsList = new ArrayList<>();
    private CategoryNewsListView mView;

    private final String mCategoryName;
    private final GetNewsListUseCase mGetNewsListUseCase;
    private final ScreenNavigator mScreenNavigator;
    private AppLifecycleObserver mRefreshListObservable;

    public CategoryNewsListController(String categoryName, GetNewsListUseCase getNewsListUseCase, ScreenNavigator screenNavigator, AppLifecycleObserver refreshListObservable) {
        mCategoryName = categoryName;
        mGetNewsListUseCase = getNewsListUseCase;
        mScreenNavigator = screenNavigator;
        mRefreshListObservable = refreshListObservable;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetNewsListUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);
        // A recreated view has no list, so page 1 is requested again; a page request still pending
        // at onStop got no answer here.
        currentPage = 1;
        loadingNewPage = false;
        mGetNewsListUseCase.getNewsAndNotify(currentPage);
        mView.showLoadingState();
    }

    public void onStop() {
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetNewsListUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(CategoryNewsListView view) {
        mView = view;
    }

    @Override
    public void onGetNewsListSuccess(CategoryNewsListData data) {
        currentPage = data.pagination().page();
        lastPage = data.pagination().lastPage();

        List<NewsListItem> news = data.news();
        // Page 1, including a refresh, replaces everything shown instead of appending.
        if (currentPage <= 1) {
            mNewsList = news;
            mView.bindNews(news);
            return;
        }

        loadingNewPage = false;
        // Drops items whose id is already shown; e.g. if page 2 returns ids 5, 6 and 7 and 5 is on
        // screen, only 6 and 7 are bound and the log reports Duplicate: 1. Each check scans the
        // whole shown list.
        List<NewsListItem> uniqueNews = news.stream()
                .filter(newsListItem ->
                        mNewsList.stream().noneMatch(shownNews -> shownNews.id() == newsListItem.id())
                )
                .collect(Collectors.toList());

        log("Duplicate: " + (news.size() - uniqueNews.size()));

        mView.hideLoadingNewPage();
        // Only the first appended page goes through the binder that mixes in ads.
        if (currentPage == 2) mView.bindNewPageNewsWithAds(uniqueNews);
        else mView.bindNewPageNews(uniqueNews);
        mNewsList.addAll(uniqueNews);
    }

    @Override
    public void onGetNewsListFailed(int page) {
        // A failed first-page load shows the error state only when nothing is on screen; otherwise
        // the old list is bound again so a failed refresh does not wipe it.
        if (page <= 1) {
            if (mNewsList.isEmpty()) mView.showErrorLoadingState();
            else mView.bindNews(mNewsList);
            return;
        }

        // A failed next page only clears the flag and the spinner; currentPage is unchanged, so
        // the next scroll retries the same page.
        loadingNewPage = false;
        mView.hideLoadingNewPage();
    }

    @Override
    public void onNewsClick(NewsListItem news) {
        mScreenNavigator.openDetails(news, mNewsList);
    }

    @Override
    public void onRefreshClick() {
        currentPage = 1;
        mGetNewsListUseCase.getNewsAndNotify(currentPage);
        mView.showLoadingState();
    }

    @Override
    public void loadNewPage() {
        if (lastPage || loadingNewPage) return;
        loadingNewPage = true;
        mView.showLoadingNewPage();
        mGetNewsListUseCase.getNewsAndNotify(currentPage + 1);
    }

    @Override
    public void reloadContent() {
        // A reload from the lifecycle observer goes through the same path as a manual refresh.
        onRefreshClick();
    }

    private void log(String text) {
        Tools.log(mCategoryName + ", " + text);
    }
}
