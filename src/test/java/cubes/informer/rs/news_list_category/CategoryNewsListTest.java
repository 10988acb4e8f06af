/*
 * Drives the Home screen's category tabs under Robolectric and checks paging, failure handling,
 * refresh, the live-TV row and taps, with the inherited ApiGate. Each test starts MainActivity
 * through openTab or startMain, which wait until HomeFragment shows seven tabs. The tab is then
 * selected with its first request held until the pager rests. Rows are read through the ListScreen
 * helpers. gate.hold, gate.release and gate.failing steer the requests for one category id and
 * page number, and gate.count reads them back. startMain must run before home, tabs, pager or
 * page, because they all read the main field.
 */
package cubes.informer.rs.news_list_category;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.main.home.HomeFragment;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;

/** A category's news list in a Home tab (CategoryNewsListFragment over api/category). */
@RunWith(RobolectricTestRunner.class)
public class CategoryNewsListTest extends ListScreen {

    /**
     * Set only by startMain; home() and every helper built on it dereference it, so they need a
     * started Main.
     */
    private MainActivity main;

    /** Sport tab: first page, the next page on scroll behind a loading row, nothing past the last page. */
    @Test
    public void tabShowsFirstPageThenNextPageOnScrollUntilLastPage() {
        // Index 3 maps to category id 3; the headline proves page 1 was answered and laid out.
        View page = openTab(3, "Kup utakmica odlozena zbog nevremena");
        RecyclerView list = list(page);
        assertNotNull(AppRun.findText(page, "Sport - Top pri"));
        // A plain category list has no live-TV row; in these tests only category 5 gets one.
        assertFalse(hasRow(list, R.layout.rv_live_tv_item));
        // One page-1 request means the request held in selectTab was answered once and not asked
        // again.
        assertEquals(1, gate.count("/api/category?id=3&page=1"));

        // Holding page 2 keeps the loading row at the end long enough to assert it; release lets
        // the answer through.
        gate.hold("/api/category?id=3&page=2");
        scrollToEnd(list);
        run.waitFor(() -> gate.count("/api/category?id=3&page=2") == 1);
        assertTrue(endsWithLoadingRow(list));
        gate.release();
        // Page 1 alone gives 9 rows, as the pull-to-refresh test shows, so 10 rows with no loading
        // row means page 2 added one row and replaced the loading row.
        run.waitFor(() -> !endsWithLoadingRow(list) && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        run.settle();
        assertNotNull(AppRun.findText(page, "Mladi napadac potpisao prvi profesionalni ugovor"));

        // Moving up a little and back to the end gives the list a fresh reach of its end; no
        // page-3 request and no loading row must follow, so page 2 is treated as the last page.
        list.scrollBy(0, -50);
        scrollToEnd(list);
        run.settle();
        assertEquals(0, gate.count("/api/category?id=3&page=3"));
        assertFalse(endsWithLoadingRow(list));
    }

    /**
     * A failed first page shows Refresh, which retries; a failed next page is asked again on the
     * next scroll; pull-to-refresh reloads page 1 alone, and a failed pull keeps the news shown.
     */
    @Test
    public void failuresRefreshAndPullToRefresh() {
        // Every request starting with this prefix fails, so page 1 fails and the Refresh view must
        // show instead of the spinner.
        gate.failing = "/api/category?id=3&";
        startMain();
        // The held first request uses the same prefix, so it fails when selectTab releases it.
        selectTab(tabs(), pager(), 3, "/api/category?id=3&");
        View page = page(3);
        View refresh = page.findViewById(R.id.refresh);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeRefresh);
        run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        assertFalse(swipe.isRefreshing());
        // Clearing the failure before the click lets the Refresh retry succeed and hide Refresh
        // again.
        gate.failing = null;
        refresh.performClick();
        run.waitFor(() -> AppRun.findText(page, "Kup utakmica odlozena zbog nevremena") != null);
        assertEquals(View.GONE, refresh.getVisibility());

        RecyclerView list = list(page);
        // Only page 2 fails now; the failed page must leave no loading row behind.
        gate.failing = "/api/category?id=3&page=2";
        scrollToEnd(list);
        run.waitFor(() -> gate.count("/api/category?id=3&page=2") == 1 && !endsWithLoadingRow(list));
        gate.failing = null;
        // Up and back to the end asks for page 2 a second time: the count reaches 2 and the list
        // grows past page 1's 9 rows.
        list.scrollBy(0, -50);
        scrollToEnd(list);
        run.waitFor(() -> gate.count("/api/category?id=3&page=2") == 2 && !endsWithLoadingRow(list)
                && list.getAdapter().getItemCount() > 9);

        // The pull is made from the top of the list, where a user would make it.
        list.scrollToPosition(0);
        run.settle();
        pull(swipe);
        // Page 1 has been asked three times: the failed first request, the Refresh retry and this
        // pull.
        run.waitFor(() -> gate.count("/api/category?id=3&page=1") == 3 && !swipe.isRefreshing());
        // 9 rows show that the pull replaced the paged list with page 1 alone and dropped page 2's
        // rows.
        assertEquals(9, list.getAdapter().getItemCount());

        // The fourth page-1 request fails, yet the shown news must stay and Refresh must stay
        // hidden.
        gate.failing = "/api/category?id=3&";
        pull(swipe);
        run.waitFor(() -> gate.count("/api/category?id=3&page=1") == 4 && !swipe.isRefreshing());
        run.settle();
        assertEquals(View.GONE, refresh.getVisibility());
        assertNotNull(AppRun.findText(page, "Kup utakmica odlozena zbog nevremena"));
    }

