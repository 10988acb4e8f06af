/*
 * Gathers comment loading, voting and vote-state changes into one observable that its listeners
 * use. start() registers it with the three sources and stop() removes it, so their results reach
 * this class only between those calls. Requests are passed straight to the use cases. Results come
 * back through the listener methods and are relayed unchanged to every registered listener. On a
 * successful vote, the voted-comments observable is asked to republish the stored votes first, so
 * listeners get onVotedCommentsChanged before onVoteCommentSuccess.
 */
package cubes.informer.rs.domain.comments;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.domain.comments.votes.Vote;
import cubes.informer.rs.domain.comments.votes.VoteCommentUseCase;
import cubes.informer.rs.domain.comments.votes.VotedComment;
import cubes.informer.rs.domain.comments.votes.VotedCommentsObservable;
import cubes.informer.rs.domain.model.Comment;

import java.util.List;

public class CommentsManager extends BaseObservable<CommentsManager.Listener> implements
        GetCommentsUseCase.Listener,
        VoteCommentUseCase.Listener,
        VotedCommentsObservable.Listener
{
    /**
     * Every method has an empty default, so a listener overrides only the events it cares about.
     */
    public interface Listener {
        default void onLoadCommentsSuccess(List<Comment> comments) {}

        default void onLoadCommentsFailed() {}

        default void onVoteCommentSuccess(Comment comment) {}

        default void onVoteCommentFailed(Comment comment) {}

        default void onVotedCommentsChanged(List<VotedComment> votedComments) {}
    }

    private final GetCommentsUseCase mGetCommentsUseCase;
    private final VoteCommentUseCase mVoteCommentUseCase;
    private final VotedCommentsObservable mVotedCommentsObservable;

    public CommentsManager(
            GetCommentsUseCase getCommentsUseCase,
            VoteCommentUseCase voteCommentUseCase,
            VotedCommentsObservable votedCommentsObservable
    ) {
        this.mGetCommentsUseCase = getCommentsUseCase;
        this.mVoteCommentUseCase = voteCommentUseCase;
        this.mVotedCommentsObservable = votedCommentsObservable;
    }

    /**
     * Call before getCommentsAndNotify or voteCommentAndNotify; otherwise their results go to the
     * use cases' listeners without this manager among them.
     */
    public void start() {
        mGetCommentsUseCase.registerListener(this);
        mVoteCommentUseCase.registerListener(this);
        mVotedCommentsObservable.registerListener(this);
    }

    public void stop() {
        mGetCommentsUseCase.unregisterListener(this);
        mVoteCommentUseCase.unregisterListener(this);
        mVotedCommentsObservable.unregisterListener(this);
    }

    public void getCommentsAndNotify() {
        mGetCommentsUseCase.getCommentsAndNotify();
    }

    public void voteCommentAndNotify(Comment comment, Vote vote) {
        mVoteCommentUseCase.voteCommentAndNotify(comment, vote);
    }

    @Override
    public void onLoadCommentsSuccess(List<Comment> comments) {
        for (var listener : getListeners()) {
            listener.onLoadCommentsSuccess(comments);
        }
    }

    @Override
    public void onLoadCommentsFailed() {
        for (var listener : getListeners()) {
            listener.onLoadCommentsFailed();
        }
    }

    @Override
    public void onVoteCommentSuccess(Comment comment) {
        // While started, this manager is a listener of the observable, so this call fires
        // onVotedCommentsChanged to its own listeners before the success loop below.
        mVotedCommentsObservable.commentsChanged();

        for (var listener : getListeners()) {
            listener.onVoteCommentSuccess(comment);
        }
    }

    @Override
    public void onVoteCommentFailed(Comment comment) {
        for (var listener : getListeners()) {
            listener.onVoteCommentFailed(comment);
        }
    }

    @Override
    public void onVotedCommentsChanged(List<VotedComment> votedComments) {
        for (var listener : getListeners()) {
            listener.onVotedCommentsChanged(votedComments);
        }
    }
}
