/*
 * Wraps the rv_news_loading_item layout, which exposes only its FrameLayout root. inflate builds
 * the layout and bind wraps its root with no child lookups.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;

/**
 * The layout has no id'd children, so this binding exposes only its root.
 */
public final class RvNewsLoadingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RvNewsLoadingItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNewsLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNewsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent is used for addView and so must be non-null.
    View root = inflater.inflate(R.layout.rv_news_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNewsLoadingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // With no child lookups, a null root is the only case this method checks before wrapping.
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new RvNewsLoadingItemBinding((FrameLayout) rootView);
  }
}