    /** Live-TV category 5: the live row with the live page's WebView, whose spinner ends at 100 %. */
    @Test
    public void liveTvTabShowsLiveRow() {
        // Index 5 maps to category id 5, whose list carries the live row.
        View page = openTab(5, "UZIVO: prenos utakmice iz Beograda");
        // In this category's list the live row sits at adapter position 1.
        assertEquals(R.layout.rv_live_tv_item, type(list(page), 1));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://newsportal.example/api/tvlivewebview?platform=android",
                Shadows.shadowOf(web).getLastLoadedUrl());
        View spinner = ((View) web.getParent()).findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Robolectric loads no pages, so the test calls the WebChromeClient itself; progress 100
        // must hide the row's spinner.
        Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    /** Tapping news: in-app opens details with the list's in-app ids; news 19 (external) opens its URL. */
    @Test
    public void tappingNewsOpensDetailsOrExternalUrl() {
        // Index 4 maps to category id 4.
        View page = openTab(4, "Izlozba savremene umetnosti otvorena u muzeju");
        tap(list(page), "Letnji bioskop na otvorenom");
        Intent details = run.waitForStarted(NewsDetailsActivity.class);
        // The details screen gets the tapped id and the in-app ids in list order; the external
        // news 19 is left out of the array.
        assertEquals(35, details.getIntExtra("id", 0));
        assertArrayEquals(new int[]{39, 35, 31, 22}, details.getIntArrayExtra("ids"));

        tap(list(page), "Festival ulicnih sviraca pocinje sutra");
        // The external URL is not waited for but read straight from the application's queue of
        // started activities.
        Intent external = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://news.example/spoljni/festival", external.getDataString());
    }

    /**
     * tabs() returns null until Home and its view exist, so this wait can poll from the first
     * frame without throwing.
     */
    private void startMain() {
        main = openMain();
        run.waitFor(() -> tabs() != null && tabs().getTabCount() == 7);
    }

    /** Main, then the user's tap on the Home tab at the index; waits for the text in its list. */
    private View openTab(int index, String text) {
        startMain();
        // Tab index to category id: indices 0 to 5 equal their ids and index 6 is id 53. The
        // trailing "&" in the prefix keeps id=5 from also matching id=53.
        int id = new int[]{0, 1, 2, 3, 4, 5, 53}[index];
        selectTab(tabs(), pager(), index, "/api/category?id=" + id + "&");
        // page(index) is null until the pager has created that page's fragment, so it is checked
        // before findText.
        run.waitFor(() -> page(index) != null && AppRun.findText(page(index), text) != null);
        return page(index);
    }

    private HomeFragment home() {
        // The cast assumes Home fills the container; with another fragment there it throws
        // ClassCastException.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private TabLayout tabs() {
        // Null while Home or its view is missing, so callers can wait on it.
        return home() == null || home().getView() == null ? null : home().requireView().findViewById(R.id.tabLayout);
    }

    private ViewPager2 pager() {
        return home().requireView().findViewById(R.id.viewPager2);
    }

    private View page(int index) {
        // The pager's pages live in Home's child fragment manager, not in the activity's.
        return page(home().getChildFragmentManager(), index);
    }
}
