/*
 * Fetches one page of a single category's news from the remote source and hands the outcome to
 * every listener registered on the base use case. The server response is turned into
 * CategoryNewsListData with a page number, a last-page flag and list items. On failure, listeners
 * get back the page number that was asked for, so they can tell a first-page failure from a
 * next-page one.
 */
package cubes.informer.rs.screens.news_list_category.domain;

import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.response.ResponseCategoryNewsList;
import cubes.informer.rs.domain.GetNewsListUseCase;
import cubes.informer.rs.domain.NewsMapper;
import cubes.informer.rs.domain.model.CategoryNewsListData;

public class GetCategoryNewsListUseCase extends GetNewsListUseCase {

    private final RemoteDataSource mRemoteDataSource;
    /**
     * Category id sent with every request made by this use case.
     */
    private final int mId;

    public GetCategoryNewsListUseCase(RemoteDataSource remoteDataSource, int id) {
        mRemoteDataSource = remoteDataSource;
        mId = id;
    }

    @Override
    public void getNewsAndNotify(int page) {
        mRemoteDataSource.getCategoryNewsList(mId, page, new RemoteDataSource.GetCategoryNewsListener() {
            @Override
            public void onSuccess(ResponseCategoryNewsList.Data newsListData) {
                for (Listener listener : getListeners()) {
                    // transform runs once per listener, so each one gets its own mapped data.
                    listener.onGetNewsListSuccess(transform(newsListData));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onGetNewsListFailed(page);
                }
            }
        });
    }

    private CategoryNewsListData transform(ResponseCategoryNewsList.Data newsListData) {
        int currentPage = newsListData.pagination.current_page;
        // Last page when the server's current page equals its last page; e.g. 4 of 4 gives true, 3
        // of 4 gives false.
        boolean lastPage = newsListData.pagination.last_page == currentPage;
        CategoryNewsListData.Pagination pagination = new CategoryNewsListData.Pagination(currentPage, lastPage);

        return new CategoryNewsListData(pagination, NewsMapper.mapToListItems(newsListData.news));
    }
}
