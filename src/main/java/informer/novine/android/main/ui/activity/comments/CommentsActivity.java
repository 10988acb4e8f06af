/*
 * Shows the comments for one NewsItem and launches AddCommentActivity for new comments and
 * replies. onCreate sets up views and listeners, fills the header with the item's title and image,
 * then sendRequest fetches comments with getNewsComment and, when the reply holds a comment list,
 * attaches a new CommentsAdapter. The floating add button and the adapter's reply callback both
 * start AddCommentActivity with the news id and title; the button passes "0" as replyId, the
 * callback the id it receives. A scroll listener hides the add button while scrolling down and
 * shows it when scrolling back up.
 */
package informer.novine.android.main.ui.activity.comments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.data.model.retrofit.CommentData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.adapter.recycler_view.CommentsAdapter;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ImageView mImageView;
    private ProgressBar mProgressBar;
    private RecyclerView mRvCommentList;
    /**
     * Read from the "data" extra in onCreate; fillData, sendRequest and the click handlers all
     * read its id or title.
     */
    private NewsItem mNewsItem;
    private FloatingActionButton mActionButtonAddComment;
    /**
     * Vertical offset seen at the previous scroll event; it starts at 0, the top of the list.
     */
    private long previousScrollY = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        // Same guard as in AddCommentActivity: without DataContainer.categories the app restarts
        // from SplashActivity, and setup is skipped.
        if (DataContainer.categories == null) {
            Intent intent = new Intent(CommentsActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with a "data" extra holding a NewsItem.
        mNewsItem = (NewsItem) getIntent().getExtras().get("data");

        initComponent();
        addListener();
        fillData();
        sendRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, with the news title appended to the event name.
        if (mNewsItem != null) {
            InformerApp.sendAnalitics(getApplicationContext(), "Komentari - " + mNewsItem.title);
        }
    }

    @Override
    public void onBackPressed() {
        // The back arrow also routes through here, so a caller that started this screen for a
        // result gets RESULT_OK on either kind of back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void fillData() {
        mCollapsingToolbarLayout.setTitle(mNewsItem.title);
        Picasso.get().load(mNewsItem.getImageUrl()).into(mImageView);
    }

    private void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentsActivity.this.onBackPressed();
            }
        });
        
        mActionButtonAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommentsActivity.this, AddCommentActivity.class);
                intent.putExtra("newsId", mNewsItem.id);
                intent.putExtra("newsTitle", mNewsItem.title);
                // "0" is sent as replyId for a top-level comment, unlike onReply below, which
                // passes the id of the comment being answered.
                intent.putExtra("replyId", "0");
                startActivity(intent);
            }
        });
    }

    private void initComponent() {
        mIvBack = findViewById(R.id.imageViewBack);
        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        mImageView = findViewById(R.id.imageView);
        mProgressBar = findViewById(R.id.progressBar);
        mActionButtonAddComment = findViewById(R.id.floatingAdd);

        mRvCommentList = findViewById(R.id.recyclerViewComment);
        mRvCommentList.setLayoutManager(new LinearLayoutManager(this));
        mRvCommentList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Hide the add button when scrolling down, show it again when scrolling back up
        mRvCommentList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Any downward move hides the button. Showing it needs an upward move of more than
                // 10 px since the previous event: 200 to 195 does nothing, while 200 to 185 shows
                // it. The visibility checks stop the animation from restarting while it is already
                // in that state. A RecyclerView scrolls its content, not itself, so the offset is
                // read from computeVerticalScrollOffset; its own getScrollY stays 0.
                if (mRvCommentList.computeVerticalScrollOffset() > previousScrollY &&
                        mActionButtonAddComment.getVisibility() == View.VISIBLE) {
                    mActionButtonAddComment.hide(true);
                }
                else if (mRvCommentList.computeVerticalScrollOffset() < previousScrollY - 10 &&
                        mActionButtonAddComment.getVisibility() == View.INVISIBLE) {
                    mActionButtonAddComment.show(true);
                }

                // Stored after both checks, so each event compares only with the one just before
                // it; scrolling up by 10 px or less per event therefore never shows the button.
                previousScrollY = mRvCommentList.computeVerticalScrollOffset();
            }
        });
    }

    private void sendRequest() {
        // The list is hidden while loading and shown again in onResponse, even when the reply
        // carries no comments.
        mProgressBar.setVisibility(View.VISIBLE);
        mRvCommentList.setVisibility(View.GONE);

        RemoteHttpApiService.getRemoteApiService()
                .getNewsComment(mNewsItem.id)
                .enqueue(new Callback<CommentData>() {
                    @Override
                    public void onResponse(Call<CommentData> call, Response<CommentData> response) {
                        mProgressBar.setVisibility(View.GONE);
                        mRvCommentList.setVisibility(View.VISIBLE);

                        // Retrofit's body() is null for error HTTP codes; any null along
                        // body().body.comments leaves the list visible with no adapter and reports
                        // no error.
                        if (response.body() == null || response.body().body == null ||
                                response.body().body.comments == null) {
                            return;
                        }

                        // A new adapter is built on every successful load; its reply callback
                        // opens AddCommentActivity for the same news item, with replyId set to the
                        // id the adapter passes back.
                        mRvCommentList.setAdapter(new CommentsAdapter(CommentsActivity.this, response.body().body.comments, new CommentsAdapter.OnReplyListener() {
                            @Override
                            public void onReply(String replyId) {
                                Intent intent = new Intent(CommentsActivity.this, AddCommentActivity.class);
                                intent.putExtra("newsId", mNewsItem.id);
                                intent.putExtra("newsTitle", mNewsItem.title);
                                intent.putExtra("replyId", replyId);
                                startActivity(intent);
                            }
                        }));
                    }

                    @Override
                    public void onFailure(Call<CommentData> call, Throwable t) {
                        // Only the request URL is logged. The views are restored and the error
                        // toast shown only when t is non-null.
                        Log.e("INFORMER", String.valueOf(call.request().url()));
                        if (t != null) {
                            mProgressBar.setVisibility(View.GONE);
                            mRvCommentList.setVisibility(View.VISIBLE);
                            Toast.makeText(CommentsActivity.this, R.string.internet_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
