/*
 * Loads one article's details from the remote source, using the id fixed at construction, and
 * notifies every registered listener. The request carries the UUID kept in local storage. On
 * success the API model is mapped to NewsDetails together with the locally stored voted comments.
 * Failure is reported without further detail.
 */
package cubes.informer.rs.screens.news_details.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.domain.NewsMapper;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;

public class GetNewsDetailsUseCase extends BaseObservable<GetNewsDetailsUseCase.Listener> {
    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;
    private final int mId;

    public interface Listener {
        void onGetNewsDetailsSuccess(NewsDetails news);

        void onGetNewsDetailsFailed();
    }

    public GetNewsDetailsUseCase(RemoteDataSource remoteDataSource, LocalDataSource localDataSource, int id) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
        this.mId = id;
    }

    public void getNewsDetailsAndNotify() {
        mRemoteDataSource.getNewsDetails(mId, mLocalDataSource.getUUID(), new RemoteDataSource.GetNewsDetailsListener() {

            @Override
            public void onSuccess(NewsDetailsApi news) {
                for (Listener listener : getListeners()) {
                    // The mapping runs inside the loop, so each listener receives its own mapped
                    // object. The voted comments are read when the reply arrives, not when the
                    // request was made.
                    listener.onGetNewsDetailsSuccess(NewsMapper.mapToDetails(news, mLocalDataSource.getVotedComments()));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onGetNewsDetailsFailed();
                }
            }
        });
    }
}
