/*
 * Inflates or wraps layout_update_info and exposes its two MaterialButtons and two TextViews as
 * final fields beside the LinearLayout root. The inflate overloads build the view tree and hand it
 * to bind. bind finds buttonLater, buttonUpdate, message and title in that order and throws on the
 * first one absent, so a binding only exists when all four were found.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.R;

/**
 * Binds layout_update_info, the content of the update dialog.
 */
public final class LayoutUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonLater;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, which guarantees that the four
   * children were all found.
   */
  private LayoutUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonLater, @NonNull MaterialButton buttonUpdate,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonUpdate = buttonUpdate;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.layout_update_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Starts the fixed lookup order; if buttonLater is missing, none of the later ids are
      // checked.
      id = R.id.buttonLater;
      MaterialButton buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new LayoutUpdateInfoBinding((LinearLayout) rootView, buttonLater, buttonUpdate,
          message, title);
    }
    // For example, a missing message view leaves id at R.id.message, so the exception text ends in
    // ':id/message'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
