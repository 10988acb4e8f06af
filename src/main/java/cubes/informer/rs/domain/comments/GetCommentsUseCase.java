/*
 * Fetches the comments of one news item from the remote source and reports the outcome to its
 * listeners; the news id is fixed at construction. On success, each API comment list is mapped
 * together with the locally stored votes, so comments carry their saved vote state. On failure,
 * listeners are only told that loading failed.
 */
package cubes.informer.rs.domain.comments;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.model.CommentApi;
import cubes.informer.rs.domain.model.Comment;

import java.util.List;

public class GetCommentsUseCase extends BaseObservable<GetCommentsUseCase.Listener> {

    public interface Listener {
        void onLoadCommentsSuccess(List<Comment> comments);

        void onLoadCommentsFailed();
    }

    private final int mNewsId;

    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;

    public GetCommentsUseCase(int newsId, RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        this.mNewsId = newsId;
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    public void getCommentsAndNotify() {
        mRemoteDataSource.getComments(mNewsId, new RemoteDataSource.GetCommentsListener() {
            @Override
            public void onSuccess(List<CommentApi> response) {
                for (var listener : getListeners()) {
                    // The mapping sits inside the loop, so stored votes are read and the list is
                    // rebuilt separately for each listener.
                    listener.onLoadCommentsSuccess(
                            CommentsMapper.mapComments(response, mLocalDataSource.getVotedComments())
                    );
                }
            }

            @Override
            public void onFail() {
                for (var listener : getListeners()) {
                    listener.onLoadCommentsFailed();
                }
            }
        });
    }


}
