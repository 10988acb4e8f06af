/*
 * Shows a single article in a DetailNewsFragment, identified by an id cut from the "url" extra.
 * onCreate reads the START_APP_ON_BACK flag first, because getDataFromIntent reads the url only
 * when that flag is false; without an id the activity finishes. Back either relaunches
 * SplashActivity or returns RESULT_OK, and sendGemiusOnResume links onResume and onActivityResult
 * so that a return from a screen started with REQUEST_CODE_GEMIUS is reported once.
 */
package informer.novine.android.main.ui.activity.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import informer.novine.android.main.InformerApp;
import informer.novine.android.main.R;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.ui.fragment.DetailNewsFragment;

public class OneNewsActivity extends AppCompatActivity {
    /**
     * Intent extra key that decides what back does and whether the url is read.
     */
    public static String START_APP_ON_BACK = "start_app";
    private ProgressBar mProgressBar;
    private boolean mStartAppOnBack = true;
    private String mNewsId;
    private String mTitleString;
    private String mMessageString;
    private String mUrlString;
    private String mImageString;
    private DetailNewsFragment mFragment;
    public boolean sendGemiusOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_news);

        // Extras must be present. The default true means back relaunches SplashActivity.
        mStartAppOnBack = getIntent().getExtras().getBoolean(START_APP_ON_BACK, true);
        getDataFromIntent();

        if (mUrlString != null) {
            // A non-null url implies mStartAppOnBack is false, so onBackPressed here sets
            // RESULT_OK and finishes, and the url is then opened with ACTION_VIEW while parsing
            // continues below.
            if (getIntent().getExtras().getBoolean("notification", false)) {
                onBackPressed();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrlString)));
            }
            // the news id is the second-to-last path segment of the url
            String urlWithoutLastSegment = mUrlString.substring(0, mUrlString.lastIndexOf("/"));
            // For example, "a/b/123/slug" is cut to "a/b/123", and the text after its last slash
            // gives the id "123".
            mNewsId = urlWithoutLastSegment.substring(urlWithoutLastSegment.lastIndexOf("/") + 1);
        }

        initComponent();

        if (mNewsId != null) {
            mFragment = DetailNewsFragment.getInstance(mNewsId);
            // The fragment is placed into R.id.container.
            getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment).commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Either restarts the app from SplashActivity or returns RESULT_OK to the caller.
        if (mStartAppOnBack) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes report the fragment's article title, but only once the fragment has loaded
        // its news item.
        if (sendGemiusOnResume && mFragment != null && mFragment.mNewsItem != null) {
            InformerApp.sendAnalitics(this, mFragment.mNewsItem.title);
        } else {
            // The first resume only arms the flag, and so does a resume that follows
            // onActivityResult.
            sendGemiusOnResume = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DetailNewsActivity.REQUEST_CODE_GEMIUS) {
            if (mFragment != null) {
                // The fragment sends the analytics itself, and the next resume is told to skip its
                // own send.
                mFragment.senAnaliticFromFragment();
                sendGemiusOnResume = false;
            }
        }
    }

    private void initComponent() {
        mProgressBar = findViewById(R.id.progressBar);
    }

    private void getDataFromIntent() {
        // The url is read only when back does not restart the app.
        if (!mStartAppOnBack) {
            mUrlString = getIntent().getExtras().getString("url");
        }
    }
}
