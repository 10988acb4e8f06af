/*
 * Wraps one comment as a list item. It binds the comment into its row view and gives an adapter
 * identity and content checks. Items match by comment id and count as unchanged while status,
 * likes and dislikes agree, so changes to other fields go unseen.
 */
package cubes.informer.rs.screens.comments.rv;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.Comment;

public class CommentRvItem implements RvItemComments<CommentListener> {
    private Comment mData;

    public CommentRvItem(Comment data) {
        mData = data;
    }

    @Override
    public void bind(RvItemViewComments<? extends ViewBinding, CommentListener> viewHolder) {
        viewHolder.bind(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_comments_item;
    }

    @Override
    public boolean sameItem(RvItemComments<CommentListener> other) {
        return other instanceof CommentRvItem
                && ((CommentRvItem) other).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItemComments<CommentListener> other) {
        return other instanceof CommentRvItem
                && isSameContent((CommentRvItem) other);
    }

    private boolean isSameContent(CommentRvItem other) {
        return other.mData.status() == mData.status()
                && other.mData.likes() == mData.likes()
                && other.mData.dislikes() == mData.dislikes();
    }

    /**
     * The payload carries the other item's votes. For example, old likes 3 with status None
     * against new likes 4 with status Liked gives a payload of Liked, 4 and the new dislike count.
     * An item of another type, or equal votes, gives null.
     */
    @Override
    public Object getChangePayload(RvItemComments<CommentListener> other) {
        if (other instanceof CommentRvItem) {
            CommentRvItem otherRvItem = (CommentRvItem) other;
            if (!isSameContent(otherRvItem)) {
                Comment comment = otherRvItem.mData;
                return new RvAdapterComments.VoteStatusChanged(comment.id(), comment.status(), comment.likes(), comment.dislikes());
            }
        }
        return null;
    }

    @Override
    public void voteStatusChanged(RvItemViewComments<? extends ViewBinding, CommentListener> itemView, RvAdapterComments.VoteStatusChanged data) {
        // mData is replaced with a copy holding the payload's votes, so later comparisons see the
        // new counts.
        mData = mData.copy(data.likes(), data.dislikes(), data.status());
        itemView.updateCommentStatus(mData);
    }
}
