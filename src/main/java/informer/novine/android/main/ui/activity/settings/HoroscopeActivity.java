/*
 * Shows horoscope entries fetched from the remote API in a two-column grid. onCreate first checks
 * that DataContainer.categories is loaded, then binds the toolbar and list views, wires the back
 * arrow and queues an asynchronous Retrofit request. Its callback fills the RecyclerView with a
 * HoroscopeAdapter built from the returned data list. Views are bound before the request goes out,
 * because the callback writes to mRecyclerView.
 */
package informer.novine.android.main.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.retrofit.HoroscopeData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.recycler_view.HoroscopeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);
        // Without loaded categories the screen hands over to SplashActivity and finishes. The
        // return skips the view setup and the request.
        if (DataContainer.categories == null) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Must run before addListener and sendRequest, which use the fields it assigns.
        initComponent();
        addListener();
        sendRequest();
        InformerApp.sendAnalitics(getApplicationContext(),"Horoskop");
    }

    private void sendRequest() {
        // Retrofit on Android runs the call in the background and delivers the callbacks on the
        // main thread, so the adapter can be attached there without switching threads.
        RemoteHttpApiService.getRemoteApiService().getHoroscope().enqueue(new Callback<HoroscopeData>() {
            @Override
            public void onResponse(Call<HoroscopeData> call, Response<HoroscopeData> response) {
                // A non-success HTTP status gives a null body in Retrofit. That reply, or one
                // missing its inner body, returns silently with an empty grid and no toast.
                if(response == null || response.body() == null || response.body().body == null)
                    return;
                mRecyclerView.setAdapter(new HoroscopeAdapter(response.body().body.data, HoroscopeActivity.this));
            }

            @Override
            public void onFailure(Call<HoroscopeData> call, Throwable t) {
                // Reached on network errors or errors while handling the response; only a short
                // toast is shown.
                Toast.makeText(HoroscopeActivity.this, R.string.internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initComponent() {
        mIvBack = findViewById(R.id.toolbar_back);
        mTvTitle = findViewById(R.id.toolbar_title);
        mTvTitle.setText(R.string.settings_horoscope);
        mRecyclerView = findViewById(R.id.recyclerView);
        // Two columns in a vertical staggered grid, so each column stacks its cells at their own
        // heights.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
}
