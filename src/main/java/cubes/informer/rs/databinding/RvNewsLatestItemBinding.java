/*
 * Wraps the views of the rv_news_latest_item layout as typed fields: category, createdAt, image,
 * liveBadge, title and videoIcon. Either inflate builds the layout and hands its root to bind, or
 * bind is called on a root that is already inflated. bind looks up each required child by id and
 * builds the instance only when all six are found, so every field is non-null. The instance holds
 * no other state, and getRoot returns the LinearLayout root for use as a list row.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds rv_news_latest_item, a news row with its time.
 */
public final class RvNewsLatestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView liveBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private RvNewsLatestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView createdAt, @NonNull ImageView image, @NonNull AppCompatImageView liveBadge,
      @NonNull TextView title, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.category = category;
    this.createdAt = createdAt;
    this.image = image;
    this.liveBadge = liveBadge;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNewsLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNewsLatestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done below with addView; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.rv_news_latest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNewsLatestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup leaves the labeled block through the same break, and id keeps the last id looked
    // up, so the message after the block names the first missing child; for example, if category
    // and createdAt are found but image is not, id holds R.id.image at the break.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RvNewsLatestItemBinding((LinearLayout) rootView, category, createdAt, image,
          liveBadge, title, videoIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
