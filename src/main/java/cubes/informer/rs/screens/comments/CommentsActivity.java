/*
 * Opens the comments screen for one news item and wires it together. start() packs the article's
 * id, title, share link, category and comment count into intent extras, and onCreate reads them
 * back to build the view and a controller for that id. The controller is bound to the view, the
 * view becomes the content, and then the controller starts. The controller is stopped when the
 * activity is destroyed.
 */
package cubes.informer.rs.screens.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cubes.informer.rs.common.analytics.AnalyticsEvent;
import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.screens.common.BaseActivity;

public class CommentsActivity extends BaseActivity {
    private AnalyticsManager mAnalyticsManager;
    private CommentsController mController;
    private String mNewsTitle;

    /**
     * The extra keys must match the ones read in onCreate, and the count travels as a string, not
     * a number.
     */
    public static void start(Context context, int newsId, String newsTitle, String shareLink, String category, String newsCommentsCount) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsTitle", newsTitle);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("category", category);
        intent.putExtra("commentsCount", newsCommentsCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing id extra reads as 0, and missing string extras read as null.
        int newsId = getIntent().getIntExtra("newsId", 0);
        mNewsTitle = getIntent().getStringExtra("newsTitle");
        String shareLink = getIntent().getStringExtra("shareLink");
        String category = getIntent().getStringExtra("category");
        String commentsCount = getIntent().getStringExtra("commentsCount");
        CommentsView view = getCompositionRoot().getViewMvcFactory().getCommentsView(mNewsTitle, shareLink, category, commentsCount);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
        mController = getCompositionRoot().getCommentsController(newsId);
        // Binding has to come before start(), since start() registers the controller on the view.
        mController.bindView(view);
        setContentView(view.getRootView());
        mController.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen logs the event again.
        mAnalyticsManager.logEvent(AnalyticsEvent.comments(mNewsTitle));
    }

    @Override
    protected void onDestroy() {
        mController.stop();
        super.onDestroy();
    }
}
