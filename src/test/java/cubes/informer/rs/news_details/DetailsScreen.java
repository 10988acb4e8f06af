/*
 * Shared helpers for the news details tests. open builds NewsDetailsActivity from an id and a list
 * of ids. page waits for a ViewPager2 page fragment and drives its web view to full progress.
 * click taps a text or its nearest ancestor with a click listener. started returns the next
 * started intent that has a given action. page must be called before a test reads a page's views,
 * because the content appears only once the web view reports full progress.
 */
package cubes.informer.rs.news_details;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test helper for the news details screen: opens it as ScreenNavigator does and waits for a
 * pager page as a device would show it.
 */
class DetailsScreen {

    /** The Intent of NewsDetailsActivity.start, which ScreenNavigator.openDetails calls. */
    static NewsDetailsActivity open(int id, int... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class);
        intent.putExtra("id", id);
        // ids is the pager's list, and id is the news opened first; callers also include id inside
        // ids.
        intent.putExtra("ids", ids);
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }

    /** The root of the page at position once its news has loaded and its web view has finished. */
    static View page(AppRun run, NewsDetailsActivity activity, int position) {
        Fragment[] fragment = new Fragment[1];
        // "f" + position is the tag ViewPager2's FragmentStateAdapter gives its page fragments;
        // the one-element array lets the lambda hand the found fragment out.
        run.waitFor(() -> (fragment[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && fragment[0].getView() != null);
        View root = fragment[0].getView();
        WebView webView = root.findViewById(R.id.webView);
        // A loaded URL shows that the news has arrived and been handed to the web view.
        run.waitFor(() -> Shadows.shadowOf(webView).getLastLoadedUrl() != null);
        // The device's web view reports its progress; the page then shows its content.
        Shadows.shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // The progress of 100 is reported first, then run.settle is called, so the page's response
        // is in place before the root is returned.
        run.settle();
        return root;
    }

    /** Clicks the shown text, or the nearest view around it that listens to clicks. */
    static void click(View root, String text) {
        View view = AppRun.findText(root, text);
        assertNotNull("not shown: " + text, view);
        // Climbs parents until one has a listener; the text must therefore lie inside a view that
        // listens to clicks.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Waits for the next started activity with the given action. */
    static Intent started(AppRun run, String action) {
        Intent[] found = new Intent[1];
        run.waitFor(() -> {
            // Intents with other actions are taken off the queue and dropped, so a call also
            // discards earlier starts that do not match.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
