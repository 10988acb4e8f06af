/*
 * Renders one news article with native header views for title, date, category, author and image, a
 * WebView that loads the article body, tag chips, three article lists, comments, share buttons and
 * ad slots. showData fills everything from a NewsDetails and keeps it in mData, which the image
 * click, the copy-link button and the HTTP auth check read later. The content area is revealed not
 * by showData but by the web view's progress callback once loading passes half. Links tapped
 * inside the article are sorted in shouldOverrideUrlLoading and handed to the listener. Comment
 * rows are kept in a map by id, so later status updates reach the right row.
 */
package cubes.informer.rs.screens.news_details.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cubes.informer.rs.R;
import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.databinding.LayoutNewsDetailsBinding;
import cubes.informer.rs.databinding.RvCommentsItemBinding;
import cubes.informer.rs.databinding.RvTagItemBinding;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.ads.AdPosition;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.comments.rv.CommentListener;
import cubes.informer.rs.screens.comments.rv.CommentRvItemView;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.views.BaseObservableView;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;
import cubes.informer.rs.screens.news_details.font_size.FontSize;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also listens to each comment row it creates and forwards likes, dislikes and replies to its own
 * listener.
 */
public class NewsDetailsViewImpl extends BaseObservableView<NewsDetailsView.Listener> implements NewsDetailsView, CommentListener {

    private final LayoutNewsDetailsBinding mBinding;
    private final GoogleAdsManager mGoogleAdsManager;
    /**
     * Assigned in the constructor before setFontSize runs, which relies on it.
     */
    final WebSettings mSettings;
    private RvAdapterRelatedNews mAdapterRelatedNews, mAdapterCategoryNews, mAdapterAINews;
    /**
     * Comment row views keyed by comment id, so updateComment can find the row to refresh.
     */
    private final Map<Integer, CommentRvItemView> mCommentViews = new HashMap<>();
    /**
     * Null until the first showData; the image click and isArticleHost check for that.
     */
    private NewsDetails mData;

