/*
 * Row events from the comment list. openUrl defaults to doing nothing, so implementers may leave
 * it out.
 */
package cubes.informer.rs.screens.comments.rv;

import cubes.informer.rs.domain.model.Comment;

public interface CommentListener {
    void onLikeCommentClick(Comment comment);

    void onDislikeCommentClick(Comment comment);

    void onReplyToCommentClick(Comment comment);

    void onLeaveCommentClick();

    default void openUrl(String url) {
    }
}
