/*
 * The vote choice sent to the server and saved locally.
 */
package cubes.informer.rs.domain.comments.votes;

public enum Vote {
    Like,
    Dislike
}
