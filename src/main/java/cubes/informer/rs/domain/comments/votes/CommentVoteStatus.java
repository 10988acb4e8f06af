/*
 * The three states a stored comment vote can take.
 */
package cubes.informer.rs.domain.comments.votes;

public enum CommentVoteStatus {
    Liked, Disliked, None
}
