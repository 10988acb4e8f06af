/*
 * Reply of the news comments call: a message plus a body holding the list of comments.
 */
package informer.novine.android.main.data.model.retrofit;

import informer.novine.android.main.data.model.CommentItem;

import java.util.ArrayList;

public class CommentData {

    public CommentDataBody body;
    public String message;

    public class CommentDataBody {

        public ArrayList<CommentItem> comments;

    }
}
