/*
 * Drives MainActivity under Robolectric through its bottom navigation, the logo, the menu icon and
 * Back. After each step it checks which fragment sits in the fragment container and which
 * navigation item is selected. Each test gets a fresh AppRun in setUp, which is stopped in
 * tearDown. Every fragment switch is awaited through run.waitFor, while the selected item is
 * asserted at once because it changes on the click itself.
 */
package cubes.informer.rs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.main.categories.CategoriesFragment;
import cubes.informer.rs.screens.main.home.HomeFragment;
import cubes.informer.rs.screens.main.search.SearchFragment;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListFragment;

/** Job 2 (issue 5): the bottom navigation of MainActivity, the logo, the menu icon and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Created fresh before each test and stopped after it, so nothing carries over between tests.
     */
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void bottomNavigationLogoMenuAndBack() {
        // SplashActivity starts Main this way.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // Home is the start fragment when Main is launched with a plain Intent.
        run.waitFor(() -> shown(main) instanceof HomeFragment);

        nav.findViewById(R.id.categories).performClick();
        run.waitFor(() -> shown(main) instanceof CategoriesFragment);
        nav.findViewById(R.id.latest).performClick();
        run.waitFor(() -> shown(main) instanceof CategoryNewsListFragment);
        // Waiting for a known row shows that the list actually loaded its data, not just that its
        // fragment was attached.
        run.waitFor(() -> AppRun.findText(main.findViewById(R.id.fragmentContainer), "Derbi zavrsen nereseno") != null);
        nav.findViewById(R.id.search).performClick();
        run.waitFor(() -> shown(main) instanceof SearchFragment);

        main.findViewById(R.id.logo).performClick();
        // The logo click changes the selected item at once, so this needs no wait, while the
        // fragment swap below is awaited.
        assertEquals(R.id.home, nav.getSelectedItemId());
        run.waitFor(() -> shown(main) instanceof HomeFragment);
        main.findViewById(R.id.menu).performClick();
        assertEquals(R.id.categories, nav.getSelectedItemId());
        run.waitFor(() -> shown(main) instanceof CategoriesFragment);

        // Back on another tab returns to Home; Back on Home leaves the app.
        main.onBackPressed();
        // Back from a tab other than Home must not finish the activity; it only reselects Home.
        assertFalse(main.isFinishing());
        assertEquals(R.id.home, nav.getSelectedItemId());
        run.waitFor(() -> shown(main) instanceof HomeFragment);
        main.onBackPressed();
        // A second Back, with Home selected, finishes the activity.
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the fragment currently in fragmentContainer, or null if none is attached.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
