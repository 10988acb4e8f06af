/*
 * Lists the news of one category or subcategory in a RecyclerView, using a category id and ad slot
 * ids received through the fragment arguments. The isCategory flag decides which remote endpoint
 * is called, what the adapter is told and which host activity is expected. Loading starts when the
 * view is created and repeats on each pull-to-refresh, which also asks the host activity to send
 * analytics. A footer ad is shown after the first clear downward scroll once it has loaded, and a
 * close icon hides it.
 */
package informer.novine.android.main.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import informer.novine.android.main.R;
import informer.novine.android.main.ads.AdPosition;
import informer.novine.android.main.ads.GoogleAdsManager;
import informer.novine.android.main.data.model.Category;
import informer.novine.android.main.data.model.retrofit.CategoryNewsData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.ui.activity.news.CategoryActivity;
import informer.novine.android.main.ui.activity.news.MainActivity;
import informer.novine.android.main.ui.adapter.recycler_view.NewsCategoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsCategoryFragment extends Fragment {

    private RecyclerView mRecyclerView;
    public String mCategoryId;
    /**
     * billboardId and billboardBoxId are passed to NewsCategoryAdapter with each response;
     * billboardFooterId and billboardFullScreen are read from the arguments but not passed on in
     * this class.
     */
    public String billboardId;
    public String billboardBoxId;
    public String billboardFooterId;
    public String billboardFullScreen;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Written by the ad listener and the scroll listener; true only between an ad load and the
     * next reveal by scrolling.
     */
    private boolean isbannerLoaded = false;
    private FrameLayout billboardFrame;
    private ImageView imageClose;
    /**
     * True selects the category endpoint and a MainActivity host; false selects the subcategory
     * endpoint and a CategoryActivity host.
     */
    public boolean isCategory;

    /**
     * Values are put into the arguments, so a fragment the system restores gets them back in
     * onCreate. category must not be null, and only its id is kept.
     */
    public static NewsCategoryFragment getInstance(Category category, String billboardId, String billboardBoxId,
                                                   String billboardFooterId, String billboardFullScreen, boolean isCategory) {
        NewsCategoryFragment fragment = new NewsCategoryFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", category.id);
        args.putString("billboardId", billboardId);
        args.putString("billboardBoxId", billboardBoxId);
        args.putString("billboardFooterId", billboardFooterId);
        args.putString("billboardFullScreen", billboardFullScreen);
        args.putBoolean("isCategory", isCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For an instance built without getInstance there are no arguments, and every field keeps
        // its default: null ids and isCategory false.
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("categoryId");
            billboardId = getArguments().getString("billboardId");
            billboardBoxId = getArguments().getString("billboardBoxId");
            billboardFooterId = getArguments().getString("billboardFooterId");
            billboardFullScreen = getArguments().getString("billboardFullScreen");
            isCategory = getArguments().getBoolean("isCategory");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        // Retaining the instance keeps the fields read in onCreate when the activity is
        // recreated.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // mCategoryId was read in onCreate, which runs before the view is created. The spinner is
        // turned on after enqueueing because the response arrives later on the main thread.
        sendRequest(mCategoryId);
        mSwipeRefreshLayout.setRefreshing(true);
        addListener();
        initFooterBaner(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void addListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the id from the arguments, so it always reloads the same
                // category.
                sendRequest(mCategoryId);
                if (getActivity() != null) {
                    // The cast depends on isCategory, so the host must match it; hosted in any
                    // other activity type, a refresh throws ClassCastException.
                    if (isCategory) {
                        ((MainActivity) getActivity()).sendMainActivityAnalytics();
                    } else {
                        ((CategoryActivity) getActivity()).sendCategoryAcivityAnalitics();
                    }
                }
            }
        });
    }

    private void initFooterBaner(View v) {
        billboardFrame = v.findViewById(R.id.frameBillboard);
        imageClose = v.findViewById(R.id.closeAddIcon);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs each scroll delta as dx-dy, for example 0-52.
                Log.i("TESTER", dx + "-" + dy);
                // Only a downward scroll of more than 40 pixels in one event reveals a loaded ad:
                // dy 52 does, while dy 40 or a negative upward dy does not.
                if (dy > 40 && isbannerLoaded) {
                    isbannerLoaded = false;
                    billboardFrame.setVisibility(View.VISIBLE);
                }
            }
        });

        // The frame keeps its layout visibility until the ad loads and the user scrolls; ad closes
        // and load failures need no action here.
        GoogleAdsManager.INSTANCE.loadAd(billboardFrame, AdPosition.Footer, new GoogleAdsManager.Listener() {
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

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag was cleared when the frame was revealed, so the frame stays hidden
                // until another ad load sets the flag again.
                billboardFrame.setVisibility(View.GONE);

            }
        });

    }

    private void sendRequest(String categoryId) {
        // Both branches handle the response the same way and differ only in the endpoint called
        // with the id.
        if (isCategory) {
            RemoteHttpApiService.getRemoteApiService().getNewsByCategory(categoryId, "50", "1").enqueue(new Callback<CategoryNewsData>() {
                @Override
                public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                    if (response != null && response.body() != null && response.body().body != null) {
                        // A detached fragment has no activity, so its views are not touched.
                        if (getActivity() == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null && response.body().body != null && response.body().body.entries != null) {
                            // The adapter is rebuilt on each response with the ad ids and
                            // isCategory, replacing the previous list.
                            mRecyclerView.setAdapter(new NewsCategoryAdapter(response.body().body.entries, getActivity(),
                                    billboardId, billboardBoxId, isCategory));
                        }
                    } else if (getActivity() != null) {
                        // An error status or an empty body only stops the spinner, like a failure.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }

                @Override
                public void onFailure(Call<CategoryNewsData> call, Throwable t) {
                    if (getActivity() != null) {
                        // Logs the requested URL so a failing call can be traced, then stops the
                        // spinner.
                        Log.e("INFORMER", String.valueOf(call.request().url()));
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });

        } else {
            // Here the id is sent as a subcategory id.
            RemoteHttpApiService.getRemoteApiService().getNewsBySubategory(categoryId, "50", "1").enqueue(new Callback<CategoryNewsData>() {
                @Override
                public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                    if (response != null && response.body() != null && response.body().body != null) {
                        if (getActivity() == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null && response.body().body != null && response.body().body.entries != null) {
                            // Adapter built as in the category branch, with isCategory false.
                            mRecyclerView.setAdapter(new NewsCategoryAdapter(response.body().body.entries, getActivity(),
                                    billboardId, billboardBoxId, isCategory));
                        }
                    } else if (getActivity() != null) {
                        // An error status or an empty body only stops the spinner, like a failure.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }

                @Override
                public void onFailure(Call<CategoryNewsData> call, Throwable t) {
                    // Network or parsing failures arrive here; a detached fragment is skipped.
                    if (getActivity() != null) {
                        Log.e("INFORMER", String.valueOf(call.request().url()));
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }
}
