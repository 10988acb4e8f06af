/*
 * Inflates or wraps rv_chyron_section_item, a FrameLayout holding one RecyclerView, and exposes
 * that list as a final field. Both inflate overloads end in bind, which finds recyclerView among
 * the root's descendants or throws with its resource name. The binding sets no adapter or layout
 * manager on the list.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds rv_chyron_section_item. The horizontal layout manager comes from the layout XML.
 */
public final class RvChyronSectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind after the list was found, so recyclerView is never null.
   */
  private RvChyronSectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChyronSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChyronSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.rv_chyron_section_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChyronSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById skips rootView itself and returns the first match among its children's
      // subtrees, so the id must sit below the root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RvChyronSectionItemBinding((FrameLayout) rootView, recyclerView);
    }
    // If the list is absent, id still holds R.id.recyclerView and the message ends in
    // ':id/recyclerView'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
