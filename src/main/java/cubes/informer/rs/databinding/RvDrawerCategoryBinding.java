/*
 * Inflates or wraps rv_drawer_category and keeps its LinearLayout root, the category TextView and
 * the expandIcon ImageView. inflate builds the row and passes it to bind. bind resolves category
 * and then expandIcon, throwing a NullPointerException with the resource name of the first one
 * absent.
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

import cubes.informer.rs.R;

/**
 * Binds rv_drawer_category, a category row with its expand arrow.
 */
public final class RvDrawerCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Called only from bind after both children were found, so neither field is null.
   */
  private RvDrawerCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull ImageView expandIcon) {
    this.rootView = rootView;
    this.category = category;
    this.expandIcon = expandIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDrawerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the row's layout_ attributes are not applied until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDrawerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.rv_drawer_category, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDrawerCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // category is checked before expandIcon, so a row missing both reports category.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new RvDrawerCategoryBinding((LinearLayout) rootView, category, expandIcon);
    }
    // A missing expand icon leaves id at R.id.expandIcon, giving a message ending in
    // ':id/expandIcon'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
