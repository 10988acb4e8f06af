/*
 * Gives typed access to the photo, its three text views and a LinearLayout within one inflated
 * rv_gallery_item, all under a FrameLayout root. inflate builds the tree and hands it to bind,
 * which can also be called directly on an existing view. bind throws rather than return a partly
 * filled instance.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds rv_gallery_item, one gallery page: the photo and its info panel.
 */
public final class RvGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as LinearLayout, so if a view of another type carries the infoLayout id, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView source;

  private RvGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout infoLayout, @NonNull ImageView photoView, @NonNull TextView signature,
      @NonNull TextView source) {
    this.rootView = rootView;
    this.description = description;
    this.infoLayout = infoLayout;
    this.photoView = photoView;
    this.signature = signature;
    this.source = source;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the view itself when asked. The binding therefore
   * wraps the FrameLayout, never parent.
   */
  @NonNull
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGalleryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run description, infoLayout, photoView, signature, source, and id tracks the current
    // one. With description and infoLayout present and photoView absent, the exception names
    // photoView and the last two lookups never run.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and this cast is the last check made.
      return new RvGalleryItemBinding((FrameLayout) rootView, description, infoLayout, photoView,
          signature, source);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
