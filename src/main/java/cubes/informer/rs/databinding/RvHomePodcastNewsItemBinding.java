/*
 * Binds rv_home_podcast_news_item by locating two children, news1 and news2, and binding each as
 * its own RvNewsSingleItemBinding. The two nested bindings sit under this one root but are
 * separate objects. inflate creates the tree and calls bind.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.informer.rs.R;

/**
 * Binds rv_home_podcast_news_item, whose news1 and news2 children are each bound as a full
 * single-news item.
 */
public final class RvHomePodcastNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RvNewsSingleItemBinding news1;

  @NonNull
  public final RvNewsSingleItemBinding news2;

  private RvHomePodcastNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RvNewsSingleItemBinding news1, @NonNull RvNewsSingleItemBinding news2) {
    this.rootView = rootView;
    this.news1 = news1;
    this.news2 = news2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving LayoutParams to whatever container later receives the view.
   */
  @NonNull
  public static RvHomePodcastNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHomePodcastNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_home_podcast_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHomePodcastNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.news1;
      // news1 is found and bound before news2 is looked up. An exception from news1's nested bind
      // is therefore raised before a missing news2 would be reported.
      View news1 = ViewBindings.findChildViewById(rootView, id);
      if (news1 == null) {
        break missingId;
      }
      RvNewsSingleItemBinding binding_news1 = RvNewsSingleItemBinding.bind(news1);

      id = R.id.news2;
      View news2 = ViewBindings.findChildViewById(rootView, id);
      if (news2 == null) {
        break missingId;
      }
      RvNewsSingleItemBinding binding_news2 = RvNewsSingleItemBinding.bind(news2);

      // Constructed only after both nested binds have returned; the root must be a LinearLayout.
      return new RvHomePodcastNewsItemBinding((LinearLayout) rootView, binding_news1,
          binding_news2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
