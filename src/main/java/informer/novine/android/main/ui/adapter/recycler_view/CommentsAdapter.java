package informer.novine.android.main.ui.adapter.recycler_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.Const;
import informer.novine.android.main.R;
import informer.novine.android.main.data.model.CommentItem;
import informer.novine.android.main.data.model.VotedComment;
import informer.novine.android.main.data.model.retrofit.AddCommentData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.tools.DateTools;
import informer.novine.android.main.tools.SharedPrefs;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a comment thread as one flat list in depth-first order: each top-level comment, then all
 * its replies, their replies, and so on.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int TYPE_NORMAL = 0;
    private static int TYPE_NO_CONTENT = 1;
    private static int TYPE_BILLBOARD = 2;
    private ArrayList<CommentItem> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private Random mRandom;
    private OnReplyListener onReplyListener;
    private ArrayList<VotedComment> mVotedComments;

    public interface OnReplyListener{
        void onReply(String commentId);
    }

    /**
     * The passed CommentItem objects are changed in place (isParent, parentName), not copied.
     * Voted comments are read from SharedPrefs once, here.
     */
    public CommentsAdapter(Context context, ArrayList<CommentItem> list, OnReplyListener onReplyListener) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mRandom = new Random();
        this.onReplyListener = onReplyListener;
        /// ovo sadrzi sve
        this.mList= new ArrayList<>();
        for (CommentItem comment: list){
            comment.isParent = true;
            comment.parentName = "";
            mList.add(comment);
            addChildInList(comment);
        }
        mVotedComments = SharedPrefs.getVotedComments(context);
    }

    /**
     * Recursive pre-order walk, so each nesting level adds a stack frame. children must not be
     * null, or the loop throws. Example: A with replies B (which has reply C) and D gives A, B, C,
     * D.
     */
    private void addChildInList(CommentItem comment){
        for (CommentItem ciChild : comment.children){
            ciChild.isParent = false;
            // The prefix names only the direct parent, not the thread root. It is HTML and is
            // rendered by Html.fromHtml together with the content in onBindViewHolder.
            ciChild.parentName = "<b>@"+comment.name+" - </b>";
            mList.add(ciChild);
            addChildInList(ciChild);
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder{
        private TextView txtComment, txtName, txtImage, txtDate , txtLike , txtDislike;
        private ImageView imageViewLike, imageViewDislike, imageView, imageViewReply;

        public CommentViewHolder(View itemView) {
            super(itemView);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
            txtName = (TextView) itemView.findViewById(R.id.textViewName);
            txtImage = (TextView) itemView.findViewById(R.id.textViewImage);
            txtDate = (TextView) itemView.findViewById(R.id.textViewDate);
            txtLike = (TextView) itemView.findViewById(R.id.textViewLike);
            txtDislike = (TextView) itemView.findViewById(R.id.textViewDislike);
            imageViewLike = (ImageView) itemView.findViewById(R.id.imageViewLike);
            imageViewDislike = (ImageView) itemView.findViewById(R.id.imageViewDislike);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageViewReply = (ImageView) itemView.findViewById(R.id.imageViewReply);

        }
    }

    public class CommentNoContentHolder extends RecyclerView.ViewHolder{


        public CommentNoContentHolder(View itemView) {
            super(itemView);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the empty-state layout.
        if (viewType == TYPE_NORMAL) {
            View v = mLayoutInflater.inflate(R.layout.rv_comment_item, parent, false);
            return new CommentViewHolder(v);
        }else {
            View v = mLayoutInflater.inflate(R.layout.rv_no_comment, parent, false);
            return new CommentNoContentHolder(v);
        }

    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommentViewHolder){

            final CommentItem item = mList.get(position);

            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            commentViewHolder.txtName.setText(item.name);
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
            // single-argument fromHtml.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                commentViewHolder.txtComment.setText(Html.fromHtml(item.parentName+item.content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                commentViewHolder.txtComment.setText(Html.fromHtml(item.parentName+item.content));
            }
            if (item.name!=null && item.name.length()>0) {
                // The avatar shows the first character of the name. Its tint is picked at random
                // on every bind, so a comment can change colour when it is scrolled back into
                // view.
                commentViewHolder.txtImage.setText(item.name.substring(0,1));
                commentViewHolder.imageView.setColorFilter(Color.parseColor(Const.getTabColor(mRandom.nextInt(Const.colorMap.size()))), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                commentViewHolder.txtImage.setText("");
            }

            if (item.publish_date!=null) {
                commentViewHolder.txtDate.setText(DateTools.getTimeAgo(item.publish_date, mContext));
            } else {
                commentViewHolder.txtDate.setText("");
            }

            // The counts are held as strings, so this calls setText(CharSequence) and not the
            // resource-id overload.
            commentViewHolder.txtLike.setText(item.positive_votes);
            commentViewHolder.txtDislike.setText(item.negative_votes);

            commentViewHolder.imageViewReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReplyListener!=null) {
                        onReplyListener.onReply(item.id);
                    }
                }
            });

            commentViewHolder.imageViewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Both buttons are disabled before the request goes out, so a row can send
                    // only one vote. The count is raised locally before the server answers, and it
                    // is lowered again, with the row unlocked, if the vote is not accepted.
                    commentViewHolder.imageViewDislike.setEnabled(false);
                    commentViewHolder.imageViewLike.setEnabled(false);
                    commentViewHolder.imageViewLike.setColorFilter(ContextCompat.getColor(mContext, R.color.green), PorterDuff.Mode.SRC_IN);
                    // positive_votes must hold a decimal integer, or parseInt throws
                    // NumberFormatException. Example: "7" becomes "8".
                    item.positive_votes = Integer.toString(Integer.parseInt(item.positive_votes) + 1);
                    commentViewHolder.txtLike.setText(item.positive_votes);

                    // Vote type 1 means like and 0 means dislike. The same codes go to sendVote as
                    // strings and are checked as comment.type when binding. The in-memory list
                    // keeps the row locked when it is bound again; the vote is stored only once
                    // the server accepts it.
                    mVotedComments.add(new VotedComment(item.id, 1));

                    Call<AddCommentData> commentCall = RemoteHttpApiService.getRemoteApiService().sendVote("1",item.id);

                    // Retrofit on Android calls back on the main thread. onResponse runs for any
                    // HTTP status, including error codes, so an error status is handled as a
                    // failure.
                    commentCall.enqueue(new Callback<AddCommentData>() {
                        @Override
                        public void onResponse(Call<AddCommentData> call, Response<AddCommentData> response) {
                            if (!response.isSuccessful()) {
                                onFailure(call, null);
                                return;
                            }
                            SharedPrefs.saveVotedComment(mContext, item.id, 1);
                            Toast.makeText(mContext, R.string.comment_success, Toast.LENGTH_SHORT).show();



                        }

                        @Override
                        public void onFailure(Call<AddCommentData> call, Throwable t) {
                            mVotedComments.remove(new VotedComment(item.id));
                            item.positive_votes = Integer.toString(Integer.parseInt(item.positive_votes) - 1);
                            notifyItemChanged(mList.indexOf(item));
                            Toast.makeText(mContext, R.string.comment_not_success, Toast.LENGTH_SHORT).show();

                        }
                    });


                }
            });

            commentViewHolder.imageViewDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentViewHolder.imageViewDislike.setEnabled(false);
                    commentViewHolder.imageViewLike.setEnabled(false);
                    commentViewHolder.imageViewDislike.setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
                    // Like the like count, negative_votes must parse as a decimal integer.
                    item.negative_votes = Integer.toString(Integer.parseInt(item.negative_votes) + 1);

                    mVotedComments.add(new VotedComment(item.id, 0));
                    commentViewHolder.txtDislike.setText(item.negative_votes);

                    Call<AddCommentData> commentCall = RemoteHttpApiService.getRemoteApiService().sendVote("0",item.id);

                    commentCall.enqueue(new Callback<AddCommentData>() {
                        @Override
                        public void onResponse(Call<AddCommentData> call, Response<AddCommentData> response) {
                            if (!response.isSuccessful()) {
                                onFailure(call, null);
                                return;
                            }
                            SharedPrefs.saveVotedComment(mContext, item.id, 0);
                            Toast.makeText(mContext, R.string.comment_success, Toast.LENGTH_SHORT).show();


                        }

                        @Override
                        public void onFailure(Call<AddCommentData> call, Throwable t) {
                            mVotedComments.remove(new VotedComment(item.id));
                            item.negative_votes = Integer.toString(Integer.parseInt(item.negative_votes) - 1);
                            notifyItemChanged(mList.indexOf(item));
                            Toast.makeText(mContext, R.string.comment_not_success, Toast.LENGTH_SHORT).show();

                        }
                    });


                }
            });

            // The lookup compares against a VotedComment built from the id only. Every branch sets
            // both the enabled state and the tint of both buttons, because a recycled holder would
            // otherwise keep the previous comment's state.
            if (mVotedComments.contains(new VotedComment(item.id))){
                VotedComment comment = mVotedComments.get(mVotedComments.indexOf(new VotedComment(item.id)));
                if (comment.type==1) {
                    commentViewHolder.imageViewLike.setColorFilter(ContextCompat.getColor(mContext, R.color.green), PorterDuff.Mode.SRC_IN);
                    commentViewHolder.imageViewDislike.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_light), PorterDuff.Mode.SRC_IN);
                }else {
                    commentViewHolder.imageViewDislike.setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
                    commentViewHolder.imageViewLike.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_light), PorterDuff.Mode.SRC_IN);
                }
                commentViewHolder.imageViewLike.setEnabled(false);
                commentViewHolder.imageViewDislike.setEnabled(false);
            }else {
                commentViewHolder.imageViewLike.setEnabled(true);
                commentViewHolder.imageViewDislike.setEnabled(true);
                commentViewHolder.imageViewLike.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_light), PorterDuff.Mode.SRC_IN);
                commentViewHolder.imageViewDislike.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_light), PorterDuff.Mode.SRC_IN);
            }



        }







    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list maps to the empty-state type.
        if (mList==null || mList.isEmpty())
            return TYPE_NO_CONTENT;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as one item, the no-content row.
        return mList== null || mList.isEmpty()? 1 : mList.size();
    }
}
