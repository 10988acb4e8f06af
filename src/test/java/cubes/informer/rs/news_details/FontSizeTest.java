/*
 * Tests the font size dialogs of the news details screen. The intro dialog appears only on the
 * first opened news, and its button opens the change dialog. The change dialog steps text zoom by
 * 15 between 85 and 130, with a reset to 100, and the chosen size carries over to later screens. A
 * recreated dialog keeps its size. Dialogs are found in the fragment manager by class and awaited
 * until their Dialog is showing. Robolectric gives each test a fresh application, so each test
 * starts as a first visit.
 */
package cubes.informer.rs.news_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static cubes.informer.rs.news_details.DetailsScreen.open;
import static cubes.informer.rs.news_details.DetailsScreen.page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;
import cubes.informer.rs.screens.news_details.font_size.ChangeFontSizeDialog;
import cubes.informer.rs.screens.news_details.font_size.FontSizeIntroDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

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
    public void introShowsOnTheFirstVisitOnlyAndItsButtonOpensTheChangeDialog() {
        NewsDetailsActivity first = open(15, 15);
        // The first opened news shows the intro dialog without waiting for its page.
        Dialog intro = shown(first, FontSizeIntroDialog.class);

        intro.findViewById(R.id.aA).performClick();
        shown(first, ChangeFontSizeDialog.class);
        // Opening the change dialog also removes the intro.
        run.waitFor(() -> dialog(first, FontSizeIntroDialog.class) == null);

        NewsDetailsActivity second = open(44, 44);
        page(run, second, 0);
        // A second screen in the same test shows no intro, even after its page has loaded.
        assertNull(dialog(second, FontSizeIntroDialog.class));
    }

    @Test
    public void changeDialogStepsWithinBoundsResizesTheOpenPageAndIsKept() {
        NewsDetailsActivity activity = open(15, 15);
        WebView webView = page(run, activity, 0).findViewById(R.id.webView);
        // 100 is the starting zoom while no size has been chosen.
        assertEquals(100, webView.getSettings().getTextZoom());

        activity.findViewById(R.id.fontSize).performClick();
        Dialog dialog = shown(activity, ChangeFontSizeDialog.class);
        View plus = dialog.findViewById(R.id.plus);
        View minus = dialog.findViewById(R.id.minus);
        View reset = dialog.findViewById(R.id.refreshFont);
        // Reset is hidden while the size equals the default.
        assertEquals(View.INVISIBLE, reset.getVisibility());
        plus.performClick();
        assertEquals(115, webView.getSettings().getTextZoom());
        plus.performClick();
        // Two steps: 100 + 15 = 115, then 130, the upper bound, where plus becomes disabled.
        assertEquals(130, webView.getSettings().getTextZoom());
        assertFalse(plus.isEnabled());
        reset.performClick();
        assertEquals(100, webView.getSettings().getTextZoom());
        assertTrue(plus.isEnabled());
        minus.performClick();
        // From 100, one step down gives 85, the lower bound, which disables minus.
        assertEquals(85, webView.getSettings().getTextZoom());
        assertFalse(minus.isEnabled());
        plus.performClick();
        // 85 + 15 + 15 = 115, the size the next screen must start from.
        plus.performClick();

        NewsDetailsActivity next = open(44, 44);
        assertEquals(115, ((WebView) page(run, next, 0).findViewById(R.id.webView)).getSettings().getTextZoom());
    }

    /** The change dialog, recreated with its screen, starts from the size chosen in it. */
    @Test
    public void recreatedChangeDialogKeepsTheChosenSize() {
        // The same extras that DetailsScreen.open sets, built here because the controller is
        // needed for recreation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("id", 15).putExtra("ids", new int[]{15});
        ActivityController<NewsDetailsActivity> controller = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup();
        page(run, controller.get(), 0);
        controller.get().findViewById(R.id.fontSize).performClick();
        shown(controller.get(), ChangeFontSizeDialog.class).findViewById(R.id.plus).performClick();

        Bundle state = new Bundle();
        // Saving state and destroying the activity stands for a configuration change; setup(state)
        // then restores the dialog fragment from that state.
        controller.pause().saveInstanceState(state).stop().destroy();
        NewsDetailsActivity recreated = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup(state).get();
        Dialog dialog = shown(recreated, ChangeFontSizeDialog.class);
        // A visible reset means the restored dialog holds a size other than 100, namely the 115
        // chosen before.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.refreshFont).getVisibility());
    }

    private Dialog shown(NewsDetailsActivity activity, Class<? extends DialogFragment> type) {
        // The fragment, its Dialog and isShowing are checked in turn, because the fragment can
        // exist before its Dialog is created or shown.
        run.waitFor(() -> dialog(activity, type) != null && dialog(activity, type).getDialog() != null
                && dialog(activity, type).getDialog().isShowing());
        return dialog(activity, type).getDialog();
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null.
     */
    private static DialogFragment dialog(NewsDetailsActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
