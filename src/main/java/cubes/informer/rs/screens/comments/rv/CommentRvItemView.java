package cubes.informer.rs.screens.comments.rv;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.databinding.RvCommentsItemBinding;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.screens.common.views.BaseObservableViewBinding;

public class CommentRvItemView extends BaseObservableViewBinding<RvCommentsItemBinding, CommentListener>
        implements RvItemViewComments<RvCommentsItemBinding, CommentListener> {
    private Comment mData;
    /**
     * Field initializers run after the super constructor, so dpToPx is called only after
     * super(binding) has completed.
     */
    private final int paddingLeft = dpToPx(20);
    private final int padding = dpToPx(10);

    public CommentRvItemView(RvCommentsItemBinding binding) {
        super(binding);
        // The listeners read mData when clicked, so after a rebind they act on the newly bound
        // comment.
        binding.like.setOnClickListener(view -> getListener().onLikeCommentClick(mData));
        binding.dislike.setOnClickListener(view -> getListener().onDislikeCommentClick(mData));
        binding.reply.setOnClickListener(view -> getListener().onReplyToCommentClick(mData));
    }

    public void bind(Comment data) {
        mData = data;
        RvCommentsItemBinding binding = getViewBinding();
        // Replies are indented: 20 dp on the left and 10 dp on the other sides. Other comments get
        // 10 dp on every side, also when the row was recycled from a reply.
        if (mData.isReply()) {
            getRootView().setPadding(paddingLeft, padding, padding, padding);
        } else {
            getRootView().setPadding(padding, padding, padding, padding);
        }
        binding.name.setText(data.name());
        binding.comment.setText(data.content());
        binding.time.setText(data.createdAt());
        updateVotesState();
    }

    @Override
    public void updateCommentStatus(Comment comment) {
        Tools.log("update comment " + comment.status());
        // Only the counts and tints are refreshed; name, text and time stay as bound.
        mData = comment;
        updateVotesState();
    }

    private void updateVotesState() {
        RvCommentsItemBinding binding = getViewBinding();
        binding.likeCount.setText(String.valueOf(mData.likes()));
        binding.dislikeCount.setText(String.valueOf(mData.dislikes()));
        // The tints follow the vote status, and the counts are always written as plain numbers.
        // The other icon is set grey too, so a recycled row keeps no tint of its earlier comment.
        switch (mData.status()) {
            case Liked:
                binding.like.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1A7341")));
                binding.dislike.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A0A0A0")));
                break;
            case Disliked:
                binding.dislike.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E03A32")));
                binding.like.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A0A0A0")));
                break;
            case None:
                binding.like.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A0A0A0")));
                binding.dislike.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A0A0A0")));
                break;
        }
    }

    private int dpToPx(int size) {
        // The result is truncated to int: 20 dp at density 1.5 gives 30 px, and at 1.33 gives
        // 26.6, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getContext().getResources().getDisplayMetrics());
    }
}
