/*
 * Drives the comments screen. It registers itself with the view and with the comments manager,
 * asks the manager to load comments, and turns the manager's callbacks into view states. It keeps
 * the last loaded list, so a successful vote can swap in the one updated comment and hand the
 * whole list back to the view. Clicks from the view become navigation calls or vote requests on
 * the manager. start() needs a bound view, and stop() undoes what start() registered.
 */
package cubes.informer.rs.screens.comments;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.domain.comments.CommentsManager;
import cubes.informer.rs.domain.comments.GetCommentsUseCase;
import cubes.informer.rs.domain.comments.votes.Vote;
import cubes.informer.rs.domain.comments.votes.VoteCommentUseCase;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CommentsController implements
        GetCommentsUseCase.Listener,
        VoteCommentUseCase.Listener,
        CommentsView.Listener,
        CommentsManager.Listener {
    private final int mNewsId;
    private final ScreenNavigator mScreenNavigator;
    private final CommentsManager mCommentsManager;
    private CommentsView mView;
    /**
     * The list starts empty, so a vote result that arrives before any load leaves the list empty.
     */
    private List<Comment> mComments = new ArrayList<>();

    public CommentsController(int newsId, ScreenNavigator screenNavigator, CommentsManager commentsManager) {
        mNewsId = newsId;
        mScreenNavigator = screenNavigator;
        mCommentsManager = commentsManager;
    }

    public void bindView(CommentsView view) {
        mView = view;
    }

    /**
     * Listeners are registered before loading, so the load result has a registered listener to
     * reach.
     */
    public void start() {
        mView.registerListener(this);
        mCommentsManager.registerListener(this);
        mCommentsManager.start();
        loadComments();
    }

    public void stop() {
        mView.unregisterListener(this);
        mCommentsManager.unregisterListener(this);
        mCommentsManager.stop();
    }

    private void loadComments() {
        mView.showLoadingState();
        mCommentsManager.getCommentsAndNotify();
    }

    @Override
    public void onLoadCommentsSuccess(List<Comment> comments) {
        mComments = comments;
        mView.showData(comments);
    }

    @Override
    public void onLoadCommentsFailed() {
        mView.showErrorState();
    }

    /**
     * Builds a new list with the comment of the same id replaced. For example, ids [5, 7, 9] and
     * an update for 7 give [5, updated 7, 9], with every other element kept as it was. With no
     * matching id, the new list holds the same elements as the old one.
     */
    @Override
    public void onVoteCommentSuccess(Comment updatedComment) {
        List<Comment> updatedComments = mComments.stream().map(comment -> {
            if (comment.id() == updatedComment.id()) {
                return updatedComment;
            } else {
                return comment;
            }
        }).collect(Collectors.toList());
        mComments = updatedComments;
        mView.updateComments(updatedComments);
    }

    @Override
    public void onVoteCommentFailed(Comment comment) {
        Tools.log("Vote comment failed");
    }

    @Override
    public void onBackClick() {
        mScreenNavigator.onBackClick();
    }

    /**
     * Unlike the first load, this does not switch the view to the loading state before asking for
     * comments.
     */
    @Override
    public void onRefreshClick() {
        mCommentsManager.getCommentsAndNotify();
    }

    /**
     * Both new-comment actions pass 0 where a reply passes the id of the comment it answers.
     */
    @Override
    public void onAddCommentClick() {
        mScreenNavigator.openLeaveCommentScreen(mNewsId, 0);
    }

    @Override
    public void onLikeCommentClick(Comment comment) {
        mCommentsManager.voteCommentAndNotify(comment, Vote.Like);
    }

    @Override
    public void onDislikeCommentClick(Comment comment) {
        mCommentsManager.voteCommentAndNotify(comment, Vote.Dislike);
    }

    @Override
    public void onReplyToCommentClick(Comment comment) {
        mScreenNavigator.openLeaveCommentScreen(mNewsId, comment.id());
    }

    @Override
    public void onLeaveCommentClick() {
        mScreenNavigator.openLeaveCommentScreen(mNewsId, 0);
    }

    @Override
    public void openUrl(String url) {
        mScreenNavigator.openUrl(url);
    }
}
