/*
 * Shows weather forecasts as swipeable pages with tabs, fetched from the remote API. onCreate
 * checks that DataContainer.categories is loaded, then binds the toolbar, tab layout and ViewPager
 * and links the tabs to the pager. Next it wires the back arrow and queues a Retrofit request. The
 * callback gives the pager a WeatherPageAdapter built from the support fragment manager and the
 * returned weathers list. The views must exist before the request, since the callback writes to
 * mViewPager.
 */
package informer.novine.android.main.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.retrofit.WeatherData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.view_pager.WeatherPageAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherActivity extends AppCompatActivity {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // Without loaded categories the screen hands over to SplashActivity and finishes. The
        // return prevents the request and the view setup.
        if (DataContainer.categories == null) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Runs before addListener and sendRequest, which depend on the views it binds.
        initCompont();
        addListener();
        sendRequest();
        InformerApp.sendAnalitics(getApplicationContext(),"Vremenska prognoza");
    }

    private void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initCompont() {
        mIvBack = findViewById(R.id.toolbar_back);
        mTvTitle = findViewById(R.id.toolbar_title);
        mTvTitle.setText(R.string.settings_weather);
        mTabLayout = findViewById(R.id.tabsLayout);
        mViewPager = findViewById(R.id.viewPager);
        // The tabs are linked while the pager has no adapter yet. TabLayout follows later adapter
        // changes, so the tabs appear once onResponse sets WeatherPageAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void sendRequest() {
        // Retrofit delivers both callbacks on the Android main thread, so the pager adapter can be
        // set directly.
        RemoteHttpApiService.getRemoteApiService().getWeather().enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                // A non-success HTTP status yields a null body in Retrofit. That case, or a
                // missing inner body, leaves the pager empty without any toast.
                if (response == null || response.body() == null || response.body().body == null)
                    return;
                // Fragments for the pages are managed by this activity's support fragment manager.
                mViewPager.setAdapter(new WeatherPageAdapter(getSupportFragmentManager(), response.body().body.weathers));
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so Log.e is given a
                // string in every case.
                Log.e("TAG", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(WeatherActivity.this, R.string.internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
