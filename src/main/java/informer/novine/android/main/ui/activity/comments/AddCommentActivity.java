/*
 * Posts a comment through RemoteHttpApiService and manages the form around it. onCreate reads the
 * three extras, then initComponent looks up the views and disables Send, addListener wires the
 * back arrow, Send and the three text watchers, and fillData prefills name and email from
 * SharedPrefs. Because the watchers are registered before fillData runs, the prefilled text
 * already passes through them. Send shows a progress overlay and enqueues sendComment with the
 * current field texts. A successful reply shows a confirmation in the same overlay, stores name
 * and email, and clears all fields.
 */
package informer.novine.android.main.ui.activity.comments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.retrofit.AddCommentData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.tools.SharedPrefs;
import cubes.informer.rs.screens.splash.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for posting a comment on a news item, or a reply to one, using the "newsId", "newsTitle"
 * and "replyId" extras; name and email are saved after a successful post and offered again next
 * time.
 */
public class AddCommentActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private Button mBtSend;
    private EditText mEtComment;
    private EditText mEtName;
    private EditText mEtEmail;
    /**
     * Set from the intent extras in onCreate and sent unchanged with each comment;
     * CommentsActivity passes "0" as replyId from its add button and a comment id from a reply
     * tap.
     */
    private String newsId;
    private String newsTitle;
    private String replyId;

    /**
     * Overlay container and its two panels; showProgress and showMessage always set all three
     * together, so mFlDialog is visible whenever either panel is.
     */
    private FrameLayout mFlDialog;
    private LinearLayout mLlMessage;
    private LinearLayout mLlProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);

        // When DataContainer.categories is null, the app is restarted through SplashActivity; the
        // return keeps the views from being looked up or wired for a screen that is finishing.
        if (DataContainer.categories == null) {
            Intent intent = new Intent(AddCommentActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        newsId = getIntent().getStringExtra("newsId");
        newsTitle = getIntent().getStringExtra("newsTitle");
        replyId = getIntent().getStringExtra("replyId");

        // addListener runs before fillData so the watchers see the prefilled name and email; Send
        // still stays disabled until the comment field also passes the length test.
        initComponent();
        addListener();
        fillData();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A missing "newsTitle" extra leaves this null and skips the analytics event; otherwise
        // the event is sent on every resume, not only on first display.
        if (newsTitle != null) {
            InformerApp.sendAnalitics(getApplicationContext(), "Posalji komentar - " + newsTitle);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fillData() {
        // These are the values stored after the last successful post; setText here fires the email
        // and name watchers registered in addListener.
        mEtName.setText(SharedPrefs.getCommentName(AddCommentActivity.this));
        mEtEmail.setText(SharedPrefs.getCommentEmail(AddCommentActivity.this));
    }

    private void addListener() {

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCommentActivity.this.onBackPressed();
            }
        });

        mBtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field texts are read once, at click time, so edits made while the request
                // runs don't change what is sent.
                showProgress(true);

                RemoteHttpApiService.getRemoteApiService().sendComment(
                        mEtName.getText().toString(),
                        mEtEmail.getText().toString(),
                        newsId,
                        mEtComment.getText().toString(),
                        replyId)
                        .enqueue(new Callback<AddCommentData>() {
                            @Override
                            public void onResponse(Call<AddCommentData> call, Response<AddCommentData> response) {
                                // Retrofit calls onResponse for every HTTP reply, error codes
                                // included. An error code is handled like a network failure: the
                                // overlay closes and the typed text is kept.
                                showProgress(false);
                                if (!response.isSuccessful()) {
                                    return;
                                }

                                showMessage();

                                // Name and email are saved before the fields are cleared below; in
                                // the reverse order, empty strings would be stored and offered
                                // next time.
                                SharedPrefs.setCommentEmail(AddCommentActivity.this, mEtEmail.getText().toString());
                                SharedPrefs.setCommentName(AddCommentActivity.this, mEtName.getText().toString());

                                // Clearing fires all three watchers, and with empty fields each
                                // one disables Send and turns its text white, so another post
                                // needs new input.
                                mEtComment.setText("");
                                mEtEmail.setText("");
                                mEtName.setText("");
                            }

                            @Override
                            public void onFailure(Call<AddCommentData> call, Throwable t) {
                                showProgress(false);
                            }
                        });
            }
        });


        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only when all three fields have more than three characters:
                // "abc" (3) fails, "abcd" (4) passes. Each watcher repeats this test, taking its
                // own field from editable and the other two from their views, so the result always
                // reflects the latest edit; red text marks the enabled state, white the disabled
                // one.
                if (editable.length()>3 &&
                        mEtComment.getText().length()>3 &&
                        mEtName.getText().length() > 3) {
                    mBtSend.setEnabled(true);
                    mBtSend.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mBtSend.setEnabled(false);
                    mBtSend.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same length test as the email watcher, with the comment field taken from
                // editable.
                if (editable.length()>3 &&
                        mEtEmail.getText().length()>3 &&
                        mEtName.getText().length() > 3) {
                    mBtSend.setEnabled(true);
                    mBtSend.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mBtSend.setEnabled(false);
                    mBtSend.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same length test again, with the name field taken from editable.
                if (editable.length()>3 &&
                        mEtComment.getText().length()>3 &&
                        mEtEmail.getText().length() > 3) {
                    mBtSend.setEnabled(true);
                    mBtSend.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mBtSend.setEnabled(false);
                    mBtSend.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    private void initComponent() {
        mIvBack = findViewById(R.id.imageViewBack);
        mBtSend = findViewById(R.id.buttonSend);
        // Send starts disabled; only the three text watchers enable it.
        mBtSend.setEnabled(false);
        mEtComment = findViewById(R.id.editTextComment);
        mEtName = findViewById(R.id.editTextName);
        mEtEmail = findViewById(R.id.editTextEmail);
        mFlDialog = findViewById(R.id.dialogLayout);
        mLlMessage = findViewById(R.id.messageLayout);
        mLlProgress = findViewById(R.id.progressLayout);
    }

    /**
     * With true the overlay shows the spinner and hides the message; with false the whole overlay
     * is hidden, whichever panel was showing.
     */
    private void showProgress(boolean show) {
        if (show) {
            mFlDialog.setVisibility(View.VISIBLE);
            mLlMessage.setVisibility(View.GONE);
            mLlProgress.setVisibility(View.VISIBLE);
        } else {
            mFlDialog.setVisibility(View.GONE);
            mLlMessage.setVisibility(View.GONE);
            mLlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The confirmation stays up until the OK text is tapped or 4000 ms pass, whichever comes
     * first; both paths hide the message and the overlay. Each call posts a new delayed hide and
     * sets the OK listener again.
     */
    private void showMessage() {
        mFlDialog.setVisibility(View.VISIBLE);
        mLlMessage.setVisibility(View.VISIBLE);
        mLlProgress.setVisibility(View.GONE);

        mLlMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlMessage.setVisibility(View.GONE);
                mFlDialog.setVisibility(View.GONE);
            }
        }, 4000);

        findViewById(R.id.okText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlMessage.setVisibility(View.GONE);
                mFlDialog.setVisibility(View.GONE);
            }
        });
    }
}
