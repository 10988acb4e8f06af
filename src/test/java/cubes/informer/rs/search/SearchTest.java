/*
 * Robolectric tests that drive the search screen opened from the main screen's bottom navigation
 * and check both what it shows and which /api/search requests were counted by gate, keyed by path
 * and query. Every test starts with openSearch, which stores the fragment's root view in screen so
 * that later lookups stay inside the search screen. A term is typed into editText and sent with
 * the keyboard's search action or the search button, then run.waitFor blocks until the views or
 * the request counts reach the expected state, because answers arrive asynchronously. gate.hold,
 * gate.release and gate.failing let a test delay an answer or make a path fail.
 */
package cubes.informer.rs.search;

import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.news_list_category.ListScreen;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.main.search.SearchFragment;

/** Search: bottom navigation Search, SearchFragment over api/search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ListScreen {

    /**
     * Root view of the SearchFragment, set only by openSearch, so every test must call openSearch
     * before any lookup.
     */
    private View screen;

    /** A term sent with the keyboard's search action: results, then the next page on scroll, up to the last. */
    @Test
    public void searchShowsResultsAndNextPagesOnScroll() {
        openSearch();
        EditText editText = screen.findViewById(R.id.editText);
        editText.setText("beograd");
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.waitFor(() -> AppRun.findText(screen, "Volonteri u Beogradu sakupili knjige") != null);
        // The first request asks for page 0; NewsApiStandIn.page counts any page below 1 as page
        // 1, so this brings the first page of matches.
        assertEquals(1, gate.count("/api/search?search_parameter=beograd&page=0"));

        RecyclerView list = list(screen);
        scrollToEnd(list);
        // The next request after the scroll is page 2, not page 1. The wait also needs the loading
        // row gone and 13 rows, the 10 of the first page plus 3 from page 2, so the checks below
        // run only after page 2 has been added.
        run.waitFor(() -> gate.count("/api/search?search_parameter=beograd&page=2") == 1
                && !endsWithLoadingRow(list) && list.getAdapter().getItemCount() == 13);
        scrollToEnd(list);
        // settle gives a third-page request the chance to go out, so the zero count below is
        // meaningful.
        run.settle();
        assertNotNull(AppRun.findText(screen, "Maraton kroz Beograd okupio hiljade trkaca"));
        assertEquals(0, gate.count("/api/search?search_parameter=beograd&page=3"));
    }

    /** A next page of the earlier term that comes after a new search is not added to the new results. */
    @Test
    public void latePageOfEarlierTermIsDropped() throws InterruptedException {
        openSearch();
        EditText editText = screen.findViewById(R.id.editText);
        editText.setText("beograd");
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = list(screen);
        run.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Holding page 2 keeps its answer back until release, so the new term's results can arrive
        // first and the earlier term's page comes in late.
        gate.hold("/api/search?search_parameter=beograd&page=2");
        scrollToEnd(list);
        // Ensures the page-2 request has really gone out before the term changes.
        run.waitFor(() -> gate.count("/api/search?search_parameter=beograd&page=2") == 1);

        editText.setText("derbi");
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.waitFor(() -> AppRun.findText(screen, "Derbi zavrsen nereseno pred punim stadionom") != null);
        // Row count of the new term's results, taken before the held page is let through; it must
        // stay the same afterwards.
        int count = list.getAdapter().getItemCount();
        gate.release();
        // The held answer comes back over the local network in real time.
        Thread.sleep(500);
        // settle lets any work caused by the late answer run before the rows are counted again.
        run.settle();
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** An empty term sends nothing; a term without match shows the message and clears earlier results. */
    @Test
    public void emptyTermAndNoResults() {
        openSearch();
        EditText editText = screen.findViewById(R.id.editText);
        // This R.id.search is the button inside the fragment's view found through screen;
        // openSearch finds the bottom navigation item with the same id by searching inside
        // bottomNavigation.
        screen.findViewById(R.id.search).performClick();
        run.settle();
        // With the field empty, no search request may have been counted and the progress bar must
        // not be left showing.
        assertEquals(0, gate.count("/api/search"));
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());

        editText.setText("beograd");
        screen.findViewById(R.id.search).performClick();
        // The earlier results must exist first, so the next step can check that a term without
        // matches clears them.
        run.waitFor(() -> list(screen).getAdapter().getItemCount() == 10);
        editText.setText("xyzzy");
        screen.findViewById(R.id.search).performClick();
        // The server answers a term without matches with an empty page, because search calls page
        // with emptyAllowed true, unlike category and tag lists.
        run.waitFor(() -> screen.findViewById(R.id.noResultMsg).getVisibility() == View.VISIBLE);
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertEquals(1, gate.count("/api/search?search_parameter=xyzzy&page=0"));
    }

    /** A failed search shows Refresh, which sends the same term again. */
    @Test
    public void failedSearchShowsRefreshThatRetries() {
        // Set before the first search, so even the first request fails.
        gate.failing = "/api/search";
        openSearch();
        EditText editText = screen.findViewById(R.id.editText);
        editText.setText("beograd");
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View refresh = screen.findViewById(R.id.refresh);
        run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        // Cleared before the click, so the retry succeeds.
        gate.failing = null;
        refresh.performClick();
        run.waitFor(() -> AppRun.findText(screen, "Volonteri u Beogradu sakupili knjige") != null);
        assertEquals(View.GONE, refresh.getVisibility());
        // Two page-0 requests with the same term: the failed one is counted as well as the retry.
        assertEquals(2, gate.count("/api/search?search_parameter=beograd&page=0"));
    }

    private void openSearch() {
        MainActivity main = openMain();
        // The lookup is scoped to bottomNavigation because the fragment's button uses the same id.
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.search).performClick();
        // Replacing the fragment does not happen at once, so the test waits until the container
        // holds a SearchFragment before taking its view.
        run.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SearchFragment);
        screen = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
    }
}
