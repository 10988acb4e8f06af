/*
 * Inflates or wraps the layout_search view tree and holds typed references to its six required
 * children: the edit text, the no-result message, the progress bar, the list and the two images.
 * Both inflate overloads end in bind, which looks each child up by id and hands them to the
 * private constructor, the only place the fields are set. A root lacking any of the ids never
 * yields a binding; bind throws a NullPointerException naming the first missing one instead.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds layout_search. The field name recycleView follows the id R.id.recycleView.
 */
public final class LayoutSearchBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts whatever view it receives to LinearLayout,
   * so a root of another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView noResultMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView search;

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView noResultMsg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleView, @NonNull ImageView refresh, @NonNull ImageView search) {
    this.rootView = rootView;
    this.editText = editText;
    this.noResultMsg = noResultMsg;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the id of the first child not found; the lookups run in this fixed order.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.noResultMsg;
      TextView noResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (noResultMsg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new LayoutSearchBinding((LinearLayout) rootView, editText, noResultMsg, progressBar,
          recycleView, refresh, search);
    }
    // Turns the numeric id into its resource name. For example, a missing progress bar leaves id
    // at R.id.progressBar, and the message ends in ':id/progressBar' with the resource package
    // before the colon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
