/*
 * Shows one news article: a header with title, category, image, comment count, author and relative
 * time; the article body in a WebView loaded from the portal's mobile web-view endpoint; and tag,
 * related and read-more lists. A getInstance factory builds the fragment with either a ready
 * NewsItem or an id to fetch. onViewCreated then binds the views, fills the header from any item
 * it already holds, and calls loadData, whose Retrofit callback replaces mNewsItem with the server
 * copy and fills the rest. Links tapped in the WebView go to gallery, tags, single-news or browser
 * screens, and every child screen is started with REQUEST_CODE_GEMIUS so onActivityResult can send
 * analytics on return.
 */
package informer.novine.android.main.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import informer.novine.android.main.Const;
import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.ads.AdPosition;
import informer.novine.android.main.ads.GoogleAdsManager;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.data.model.retrofit.OneNewsData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.tools.AnimationTools;
import informer.novine.android.main.tools.DateTools;
import informer.novine.android.main.tools.SharedPrefs;
import informer.novine.android.main.ui.activity.SurveyActivity;
import informer.novine.android.main.ui.activity.TagsActivity;
import informer.novine.android.main.ui.activity.comments.CommentsActivity;
import informer.novine.android.main.ui.activity.gallery.GalleryActivity;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;
import informer.novine.android.main.ui.activity.news.OneNewsActivity;
import informer.novine.android.main.ui.adapter.recycler_view.ReadMoreNewsAdapter;
import informer.novine.android.main.ui.adapter.recycler_view.RelatedNewsAdapter;
import informer.novine.android.main.ui.adapter.recycler_view.TagsAdapter;
import informer.novine.android.main.ui.dialog.FontSizeDialog;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every state field below is set directly on the instance by the factories, not through arguments,
 * so it lives only as long as the instance does.
 */
public class DetailNewsFragment extends Fragment {

    private WebView mWebView;
    private View mRootView;
    private View mLinewWebView;
    private ProgressBar mProgressBar;
    private LinearLayout mLlContent;
    private ImageView mImageView;
    private ImageView mImageViewBack;
    private ImageView mImageViewShare;
    private ImageView mImageViewFontSize;
    private ImageView mImageViewComment;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private FloatingActionButton mActionButtonGallery;
    private FloatingActionButton mActionButtonSurvey;
    private TextView mTxtCategory, mTxtDate, mTxtDescription;
    private TextView mTxtRelated, mTxtReadMore, mTxtTags, mTextViewCommentCount;
    private NestedScrollView mNestedScrollView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRvRelatedNews, mRvReadMoreNews, mRvTags;

    /**
     * The article shown. It stays null until a factory passes one in or a loadData response sets
     * it, and most methods skip their work while it is null. It is public, so a host can read it
     * directly.
     */
    public NewsItem mNewsItem;
    /**
     * Read by loadData only while mNewsItem is null; once a response sets the item, later loads
     * use the item's own id.
     */
    private String mNewsId;
    /**
     * True for the id and no-argument factories. The first successful response sends analytics and
     * clears it, so later responses do not send again through this path.
     */
    private boolean isOneNews = false;
    /**
     * Set when the footer ad reports it has loaded and cleared when the scroll listener shows the
     * footer, so each load can show the footer only once.
     */
    private boolean isbannerLoaded = false;

    private long previousScrollY;

    private FrameLayout adViewTop;
    private FrameLayout adViewBox1;
    private FrameLayout adViewBox2;

    /**
     * A null item sets nothing, so mNewsItem and mNewsId stay null and isOneNews keeps its false
     * default.
     */
    public static DetailNewsFragment getInstance(NewsItem mNewsItem) {
        DetailNewsFragment fragment = new DetailNewsFragment();

        if (mNewsItem != null) {
            fragment.mNewsItem = mNewsItem;
            fragment.isOneNews = false;
        }
        return fragment;
    }

    /**
     * isOneNews is true, so the first successful response sends analytics for the loaded title.
     */
    public static DetailNewsFragment getInstance(String newsId) {
        DetailNewsFragment fragment = new DetailNewsFragment();

        fragment.mNewsItem = null;
        fragment.mNewsId = newsId;
        fragment.isOneNews = true;
        return fragment;
    }

    /**
     * With neither item nor id, loadData finishes the host activity if it is attached when
     * loadData runs.
     */
    public static DetailNewsFragment getInstance() {
        DetailNewsFragment fragment = new DetailNewsFragment();

        fragment.mNewsItem = null;
        fragment.mNewsId = null;
        fragment.isOneNews = true;
        return fragment;
    }

