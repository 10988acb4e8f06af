/*
 * Gives typed access to layout_live_tv_tab: a LinearLayout root holding one required View, circle.
 * bind returns a binding only when circle is found inside the root, and otherwise throws naming
 * its id.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds layout_live_tv_tab, the custom view of the live TV tab.
 */
public final class LayoutLiveTvTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; findChildViewById
   * infers View for it in bind.
   */
  @NonNull
  public final View circle;

  private LayoutLiveTvTabBinding(@NonNull LinearLayout rootView, @NonNull View circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTvTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTvTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated layout root as the return value so bind searches it;
    // addView attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_tv_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTvTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the circle lookup does not check the root's
      // type.
      return new LayoutLiveTvTabBinding((LinearLayout) rootView, circle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
