/*
 * Immutable comment record holding vote counts and the viewer's vote status; vote updates return
 * new copies built through copy, so the original record is never modified.
 */
package cubes.informer.rs.domain.model;

import cubes.informer.rs.domain.comments.votes.CommentVoteStatus;
import cubes.informer.rs.domain.comments.votes.Vote;

public record Comment(
    int id,
    int parentCommentId,
    int newsId,
    String name,
    String content,
    int likes,
    int dislikes,
    String createdAt,
    CommentVoteStatus status
) {
    public Comment copy(int likes, int dislikes, CommentVoteStatus status) {
        return new Comment(id, parentCommentId, newsId, name, content, likes, dislikes, createdAt, status);
    }

    public boolean isVoted() {
        return this.status != CommentVoteStatus.None;
    }

    public boolean isLiked() {
        return this.status == CommentVoteStatus.Liked;
    }

    public boolean isDisliked() {
        return this.status == CommentVoteStatus.Disliked;
    }

    public boolean isReply() {
        return parentCommentId != 0;
    }

    /**
     * Returns this unchanged when the status already matches; otherwise raises only the matching
     * count, e.g. likes 3 with status None becomes likes 4 with status Liked. Passing None or any
     * other value throws IllegalStateException.
     */
    public Comment updateStatus(CommentVoteStatus status) {
        if (this.status == status) {
            return this;
        }
        return switch (status) {
            case Liked -> copy(likes + 1, dislikes, CommentVoteStatus.Liked);
            case Disliked -> copy(likes, dislikes + 1, CommentVoteStatus.Disliked);
            default -> throw new IllegalStateException(status.name());
        };
    }

    /**
     * Unlike the status overload, this makes no check of the current status, so each call adds one
     * to the count.
     */
    public Comment updateStatus(Vote vote) {
        return switch (vote) {
            case Like -> copy(likes + 1, dislikes, CommentVoteStatus.Liked);
            case Dislike -> copy(likes, dislikes + 1, CommentVoteStatus.Disliked);
        };
    }
}
