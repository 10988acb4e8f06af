/*
 * Opens the comment screens the way the program does and turns what they show into strings that
 * tests can compare. openDetails and openComments build activities with the program's own extras,
 * block in AppRun.waitFor until content arrives, and then call AppRun.settle. row, text and tint
 * read single views. vote joins a click with a wait for a count to change, and rows flattens every
 * laid-out row into one string each.
 */
package cubes.informer.rs.comments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.comments.CommentsActivity;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;

/**
 * Test helper for the comment tests: opens the screens with the extras the program puts in, and
 * reads the comment rows. News 15 of the stand-in has 8 comments, top level newest first.
 */
public class CommentScreens {
    public static final int NEWS = 15;
    public static final String TITLE = "Skupstina grada Beograda usvojila novi plan za prevoz";
    public static final String URL = "https://news.example/vesti/15/skupstina-grada-beograda-usvojila-novi-plan-za-prevoz/vest";
    public static final String CATEGORY = "Vesti";
    /** Adapter positions of some of news 15's comments (0 is the header). */
    public static final int STEFAN = 1, NIKOLA = 3;

    /** NewsDetailsActivity as NewsDetailsActivity.start opens it; its page shown once the WebView reports 100 %. */
    public static NewsDetailsActivity openDetails(AppRun run, int id) {
        // ids holds only the opened id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("id", id).putExtra("ids", new int[]{id});
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // The wait needs both the WebView and a loaded URL, because a null last-loaded URL means
        // nothing was loaded yet.
        run.waitFor(() -> details.findViewById(R.id.webView) != null
                && Shadows.shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        WebView webView = details.findViewById(R.id.webView);
        // The test calls the chrome client itself with 100, since Robolectric's WebView does not
        // report progress on its own.
        Shadows.shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        run.settle();
        return details;
    }

    /** The comments of news 15 with the extras ScreenNavigator.openComments puts in, once its rows show. */
    public static CommentsActivity openComments(AppRun run, int rows) {
        // rows counts the header as well, so 9 means the header plus news 15's 8 comments.
        return show(run, Robolectric.buildActivity(CommentsActivity.class, commentsIntent()).setup().get(), rows);
    }

    public static Intent commentsIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class)
                .putExtra("newsId", NEWS).putExtra("newsTitle", TITLE).putExtra("shareLink", URL)
                .putExtra("category", CATEGORY).putExtra("commentsCount", "8");
    }

    /** Waits until the list holds the given number of rows (header included) and they are laid out. */
    public static CommentsActivity show(AppRun run, CommentsActivity activity, int rows) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // This polls only the adapter's count. The rows may not be laid out yet, which is why
        // settle follows.
        run.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        run.settle();
        return activity;
    }

    /** The row shown at an adapter position. */
    public static View row(CommentsActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws NullPointerException for a row out of view.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int tint(View row, int icon) {
        ColorStateList tint = ((ImageView) row.findViewById(icon)).getImageTintList();
        // A missing tint list reads as 0, which matches neither colour that rows compares against.
        return tint == null ? 0 : tint.getDefaultColor();
    }

    /** Taps like or dislike on the row at the position and waits until its count changes. */
    public static void vote(AppRun run, CommentsActivity activity, int position, int icon, int count) {
        View row = row(activity, position);
        // count is the id of a count TextView, not a number. The old text is kept so that any
        // change, not one particular value, ends the wait.
        String before = text(row, count);
        row.findViewById(icon).performClick();
        // The row is looked up again on each poll because the adapter may rebind its holder when
        // the count changes.
        run.waitFor(() -> !text(row(activity, position), count).equals(before));
    }

    /**
     * The laid-out rows in adapter order: the header's title, then "name: content", with " (reply)"
     * when indented, " +" when the like icon has the liked tint and " -" when the dislike icon has the disliked tint.
     */
    public static List<String> rows(CommentsActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Rows that are not laid out are skipped. On a short screen the list then has fewer
            // entries than the adapter, and list indexes stop matching adapter positions.
            if (holder == null) continue;
            View row = holder.itemView;
            // A row without a name view is read as the header.
            if (row.findViewById(R.id.name) == null) {
                rows.add(text(row, R.id.title));
            } else {
                // A reply is recognised by left padding greater than right padding. For example, a
                // row padded 40 on the left and 16 on the right gets " (reply)".
                rows.add(text(row, R.id.name) + ": " + text(row, R.id.comment)
                        + (row.getPaddingLeft() > row.getPaddingRight() ? " (reply)" : "")
                        + (tint(row, R.id.like) == Color.parseColor("#1A7341") ? " +" : "")
                        + (tint(row, R.id.dislike) == Color.parseColor("#E03A32") ? " -" : ""));
            }
        }
        return rows;
    }
}
