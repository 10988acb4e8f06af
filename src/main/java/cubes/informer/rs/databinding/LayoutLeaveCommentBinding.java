/*
 * Gives typed access to layout_leave_comment: a LinearLayout root with a back icon, a toolbar,
 * name, email and comment EditTexts, a leaveComment MaterialButton and a ProgressBar. inflate
 * builds the tree and bind resolves all seven ids in a fixed order. bind returns a binding only if
 * each view is present. Otherwise it throws a NullPointerException naming the first absent view,
 * and views after that one are not checked.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.R;

/**
 * Binds layout_leave_comment: a toolbar and the comment form.
 */
public final class LayoutLeaveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText comment;

  @NonNull
  public final EditText email;

  @NonNull
  public final MaterialButton leaveComment;

  @NonNull
  public final EditText name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private and reached only from bind after every lookup succeeded, so none of the seven view
   * fields is null.
   */
  private LayoutLeaveCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull EditText comment, @NonNull EditText email, @NonNull MaterialButton leaveComment,
      @NonNull EditText name, @NonNull ProgressBar progressBar, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.comment = comment;
    this.email = email;
    this.leaveComment = leaveComment;
    this.name = name;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // requires; addView attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_leave_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaveCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is backIcon, comment, email, leaveComment, name, progressBar, toolbar, and id is
    // set before each lookup; if name is missing, the four earlier lookups succeed and the message
    // names name.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.leaveComment;
      MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root fails here with
      // ClassCastException.
      return new LayoutLeaveCommentBinding((LinearLayout) rootView, backIcon, comment, email,
          leaveComment, name, progressBar, toolbar);
    }
    // getResourceName converts the failed numeric id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
