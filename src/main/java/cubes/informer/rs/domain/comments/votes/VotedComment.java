/*
 * A stored vote for one comment: its id and vote status.
 */
package cubes.informer.rs.domain.comments.votes;

public record VotedComment(int id, CommentVoteStatus status) {
}
