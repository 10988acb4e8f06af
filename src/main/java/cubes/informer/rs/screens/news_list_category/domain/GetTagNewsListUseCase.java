/*
 * Fetches one page of a tag's news from the remote source and passes the outcome to every listener
 * registered on the base use case. The tag id is fixed at construction, so each tag needs its own
 * instance, and only the page changes from call to call. A success is mapped into
 * CategoryNewsListData with a last-page flag, and a failure carries the page that was asked for.
 */
package cubes.informer.rs.screens.news_list_category.domain;

import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.response.ResponseCategoryNewsList;
import cubes.informer.rs.domain.GetNewsListUseCase;
import cubes.informer.rs.domain.NewsMapper;
import cubes.informer.rs.domain.model.CategoryNewsListData;

/**
 * Loads pages of the news with one tag, chosen by id, and reports each result to every registered
 * listener.
 */
public class GetTagNewsListUseCase extends GetNewsListUseCase {

    private final RemoteDataSource mRemoteDataSource;
    private final int mTagId;

    public GetTagNewsListUseCase(RemoteDataSource remoteDataSource, int tagId) {
        mRemoteDataSource = remoteDataSource;
        mTagId = tagId;
    }

    @Override
    public void getNewsAndNotify(int page) {
        mRemoteDataSource.getTagNewsList(mTagId, page, new RemoteDataSource.GetCategoryNewsListener() {
            @Override
            public void onSuccess(ResponseCategoryNewsList.Data newsListData) {
                for (Listener listener : getListeners()) {
                    // transform runs once for each listener, so each one gets its own mapped
                    // object.
                    listener.onGetNewsListSuccess(transform(newsListData));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    // The requested page is passed back so listeners can tell a first-page failure
                    // from a next-page failure.
                    listener.onGetNewsListFailed(page);
                }
            }
        });
    }

    private CategoryNewsListData transform(ResponseCategoryNewsList.Data newsListData) {
        int currentPage = newsListData.pagination.current_page;
        // The page is the last when the server's current page equals its last page: current 3 of
        // last 3 gives true, 2 of 3 gives false.
        boolean lastPage = newsListData.pagination.last_page == currentPage;
        CategoryNewsListData.Pagination pagination = new CategoryNewsListData.Pagination(currentPage, lastPage);

        return new CategoryNewsListData(pagination, NewsMapper.mapToListItems(newsListData.news));
    }
}
