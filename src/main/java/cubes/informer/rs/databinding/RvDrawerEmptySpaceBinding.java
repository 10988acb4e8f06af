/*
 * Wraps the rv_drawer_empty_space root, kept as a plain View, in a binding with no other fields.
 * inflate builds the spacer and passes it to bind, which only checks that a root was given.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;

/**
 * The layout is a single spacer view with no id'd children.
 */
public final class RvDrawerEmptySpaceBinding implements ViewBinding {
  /**
   * Kept as View rather than a layout subclass, so bind does no cast and any root type is
   * accepted.
   */
  @NonNull
  private final View rootView;

  private RvDrawerEmptySpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDrawerEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDrawerEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the spacer root itself; the parent, when given, is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.rv_drawer_empty_space, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDrawerEmptySpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // No child lookups exist, so rejecting a null root is bind's only failure, with the message
      // 'rootView'.
      throw new NullPointerException("rootView");
    }

    return new RvDrawerEmptySpaceBinding(rootView);
  }
}
