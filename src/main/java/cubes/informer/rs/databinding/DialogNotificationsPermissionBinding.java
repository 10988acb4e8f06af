/*
 * Gives typed access to the dialog_notifications_permission layout: a LinearLayout root with a
 * single ok Button. bind either wraps the root together with that button or throws, naming
 * R.id.ok, when the button is absent.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Typed references for R.layout.dialog_notifications_permission.
 */
public final class DialogNotificationsPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  private DialogNotificationsPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself so bind can search it; addView
    // attaches only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_notifications_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsPermissionBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the block has a single exit: a found button returns at once, and a
    // null one falls through to the exception.
    missingId: {
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogNotificationsPermissionBinding((LinearLayout) rootView, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
