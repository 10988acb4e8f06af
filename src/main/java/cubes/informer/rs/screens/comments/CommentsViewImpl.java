/*
 * Builds the comments screen from a layout binding and a list adapter, and relays events in two
 * steps. The adapter reports row clicks to this view, which forwards them, along with its own
 * toolbar and refresh clicks, to the registered listener. The controller switches the screen
 * between loading, error and data states, which this view shows by toggling the progress bar and
 * the refresh button.
 */
package cubes.informer.rs.screens.comments;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.LayoutCommentsBinding;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.screens.comments.rv.CommentListener;
import cubes.informer.rs.screens.comments.rv.RvAdapterComments;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.views.BaseObservableView;

import java.util.List;

public class CommentsViewImpl extends BaseObservableView<CommentsView.Listener> implements CommentsView, CommentListener {
    private final LayoutCommentsBinding mBinding;
    private final RvAdapterComments mAdapter;

    public CommentsViewImpl(LayoutInflater inflater, String newsTitle, String shareLink, String category, String commentsCount) {
        mBinding = LayoutCommentsBinding.inflate(inflater);

        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        ViewUtils.setNavigationBarPadding(mBinding.getRoot());

        // The root view is set before the first getContext() call just below.
        setRootView(mBinding.getRoot());
        setToolbarTitleCommentsCount(commentsCount);

        // getListener() is looked up at click time, so each click reaches whichever listener is
        // registered when it happens.
        mBinding.backIcon.setOnClickListener(view -> getListener().onBackClick());
        mBinding.addComment.setOnClickListener(view -> getListener().onAddCommentClick());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter gets the header texts here, and later updates give it only the comment list.
        mAdapter = new RvAdapterComments(newsTitle, shareLink, category, commentsCount);
        mAdapter.setListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());
    }

    private void setToolbarTitleCommentsCount(String commentsCount) {
        mBinding.toolbarTitle.setText(getContext().getResources().getString(R.string.news_details_comments_count, commentsCount));
    }

    @Override
    public void showData(List<Comment> comments) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        // The toolbar count is replaced with the size of the loaded list. For example, a list of
        // 12 comments shows 12 in place of the count passed in at creation.
        setToolbarTitleCommentsCount(String.valueOf(comments.size()));
        mAdapter.setData(comments);
    }

    @Override
    public void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        mBinding.refresh.setVisibility(View.VISIBLE);
        mBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Unlike showData, this leaves the toolbar count and the loading and refresh views as they
     * are.
     */
    @Override
    public void updateComments(List<Comment> comments) {
        mAdapter.setData(comments);
    }

    /**
     * Forwards a row event from the adapter to the screen listener, and the next four methods do
     * the same.
     */
    @Override
    public void onLikeCommentClick(Comment comment) {
        getListener().onLikeCommentClick(comment);
    }

    @Override
    public void onDislikeCommentClick(Comment comment) {
        getListener().onDislikeCommentClick(comment);
    }

    @Override
    public void onReplyToCommentClick(Comment comment) {
        getListener().onReplyToCommentClick(comment);
    }

    @Override
    public void onLeaveCommentClick() {
        getListener().onLeaveCommentClick();
    }

    @Override
    public void openUrl(String url) {
        getListener().openUrl(url);
    }
}
