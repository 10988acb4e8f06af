/*
 * Sends one vote for a comment to the remote source and reports the result to its listeners. A
 * comment already marked voted is only logged and returned from, with no request and no callback.
 * On success, the vote is saved locally before listeners get the comment returned by
 * updateStatus(vote). On failure, they get the original comment and the error message is dropped.
 */
package cubes.informer.rs.domain.comments.votes;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.domain.model.Comment;

public class VoteCommentUseCase extends BaseObservable<VoteCommentUseCase.Listener> {
    public interface Listener {
        void onVoteCommentSuccess(Comment comment);
        void onVoteCommentFailed(Comment comment);
    }

    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;

    public VoteCommentUseCase(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    public void voteCommentAndNotify(Comment comment, Vote vote) {
        // Checked against the passed comment object, so a stale copy that is not yet marked voted
        // can still send a second vote.
        if (comment.isVoted()) {
            Tools.log("Comment already voted!");
            return;
        }

        mRemoteDataSource.voteComment(comment.id(), vote, new RemoteDataSource.BaseListener() {
            @Override
            public void onSuccess() {
                // Saved before notifying, so code reacting to the success, such as CommentsManager
                // republishing stored votes, already reads this vote.
                mLocalDataSource.saveVote(comment, vote);
                Comment changedComment = comment.updateStatus(vote);

                for (var listener : getListeners()) {
                    listener.onVoteCommentSuccess(changedComment);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                for (var listener : getListeners()) {
                    listener.onVoteCommentFailed(comment);
                }
            }
        });
    }

}
