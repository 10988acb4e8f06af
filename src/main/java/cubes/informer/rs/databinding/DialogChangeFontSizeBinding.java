/*
 * Gives typed access to the font size dialog layout: a close icon, minus, plus and refreshFont
 * MaterialButtons, and a preview TextView, under a FrameLayout root. Callers inflate it, or bind
 * an existing view, and then work through the public fields. bind guarantees all five views are
 * present or throws, naming the first absent one. The order checked is close, minus, plus,
 * refreshFont, textPreview.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.R;

/**
 * Binds dialog_change_font_size. The root fills the window, so a tap outside the card reaches it.
 */
public final class DialogChangeFontSizeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it, so the layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final MaterialButton refreshFont;

  @NonNull
  public final TextView textPreview;

  private DialogChangeFontSizeBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull MaterialButton minus, @NonNull MaterialButton plus,
      @NonNull MaterialButton refreshFont, @NonNull TextView textPreview) {
    this.rootView = rootView;
    this.close = close;
    this.minus = minus;
    this.plus = plus;
    this.refreshFont = refreshFont;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the false flag makes inflate return the layout root
    // itself, and attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeFontSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so leaving the block carries out the id that
    // failed. getResourceName then turns that number into a readable package:id/entry name for the
    // message, so a missing plus button is reported by name rather than as a bare integer.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      MaterialButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.refreshFont;
      MaterialButton refreshFont = ViewBindings.findChildViewById(rootView, id);
      if (refreshFont == null) {
        break missingId;
      }

      id = R.id.textPreview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      return new DialogChangeFontSizeBinding((FrameLayout) rootView, close, minus, plus,
          refreshFont, textPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
