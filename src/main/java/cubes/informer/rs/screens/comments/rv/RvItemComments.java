/*
 * Contract for an item in the comment list: its layout, how it binds into a row view, and identity
 * and content checks against another item. Change payloads and payload handling are optional and
 * default to doing nothing.
 */
package cubes.informer.rs.screens.comments.rv;

import androidx.viewbinding.ViewBinding;

public interface RvItemComments<Listener> {
    void bind(RvItemViewComments<? extends ViewBinding, Listener> viewHolder);

    int getLayout();

    boolean sameItem(RvItemComments<CommentListener> other);

    boolean sameContent(RvItemComments<CommentListener> other);

    default Object getChangePayload(RvItemComments<CommentListener> other) {
        return null;
    }

    default void voteStatusChanged(RvItemViewComments<? extends ViewBinding, Listener> itemView, RvAdapterComments.VoteStatusChanged data) {
    }
}
