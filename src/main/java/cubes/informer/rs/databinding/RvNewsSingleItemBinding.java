/*
 * Holds direct references to the views of the single news item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up each required child by ID in a fixed order and builds the holder only when every
 * one is found. At the first absent ID it stops and throws a NullPointerException naming that
 * resource, so the layout and these fields must stay in step.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

public final class RvNewsSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView liveBadge;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoIcon;

  private RvNewsSingleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull AppCompatImageView liveBadge,
      @NonNull TextView position, @NonNull TextView title, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.category = category;
    this.guideline = guideline;
    this.image = image;
    this.liveBadge = liveBadge;
    this.position = position;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNewsSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNewsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is always done by the addView
    // below, which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_news_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNewsSingleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before testing, so after a break id still holds the first absent view.
    // For example, if image is missing, category and guideline were found and the message names
    // the image ID.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      AppCompatImageView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type fails here with
      // ClassCastException even when all children exist.
      return new RvNewsSingleItemBinding((ConstraintLayout) rootView, category, guideline, image,
          liveBadge, position, title, videoIcon);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
