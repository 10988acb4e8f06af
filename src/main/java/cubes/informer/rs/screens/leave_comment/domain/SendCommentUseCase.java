/*
 * Sends a comment for a news id and comment id, both fixed at construction, and reports the result
 * to every registered listener.
 */
package cubes.informer.rs.screens.leave_comment.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.screens.leave_comment.domain.model.SendCommentData;

public class SendCommentUseCase extends BaseObservable<SendCommentUseCase.Listener> {

    public final int newsId;
    public final int commentId;
    private final RemoteDataSource mRemoteDataSource;

    public SendCommentUseCase(int newsId, int commentId, RemoteDataSource remoteDataSource) {
        this.newsId = newsId;
        this.commentId = commentId;
        mRemoteDataSource = remoteDataSource;
    }

    public void sendCommentAndNotify(String name, String comment) {
        // Packs the stored ids with the user's name and text into one request object for the
        // remote source.
        SendCommentData data = new SendCommentData(newsId, commentId, name, comment);
        mRemoteDataSource.sendComment(data, new RemoteDataSource.BaseListener() {
            @Override
            public void onSuccess() {
                // Notifies whichever listeners getListeners returns when the callback runs; a
                // failure passes the remote source's message through unchanged.
                for(Listener listener : getListeners()){
                    listener.onSendCommentSuccess();
                }
            }

            @Override
            public void onFail(String message) {
                for(Listener listener : getListeners()){
                    listener.onSendCommentFailed(message);
                }
            }
        });
    }

    public interface Listener{
        void onSendCommentSuccess();
        void onSendCommentFailed(String message);
    }
}
