/*
 * Immutable record bundling a news id, a comment id, an author name and comment text.
 */
package cubes.informer.rs.screens.leave_comment.domain.model;

public record SendCommentData(int newsId, int commentId, String name, String comment) {
}
