/*
 * Fetches one page of search results from the remote source and hands it, mapped to list data, to
 * every registered listener. Each call to getNewsAndNotify stores its query in mQuery. Each
 * callback compares the query it captured with that field, so only replies for the most recent
 * term reach listeners and a slower reply for an older term is discarded. Success carries the
 * mapped page; failure carries the page number that was requested.
 */
package cubes.informer.rs.screens.main.search.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.response.ResponseCategoryNewsList;
import cubes.informer.rs.domain.NewsMapper;
import cubes.informer.rs.domain.model.CategoryNewsListData;

import java.util.Objects;

public class GetSearchResultsUseCase extends BaseObservable<GetSearchResultsUseCase.Listener> {
    private final RemoteDataSource mRemoteDataSource;
    /**
     * The term of the latest request. An answer for an earlier term is dropped.
     */
    private String mQuery;

    public interface Listener {
        void onGetNewsListSuccess(CategoryNewsListData news);

        void onGetNewsListFailed(int page);
    }

    public GetSearchResultsUseCase(RemoteDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    public void getNewsAndNotify(String query, int page) {
        mQuery = query;
        mRemoteDataSource.getSearchResultsNewsList(query, page, new RemoteDataSource.GetCategoryNewsListener() {
            @Override
            public void onSuccess(ResponseCategoryNewsList.Data data) {
                // Objects.equals also copes with a null query. For example, typing "a" and then
                // "ab" sets mQuery to "ab", so a late reply for "a" returns here without notifying
                // anyone.
                if (!Objects.equals(query, mQuery)) return;
                for (Listener listener : getListeners()) {
                    listener.onGetNewsListSuccess(transform(data));
                }
            }

            @Override
            public void onFail() {
                if (!Objects.equals(query, mQuery)) return;
                for (Listener listener : getListeners()) {
                    // The requested page goes back to the listener so it can tell which page
                    // request failed.
                    listener.onGetNewsListFailed(page);
                }
            }
        });
    }

    private CategoryNewsListData transform(ResponseCategoryNewsList.Data data) {
        // The last-page flag comes from comparing the server's current and last page numbers:
        // current 3 with last 3 gives true, and current 2 with last 3 gives false.
        int currentPage = data.pagination.current_page;
        boolean isLastPage = data.pagination.last_page == currentPage;

        CategoryNewsListData.Pagination pagination = new CategoryNewsListData.Pagination(currentPage, isLastPage);
        return new CategoryNewsListData(pagination, NewsMapper.mapToListItems(data.news));
    }
}
