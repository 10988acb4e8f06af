/*
 * Contract between the comments screen and its controller. The controller drives four display
 * calls, and the listener adds back, refresh and add-comment clicks to the row events from
 * CommentListener.
 */
package cubes.informer.rs.screens.comments;

import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.screens.comments.rv.CommentListener;
import cubes.informer.rs.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface CommentsView extends ObservableViewMvc<CommentsView.Listener> {
    void showData(List<Comment> comments);

    void showLoadingState();

    void showErrorState();

    void updateComments(List<Comment> comments);

    interface Listener extends CommentListener {
        void onBackClick();

        void onRefreshClick();

        void onAddCommentClick();
    }
}
