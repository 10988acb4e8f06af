/*
 * Builds or wraps the layout_subcategories tree and keeps final references to its seven required
 * children: the back icon, the left and right images, the TabLayout, the title, the toolbar row
 * and the ViewPager2. Each inflate variant ends in bind, which checks the ids in alphabetical
 * field order and stops at the first one absent, throwing a NullPointerException with its resource
 * name. The binding only holds the views and does no wiring between the tabs and the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cubes.informer.rs.R;

/**
 * Binds layout_subcategories: a toolbar, the subcategory tabs with arrows, and the pager.
 */
public final class LayoutSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * All arguments come from bind after their null checks, so each public field stays non-null for
   * the binding's lifetime.
   */
  private LayoutSubcategoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView left, @NonNull ImageView right, @NonNull TabLayout tabLayout,
      @NonNull TextView title, @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.left = left;
    this.right = right;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams until it is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; the parent, if given, only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.layout_subcategories, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, so a null parent combined with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubcategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants and assigns id first, so the failure path
      // knows which child was missing.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so a view of another class carrying this id
      // throws ClassCastException here rather than being reported as missing.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new LayoutSubcategoriesBinding((LinearLayout) rootView, backIcon, left, right,
          tabLayout, title, toolbar, viewPager2);
    }
    // Reached only through a break; id then holds the first missing child, for example
    // R.id.tabLayout when the tabs are absent but the three views before them exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
