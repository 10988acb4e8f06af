/*
 * Holds one comment as parsed from the API, with replies nested in children, so a thread forms a
 * tree of this same type.
 */
package cubes.informer.rs.data.source.remote.networking.model;

import java.util.List;

public class CommentApi {

    public int id;
    public int parent_comment;
    public String name;
    public int news;
    public String content;
    public int positive_votes;
    public int negative_votes;
    public String created_at;
    public List<CommentApi> children;
}
