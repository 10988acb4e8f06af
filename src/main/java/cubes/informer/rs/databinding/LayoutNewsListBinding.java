/*
 * Binds the layout_news_list layout, whose FrameLayout root holds a RecyclerView, a refresh icon,
 * a SwipeRefreshLayout and the sticky-ad include. bind looks up four ids in order, wrapping the
 * include in LayoutStickyBinding as soon as it is found. It throws a NullPointerException naming
 * the first absent id. inflate only creates the tree and passes it to bind.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

public final class LayoutNewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStickyBinding layoutAdSticky;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private LayoutNewsListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStickyBinding layoutAdSticky, @NonNull RecyclerView recycleView,
      @NonNull ImageView refresh, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutAdSticky = layoutAdSticky;
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent. When
    // attachToParent is true, the root is then added with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAdSticky;
      View layoutAdSticky = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdSticky == null) {
        break missingId;
      }
      // The wrapping happens before recycleView is checked, so a failure inside
      // LayoutStickyBinding.bind surfaces first, even if later ids are also missing.
      LayoutStickyBinding binding_layoutAdSticky = LayoutStickyBinding.bind(layoutAdSticky);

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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new LayoutNewsListBinding((FrameLayout) rootView, binding_layoutAdSticky, recycleView,
          refresh, swipeRefresh);
    }
    // Reached only by a break. id still holds the failed lookup, so a layout lacking swipeRefresh
    // yields a message ending in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
