/*
 * Lists news for one tag passed in the intent extra "data", loading it from the server on open and
 * on each pull-to-refresh. An analytics hit "TAG: " plus the title is sent with each request, on
 * return from a detail screen started with REQUEST_CODE_GEMIUS, and on later resumes.
 * sendGemiusHint ties onResume and onActivityResult together so that one return is not counted
 * twice.
 */
package informer.novine.android.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.data.model.retrofit.CategoryNewsData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;
import informer.novine.android.main.ui.adapter.recycler_view.TagNewsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagsActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private NewsItem.TagData mTag;
    /**
     * onCreate already sends a hit through sendRequest, so the first onResume only sets this to
     * true. Returning from detail, onActivityResult runs before onResume, sends the hit and clears
     * the flag, and onResume then re-arms it without a second hit. Any other resume finds it true
     * and sends one.
     */
    private boolean sendGemiusHint = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);

        if (DataContainer.categories == null) {
            Intent intent = new Intent(this, cubes.informer.rs.screens.splash.SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        mTag = (NewsItem.TagData) getIntent().getExtras().get("data");

        initComponent();
        addListener();
        fillData();
        sendRequest();
    }

    @Override
    public void onBackPressed() {
        // Set before super so the caller receives RESULT_OK whether the user uses the system back
        // or the toolbar arrow.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DetailNewsActivity.REQUEST_CODE_GEMIUS && mTag != null) {
            InformerApp.sendAnalitics(getApplicationContext(), "TAG: " + mTag.title);
            sendGemiusHint = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sendGemiusHint) {
            if (mTag != null) {
                InformerApp.sendAnalitics(getApplicationContext(), "TAG: " + mTag.title);
            }
        } else {
            sendGemiusHint = true;
        }
    }

    private void fillData() {
        if (mTag != null) {
            mTvTitle.setText(mTag.title);
        }
    }

    private void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
    }

    private void initComponent() {
        mIvBack = findViewById(R.id.toolbar_back);
        mTvTitle = findViewById(R.id.toolbar_title);
        mSwipeRefreshLayout = findViewById(R.id.swiperefresh);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The spinner starts on because onCreate fires sendRequest; both callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void sendRequest() {
        // Every request, including each refresh, counts as one analytics hit.
        InformerApp.sendAnalitics(getApplicationContext(), "TAG: " + mTag.title);
        // Passes the tag id along with the fixed string arguments "200" and "1".
        RemoteHttpApiService.getRemoteApiService().getNewsByTag(mTag.id, "200", "1").enqueue(new Callback<CategoryNewsData>() {
            @Override
            public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A new adapter replaces the list only when the response body, its inner body and
                // its entries are all present; otherwise the previous list stays.
                if (response.body() != null && response.body().body != null && response.body().body.entries != null) {
                    mRecyclerView.setAdapter(new TagNewsAdapter(response.body().body.entries, TagsActivity.this));
                }
            }

            @Override
            public void onFailure(Call<CategoryNewsData> call, Throwable t) {
                // A failure only stops the spinner; the list is unchanged and no message is shown.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
