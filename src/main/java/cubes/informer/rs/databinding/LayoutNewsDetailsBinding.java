/*
 * Holds typed references to the named views of the layout_news_details layout, so callers reach
 * them without their own lookups. inflate builds the view tree and hands it to bind, and bind can
 * also be given a tree that was inflated some other way. bind searches for each required id in a
 * fixed order inside one labelled block. It wraps the three title includes in RvTitleItemBinding
 * and the sticky-ad include in LayoutStickyBinding, and only then calls the private constructor.
 * If any lookup returns null, the block is left early and a NullPointerException naming that id is
 * thrown, so a binding that is returned never holds a null field.
 */
package cubes.informer.rs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.R;

public final class LayoutNewsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout. bind casts the given root to this type, so the layout's top-level view must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view: bind wraps the included title row with
   * RvTitleItemBinding.bind, so the row's own child views are reached through this object.
   * categoryNewsTitle and relatedNewsTitle work the same way.
   */
  @NonNull
  public final RvTitleItemBinding AINewsTitle;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final FrameLayout adContainer3;

  @NonNull
  public final FrameLayout adContainer4;

  @NonNull
  public final FrameLayout adContainerTop;

  @NonNull
  public final MaterialButton allComments;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categoryAndSubcategory;

  @NonNull
  public final RvTitleItemBinding categoryNewsTitle;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView copyLink;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageSource;

  /**
   * Also a nested binding, built by LayoutStickyBinding.bind from the view found under the
   * layoutAdSticky id. LayoutNewsListBinding exposes a field of the same type under the same id.
   */
  @NonNull
  public final LayoutStickyBinding layoutAdSticky;

  @NonNull
  public final MaterialButton leaveComment;

  /**
   * Declared as a plain View, so any view class found under this id satisfies the lookup; only its
   * presence matters.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatImageView liveBadge;

  @NonNull
  public final RecyclerView recyclerViewAINews;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RvTitleItemBinding relatedNewsTitle;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tags;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView whatsApp;

  /**
   * Private: only bind() calls this, after all 39 lookups have succeeded.
   */
  private LayoutNewsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RvTitleItemBinding AINewsTitle, @NonNull FrameLayout adContainer1,
      @NonNull FrameLayout adContainer2, @NonNull FrameLayout adContainer3,
      @NonNull FrameLayout adContainer4, @NonNull FrameLayout adContainerTop,
      @NonNull MaterialButton allComments, @NonNull TextView author, @NonNull TextView category,
      @NonNull TextView categoryAndSubcategory, @NonNull RvTitleItemBinding categoryNewsTitle,
      @NonNull LinearLayout commentsContainer, @NonNull TextView commentsCount,
      @NonNull LinearLayout commentsLayout, @NonNull NestedScrollView content,
      @NonNull ImageView copyLink, @NonNull TextView createdAt, @NonNull ImageView facebook,
      @NonNull LinearLayout frame, @NonNull ImageView image, @NonNull TextView imageSource,
      @NonNull LayoutStickyBinding layoutAdSticky, @NonNull MaterialButton leaveComment,
      @NonNull View line3, @NonNull View line4, @NonNull AppCompatImageView liveBadge,
      @NonNull RecyclerView recyclerViewAINews, @NonNull RecyclerView recyclerViewCategory,
      @NonNull RecyclerView recyclerViewRelated, @NonNull ImageView refresh,
      @NonNull RvTitleItemBinding relatedNewsTitle, @NonNull LinearLayout shareContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tags,
      @NonNull FlexboxLayout tagsContainer, @NonNull TextView title, @NonNull ImageView twitter,
      @NonNull WebView webView, @NonNull ImageView whatsApp) {
    this.rootView = rootView;
    this.AINewsTitle = AINewsTitle;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
    this.adContainerTop = adContainerTop;
    this.allComments = allComments;
    this.author = author;
    this.category = category;
    this.categoryAndSubcategory = categoryAndSubcategory;
    this.categoryNewsTitle = categoryNewsTitle;
    this.commentsContainer = commentsContainer;
    this.commentsCount = commentsCount;
    this.commentsLayout = commentsLayout;
    this.content = content;
    this.copyLink = copyLink;
    this.createdAt = createdAt;
    this.facebook = facebook;
    this.frame = frame;
    this.image = image;
    this.imageSource = imageSource;
    this.layoutAdSticky = layoutAdSticky;
    this.leaveComment = leaveComment;
    this.line3 = line3;
    this.line4 = line4;
    this.liveBadge = liveBadge;
    this.recyclerViewAINews = recyclerViewAINews;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refresh = refresh;
    this.relatedNewsTitle = relatedNewsTitle;
    this.shareContainer = shareContainer;
    this.swipeRefresh = swipeRefresh;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.title = title;
    this.twitter = twitter;
    this.webView = webView;
    this.whatsApp = whatsApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_news_details and binds it. When attachToParent is true, parent must be
   * non-null, because parent.addView is then called directly; a null parent with true fails with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // parent. parent is still passed, so the root gets layout parameters generated by that
    // container.
    View root = inflater.inflate(R.layout.layout_news_details, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws for a missing id, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout containing every required id. If a view is
   * present under an id but has a different class, the assignment fails with a ClassCastException,
   * because findChildViewById infers its result type from the variable it is assigned to.
   */
  @NonNull
  public static LayoutNewsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is reassigned before each search so that, when
    // the block is left, it names exactly the view that was not found.
    int id;
    // A labelled block used as a structured jump: each null check breaks out to the shared error
    // path below, while the success path returns from inside. Reaching the code after the block
    // therefore always means a lookup failed.
    missingId: {
      id = R.id.AINewsTitle;
      // findChildViewById searches the root's descendants for the id; null here means no view in
      // the tree carries the AINewsTitle id.
      View AINewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (AINewsTitle == null) {
        break missingId;
      }
      // The nested binding is created right after its lookup and before later ids are checked, so
      // any failure inside RvTitleItemBinding.bind surfaces from this call first.
      RvTitleItemBinding binding_AINewsTitle = RvTitleItemBinding.bind(AINewsTitle);

      // The four numbered ad containers and adContainerTop are separate required ids; removing any
      // one of them from the layout makes every bind of it fail.
      id = R.id.adContainer1;
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.adContainer2;
      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.adContainer3;
      FrameLayout adContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer3 == null) {
        break missingId;
      }

      id = R.id.adContainer4;
      FrameLayout adContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer4 == null) {
        break missingId;
      }

      id = R.id.adContainerTop;
      FrameLayout adContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adContainerTop == null) {
        break missingId;
      }

      id = R.id.allComments;
      MaterialButton allComments = ViewBindings.findChildViewById(rootView, id);
      if (allComments == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryAndSubcategory;
      TextView categoryAndSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndSubcategory == null) {
        break missingId;
      }

      id = R.id.categoryNewsTitle;
      View categoryNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryNewsTitle == null) {
        break missingId;
      }
      RvTitleItemBinding binding_categoryNewsTitle = RvTitleItemBinding.bind(categoryNewsTitle);

      id = R.id.commentsContainer;
      LinearLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copyLink;
      ImageView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSource;
      TextView imageSource = ViewBindings.findChildViewById(rootView, id);
      if (imageSource == null) {
        break missingId;
      }

      id = R.id.layoutAdSticky;
      View layoutAdSticky = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdSticky == null) {
        break missingId;
      }
      // The sticky-ad include is wrapped the same way as the title rows. The raw View found here
      // is not stored; only binding_layoutAdSticky reaches the constructor.
      LayoutStickyBinding binding_layoutAdSticky = LayoutStickyBinding.bind(layoutAdSticky);

      id = R.id.leaveComment;
      MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      // line3 and line4 are looked up as plain View, so only their presence is checked, not their
      // class.
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      AppCompatImageView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.recyclerViewAINews;
      RecyclerView recyclerViewAINews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAINews == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewRelated;
      RecyclerView recyclerViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.relatedNewsTitle;
      View relatedNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedNewsTitle == null) {
        break missingId;
      }
      RvTitleItemBinding binding_relatedNewsTitle = RvTitleItemBinding.bind(relatedNewsTitle);

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      FlexboxLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      ImageView whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast of rootView to FrameLayout happens
      // here, after all the searches, so a root of another class fails with a ClassCastException
      // even when all ids exist. The argument order must match the constructor's parameter list
      // exactly: neighbours often share a type, such as the four FrameLayout ad containers, so a
      // swap would still compile.
      return new LayoutNewsDetailsBinding((FrameLayout) rootView, binding_AINewsTitle, adContainer1,
          adContainer2, adContainer3, adContainer4, adContainerTop, allComments, author, category,
          categoryAndSubcategory, binding_categoryNewsTitle, commentsContainer, commentsCount,
          commentsLayout, content, copyLink, createdAt, facebook, frame, image, imageSource,
          binding_layoutAdSticky, leaveComment, line3, line4, liveBadge, recyclerViewAINews,
          recyclerViewCategory, recyclerViewRelated, refresh, binding_relatedNewsTitle,
          shareContainer, swipeRefresh, tags, tagsContainer, title, twitter, webView, whatsApp);
    }
    // Runs only when the block was left by a break. getResourceName turns the recorded id into its
    // full resource name, of the form package:type/entry; for example, a missing adContainer3
    // yields a name ending in id/adContainer3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull contract; callers that must
    // tolerate an incomplete layout have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
