/*
 * Opens the gallery screen with an id, as its start method would, and checks what it shows. For
 * gallery 77 it checks the pages with caption, signature and counter, paging to the second image,
 * and closing. For an unknown id it checks that the screen finishes itself. Pages are read from
 * the RecyclerView that ViewPager2 holds as its first child.
 */
package cubes.informer.rs.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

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
    public void showsImagesWithTheirCaptionsAndCloses() {
        GalleryActivity activity = open(77);
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        // The first page must exist and its photo must have a drawable before the test reads
        // captions.
        run.waitFor(() -> page(pager, 0) != null && ((ImageView) page(pager, 0).findViewById(R.id.photoView)).getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        View first = page(pager, 0);
        assertNotNull(AppRun.findText(first, "Detalj sa izlozbe, fotografija 1"));
        assertNotNull(AppRun.findText(first, "Redakcija"));
        // The counter counts from 1, so gallery 77 has four images.
        assertNotNull(AppRun.findText(first, "Foto 1/4"));

        // The second image has no signature.
        pager.setCurrentItem(1);
        // The page change is animated, so the wait also needs the pager idle before page 1 is
        // read.
        run.waitFor(() -> page(pager, 1) != null && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        assertNotNull(AppRun.findText(page(pager, 1), "Detalj sa izlozbe, fotografija 2"));
        // A missing signature hides its view (GONE) rather than showing empty text.
        assertEquals(View.GONE, page(pager, 1).findViewById(R.id.signature).getVisibility());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownGalleryClosesTheScreen() {
        GalleryActivity activity = open(999);
        // The screen is expected to finish on its own. waitFor fails if it has not done so within
        // ten seconds.
        run.waitFor(activity::isFinishing);
    }

    /** The Intent of GalleryActivity.start, which ScreenNavigator.openGallery calls. */
    private static GalleryActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        intent.putExtra("id", id);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    private static View page(ViewPager2 pager, int position) {
        // This returns null when the page at that position is not laid out.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
