/*
 * Tests the main screen's Home tab. It covers the category tabs and arrows, the order of the home
 * feed's sections, Show more on a category box, Refresh after failed loads, pull to refresh, and
 * the reload when the app returns to the foreground. run and gate come from ListScreen. Tests set
 * gate.failing to a path to make loads fail, and compare gate.count for a path before and after an
 * action to see whether a request went out. The helpers find HomeFragment in fragmentContainer and
 * the HomeNewsFragment page inside it, then read texts by walking shown views.
 */
package cubes.informer.rs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.news_list_category.ListScreen;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.main.home.HomeFragment;
import cubes.informer.rs.screens.news_home.HomeNewsFragment;
import cubes.informer.rs.screens.subcategories.SubcategoriesActivity;

/**
 * Jobs 3 and 4 (issues 5 and 6): Home's category tabs and home feed, Show more, refresh and
 * failure, and the reload when the app returns to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ListScreen {

    /**
     * The controller is kept so the foreground test can pause, stop, start and resume the same
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Tabs from api/categories with Home first and the two tab views; arrows; the feed's sections. */
    @Test
    public void tabsArrowsAndHomeFeedSections() {
        startMain();
        waitForFeed();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // There are seven tabs: Home plus six from api/categories. Only the first five are checked
        // by plain tab text, because tabs 5 and 6 use custom views.
        assertEquals(7, tabs.getTabCount());
        String[] names = {"Naslovna", "Vesti", "Ekonomija", "Sport", "Zabava"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText());
        // Live TV (id 5) and OI 2024 (id 53) show their own tab views.
        assertNotNull(tabs.getTabAt(5).getCustomView().findViewById(R.id.circle));
        assertNotNull(AppRun.findText(tabs.getTabAt(5).getCustomView(), "TV uživo"));
        assertNotNull(AppRun.findText(tabs.getTabAt(6).getCustomView(), "OI 2024"));

        // Each arrow moves the pager one page: right twice and then left leaves page 1, and left
        // again reaches page 0.
        main.findViewById(R.id.right).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.right).performClick();
        main.findViewById(R.id.left).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.left).performClick();
        assertEquals(0, pager.getCurrentItem());

        List<String> texts = feedTexts();
        String[] expected = {
                "UZIVO: prenos utakmice iz Beograda",                        // chyron
                "Izdvajamo", "Kup utakmica odlozena zbog nevremena",         // slider
                "top priče", "Trener najavio promene u sastavu",             // top stories
                "video", "Derbi zavrsen nereseno pred punim stadionom",      // video box
                "izbor urednika", "Poslanici usvojili set zakona",           // editors' choice
                "vest dana", "Skupstina grada Beograda usvojila novi plan",  // news of the day
                "Vesti", "Volonteri u Beogradu sakupili knjige",             // category boxes
                "Zabava", "OI 2024", "OI 2024: vaterpolisti pobedili"};
        // Each expected text must appear after the previous match. This enforces order but allows
        // other texts in between, and because indexOf matches by prefix, a shortened headline
        // matches the full title.
        int from = 0;
        for (String text : expected) {
            int at = indexOf(texts, text, from);
            assertTrue(text + " not after position " + from + " in " + texts, at >= 0);
            from = at + 1;
        }
    }

    /** A category box's title opens that category's tab; a subcategory id opens the subcategory screen. */
    @Test
    public void showMoreOpensCategoryTabOrSubcategoryScreen() {
        startMain();
        RecyclerView feed = waitForFeed();
        // The Sport box's title acts as its Show more.
        View sportTitle = scrollTo(feed, "Sport");
        sportTitle.performClick();
        // Sport is pager page 3, after Home, Vesti and Ekonomija.
        run.waitFor(() -> home().isResumed() && home().getView() != null
                && ((ViewPager2) home().requireView().findViewById(R.id.viewPager2)).getCurrentItem() == 3);
        // The bottom navigation must still show Home as selected.
        assertEquals(R.id.home, ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        // The pager's page 3 lists Sport's news.
        run.waitFor(() -> page(home().getChildFragmentManager(), 3) != null
                && AppRun.findText(page(home().getChildFragmentManager(), 3), "Derbi zavrsen nereseno") != null);

        // The stand-in's home boxes are all categories; the navigator's call for a subcategory id:
        home().showMore(11);
        // Subcategory 11 belongs to category 1, and the intent carries both as serializable
        // extras.
        Intent sub = run.waitForStarted(SubcategoriesActivity.class);
        assertEquals(1, ((Category) sub.getSerializableExtra("category")).id());
        assertEquals(11, ((Category.Subcategory) sub.getSerializableExtra("subcategory")).id());
    }

    /** Categories failing: Refresh shown, retried until the server answers. */
    @Test
    public void tabsFailureShowsRefreshThatRetries() {
        // failing is set before the activity exists, so the very first categories request is
        // expected to fail.
        gate.failing = "/api/categories";
        startMain();
        View refresh = main.findViewById(R.id.refresh);
        run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        // Refresh replaces the progress bar instead of showing beside it.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        gate.failing = null;
        refresh.performClick();
        waitForFeed();
        assertEquals(View.GONE, refresh.getVisibility());
        // After the retry, all seven tabs are there.
        assertEquals(7, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
    }

    /** Feed failing with nothing shown: Refresh; a retry loads it; a later failed pull keeps the news. */
    @Test
    public void feedFailureRefreshAndPullToRefresh() {
        gate.failing = "/api/homepage";
        startMain();
        // Refresh lives inside the feed's view, which may not exist yet, hence the null check.
        run.waitFor(() -> feedRefreshButton() != null && feedRefreshButton().getVisibility() == View.VISIBLE);
        // A failed first load must leave the pull-to-refresh spinner off.
        assertFalse(swipe().isRefreshing());
        gate.failing = null;
        feedRefreshButton().performClick();
        waitForFeed();
        assertEquals(View.GONE, feedRefreshButton().getVisibility());

        // failing is now "/", so the pull's request is expected to fail as well.
        gate.failing = "/";
        // The count before the pull lets the wait see that a new homepage request went out.
        int before = gate.count("/api/homepage");
        pull(swipe());
        // The wait needs both the new request and the end of the spinner, so the assertions run
        // after the failure was handled.
        run.waitFor(() -> gate.count("/api/homepage") > before && !swipe().isRefreshing());
        // With news already shown, a failed pull keeps it and does not bring Refresh back.
        assertEquals(View.GONE, feedRefreshButton().getVisibility());
        assertNotNull(AppRun.findText(swipe(), "Kup utakmica odlozena zbog nevremena"));
    }

    /** Back to the foreground: Home's feed and an open category list load again. */
    @Test
    public void returnToForegroundReloadsHomeAndCategoryList() throws ReflectiveOperationException {
        // This must run before startMain, so that this activity is the first one the process
        // lifecycle counts.
        freshProcessLifecycle();
        startMain();
        waitForFeed();
        // This opens tab 1, Vesti, whose list is requested with category id 1. The trailing "&" in
        // the counted path keeps ids such as 10 or 11 from matching.
        main.findViewById(R.id.right).performClick();
        run.waitFor(() -> gate.count("/api/category?id=1&") == 1 && AppRun.findText(
                main.findViewById(R.id.viewPager2), "Volonteri u Beogradu sakupili knjige") != null);
        // The homepage count from before leaving lets the reload be counted exactly.
        int home = gate.count("/api/homepage");

        // Leaving the app: the process lifecycle follows the activity after its 700 ms delay.
        controller.pause().stop();
        // One second of looper time covers the delay, so the process lifecycle is stopped before
        // the check.
        run.settle();
        // Leaving on its own must not reload anything.
        assertEquals(home, gate.count("/api/homepage"));
        controller.start().resume();
        // Exactly one more homepage request and a second category-1 request mean that Home and the
        // open list each reloaded once.
        run.waitFor(() -> gate.count("/api/homepage") == home + 1 && gate.count("/api/category?id=1&") == 2);
    }

    // --- helpers ---

    /**
     * ProcessLifecycleOwner is one per JVM while each test has its own application, so activities
     * of earlier tests that never stopped still count as started: back to a new process's state.
     */
    private static void freshProcessLifecycle() throws ReflectiveOperationException {
        // This reaches private fields by reflection, so getDeclaredField throws
        // NoSuchFieldException if the library's field names differ.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            // Counters go to 0 and both sent flags to true, the state of a process with no started
            // activity. The registry is then put back to CREATED.
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    private void startMain() {
        // setup takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
    }

    private HomeFragment home() {
        // This is null until HomeFragment is added, and the cast fails if another fragment holds
        // the container.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private RecyclerView waitForFeed() {
        // One slider headline being shown stands for a loaded feed.
        run.waitFor(() -> feed() != null && AppRun.findText(feed(), "Kup utakmica odlozena zbog nevremena") != null);
        run.settle();
        return list(feed());
    }

    /** The home feed's view (HomeNewsFragment, the pager's first page), or null before it exists. */
    private View feed() {
        HomeFragment home = home();
        if (home == null || home.getView() == null) return null;
        // The feed is found by type among the pager's child fragments, not by position.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeNewsFragment) return page.getView();
        }
        return null;
    }

    private SwipeRefreshLayout swipe() {
        // This throws NullPointerException before the feed exists, so callers use it only after
        // the feed or its Refresh was seen.
        return feed().findViewById(R.id.swipeRefresh);
    }

    private View feedRefreshButton() {
        return feed() == null ? null : feed().findViewById(R.id.refresh);
    }

    /** The feed's texts in list order, scrolling it to the end. */
    private List<String> feedTexts() {
        RecyclerView feed = list(feed());
        // Rows are keyed by adapter position. A row seen again after a scroll overwrites its
        // earlier entry, and the map keeps rows in list order.
        TreeMap<Integer, List<String>> rows = new TreeMap<>();
        while (true) {
            for (int i = 0; i < feed.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(feed.getChildAt(i), texts);
                rows.put(feed.getChildAdapterPosition(feed.getChildAt(i)), texts);
            }
            // Scrolling half a screen per pass overlaps the passes, so no row is skipped between
            // them.
            if (!feed.canScrollVertically(1)) break;
            feed.scrollBy(0, feed.getHeight() / 2);
        }
        List<String> all = new ArrayList<>();
        rows.values().forEach(all::addAll);
        return all;
    }

    /** Scrolls the feed until a row whose title view shows the text is on screen; returns that row. */
    private View scrollTo(RecyclerView feed, String text) {
        while (true) {
            for (int i = 0; i < feed.getChildCount(); i++) {
                TextView title = feed.getChildAt(i).findViewById(R.id.title);
                if (title != null && title.getText().toString().equals(text)) return feed.getChildAt(i);
            }
            // The test fails once the list cannot scroll further and no row matched.
            assertTrue("not found: " + text, feed.canScrollVertically(1));
            feed.scrollBy(0, feed.getHeight() / 2);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out so they do not take positions in the order check.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static int indexOf(List<String> texts, String text, int from) {
        // Matching by prefix lets a test give only the start of a long headline.
        for (int i = from; i < texts.size(); i++) if (texts.get(i).startsWith(text)) return i;
        return -1;
    }
}
