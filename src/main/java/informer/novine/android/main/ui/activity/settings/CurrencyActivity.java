/*
 * Shows a list of currency rates fetched from the remote API. onCreate first checks that
 * DataContainer.categories is loaded, then binds the toolbar and list views, wires the back arrow
 * and queues an asynchronous Retrofit request. Its callback fills the RecyclerView with a
 * CurrencyAdapter built from the returned rates. The views must be bound before the request is
 * sent, since the callback writes to mRecyclerView.
 */
package informer.novine.android.main.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.retrofit.CurrencyData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.recycler_view.CurrencyAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        // Without loaded categories the screen hands over to SplashActivity and finishes. The
        // return keeps the views, listeners and request from being set up.
        if (DataContainer.categories == null) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Runs first because addListener and the response callback both read the fields it
        // assigns.
        initComponent();
        addListener();
        sendRequest();
        InformerApp.sendAnalitics(getApplicationContext(),"Kursna lista");
    }

    private void sendRequest() {
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the adapter can be set directly on the view.
        RemoteHttpApiService.getRemoteApiService().getCurrency().enqueue(new Callback<CurrencyData>() {
            @Override
            public void onResponse(Call<CurrencyData> call, Response<CurrencyData> response) {
                // Retrofit gives a null body for a non-success HTTP status. Such a reply, or one
                // without the inner body, ends here with the list left empty and no toast.
                if(response == null || response.body() == null || response.body().body == null)
                    return;
                mRecyclerView.setAdapter(new CurrencyAdapter(response.body().body.rates, CurrencyActivity.this));
            }

            @Override
            public void onFailure(Call<CurrencyData> call, Throwable t) {
                // Network errors, or errors while processing the response, land here and show a
                // short toast; the list stays empty.
                Toast.makeText(CurrencyActivity.this, R.string.internet_error, Toast.LENGTH_SHORT).show();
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
        mTvTitle.setText(R.string.settings_currency);
        mRecyclerView = findViewById(R.id.recyclerView);
        // A vertical linear list. Rows appear only once onResponse sets the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
