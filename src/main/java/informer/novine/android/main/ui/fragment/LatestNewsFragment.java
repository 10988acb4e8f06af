/*
 * Lists the latest news in a RecyclerView, fetched with Retrofit through the remote API. The first
 * request starts when the view is created, and each pull-to-refresh sends it again. Each
 * successful response replaces the adapter with a new LatestNewsAdapter built from the returned
 * entries, and every outcome stops the refresh spinner. A footer ad is loaded into a frame that
 * becomes visible on the first clear downward scroll after the ad has loaded, and the close icon
 * hides it again.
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
import informer.novine.android.main.data.model.retrofit.CategoryNewsData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.ui.adapter.recycler_view.LatestNewsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatestNewsFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout billboardFrame;
    private ImageView imageClose;
    /**
     * Shared by the ad callback and the scroll listener: set when the ad loads and cleared when
     * the frame is revealed, so each loaded ad is revealed by scrolling at most once.
     */
    private boolean isbannerLoaded = false;

    public static LatestNewsFragment getInstance() {
        LatestNewsFragment fragment = new LatestNewsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The request is asynchronous and its callback comes later on the main thread, so turning
        // the spinner on after enqueueing still shows it before the result arrives.
        sendRequest();
        mSwipeRefreshLayout.setRefreshing(true);
        addListener();
        initFooterBaner(view);
    }

    private void initFooterBaner(View v) {
        billboardFrame = v.findViewById(R.id.frameBillboard);
        imageClose = v.findViewById(R.id.closeAddIcon);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a downward scroll of more than 40 pixels in one event counts: dy 50 reveals
                // a loaded ad, while dy 30 or an upward scroll with negative dy does not.
                if (dy > 40 && isbannerLoaded) {
                    isbannerLoaded = false;
                    billboardFrame.setVisibility(View.VISIBLE);
                }
            }
        });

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
                // isbannerLoaded was already cleared on reveal, so scrolling does not show the
                // frame again unless onAdLoaded fires once more.
                billboardFrame.setVisibility(View.GONE);

            }
        });

    }

    private void addListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
    }

    private void sendRequest() {
        // The two string arguments are the same for the first load and for refresh, so a refresh
        // fetches the same list again.
        RemoteHttpApiService.getRemoteApiService().getNewsLatest("50", "1").enqueue(new Callback<CategoryNewsData>() {
            @Override
            public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                if (response != null && response.body() != null && response.body().body != null) {
                    // A null activity means the fragment is no longer attached, so the views are
                    // left alone.
                    if (getActivity() == null) {
                        return;
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    if (response.body() != null && response.body().body != null && response.body().body.entries != null) {

                        // A new adapter on every response replaces the list instead of appending
                        // to it.
                        mRecyclerView.setAdapter(new LatestNewsAdapter(response.body().body.entries, getActivity()));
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
    }
}
