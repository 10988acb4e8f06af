/*
 * Holds the message string returned by the comment and comment-vote posts.
 */
package informer.novine.android.main.data.model.retrofit;

public class AddCommentData {

    public String message;

}
