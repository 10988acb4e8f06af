/*
 * Shows the home news list in a RecyclerView with pull-to-refresh, plus a footer ad banner. The
 * list is fetched asynchronously from the remote API when the view is first created and again on
 * each swipe. onViewCreated must call initComponent before initFooterBaner, because the latter
 * attaches a listener to mRecyclerView. The ad listener sets isbannerLoaded and the scroll
 * listeners clear it, so a loaded banner is revealed once, on the next fast enough scroll.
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

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.ads.AdPosition;
import informer.novine.android.main.ads.GoogleAdsManager;
import informer.novine.android.main.data.model.retrofit.HomeNewsPageData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.ui.adapter.recycler_view.HomePageAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsMainFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout billboardFrame;
    private ImageView imageClose;
    /**
     * Set only by onAdLoaded and cleared when the frame is revealed. For example, after a load a
     * scroll with dy 50 shows the frame and resets the flag, so later scrolls do nothing until
     * another load.
     */
    private boolean isbannerLoaded = false;

    public NewsMainFragment getInstance(){
        NewsMainFragment fragment = new NewsMainFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_news_list, container, false);
        // Keeps this fragment instance, and so its fields, when the activity is re-created, for
        // example on rotation.
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent(view);
        initFooterBaner(view);

        // setRefreshing does not fire the OnRefreshListener, so the first request is sent directly
        // and no analytics event is sent for it.
        mSwipeRefreshLayout.setRefreshing(true);
        sendRequest();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // getActivity is null once the fragment is detached, so the analytics call is
                // skipped then, while the request is still sent.
                if(getActivity()!=null) {
                    InformerApp.sendAnalitics(getActivity().getApplicationContext(), "Naslovna");
                }

                NewsMainFragment.this.sendRequest();
            }
        });

    }

    private void initComponent(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout =view.findViewById(R.id.swiperefresh);
        billboardFrame = view.findViewById(R.id.frameBillboard);
        imageClose=view.findViewById(R.id.closeAddIcon);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy is the vertical scroll in pixels since the last callback, and is positive
                    // when the list moves toward its end. Only a step above 40 counts, so small
                    // scrolls do not reveal the banner.
                    if (dy>40 && isbannerLoaded) {
                        isbannerLoaded=false;
                        billboardFrame.setVisibility(View.VISIBLE);
                    }
                }
            });

    }

    private void initFooterBaner(View view) {

        billboardFrame = view.findViewById(R.id.frameBillboard);
        imageClose=view.findViewById(R.id.closeAddIcon);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy>40 && isbannerLoaded) {
                    isbannerLoaded=false;
                    billboardFrame.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only a successful load changes state here; a close or a failed load leaves the frame's
        // visibility unchanged.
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

        // Hiding the frame is final until another onAdLoaded, because the flag was already cleared
        // when the frame was revealed.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billboardFrame.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Each refresh installs a new adapter and layout manager, replacing the old list. Nothing
     * happens if the fragment is no longer attached.
     */
    private void fillData(HomeNewsPageData data){
        if(getActivity()!=null && getContext() != null) {
            mRecyclerView.setAdapter(new HomePageAdapter(getActivity(), data));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        }
    }

    private void sendRequest(){
        // enqueue returns at once, and Retrofit on Android runs these callbacks on the main
        // thread, so the views can be touched in them.
        RemoteHttpApiService.getRemoteApiService().getNewsMainPage().enqueue(new Callback<HomeNewsPageData>() {
            @Override
            public void onResponse(Call<HomeNewsPageData> call, Response<HomeNewsPageData> response) {

                // Only a body with non-null data updates the list; any other response only stops
                // the spinner, like a failure.
                if(response!=null && response.body()!=null && response.body().data != null && getActivity()!=null){
                    Log.i("main",""+response.body().data.categorybox.size());
                    mSwipeRefreshLayout.setRefreshing(false);
                    fillData(response.body());
                } else if(getActivity()!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<HomeNewsPageData> call, Throwable t) {
                // On a network failure the spinner stops and the list keeps whatever it showed
                // before.
                if(getActivity()!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

}
