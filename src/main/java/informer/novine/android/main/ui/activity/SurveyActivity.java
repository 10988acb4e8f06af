/*
 * Shows one survey passed in the intent extra "data", lets the user pick an answer and sends the
 * vote to the server. onCreate first goes to the splash screen if categories aren't loaded. It
 * then finds views, wires listeners and fills the list, in that order because the later steps use
 * the views found in initComponent. The adapter click stores the chosen answer id, which the
 * confirm click later sends. Survey ids saved in SharedPrefs decide whether the list opens already
 * locked.
 */
package informer.novine.android.main.ui.activity;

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
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.data.model.retrofit.SurveyData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.tools.SharedPrefs;
import informer.novine.android.main.ui.adapter.recycler_view.SurveyAdapter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SurveyActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvConfirm;
    private RecyclerView mRecyclerView;
    private TextView mTvText;
    private SurveyAdapter mAdapter;

    private NewsItem.SurveyData mSurveyData;
    /**
     * Set by the adapter's click callback; a later pick replaces an earlier one.
     */
    private String mSelectedAnswerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        // Only null is checked here, unlike BaseAppActivity; the return keeps the rest of onCreate
        // from running after finish.
        if (DataContainer.categories == null) {
            Intent intent = new Intent(this, cubes.informer.rs.screens.splash.SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Expects a NewsItem.SurveyData stored under "data".
        mSurveyData = (NewsItem.SurveyData) getIntent().getExtras().get("data");

        initComponent();
        addListener();
        fillData();
    }

    private void fillData() {
        if (mSurveyData != null) {
            mTvText.setText(mSurveyData.anchor_text);
            mAdapter = new SurveyAdapter(mSurveyData.answers, this);
            mAdapter.setOnClickListener(new SurveyAdapter.OnClickListener() {
                @Override
                public void onClick(String answerId) {
                    // Choosing any answer enables confirm and darkens its text, the same state
                    // onFailure restores.
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setTextColor(getResources().getColor(R.color.gray_dark));
                    mSelectedAnswerId = answerId;
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            // A survey already saved as voted opens in the adapter's loaded state, the same state
            // set while a vote is being sent.
            if (SharedPrefs.isSurveyVoted(getApplicationContext(), mSurveyData.id)) {
                mAdapter.setIsLoaded(true);
            }
        }
    }

    private void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter enters its loaded state before the request goes out and leaves it
                // only in onFailure.
                mAdapter.setIsLoaded(true);

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + InformerApp.appToken);
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The vote is saved locally only once the server accepts it. A failure or an
                // error status shows the error and brings back the answers and confirm, so the
                // vote can be sent again.
                RemoteHttpApiService.getRemoteApiService().sendSurveyVote(mSelectedAnswerId, mSurveyData.id).enqueue(new Callback<SurveyData>() {
                    @Override
                    public void onResponse(Call<SurveyData> call, Response<SurveyData> response) {
                        if (response.isSuccessful()) {
                            SharedPrefs.saveVotedSurvey(getApplicationContext(), mSurveyData.id);
                        } else {
                            // An error status is wrapped in an HttpException and handled by
                            // onFailure, so both failure paths show the same toast and reset.
                            onFailure(call, new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<SurveyData> call, Throwable t) {
                        Toast.makeText(SurveyActivity.this, R.string.internet_error, Toast.LENGTH_SHORT).show();
                        mAdapter.setIsLoaded(false);
                        mTvConfirm.setEnabled(true);
                        mTvConfirm.setTextColor(getResources().getColor(R.color.gray_dark));
                    }
                });
                // Disabling confirm blocks a second vote from this screen unless the vote fails;
                // the saved id blocks it on later visits through fillData.
                mTvConfirm.setEnabled(false);
                mTvConfirm.setTextColor(getResources().getColor(R.color.gray_light));
            }
        });
    }

    private void initComponent() {
        // The toolbar title is the fixed survey string, not taken from the survey data.
        mIvBack = findViewById(R.id.toolbar_back);
        mTvTitle = findViewById(R.id.toolbar_title);
        mTvTitle.setText(R.string.survey_title);

        mTvConfirm = findViewById(R.id.textViewConfirm);
        mTvText = findViewById(R.id.textViewSurveyText);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
