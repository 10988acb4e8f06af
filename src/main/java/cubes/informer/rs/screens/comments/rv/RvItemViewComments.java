/*
 * Row view contract with a no-op default for each bind form. Header and comment views implement
 * only the one they use, and items call it without casting.
 */
package cubes.informer.rs.screens.comments.rv;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.screens.common.views.ObservableViewBinding;

public interface RvItemViewComments<Binding extends ViewBinding, Listener>
        extends ObservableViewBinding<Binding, Listener> {
    default void bind(String newsTitle, String shareLink, String category, String newsCommentsCount) {
    }

    default void bind(Comment data) {
    }

    default void updateCommentStatus(Comment comment) {
    }
}
