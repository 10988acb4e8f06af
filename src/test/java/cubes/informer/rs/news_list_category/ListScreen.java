/*
 * Shared setup and user gestures for the news-list tests. Before each test it makes a fresh AppRun
 * and an ApiGate on it, and after each test it stops the gate and then the run. The static helpers
 * find a pager page, the list and its row types, and scroll, pull and tap the way a user would.
 * selectTab uses the gate so a tab's first request is answered only after the pager has stopped.
 */
package cubes.informer.rs.news_list_category;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

import cubes.informer.rs.ApiGate;
import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.MainActivity;

/**
 * Test base of the news-list tests (Home's feed, category, latest, search, subcategory and tag lists):
 * the API stand-in behind an ApiGate for each test, and what the tests do with a list screen (open,
 * find, scroll, pull, tap, pick a tab).
 */
public abstract class ListScreen {

    /**
     * New for every test: subclasses use run to wait and settle, and gate to hold, fail and count
     * requests.
     */
    protected AppRun run;
    protected ApiGate gate;

    @Before
    public void startApi() throws IOException {
        run = new AppRun();
        gate = new ApiGate(run);
    }

    @After
    public void stopApi() {
        // The gate was built on run, so it is stopped first.
        gate.stop();
        run.stop();
    }

    /** MainActivity as the launcher starts it. */
    public static MainActivity openMain() {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // Main is on screen.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The view of a pager's page (FragmentStateAdapter tags pages "f" + position), or null before it exists. */
    public static View page(FragmentManager pages, int index) {
        // Null until the pager has created the page; callers poll on that.
        Fragment page = pages.findFragmentByTag("f" + index);
        return page == null ? null : page.getView();
    }

    public static RecyclerView list(View root) {
        return root.findViewById(R.id.recycleView);
    }

    /** The row layout at the adapter position. */
    public static int type(RecyclerView list, int position) {
        return list.getAdapter().getItemViewType(position);
    }

    public static boolean hasRow(RecyclerView list, int layout) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (type(list, i) == layout) return true;
        }
        return false;
    }

    public static boolean endsWithLoadingRow(RecyclerView list) {
        int count = list.getAdapter().getItemCount();
        // An empty adapter has no last row, so count > 0 guards type(list, -1).
        return count > 0 && type(list, count - 1) == R.layout.rv_news_loading_item;
    }

    /** The user's fling to the end of the list. */
    public static void scrollToEnd(RecyclerView list) {
        // The distance is far beyond the length of these lists, so one call reaches the end.
        list.scrollBy(0, 100_000);
    }

    /**
     * Pull to refresh: the listener that SwipeRefreshLayout calls when the pull's animation ends
     * (view animations do not run under Robolectric).
     */
    public static void pull(SwipeRefreshLayout swipeRefresh) {
        try {
            // mListener is SwipeRefreshLayout's private listener field. A reflective failure
            // becomes an AssertionError so the test fails rather than passing quietly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list down until a card showing the text is on screen, and taps that card. */
    public static void tap(RecyclerView list, String text) {
        View view;
        while ((view = AppRun.findText(list, text)) == null) {
            // At the bottom with the text still not found, the helper fails instead of looping
            // forever.
            if (!list.canScrollVertically(1)) throw new AssertionError("not in the list: " + text);
            // Half a screen per step, so every card passes through the laid-out area and findText
            // can see it.
            list.scrollBy(0, list.getHeight() / 2);
        }
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Taps a tab; the page's first list request (held under the prefix) is answered once the pager
     * rests. A list answered while ViewPager2 still scrolls past pages can stay unlaid-out: the
     * page's SwipeRefreshLayout, detached in the pager's layout, asks for a layout there, and the
     * framework drops that request and the pending layout flags above the list.
     */
    protected void selectTab(TabLayout tabs, ViewPager2 pager, int index, String heldPrefix) {
        // Held before the tap, so no answer can arrive while ViewPager2 still scrolls past pages.
        gate.hold(heldPrefix);
        tabs.getTabAt(index).select();
        // The wait needs an idle pager on the chosen index and at least one held request, so
        // release answers a request that exists.
        run.waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && pager.getCurrentItem() == index
                && gate.count(heldPrefix) > 0);
        gate.release();
    }
}