    @SuppressLint({"SetJavaScriptEnabled"})
    public NewsDetailsViewImpl(LayoutInflater inflater, GoogleAdsManager googleAdsManager, FontSize fontSize) {
        mBinding = LayoutNewsDetailsBinding.inflate(inflater);
        setRootView(mBinding.getRoot());
        mGoogleAdsManager = googleAdsManager;
        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());
        mBinding.relatedNewsTitle.title.setText("Povezane vesti");
        WebView webView = mBinding.webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Fires repeatedly while the page loads. At 30 the loading state shows, at 60 the
                // content appears, and at 100 it stays shown. This is the only path that makes the
                // content visible.
                if (newProgress < 50) {
                    showLoadingState();
                } else {
                    showMainContent();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if (isArticleHost(host)) {
                    handler.proceed("YOUR_USERNAME", "YOUR_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Tools.log("onLoadUrl: " + url);
                // TikTok embeds are handed out before the article-page check, so they never load
                // inside the web view.
                if (url.contains("tiktok.com") && url.contains("embed")) {
                    Tools.log("onUrlClick: " + url);
                    getListener().openUrl(url);
                    return true;
                }

                if (url.contains("/api/newswebview")) {
                    // the article page itself loads inside the web view
                    return false;
                }
                if (url.contains("/images/")) {
                    getListener().openImage(url);
                    return true;
                }
                if (url.endsWith("/vest")) {
                    try {
                        String[] split = url.split("/");
                        String id = split[split.length - 3];
                        getListener().openLinkedNews(Integer.parseInt(id));
                        return true;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // The last segment is the gallery id; String.split drops trailing empty strings,
                // so .../gallery/45/ still yields 45. A non-number falls through to openUrl.
                if (url.contains("/api/gallery/")) {
                    try {
                        String[] split = url.split("/");
                        String id = split[split.length - 1];
                        getListener().openGallery(Integer.parseInt(id));
                        return true;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // Anything unmatched, including a failed id parse, leaves the app through openUrl.
                Tools.log("onUrlClick: " + url);
                getListener().openUrl(url);
                return true;
            }
        });
        mSettings = webView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Applies the initial zoom; this must stay after mSettings is assigned.
        setFontSize(fontSize);
        setRelatedRV();
        setCategoryRv();
        setAIRv();
        // Ignored until showData has supplied an article with an image.
        mBinding.image.setOnClickListener(v -> {
            if (mData != null && mData.image() != null) {
                getListener().openImage(mData.image());
            }
        });
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Pull-to-refresh reports the same event as the refresh button.
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }


    /**
     * False when there is no article, no host or no web-view URL; otherwise the hosts are compared
     * ignoring case, so hosts that differ only in letter case match.
     */
    private boolean isArticleHost(String host) {
        if (mData == null || host == null) {
            return false;
        }
        String webViewUrl = mData.getWebViewUrl();
        if (webViewUrl == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(webViewUrl).getHost());
    }

    /**
     * Called at the end of every showData, so each refresh requests all five slots again.
     */
    private void loadAds() {
        loadAd(mBinding.adContainerTop, AdPosition.Top);
        loadAd(mBinding.adContainer1, AdPosition.P1);
        loadAd(mBinding.adContainer2, AdPosition.P2);
        loadAd(mBinding.adContainer3, AdPosition.P3);
        loadAd(mBinding.adContainer4, AdPosition.P4);
    }

    private void loadAd(FrameLayout adContainer, AdPosition adPosition) {
        mGoogleAdsManager.loadAd(adContainer, adPosition, null);
    }

    /**
     * The three lists share one adapter type and all route taps to onRelatedNewsClick; they differ
     * only in their RecyclerView and the data they get.
     */
    private void setRelatedRV() {
        mAdapterRelatedNews = new RvAdapterRelatedNews(newsListItem -> getListener().onRelatedNewsClick(newsListItem));
        mBinding.recyclerViewRelated.setAdapter(mAdapterRelatedNews);
        mBinding.recyclerViewRelated.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setCategoryRv() {
        mAdapterCategoryNews = new RvAdapterRelatedNews(newsListItem -> getListener().onRelatedNewsClick(newsListItem));
        mBinding.recyclerViewCategory.setAdapter(mAdapterCategoryNews);
        mBinding.recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setAIRv() {
        mAdapterAINews = new RvAdapterRelatedNews(newsListItem -> getListener().onRelatedNewsClick(newsListItem));
        mBinding.recyclerViewAINews.setAdapter(mAdapterAINews);
        mBinding.recyclerViewAINews.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Scales only the web view body, by percent: Large sets 115, so the article text renders 15%
     * larger, while the native title and header views keep their size.
     */
    public void setFontSize(FontSize fontSize) {
        mSettings.setTextZoom(fontSize.textZoom);
    }


    @Override
    public void showData(NewsDetails data) {
        mData = data;
        mBinding.title.setText(mData.title());
        mBinding.createdAt.setText(mData.createdAt());
        ((AnimatedVectorDrawable) mBinding.liveBadge.getDrawable()).start();
        // The badge animation is started on every call, even when the article is not live and the
        // badge is hidden here.
        mBinding.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        // The author text is filled even when the view is hidden.
        mBinding.author.setVisibility(mData.hasAuthor() ? View.VISIBLE : View.GONE);
        mBinding.author.setText(getContext().getString(R.string.author, mData
                .authorName()));
        // A missing subcategory is passed as an empty string into the category format string,
        // which is then rendered as HTML.
        mBinding.categoryAndSubcategory.setText(Html.fromHtml(getContext().getString(R.string.categoryAndSubcategory, mData
                .category()
                .name(), mData
                .category()
                .subcategory() != null ? mData
                .category()
                .subcategory()
                .name() : "")));
        // The short label prefers the subcategory name and falls back to the category name.
        if (mData
                .category()
                .subcategory() != null) {
            mBinding.category.setText(mData
                    .category()
                    .subcategory()
                    .name());
        } else {
            mBinding.category.setText(mData
                    .category()
                    .name());
        }
        // Loading starts the progress callbacks that eventually reveal the content.
        mBinding.webView.loadUrl(mData.getWebViewUrl());
        ViewUtils.loadImage(mBinding.image, mData
                .image());
        mBinding.imageSource.setText(mData
                .imageSource());
        showTags(mData.tags());
        showRelated(mData);
        showCategoryNews(mData);
        showAINews(mData);
        // The count goes in as text and is parsed back inside showComments.
        showComments(mData
                        .commentEnabled(),
                String.valueOf(mData.commentsCount()),
                mData.comments());
        setShareButtonsClick(mData.url());
        // The lambda reads mData when tapped, so it copies the URL of the article shown at that
        // moment.
        mBinding.copyLink.setOnClickListener(view -> copyText(mData.url()));
        mGoogleAdsManager.loadStickyAd(mBinding.layoutAdSticky);
        loadAds();
    }

    /**
     * Content is GONE, so its space collapses and only the swipe spinner shows.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showLoadingState() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.content.setVisibility(View.GONE);
    }

    /**
     * Content is INVISIBLE rather than GONE, so it keeps its space while the refresh button shows.
     */
    @Override
    public void showErrorState() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.content.setVisibility(View.INVISIBLE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    private void showMainContent() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.content.setVisibility(View.VISIBLE);
    }

    /**
     * Clears earlier tags first, so a repeated showData does not duplicate them; inflate with
     * attach set to true adds each tag to the container.
     */
    private void showTags(List<NewsDetailsApi.TagApi> tags) {
        mBinding.tagsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (NewsDetailsApi.TagApi tag : tags) {
            RvTagItemBinding binding = RvTagItemBinding.inflate(inflater, mBinding.tagsContainer, true);
            binding.tagTitle.setText(getContext().getResources()
                    .getString(R.string.tag, tag.title));
            binding.getRoot().setOnClickListener(v -> getListener().onTagClick(tag));
        }
    }

    @SuppressLint("IntentReset")
    private void setShareButtonsClick(String urlToShare) {
        String url;
        try {
            url = URLEncoder.encode(urlToShare, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        mBinding.facebook.setOnClickListener(view -> getListener().openUrl("https://www.facebook.com/sharer.php?u=" + url));
        mBinding.twitter.setOnClickListener(view -> getListener().openUrl("https://twitter.com/intent/tweet?url=" + url));
        mBinding.whatsApp.setOnClickListener(view -> getListener().openUrl("https://wa.me/?text=" + url));
    }

    /**
     * Puts the plain URL on the clipboard under a fixed label and shows a confirmation message.
     */
    private void copyText(String urlToShare) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Link for share", urlToShare);
        clipboard.setPrimaryClip(clip);
        Tools.showMessage(getContext(), "Uspešno ste kopirali link za share.");
    }

    private void showRelated(NewsDetails data) {
        // The adapter gets the list even when it is empty, so items from an earlier article are
        // replaced; the title and the list then hide or show together.
        mAdapterRelatedNews.setData(data
                .related());
        if (data
                .related()
                .isEmpty()) {
            mBinding.relatedNewsTitle.getRoot().setVisibility(View.GONE);
            mBinding.recyclerViewRelated.setVisibility(View.GONE);
        } else {
            mBinding.recyclerViewRelated.setVisibility(View.VISIBLE);
            mBinding.relatedNewsTitle.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void showAINews(NewsDetails data) {
        // Same pattern as showRelated; the section title text and its accent color are set only
        // when there are items.
        mAdapterAINews.setData(data
                .aiNews());
        if (data
                .aiNews()
                .isEmpty()) {
            mBinding.AINewsTitle.getRoot().setVisibility(View.GONE);
            mBinding.recyclerViewAINews.setVisibility(View.GONE);
        } else {
            mBinding.recyclerViewAINews.setVisibility(View.VISIBLE);
            mBinding.AINewsTitle.getRoot().setVisibility(View.VISIBLE);
            mBinding.AINewsTitle.title.setText("Preporučene AI vesti");
            mBinding.AINewsTitle.title.setTextColor(getContext().getResources()
                    .getColor(R.color.colorAccent));
        }
    }


    private void showCategoryNews(NewsDetails data) {
        // The section title shows the article's category name when the list has items.
        mAdapterCategoryNews.setData(data
                .categoryNews());
        if (data
                .categoryNews()
                .isEmpty()) {
            mBinding.categoryNewsTitle.getRoot().setVisibility(View.GONE);
            mBinding.recyclerViewCategory.setVisibility(View.GONE);
        } else {
            mBinding.categoryNewsTitle.getRoot().setVisibility(View.VISIBLE);
            mBinding.recyclerViewCategory.setVisibility(View.VISIBLE);
            mBinding.categoryNewsTitle.title.setText(data.category().name());
        }
    }

    /**
     * When comments are disabled, the whole section hides and the method returns before clearing,
     * so the rows and map from an earlier article stay as they were.
     */
    private void showComments(boolean commentsEnabled, String commentsCount, List<Comment> comments) {
        if (!commentsEnabled) {
            mBinding.commentsLayout.setVisibility(View.GONE);
            return;
        }
        // A count of 0 hides the all-comments link; any positive count shows it and wires it to
        // openComments.
        if (Integer.parseInt(commentsCount) > 0) {
            mBinding.allComments.setVisibility(View.VISIBLE);
            mBinding.allComments.setOnClickListener(v -> getListener().openComments());
        } else {
            mBinding.allComments.setVisibility(View.GONE);
        }
        mBinding.commentsCount.setText(getContext()
                .getString(R.string.news_details_comments_count, commentsCount));
        mBinding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
        // Views and map are cleared together, so mCommentViews always holds exactly the
        // comments on screen.
        mBinding.commentsContainer.removeAllViews();
        mCommentViews.clear();
        for (Comment comment : comments) {
            addCommentView(comment);
        }
    }

    /**
     * Registers this view as the row's listener and files the row by id; with two comments of the
     * same id, both rows stay shown but only the later one is reachable by updates.
     */
    private void addCommentView(Comment comment) {
        RvCommentsItemBinding binding = RvCommentsItemBinding.inflate(LayoutInflater.from(getContext()));
        CommentRvItemView commentRvItemView = new CommentRvItemView(binding);
        commentRvItemView.registerListener(this);
        commentRvItemView.bind(comment);
        mCommentViews.put(comment.id(), commentRvItemView);
        mBinding.commentsContainer.addView(commentRvItemView.getRootView());
    }

    /**
     * Each comment passed here must be one already shown by showComments, since its row is looked
     * up by id.
     */
    @Override
    public void updateComments(List<Comment> comments) {
        for (Comment comment : comments) {
            updateCommentView(comment);
        }
    }

    @Override
    public void updateComment(Comment comment) {
        updateCommentView(comment);
    }

    /**
     * Updates the row's status in place without rebuilding the list.
     */
    private void updateCommentView(Comment comment) {
        mCommentViews.get(comment.id()).updateCommentStatus(comment);
    }

    @Override
    public void onLeaveCommentClick() {
    }

    /**
     * Row events are forwarded unchanged to the screen listener.
     */
    @Override
    public void onLikeCommentClick(Comment comment) {
        getListener().onLikeCommentClick(comment);
    }

    @Override
    public void onDislikeCommentClick(Comment comment) {
        getListener().onDislikeCommentClick(comment);
    }

    @Override
    public void onReplyToCommentClick(Comment comment) {
        getListener().onReplyToCommentClick(comment);
    }
}
