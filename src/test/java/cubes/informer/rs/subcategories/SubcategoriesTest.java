/*
 * Robolectric tests that open SubcategoriesActivity through ScreenNavigator.openSubcategory from
 * the main screen, given a Category and the Subcategory to show first, and check the tabs, the
 * pager position and each page's list. open() builds the activity from the intent the navigator
 * started. page(index) returns the root view of the pager's fragment at that index from the
 * activity's fragment manager, and it can be null until that fragment exists, which is why the
 * waits test it first.
 */
package cubes.informer.rs.subcategories;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.news_list_category.ListScreen;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.subcategories.SubcategoriesActivity;

/** The subcategories screen as ScreenNavigator.openSubcategory starts it: a tab and a list per subcategory. */
@RunWith(RobolectricTestRunner.class)
public class SubcategoriesTest extends ListScreen {

    /**
     * Set by open() and read by page(), so open() must come first.
     */
    private SubcategoriesActivity screen;

    @Test
    public void opensOnTheChosenSubcategoryAndSwitchesTabs() {
        Category.Subcategory politika = new Category.Subcategory("subcategory", 11, 1, "Politika", "#1565C0");
        Category.Subcategory drustvo = new Category.Subcategory("subcategory", 12, 1, "Drustvo", "#42A5F5");
        // Drustvo is second in the subcategory list, so opening on it must put the pager at index
        // 1, and its id 12 is what the category request sends as id.
        open(new Category("category", 1, 0, "Vesti", "#1E88E5", List.of(politika, drustvo)), drustvo);
        assertEquals("Vesti", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Politika", tabs.getTabAt(0).getText().toString());
        assertEquals("Drustvo", tabs.getTabAt(1).getText().toString());
        ViewPager2 pager = screen.findViewById(R.id.viewPager2);
        assertEquals(1, pager.getCurrentItem());
        run.waitFor(() -> page(1) != null && AppRun.findText(page(1), "Volonteri u Beogradu sakupili knjige") != null);
        assertNotNull(AppRun.findText(page(1), "Drustvo"));
        // A subcategory list asks for page 1 first, exactly once.
        assertEquals(1, gate.count("/api/category?id=12&page=1"));

        // Switching to tab 0 must load the list of subcategory 11.
        selectTab(tabs, pager, 0, "/api/category?id=11&");
        run.waitFor(() -> page(0) != null && AppRun.findText(page(0), "Lokalni izbori zakazani za jesen") != null);
    }

    /** Subcategory 29 is live TV: its list starts with the title and the live row, then its two news. */
    @Test
    public void liveSubcategoryShowsLiveRow() {
        Category.Subcategory uzivo = new Category.Subcategory("subcategory", 29, 5, "Uzivo", "#AD1457");
        open(new Category("category", 5, 0, "Uzivo TV", "#D81B60", List.of(uzivo)), uzivo);
        run.waitFor(() -> page(0) != null && AppRun.findText(page(0), "UZIVO: prenos utakmice iz Beograda") != null);
        assertEquals(R.layout.rv_live_tv_item, type(list(page(0)), 1));
        // 4 rows trace as 1 title row, 1 live row and 2 news.
        assertEquals(4, list(page(0)).getAdapter().getItemCount());
    }

    private void open(Category category, Category.Subcategory subcategory) {
        // ScreenNavigator needs the running MainActivity from openMain; the started intent is only
        // recorded, so the activity is built from what waitForStarted returns.
        new ScreenNavigator(openMain()).openSubcategory(category, subcategory);
        screen = Robolectric.buildActivity(SubcategoriesActivity.class, run.waitForStarted(SubcategoriesActivity.class))
                .setup().get();
    }

    private View page(int index) {
        return page(screen.getSupportFragmentManager(), index);
    }
}
