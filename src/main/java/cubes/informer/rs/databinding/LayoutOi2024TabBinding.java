/*
 * Binds the layout_oi_2024_tab layout, which exposes no child views, so the binding only wraps its
 * LinearLayout root; inflate creates the tree and passes it to bind.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;

public final class LayoutOi2024TabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOi2024TabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOi2024TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOi2024TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oi_2024_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOi2024TabBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, this explicit check is the only guard against a null
    // root. Without it, the cast below would let null through and build a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOi2024TabBinding((LinearLayout) rootView);
  }
}
