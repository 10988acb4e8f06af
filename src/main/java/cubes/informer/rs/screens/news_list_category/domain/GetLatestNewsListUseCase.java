/*
 * Same flow as the category use case, but for the latest-news list, which the remote source
 * fetches by page alone without a category id. Each registered listener is told of success with
 * mapped data, or of failure with the requested page.
 */
package cubes.informer.rs.screens.news_list_category.domain;

import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.response.ResponseCategoryNewsList;
import cubes.informer.rs.domain.GetNewsListUseCase;
import cubes.informer.rs.domain.NewsMapper;
import cubes.informer.rs.domain.model.CategoryNewsListData;

public class GetLatestNewsListUseCase extends GetNewsListUseCase {

    private final RemoteDataSource mRemoteDataSource;

    public GetLatestNewsListUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    @Override
    public void getNewsAndNotify(int page) {
        mRemoteDataSource.getLatestNewsList(page, new RemoteDataSource.GetCategoryNewsListener() {
            @Override
            public void onSuccess(ResponseCategoryNewsList.Data newsListData) {
                for (Listener listener : getListeners()) {
                    // transform is called anew for each listener.
                    listener.onGetNewsListSuccess(transform(newsListData));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    // page is the requested page rather than one from the server, since a failed
                    // call has no response to read it from.
                    listener.onGetNewsListFailed(page);
                }
            }
        });
    }

    private CategoryNewsListData transform(ResponseCategoryNewsList.Data newsListData) {
        int currentPage = newsListData.pagination.current_page;
        // Marks the last page when current_page equals last_page; e.g. page 2 of 5 leaves paging
        // open.
        boolean lastPage = newsListData.pagination.last_page == currentPage;
        CategoryNewsListData.Pagination pagination = new CategoryNewsListData.Pagination(currentPage, lastPage);

        return new CategoryNewsListData(pagination, NewsMapper.mapToListItems(newsListData.news));
    }
}
