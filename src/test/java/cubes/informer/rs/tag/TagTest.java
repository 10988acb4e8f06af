/*
 * One Robolectric test that opens TagActivity through ScreenNavigator.openTag for tag 1, then
 * checks the title, the first page and the paging of the tag list against the /api/tag requests
 * counted by gate. The activity is built from the intent the navigator started, and the list is
 * searched inside R.id.fragmentContainer.
 */
package cubes.informer.rs.tag;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.news_list_category.ListScreen;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.tag.TagActivity;

/** The tag news list: TagActivity as ScreenNavigator.openTag starts it, a list over api/tag. */
@RunWith(RobolectricTestRunner.class)
public class TagTest extends ListScreen {

    @Test
    public void tagListShowsTitleAndPagesToTheLast() {
        NewsDetailsApi.TagApi tag = new NewsDetailsApi.TagApi();
        tag.id = 1;
        tag.title = "Beograd";
        new ScreenNavigator(openMain()).openTag(tag);
        TagActivity screen = Robolectric.buildActivity(TagActivity.class, run.waitForStarted(TagActivity.class)).setup().get();
        // The title is the tag's title with a leading '#'.
        assertEquals("#Beograd", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        View content = screen.findViewById(R.id.fragmentContainer);
        run.waitFor(() -> AppRun.findText(content, "Volonteri u Beogradu sakupili knjige za biblioteke") != null);
        RecyclerView list = list(content);
        assertEquals(R.layout.rv_tag_title_item, type(list, 0));
        // Unlike search, which starts at page 0, the tag list asks for page 1 first.
        assertEquals(1, gate.count("/api/tag?tag=1&page=1"));

        scrollToEnd(list);
        // The 10 rows after page 2 include the title row at index 0, and the loading row must be
        // gone before the count is trusted.
        run.waitFor(() -> gate.count("/api/tag?tag=1&page=2") == 1 && !endsWithLoadingRow(list)
                && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        run.settle();
        assertNotNull(AppRun.findText(content, "Maraton kroz Beograd okupio hiljade trkaca"));
        // Scrolling again after the last page must send no page-3 request and leave no loading
        // row.
        assertEquals(0, gate.count("/api/tag?tag=1&page=3"));
        assertFalse(endsWithLoadingRow(list));
    }
}