    public DetailNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View baseView = inflater.inflate(R.layout.fragment_detail_news, container, false);
        // Keeps this instance across configuration changes of the host. That matters because the
        // factory-set fields are held only in the instance.
        setRetainInstance(true);
        return baseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initComponent must run first: fillBaseData and loadData both use the views it binds.
        // With a passed-in item, fillBaseData shows the header at once; on the id path it does
        // nothing until the response arrives.
        initComponent(view);
        mRootView = view;
        fillBaseData();
        loadData();
        initFooterBaner(view);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every child screen opened here uses REQUEST_CODE_GEMIUS, so each return sends analytics
        // for the current title. The host is cast to DetailNewsActivity or otherwise to
        // OneNewsActivity, and its sendGemiusOnResume flag is set to false.
        if (requestCode == DetailNewsActivity.REQUEST_CODE_GEMIUS && mNewsItem != null) {
            // posalji analitiku za vest
            InformerApp.sendAnalitics(getContext(), mNewsItem.title);
            if (getActivity() instanceof DetailNewsActivity) {
                ((DetailNewsActivity) getActivity()).sendGemiusOnResume = false;
            } else {
                ((OneNewsActivity) getActivity()).sendGemiusOnResume = false;
            }
        }
    }

    /**
     * Called from onViewCreated, the pull-to-refresh listener and fillData. Each successful call
     * replaces mNewsItem and redraws the header, the WebView and the lists.
     */
    private void loadData() {
        // show load
        mProgressBar.setVisibility(View.VISIBLE);

        String newsIdForDataLoad = "";

        // pokupi id ako je iz jedne vesti
        if (mNewsItem != null) {
            // A held item takes priority over mNewsId, so a refresh reloads the article by its
            // current id even when the fragment was built from an id.
            newsIdForDataLoad = mNewsItem.id;
        } else if (mNewsId != null) {
            newsIdForDataLoad = mNewsId;
        } else {
            if (getActivity() != null) {
                getActivity().finish();

                Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_LONG).show();
            }
        }

        // Retrofit runs the call in the background and, on Android, delivers the callbacks on the
        // main thread, so they may touch views directly.
        Call<OneNewsData> call = RemoteHttpApiService.getRemoteApiService().getOneNews(newsIdForDataLoad);
        call.enqueue(new Callback<OneNewsData>() {
            @Override
            public void onResponse(Call<OneNewsData> call, Response<OneNewsData> response) {
                Log.i("NEWS_APP", String.valueOf(call.request().url()));
                // The callback can arrive after the fragment is detached. In that case nothing is
                // touched, not even the spinners.
                if (getActivity() != null) {
                    if (response != null && response.body() != null) {
                        // Both branches run the same steps: the server copy replaces any item
                        // passed in, fillBaseData redraws the header and reloads the web page, and
                        // fillTagsAndRelated fills the lists and attaches the listeners.
                        if (mNewsItem == null) {
                            // prvo ucitavanje
                            mNewsItem = response.body().body;
                            fillBaseData();
                            mLlContent.setVisibility(View.VISIBLE);
                            fillTagsAndRelated();

                            // Analytics go out only for the first response of a fragment built
                            // from an id; later refreshes send from the refresh listener instead.
                            if (isOneNews) {
                                isOneNews = false;

                                InformerApp.sendAnalitics(getContext(), mNewsItem.title);
                            }
                        } else {
                            // ponovno ucitavanje sa ID-a
                            mNewsItem = response.body().body;
                            fillBaseData();
                            mLlContent.setVisibility(View.VISIBLE);
                            fillTagsAndRelated();

                            if (isOneNews) {
                                isOneNews = false;

                                InformerApp.sendAnalitics(getContext(), mNewsItem.title);
                            }
                        }
                        // The gallery and survey buttons depend on the freshly loaded item, so
                        // they are set again here.
                        showFloatingButton();
                    } else {
                        Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
                    }

                    // Both the success path and the empty-body path stop the progress bar and the
                    // pull-to-refresh spinner.
                    mProgressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<OneNewsData> call, Throwable t) {
                if (getActivity() != null) {
                    // Failures stop the spinners and show the same toast as a null body. The
                    // current content stays.
                    Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
                    mProgressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // This runs right after enqueueing, before the response arrives. It uses the item held at
        // call time, and on a first load by id it does nothing; onResponse sets the buttons again
        // from the loaded item.
        showFloatingButton();
    }

    /**
     * The gallery button shows when gallery_data and its items are non-null, even if that list is
     * empty; the survey button follows the same rule with survey and answers.
     */
    private void showFloatingButton() {
        if (mNewsItem == null) {
            return;
        }

        if (mNewsItem.gallery_data != null && mNewsItem.gallery_data.items != null) {
            mActionButtonGallery.setVisibility(View.VISIBLE);
        } else {
            mActionButtonGallery.setVisibility(View.GONE);
        }

        if (mNewsItem.survey != null && mNewsItem.survey.answers != null) {
            mActionButtonSurvey.setVisibility(View.VISIBLE);
        } else {
            mActionButtonSurvey.setVisibility(View.GONE);
        }

        // This only hides the WebView and its divider line when the url is null or empty. A
        // non-empty url leaves their visibility unchanged here; only fillData sets them visible.
        if (mNewsItem.url == null || mNewsItem.url.equalsIgnoreCase("")) {
            mWebView.setVisibility(View.GONE);
            mLinewWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Called after every successful response. Each setOn...Listener call replaces the previous
     * listener, so repeated calls do not stack handlers. The gallery, survey and comment handlers
     * read mNewsItem when clicked, so they always use the latest loaded item.
     */
    private void addListener() {
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationTools.buttonClickAnimation(v);
                getActivity().onBackPressed();
            }
        });


        mImageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnimationTools.buttonClickAnimation(v);

                if (mNewsItem != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // posalji sliku ili url ako postoji
                    if (mNewsItem.url != null) {
                        intent.putExtra(Intent.EXTRA_TEXT, mNewsItem.url);
                    } else {
                        intent.putExtra(Intent.EXTRA_TEXT, mNewsItem.getImageUrl());
                    }
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
                }
            }
        });


        mImageViewFontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports a size index that setUpFont maps to a WebView text size.
                FontSizeDialog.showDialog(getFragmentManager(), new FontSizeDialog.OnFontChangeListener() {

                    @Override
                    public void onFontChange(int size) {

                        // A DetailNewsActivity passes the font change to all its pages; in any
                        // other host (OneNewsActivity) this is the only page.
                        if (getActivity() instanceof DetailNewsActivity) {
                            ((DetailNewsActivity) getActivity()).setUpFont(size);
                        } else if (getActivity() != null) {
                            setUpFont(size);
                        }
                    }
                });
            }
        });

        // The gallery data goes under the key "data". showFloatingButton shows this button only
        // when that data and its items exist.
        mActionButtonGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GalleryActivity.class);
                intent.putExtra("data", mNewsItem.gallery_data);
                startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
            }
        });

        mActionButtonSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SurveyActivity.class);
                intent.putExtra("data", mNewsItem.survey);
                startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
            }
        });

        mImageViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommentsActivity.class);
                // The comments screen gets the whole NewsItem, not just its id.
                intent.putExtra("data", mNewsItem);
                startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          // Without a context, returning false lets the WebView
                                          // load the link itself.
                                          if (getContext() == null) {
                                              return false;
                                          }

                                          // Cleared before every routed link, because each branch
                                          // below starts another screen with REQUEST_CODE_GEMIUS.
                                          if (getActivity() instanceof DetailNewsActivity) {
                                              ((DetailNewsActivity) getActivity()).sendGemiusOnResume = false;
                                          } else {
                                              ((OneNewsActivity) getActivity()).sendGemiusOnResume = false;
                                          }

                                          // These links open at once with ACTION_VIEW. They skip
                                          // openUrlInBrowser, so they get neither its www rewrite
                                          // nor its toast when no app can handle them.
                                          if (url.contains("https://twitter.com") || url.contains("https://instagram.com") || url.contains("adrs.hit.gemius.pl")) {
                                              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                              startActivityForResult(browserIntent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
                                          } else {
                                              // Without gallery data, a galleryopen link falls
                                              // through to the host checks below.
                                              if (url.contains("/api/galleryopen") && mNewsItem.gallery_data != null) {
                                                  Intent intent = new Intent(getContext(), GalleryActivity.class);
                                                  intent.putExtra("data", mNewsItem.gallery_data);

                                                  if (getActivity() instanceof DetailNewsActivity) {
                                                      ((DetailNewsActivity) getActivity()).sendGemiusOnResume = false;
                                                  } else {
                                                      ((OneNewsActivity) getActivity()).sendGemiusOnResume = false;
                                                  }
                                                  startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
                                              } else if (url.contains("news.example/api/tags/")) {
                                                  // otvori tagove
                                                  Intent intent = new Intent(getContext(), TagsActivity.class);
                                                  String name = url.substring(url.lastIndexOf("/") + 1);
                                                  // The slug starts 6 characters after the index of
                                                  // "/tags/" (the length of "/tags/") and ends before
                                                  // the last slash; in the example above that gives
                                                  // "sport".
                                                  String slug = url.substring(url.indexOf("/tags/") + 6, url.lastIndexOf("/"));

                                                  intent.putExtra("data", new NewsItem.TagData(slug, name));
                                                  startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
                                              } else if (url.contains("news.example/rezultati-pretrage")) {
                                                  // pretraga se otvara u browseru
                                                  openUrlInBrowser(url);
                                              } else if (url.contains("news.example")) {
                                                  // otvori vest ako je link sa sajta
                                                  Intent intent = new Intent(getContext(), OneNewsActivity.class);
                                                  intent.putExtra(OneNewsActivity.START_APP_ON_BACK, false);
                                                  // The full link goes to OneNewsActivity under "url";
                                                  // this fragment does not parse it.
                                                  intent.putExtra("url", url);
                                                  startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
                                              } else {
                                                  // ostali linkovi na browser
                                                  openUrlInBrowser(url);
                                              }
                                          }
                                          // Returning true stops the WebView from ever navigating
                                          // away from the article itself; every link is handled by
                                          // one of the branches above.
                                          return true;
                                      }
                                  }
        );

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Analytics are sent here because onResponse sends only while isOneNews is still
                // set, and that flag is cleared after the first successful response.
                if (mNewsItem != null) {
                    InformerApp.sendAnalitics(getContext(), mNewsItem.title);
                }
                loadData();
            }
        });

    }

    /**
     * When fillHead is true, fills the same header as fillBaseData. The web page, author line,
     * tags and related list are filled only when the item has a url. If url or related_news is
     * null, the content is hidden and loadData is called again; its response then fills through
     * fillBaseData and fillTagsAndRelated, not through this method.
     */
    private void fillData(boolean fillHead) {
        if (mNewsItem == null) {
            return;
        }

        if (fillHead) {
            mCollapsingToolbarLayout.setTitle(mNewsItem.title.trim());
            mTxtCategory.setText(mNewsItem.root_category.title + " - " + mNewsItem.subcategory.title);
            mTxtCategory.setTextColor(Color.parseColor(Const.getTabColor(mNewsItem.root_category.color)));
            Picasso.get().load(mNewsItem.getImageUrl()).into(mImageView);
            mTextViewCommentCount.setText("" + mNewsItem.comment_count);

            if (mNewsItem.intro != null) {
                mTxtDescription.setText(Html.fromHtml(mNewsItem.intro));
            }
        }

        if (mNewsItem.url != null) {
            // web view
            if (!mNewsItem.url.equalsIgnoreCase("")) {
                mWebView.setVisibility(View.VISIBLE);
                mLinewWebView.setVisibility(View.VISIBLE);
            }
            // The page is always built from the item's id; the item's own url only decides
            // visibility.
            mWebView.loadUrl("https://news.example/api/mobile-app-single-news-web-view/" + mNewsItem.id + "?description=0");

            // autor i vreme objave
            String auhtorText = mNewsItem.author_data.name + " - "
                    + DateTools.getTimeAgo(mNewsItem.created_at, getContext());
            mTxtDate.setText(auhtorText);

            // popuniti tagove
            mRvTags.setAdapter(new TagsAdapter(mNewsItem.tags, getContext()));

            // vezane vesti
            if (mNewsItem.related_news != null && !mNewsItem.related_news.isEmpty()) {
                mRvRelatedNews.setAdapter(new RelatedNewsAdapter(getContext(), mNewsItem.related_news));
            } else {
                mRvRelatedNews.setVisibility(View.GONE);
                // Uses the activity's view with the same id that mTxtRelated holds.
                getActivity().findViewById(R.id.textViewRelatedNewsTitle).setVisibility(View.GONE);
            }
        }

        if (mNewsItem != null && mNewsItem.url != null && mNewsItem.related_news != null) {
            // addListener runs only on the path where the content is shown.
            addListener();

            mLlContent.setVisibility(View.VISIBLE);
        } else {
            mLlContent.setVisibility(View.INVISIBLE);

            loadData();
        }
    }

    /**
     * Binds every view field and applies the WebView settings. It also starts the three inline ads
     * with no listener; the footer ad is loaded separately in initFooterBaner.
     */
    private void initComponent(View view) {
        mLlContent = (LinearLayout) view.findViewById(R.id.layoutContent);
        mProgressBar = view.findViewById(R.id.progressBar);

        mWebView = (WebView) view.findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        // The stored font option is applied here, before any page loads into the WebView.
        setUpFont(SharedPrefs.getFontSizeOption(getActivity()));
        // The article page runs JavaScript and uses DOM storage, so both are switched on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mImageView = (ImageView) view.findViewById(R.id.imageView);
        mImageViewBack = (ImageView) view.findViewById(R.id.imageViewBack);

        mLinewWebView = view.findViewById(R.id.lineWebView);
        mCollapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar);
        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        mActionButtonGallery = (FloatingActionButton) view.findViewById(R.id.floatingGallery);
        mActionButtonSurvey = (FloatingActionButton) view.findViewById(R.id.floatingSurvey);

        mTxtCategory = view.findViewById(R.id.textViewCategory);
        mTxtDate = view.findViewById(R.id.textViewDate);
        mImageViewFontSize = view.findViewById(R.id.imageViewFontSize);
        mImageViewShare = view.findViewById(R.id.imageViewShare);
        mImageViewComment = view.findViewById(R.id.imageViewComment);

        mTxtDescription = view.findViewById(R.id.textViewDescription);
        mTxtReadMore = view.findViewById(R.id.textViewReadMore);
        mTxtRelated = view.findViewById(R.id.textViewRelatedNewsTitle);
        mTxtTags = view.findViewById(R.id.textViewTags);
        mTextViewCommentCount = view.findViewById(R.id.textViewCommentCount);

        mRvTags = (RecyclerView) view.findViewById(R.id.recyclerViewTags);
        // Tags and related news scroll horizontally; the read-more list scrolls vertically.
        mRvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mRvRelatedNews = (RecyclerView) view.findViewById(R.id.recyclerViewRelatedNews);
        mRvRelatedNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mRvReadMoreNews = (RecyclerView) view.findViewById(R.id.recyclerViewReadMore);
        mRvReadMoreNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        adViewTop = view.findViewById(R.id.bannerTop);
        adViewBox1 = view.findViewById(R.id.bannerBox1);
        adViewBox2 = view.findViewById(R.id.bannerBox2);

        GoogleAdsManager.INSTANCE.loadAd(adViewTop, AdPosition.Top, null);
        GoogleAdsManager.INSTANCE.loadAd(adViewBox1, AdPosition.P1, null);
        GoogleAdsManager.INSTANCE.loadAd(adViewBox2, AdPosition.P2, null);
    }

    /**
     * Maps 0 through 4 to SMALLEST through LARGEST; for example, 2 gives NORMAL. Any other value
     * leaves the current size unchanged. It is public so a host activity can apply a size to this
     * page.
     */
    public void setUpFont(int size) {
        switch (size) {
            case 0:
                mWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 1:
                mWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 2:
                mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 3:
                mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 4:
                mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
        }
    }

    private void fillBaseData() {
        // Skips the work unless both the item and its id are set. It reads title, root_category,
        // subcategory and author_data without null checks.
        if (mNewsItem != null && mNewsItem.id != null) {
            mCollapsingToolbarLayout.setTitle(mNewsItem.title.trim());
            mTxtCategory.setText(mNewsItem.root_category.title + " - " + mNewsItem.subcategory.title);
            mTxtCategory.setTextColor(Color.parseColor(Const.getTabColor(mNewsItem.root_category.color)));
            Picasso.get().load(mNewsItem.getImageUrl()).into(mImageView);
            mTextViewCommentCount.setText("" + mNewsItem.comment_count);
            // Because the page is reloaded here, every successful response or refresh reloads the
            // article body as well.
            mWebView.loadUrl("https://news.example/api/mobile-app-single-news-web-view/" + mNewsItem.id + "?description=0");
            // autor i vreme objave
            String auhtorText = mNewsItem.author_data.name + " - "
                    + DateTools.getTimeAgo(mNewsItem.created_at, getContext());
            mTxtDate.setText(auhtorText);
            if (mNewsItem.intro != null) {
                mTxtDescription.setText(Html.fromHtml(mNewsItem.intro));
            }
        }
    }

    /**
     * Each list and its title show only when the list is non-null and non-empty; otherwise they
     * are hidden, so a refresh that returns an empty list hides it again. mNewsItem must already
     * be set.
     */
    private void fillTagsAndRelated() {
        // popuniti tagove
        if (mNewsItem.tags != null && !mNewsItem.tags.isEmpty()) {
            mRvTags.setVisibility(View.VISIBLE);
            mTxtTags.setVisibility(View.VISIBLE);
            mRvTags.setAdapter(new TagsAdapter(mNewsItem.tags, getContext()));
        } else {
            mRvTags.setVisibility(View.GONE);
            mTxtTags.setVisibility(View.GONE);
        }

        // vezane vesti
        if (mNewsItem.related_news != null && !mNewsItem.related_news.isEmpty()) {
            mRvRelatedNews.setVisibility(View.VISIBLE);
            mTxtRelated.setVisibility(View.VISIBLE);
            mRvRelatedNews.setAdapter(new RelatedNewsAdapter(getContext(), mNewsItem.related_news));
        } else {
            mRvRelatedNews.setVisibility(View.GONE);
            mTxtRelated.setVisibility(View.GONE);
        }

        // dodatno jos
        if (mNewsItem.read_more_box != null && !mNewsItem.read_more_box.isEmpty()) {
            mRvReadMoreNews.setVisibility(View.VISIBLE);
            mTxtReadMore.setVisibility(View.VISIBLE);

            mRvReadMoreNews.setAdapter(new ReadMoreNewsAdapter(getContext(), mNewsItem.read_more_box));
        } else {
            mRvReadMoreNews.setVisibility(View.GONE);
            mTxtReadMore.setVisibility(View.GONE);
        }

        // Listeners are attached only after the lists are filled, so they act on the loaded item.
        addListener();
    }

    /**
     * The footer ad is loaded with a listener that only records that it loaded. The footer becomes
     * visible through the scroll listener below, and the close icon hides it.
     */
    private void initFooterBaner(View root) {
        FrameLayout frameLayoutFooter = root.findViewById(R.id.frameBillboard);
        ImageView closeIv = root.findViewById(R.id.closeAddIcon);

        GoogleAdsManager.INSTANCE.loadAd(frameLayoutFooter, AdPosition.Footer, new GoogleAdsManager.Listener() {
            @Override
            public void onAdLoaded() {
                isbannerLoaded = true;
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }
        });

        // zatvaranje banera
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayoutFooter.setVisibility(View.GONE);
            }
        });

        // prikazi ucitani baner jednom, kada se skroluje nadole
        mNestedScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Fires once the scroll offset passes 100 pixels after the ad has loaded.
                        // Clearing the flag makes it show the footer only once per load, so
                        // scrolling back up and down does not reopen a closed footer.
                        if (mNestedScrollView.getScrollY() > 100 && isbannerLoaded) {
                            isbannerLoaded = false;
                            frameLayoutFooter.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /*
     * get title
     */
    public String getNewsTitle() {
        if (mNewsItem != null) {
            return mNewsItem.title;
        } else {
            return "Naslovna";
        }
    }

    /**
     * Sends analytics at most once, using the first context it finds: the activity, then the
     * fragment's context, then the tag list's context. Nothing is sent while no item is loaded.
     */
    public void senAnaliticFromFragment() {
        if (mNewsItem != null && getActivity() != null) {
            InformerApp.sendAnalitics(getActivity(), mNewsItem.title);
        } else if (mNewsItem != null && getContext() != null) {
            InformerApp.sendAnalitics(getContext(), mNewsItem.title);
        } else if (mNewsItem != null && mRvTags != null && mRvTags.getContext() != null) {
            InformerApp.sendAnalitics(mRvTags.getContext(), mNewsItem.title);
        }
    }

    private void openUrlInBrowser(String url) {
        // Only the portal's own bare host gets its www form; other hosts open as given.
        if (!url.contains("www.") && url.contains("://news.example/")) {
            if (url.contains("http://")) {
                url = url.replace("http://", "http://www.");
            } else {
                url = url.replace("https://", "https://www.");
            }
        }

        // If no installed app can open the link, a toast is shown instead of letting the exception
        // escape.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityForResult(browserIntent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Na uređaju ne postoji odgovarajući pretraživač!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
