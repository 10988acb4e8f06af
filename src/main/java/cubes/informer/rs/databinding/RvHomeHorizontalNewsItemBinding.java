/*
 * Holds the category and title texts, the image and a live badge of an inflated
 * rv_home_horizontal_news_item card under a FrameLayout root. inflate builds the tree and calls
 * bind, which looks every child up once and stops at the first absent one.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds rv_home_horizontal_news_item, a wide news card with the title over the image.
 */
public final class RvHomeHorizontalNewsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView image;

  /**
   * Declared as AppCompatImageView, narrower than image's ImageView, so the view with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView liveBadge;

  @NonNull
  public final TextView title;

  private RvHomeHorizontalNewsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView category,
      @NonNull ImageView image, @NonNull AppCompatImageView liveBadge, @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.image = image;
    this.liveBadge = liveBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHomeHorizontalNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller still has to add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHomeHorizontalNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_home_horizontal_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHomeHorizontalNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go category, image, liveBadge, title. The labeled block lets every miss share one
    // throw path, with id saying which child was missing; a layout lacking both image and title
    // reports image.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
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

      // Reached only when all four lookups returned non-null; the root cast is the final check.
      return new RvHomeHorizontalNewsItemBinding((FrameLayout) rootView, category, image, liveBadge,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
