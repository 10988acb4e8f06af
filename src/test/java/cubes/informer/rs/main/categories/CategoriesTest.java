/*
 * Checks the categories menu of MainActivity in three ways. A category row opens Home on the
 * matching tab, and its page view reaches both analytics log tags. The expand icon toggles
 * subcategory rows that open SubcategoriesActivity. The service rows and social buttons at the end
 * of the list start Settings, WebViewActivity or ACTION_VIEW intents. setUp opens Main and the
 * menu before every test and waits until a category row is shown, so each test starts on a loaded
 * menu. Rows are found by exact text through row, and clicks go to the row's parent, which holds
 * the click listener.
 */
package cubes.informer.rs.main.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.main.home.HomeFragment;
import cubes.informer.rs.screens.settings.SettingsActivity;
import cubes.informer.rs.screens.subcategories.SubcategoriesActivity;
import cubes.informer.rs.screens.webview.WebViewActivity;

/** Jobs 1 and 5 (issue 9): the categories menu, and a list's page view reaching the analytics senders. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private AppRun run;
    /**
     * Built in setUp; row and shown both search inside it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        run = new AppRun();
        // SplashActivity starts Main this way; the menu icon opens Categories.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.menu).performClick();
        // Waiting for a known row ensures the categories have loaded before any test clicks.
        run.waitFor(() -> row("Ekonomija") != null);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** A category opens Home on its tab; its list's page view goes to Gemius and Firebase. */
    @Test
    public void categoryOpensHomeOnItsTabAndLogsPageView() {
        // Home (id 0) is not a row of the menu.
        assertNull(row("Naslovna"));
        // Clearing the log first means the later logged checks see only entries produced by this
        // click.
        ShadowLog.clear();

        ((View) row("Sport").getParent()).performClick();

        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // The selection switches to Home on the click; the fragment and its tabs arrive later and
        // are awaited.
        assertEquals(R.id.home, nav.getSelectedItemId());
        // More than one tab is required, so the selected-tab check below runs on the filled tab
        // list.
        run.waitFor(() -> shown() instanceof HomeFragment && main.findViewById(R.id.tabLayout) != null
                && ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() > 1);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        run.waitFor(() -> "Sport".contentEquals(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        // Both log tags must hold the category name; the order in which they appear does not
        // matter.
        run.waitFor(() -> logged("Gemius", "News=Sport") && logged("FirebaseAnalytics", "item_name=Sport"));
    }

    /** The expand icon shows a category's subcategories and hides them again; a subcategory opens its screen. */
    @Test
    public void expandShowsSubcategoriesThatOpenTheirScreen() {
        // Subcategories stay hidden until their parent is expanded.
        assertNull(row("Politika"));
        View expand = ((View) row("Vesti").getParent()).findViewById(R.id.expandIcon);
        expand.performClick();
        run.waitFor(() -> row("Politika") != null && row("Drustvo") != null);
        // Expanding one category shows only its own subcategories, not those of other categories.
        assertNull(row("Biznis"));

        ((View) row("Politika").getParent()).performClick();
        Intent sub = run.waitForStarted(SubcategoriesActivity.class);
        // The started intent carries both the parent category (id 1) and the chosen subcategory
        // (id 11) as serializable extras.
        assertEquals(1, ((Category) sub.getSerializableExtra("category")).id());
        assertEquals(11, ((Category.Subcategory) sub.getSerializableExtra("subcategory")).id());

        ((View) row("Vesti").getParent()).findViewById(R.id.expandIcon).performClick();
        // A second click on the same icon collapses the rows again.
        run.waitFor(() -> row("Politika") == null);
        // A category without subcategories has no expand icon.
        assertEquals(View.INVISIBLE, ((View) row("Zabava").getParent()).findViewById(R.id.expandIcon).getVisibility());
    }

    /** Notifications opens Settings, the four pages open in WebViewActivity, social links open the browser. */
    @Test
    public void servicesOpenSettingsWebPagesAndSocialLinks() {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The service rows and social buttons sit at the end of the list and may not be bound
        // until scrolled into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run.waitFor(() -> row("Notifikacije") != null && main.findViewById(R.id.viber) != null);

        ((View) row("Notifikacije").getParent()).performClick();
        run.waitForStarted(SettingsActivity.class);

        // Each entry is the row text, the expected title extra and the page number appended to the
        // pages URL; the title can differ from the row text, as in the second entry.
        String[][] pages = {{"Marketing", "Marketing", "1"}, {"Impressum", "Impresum", "2"},
                {"Kontakt", "Kontakt", "3"}, {"Pravila korišćenja", "Pravila korišćenja", "4"}};
        // Kept after the loop so that the last started intent, for the fourth page, can build a
        // WebViewActivity below.
        Intent web = null;
        for (String[] page : pages) {
            ((View) row(page[0]).getParent()).performClick();
            web = run.waitForStarted(WebViewActivity.class);
            assertEquals(page[1], web.getStringExtra("title"));
            assertEquals("https://news-portal.example/api/pages/" + page[2], web.getStringExtra("url"));
        }
        // The page screen shows the title and loads the url.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // Building the activity from that intent checks that the title and url extras reach the
        // title view and the WebView.
        assertEquals("Pravila korišćenja", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("https://news-portal.example/api/pages/4",
                Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Buttons and hosts are parallel arrays: index i pairs a button with the host its
        // ACTION_VIEW intent must target.
        int[] buttons = {R.id.facebook, R.id.instagram, R.id.twitter, R.id.youtube, R.id.viber};
        String[] hosts = {"www.facebook.com", "www.instagram.com", "twitter.com", "www.youtube.com", "invite.viber.com"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the activity's queue, so each iteration
            // checks exactly the intent its own click started.
            Intent view = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(hosts[i], view.getData().getHost());
        }
    }

    /**
     * The hit from findText is rechecked for equality, so only an exact text match is returned and
     * anything else gives null.
     */
    private TextView row(String text) {
        View container = main.findViewById(R.id.fragmentContainer);
        TextView found = AppRun.findText(container, text);
        return found != null && found.getText().toString().equals(text) ? found : null;
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * True if any message logged under tag contains text as a substring.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
