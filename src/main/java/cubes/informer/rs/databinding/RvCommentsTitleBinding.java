/*
 * Inflates or wraps rv_comments_title and holds its category and title text, the comment count,
 * the copyLink, facebook and twitter images and the leaveComment MaterialButton as final fields.
 * Both inflate overloads delegate to bind. bind checks the seven ids in a fixed order and throws a
 * NullPointerException for the first one absent, so a binding never exists with only some of its
 * views found.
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

import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.R;

/**
 * Binds rv_comments_title, the header row of the comments list.
 */
public final class RvCommentsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final ImageView copyLink;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final MaterialButton leaveComment;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  /**
   * Three TextViews and three ImageViews share types among the parameters, so only argument order
   * keeps each field tied to the right view.
   */
  private RvCommentsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView commentsCount, @NonNull ImageView copyLink, @NonNull ImageView facebook,
      @NonNull MaterialButton leaveComment, @NonNull TextView title, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.category = category;
    this.commentsCount = commentsCount;
    this.copyLink = copyLink;
    this.facebook = facebook;
    this.leaveComment = leaveComment;
    this.title = title;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCommentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCommentsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root itself because attachToRoot is false; the parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.rv_comments_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCommentsTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before every lookup so the failure path can name the child that stopped the
      // chain.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.copyLink;
      ImageView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.leaveComment;
      // leaveComment must be a MaterialButton; a plain view of another class with this id fails
      // the assignment with ClassCastException.
      MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the root to be a LinearLayout.
      return new RvCommentsTitleBinding((LinearLayout) rootView, category, commentsCount, copyLink,
          facebook, leaveComment, title, twitter);
    }
    // If only twitter is absent, all six earlier lookups succeed first and the message ends in
    // ':id/twitter'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
