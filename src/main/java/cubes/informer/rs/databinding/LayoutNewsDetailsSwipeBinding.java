/*
 * Binds the layout_news_details_swipe layout: a LinearLayout root holding a toolbar with back,
 * fontSize and share views, plus a ViewPager2. inflate creates the tree and passes it to bind.
 * bind looks up the five required ids in order and throws a NullPointerException naming the first
 * one that is absent; otherwise it casts the root to LinearLayout and builds the binding.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cubes.informer.rs.R;

public final class LayoutNewsDetailsSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as AppCompatImageView, so the view under fontSize must be that class or a subclass,
   * whereas back and share only need to be an ImageView.
   */
  @NonNull
  public final AppCompatImageView fontSize;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private LayoutNewsDetailsSwipeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView fontSize, @NonNull ImageView share,
      @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    this.fontSize = fontSize;
    this.share = share;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_details_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsSwipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fontSize;
      AppCompatImageView fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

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

      // The LinearLayout cast runs only after all five lookups succeed, so a root of another type
      // gives a ClassCastException rather than the missing-id error.
      return new LayoutNewsDetailsSwipeBinding((LinearLayout) rootView, back, fontSize, share,
          toolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
