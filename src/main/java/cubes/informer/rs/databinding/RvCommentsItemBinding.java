/*
 * Inflates or wraps rv_comments_item and keeps final references to eight required children: the
 * comment text, author name, time and reply TextViews, and the like and dislike images with their
 * count TextViews. inflate builds the tree and hands it to bind. bind looks the ids up one after
 * another in alphabetical order and stops at the first one absent with a NullPointerException
 * carrying its resource name. The binding only holds views; it sets no text and attaches no
 * listeners.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds rv_comments_item, one comment with its votes and reply button.
 */
public final class RvCommentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView time;

  /**
   * Receives the root and eight children from bind in lookup order. Six parameters share the
   * TextView type, so swapping two arguments would still compile while tying a field to the wrong
   * view.
   */
  private RvCommentsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView dislike, @NonNull TextView dislikeCount, @NonNull ImageView like,
      @NonNull TextView likeCount, @NonNull TextView name, @NonNull TextView reply,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.dislike = dislike;
    this.dislikeCount = dislikeCount;
    this.like = like;
    this.likeCount = likeCount;
    this.name = name;
    this.reply = reply;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row root and not the parent.
    View root = inflater.inflate(R.layout.rv_comments_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCommentsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step assigns id, looks the child up and breaks on null; the first id absent is the
      // one reported.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dislike;
      ImageView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      // A view of a different class carrying one of these ids throws ClassCastException at
      // assignment instead of being reported as missing.
      id = R.id.dislikeCount;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still requires a LinearLayout root.
      return new RvCommentsItemBinding((LinearLayout) rootView, comment, dislike, dislikeCount,
          like, likeCount, name, reply, time);
    }
    // For example, with both like and name missing, id holds R.id.like because like is looked up
    // first, and the message ends in ':id/like'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
