/*
 * Shows the comments screen: row 0 is a header built from the news title, share link, category and
 * comment count, and every later row is one comment. setData rebuilds the whole row list and lets
 * DiffUtil work out inserts, removals and changes against the previous rows. When the rows differ
 * only in votes, the item returns a VoteStatusChanged payload, and the payload overload of
 * onBindViewHolder refreshes just the votes. The listener must be set before rows are created,
 * because it is passed to each row view once, when the view is built.
 */
package cubes.informer.rs.screens.comments.rv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvCommentsItemBinding;
import cubes.informer.rs.databinding.RvCommentsTitleBinding;
import cubes.informer.rs.domain.comments.votes.CommentVoteStatus;
import cubes.informer.rs.domain.model.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments list: one header row for the news item, then one row per comment. New data is diffed
 * against the old rows, and a change in votes alone is applied as a partial update.
 */
public class RvAdapterComments extends RecyclerView.Adapter<RvAdapterComments.ViewHolder> {

    /**
     * Partial-update payload: the new vote data of one comment.
     */
    public record VoteStatusChanged(int id, CommentVoteStatus status, int likes, int dislikes) {
    }

    /**
     * These four header texts are fixed at construction and copied into a new header row on every
     * setData call.
     */
    private final String mNewsTitle;
    private final String mShareLink;
    private final String mCategory;
    private final String mCommentsCount;
    /**
     * Empty until the first setData call; after that, index 0 is always the header row.
     */
    private List<RvItemComments<CommentListener>> mList = new ArrayList<>();
    private CommentListener mListener;

    public RvAdapterComments(String newsTitle, String shareLink, String category, String commentsCount) {
        mNewsTitle = newsTitle;
        mShareLink = shareLink;
        mCategory = category;
        mCommentsCount = commentsCount;
    }

    /**
     * Set before rows are created: each created row view registers this listener.
     */
    public void setListener(CommentListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RvItemViewComments<? extends ViewBinding, CommentListener> itemView;
        // viewType is the layout id from getItemViewType.
        switch (viewType) {
            case R.layout.rv_comments_title:
                itemView = new CommentsTitleRvItemView(RvCommentsTitleBinding.inflate(inflater, parent, false));
                break;
            case R.layout.rv_comments_item:
                itemView = new CommentRvItemView(RvCommentsItemBinding.inflate(inflater, parent, false));
                break;
            default:
                throw new IllegalArgumentException("No layout match");
        }
        // The listener is registered only when the view is created, not on bind, so a recycled
        // holder keeps the listener it was given then.
        itemView.registerListener(mListener);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each item fills the row view that matches its own layout, which is why the view type
        // comes from the item.
        mList.get(position).bind(holder.mItemView);
    }

    /**
     * A VoteStatusChanged payload only refreshes the votes of the row; anything else rebinds it.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Several payloads can reach one bind; each VoteStatusChanged is applied in turn, and any
        // other payload causes a full rebind of the row.
        for (Object payload : payloads) {
            if (payload instanceof VoteStatusChanged) {
                mList.get(position).voteStatusChanged(holder.mItemView, (VoteStatusChanged) payload);
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so the switch in onCreateViewHolder must cover
        // every layout an item returns, or creation throws.
        return mList.get(position).getLayout();
    }

    /**
     * comments must be non-null; an empty list leaves only the header row.
     */
    public void setData(List<Comment> comments) {
        List<RvItemComments<CommentListener>> list = new ArrayList<>();
        list.add(new CommentsTitleRvItem(mNewsTitle, mShareLink, mCategory, mCommentsCount));
        for (Comment comment : comments) {
            list.add(new CommentRvItem(comment));
        }

        // The diff is computed against the old rows before mList is replaced, and dispatched
        // afterwards so the adapter reads the new rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(mList, list));
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

    private static class DiffCallback extends DiffUtil.Callback {
        private final List<RvItemComments<CommentListener>> mOldList;
        private final List<RvItemComments<CommentListener>> mNewList;

        DiffCallback(List<RvItemComments<CommentListener>> oldList, List<RvItemComments<CommentListener>> newList) {
            mOldList = oldList;
            mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).sameItem(mNewList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).sameContent(mNewList.get(newItemPosition));
        }

        /**
         * DiffUtil asks for a payload only when sameItem is true but sameContent is false; a null
         * return leads to a full rebind, and a VoteStatusChanged leads to the vote-only refresh.
         */
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).getChangePayload(mNewList.get(newItemPosition));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row view object that items bind into; the holder's itemView is this object's root
         * view.
         */
        public RvItemViewComments<? extends ViewBinding, CommentListener> mItemView;

        public ViewHolder(@NonNull RvItemViewComments<? extends ViewBinding, CommentListener> itemView) {
            super(itemView.getRootView());
            this.mItemView = itemView;
        }
    }
}
