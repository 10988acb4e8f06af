/*
 * Gives typed access to layout_comments: a LinearLayout root holding a toolbar, its title, back
 * and addComment icons, a ProgressBar, a RecyclerView and a refresh icon. inflate builds the tree
 * and bind resolves all seven ids in a fixed order. bind returns a binding only when every id is
 * found. A missing view ends the search at that point and raises a NullPointerException naming it,
 * so views after it are never checked.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds layout_comments: a toolbar over the comment list.
 */
public final class LayoutCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addComment;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so all eight arguments are non-null
   * and the fields never need null checks.
   */
  private LayoutCommentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addComment,
      @NonNull ImageView backIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refresh, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.backIcon = backIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent, so bind searches the
    // right tree; parent must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order addComment, backIcon, progressBar, recyclerView, refresh, toolbar,
    // toolbarTitle, and the first null ends the block; if both recyclerView and toolbarTitle are
    // absent, id stays at recyclerView and only that name appears.
    missingId: {
      id = R.id.addComment;
      ImageView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; bind on any other root fails
      // here with ClassCastException.
      return new LayoutCommentsBinding((LinearLayout) rootView, addComment, backIcon, progressBar,
          recyclerView, refresh, toolbar, toolbarTitle);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
