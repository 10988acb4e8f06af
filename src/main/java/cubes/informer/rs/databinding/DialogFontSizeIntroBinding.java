/*
 * Gives typed access to the dialog_font_size_intro layout: a FrameLayout holding the TextView aA
 * and an ok MaterialButton. inflate produces the tree and bind resolves both ids. bind returns a
 * binding only when both exist; otherwise it throws with the name of the missing one.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.R;

/**
 * Binds dialog_font_size_intro. The field aA follows the id R.id.aA.
 */
public final class DialogFontSizeIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aA;

  @NonNull
  public final MaterialButton ok;

  private DialogFontSizeIntroBinding(@NonNull FrameLayout rootView, @NonNull TextView aA,
      @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.aA = aA;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on the false flag; a true
    // attachToParent then adds the root to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_font_size_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // aA is looked up first, so if both views are absent the message names aA and ok is never
    // searched.
    missingId: {
      id = R.id.aA;
      TextView aA = ViewBindings.findChildViewById(rootView, id);
      if (aA == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Requires the root element to be a FrameLayout; the id lookups do not check the root's own
      // type, so a different root fails only at this cast.
      return new DialogFontSizeIntroBinding((FrameLayout) rootView, aA, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
