/*
 * Turns the API comment tree into one flat list in display order, with each comment's vote status
 * looked up from the user's recorded votes. Comments are visited depth first: a comment is
 * followed by all of its replies, then its next sibling. For example, A with reply B, where B has
 * reply C, followed by D gives A, B, C, D.
 */
package cubes.informer.rs.domain.comments;

import cubes.informer.rs.data.source.remote.networking.model.CommentApi;
import cubes.informer.rs.domain.comments.votes.CommentVoteStatus;
import cubes.informer.rs.domain.comments.votes.VotedComment;
import cubes.informer.rs.domain.model.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the comment tree: each comment is followed by its replies, so a reply comes right
 * after its parent.
 */
public class CommentsMapper {

    public static List<Comment> mapComments(List<CommentApi> comments, List<VotedComment> votedComments) {
        List<Comment> result = new ArrayList<>();
        if (comments == null) return result;
        for (CommentApi comment : comments) {
            result.add(mapComment(comment, votedComments));
            // The recursion returns an empty list for null children, so a leaf comment adds
            // nothing more.
            result.addAll(mapComments(comment.children, votedComments));
        }
        return result;
    }

    private static Comment mapComment(CommentApi comment, List<VotedComment> votedComments) {
        return new Comment(comment.id, comment.parent_comment, comment.news, comment.name, comment.content,
                comment.positive_votes, comment.negative_votes, comment.created_at, getStatus(comment.id, votedComments));
    }

    private static CommentVoteStatus getStatus(int commentId, List<VotedComment> votedComments) {
        // Searches the votes one by one; if a comment id appears twice, the first match wins, and
        // a comment the user never voted on gets None.
        return votedComments.stream()
                .filter(votedComment -> votedComment.id() == commentId)
                .map(VotedComment::status)
                .findFirst()
                .orElse(CommentVoteStatus.None);
    }
}
