/*
 * Opens the Latest screen from MainActivity's bottom navigation and checks its rows and paging
 * over api/latest through ListScreen's ApiGate. The test waits for a known headline and reads row
 * types by position. It then scrolls for page 2 and holds page 3, so only rows from answered pages
 * are asserted.
 */
package cubes.informer.rs.news_list_category;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListFragment;

/** Latest news: bottom navigation Latest, CategoryNewsListFragment with id -1 over api/latest. */
@RunWith(RobolectricTestRunner.class)
public class LatestNewsTest extends ListScreen {

    @Test
    public void latestShowsNewestWithLiveRowAndPagesOnScroll() {
        MainActivity main = openMain();
        main.findViewById(R.id.latest).performClick();
        run.waitFor(() -> latest(main) != null
                && AppRun.findText(latest(main), "Derbi zavrsen nereseno pred punim stadionom") != null);
        View page = latest(main);
        RecyclerView list = list(page);
        assertNotNull(AppRun.findText(page, "najnovije vesti"));
        // In the latest list the live row is at position 2 and the first latest-style news row at
        // position 3.
        assertEquals(R.layout.rv_live_tv_item, type(list, 2));
        assertEquals(R.layout.rv_news_latest_item, type(list, 3));
        assertEquals(1, gate.count("/api/latest?page=1"));

        scrollToEnd(list);
        // More than 16 rows with no loading row shows that page 2 was appended after page 1.
        run.waitFor(() -> gate.count("/api/latest?page=2") == 1 && !endsWithLoadingRow(list)
                && list.getAdapter().getItemCount() > 16);
        // Holding page 3 keeps its answer out, so the headline asserted next must come from pages
        // 1 or 2.
        gate.hold("/api/latest?page=3");
        scrollToEnd(list);
        run.settle();
        assertNotNull(AppRun.findText(page, "Kapiten produzio ugovor na jos dve godine"));
    }

    /**
     * Null while another fragment, such as Home, still fills the container, which lets the wait in
     * the test poll it.
     */
    private static View latest(MainActivity main) {
        androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return shown instanceof CategoryNewsListFragment ? shown.getView() : null;
    }
}
