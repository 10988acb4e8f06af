/*
 * Checks that tapping the article photo on a details page starts ImageFullScreenActivity with the
 * image URL from the test server. It then checks that the activity built from that intent loads a
 * drawable into its photo view.
 */
package cubes.informer.rs.news_details;

import static org.junit.Assert.assertEquals;

import static cubes.informer.rs.news_details.DetailsScreen.open;
import static cubes.informer.rs.news_details.DetailsScreen.page;

import android.content.Intent;
import android.widget.ImageView;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.news_details.ImageFullScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFullScreenTest {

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
    public void theArticlePhotoOpensFullScreen() {
        page(run, open(15, 15), 0).findViewById(R.id.image).performClick();
        Intent intent = run.waitForStarted(ImageFullScreenActivity.class);
        // The expected URL is built from run.server.baseUrl, so the image is served by the run's
        // server.
        assertEquals(run.server.baseUrl() + "images/news-15.png", intent.getStringExtra("url"));

        ImageFullScreenActivity activity = Robolectric.buildActivity(ImageFullScreenActivity.class, intent).setup().get();
        ImageView photo = activity.findViewById(R.id.photoView);
        // The drawable arrives asynchronously, so it is awaited rather than asserted.
        run.waitFor(() -> photo.getDrawable() != null);
    }
}
