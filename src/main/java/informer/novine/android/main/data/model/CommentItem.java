/*
 * Comment data filled by Gson; replies nest through children into a tree, and two transient fields
 * are set later for display.
 */
package informer.novine.android.main.data.model;

import java.util.ArrayList;

/**
 * One comment with its replies in children; Gson fills the fields from the JSON keys of the same
 * name.
 */
public class CommentItem {

    public String id;
    public String name;
    /**
     * HTML text.
     */
    public String content;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String publish_date;
    /**
     * Vote counts as integer text.
     */
    public String positive_votes;
    public String negative_votes;
    /**
     * Replies, each of which may have children of its own; null when the JSON has none.
     */
    public ArrayList<CommentItem> children;

    /**
     * Set by the comments list, not read from the JSON.
     */
    public transient boolean isParent;
    /**
     * Transient, so Gson neither reads nor writes it.
     */
    public transient String parentName;

}
