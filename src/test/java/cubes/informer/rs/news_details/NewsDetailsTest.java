/*
 * Exercises NewsDetailsActivity against run.server. It covers the header and tags, and related and
 * category lists that reopen details with their own ids. It also covers comment voting and
 * replies, share buttons and copy link, swiping between ids, and routing of links inside the
 * article web view. The last two tests cover read ids batched to the server and refresh after a
 * failed load. Pages are reached through DetailsScreen.page, and started intents are read with
 * run.waitForStarted or DetailsScreen.started. The private helpers wrap the toolbar share chooser,
 * a simulated link tap and view lookups.
 */
package cubes.informer.rs.news_details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static cubes.informer.rs.news_details.DetailsScreen.click;
import static cubes.informer.rs.news_details.DetailsScreen.open;
import static cubes.informer.rs.news_details.DetailsScreen.page;
import static cubes.informer.rs.news_details.DetailsScreen.started;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cubes.informer.rs.ApiGate;
import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.gallery.GalleryActivity;
import cubes.informer.rs.screens.leave_comment.LeaveCommentActivity;
import cubes.informer.rs.screens.news_details.ImageFullScreenActivity;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;
import cubes.informer.rs.screens.tag.TagActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    /**
     * The public URL of news 15: expected as is in the copied link and the shared text, and
     * encoded in the share button URLs.
     */
    private static final String URL_15 = "https://news.example/vesti/15/skupstina-grada-beograda-usvojila-novi-plan-za-prevoz/vest";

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
    public void showsHeaderAndTagsAndATagOpensItsList() {
        // Opening 15 among the ids 44, 15, 39 puts it at pager position 1, so page 1 is the one
        // checked.
        View page = page(run, open(15, 44, 15, 39), 1);

        assertEquals("Politika", text(page, R.id.category));
        assertEquals("Skupstina grada Beograda usvojila novi plan za prevoz", text(page, R.id.title));
        assertEquals("Vesti Politika", text(page, R.id.categoryAndSubcategory));
        assertEquals("Autor: Jelena Test", text(page, R.id.author));
        click(page, "#Izbori");
        Intent tag = run.waitForStarted(TagActivity.class);
        assertEquals("Izbori", tag.getStringExtra("title"));
        // The tag intent carries id 2 and the title without the leading hash.
        assertEquals(2, tag.getIntExtra("tagId", 0));
    }

    @Test
    public void relatedCategoryAndAiNewsOpenDetailsWithTheirListsInAppIds() {
        View page = page(run, open(39, 39), 0);

        click(page, "Volonteri u Beogradu");
        // The intent has id 43 and the list's ids 43 and 34, so swiping in the new screen follows
        // that list.
        assertDetails(run.waitForStarted(NewsDetailsActivity.class), 43, 43, 34);
        // The category list holds 19, which opens outside and so is not among the ids.
        click(page, "Letnji bioskop");
        assertDetails(run.waitForStarted(NewsDetailsActivity.class), 35, 35, 31, 22);
        click(page, "Festival ulicnih sviraca");
        // An item with an outside link starts ACTION_VIEW instead of the details screen.
        assertEquals("https://news.example/spoljni/festival", started(run, Intent.ACTION_VIEW).getDataString());
        click(page, "Kup utakmica");
        // Here the opened id 42 is not the first of its list, which starts with 44.
        assertDetails(run.waitForStarted(NewsDetailsActivity.class), 42, 44, 42, 41);
    }

    @Test
    public void topCommentsTakeOneVoteAndOpenReplies() {
        View page = page(run, open(15, 15), 0);

        View stefan = commentRow(page, "Stefan");
        assertEquals("1", text(stefan, R.id.likeCount));
        stefan.findViewById(R.id.like).performClick();
        // The count rises from 1 to 2 after the first like.
        run.waitFor(() -> text(stefan, R.id.likeCount).equals("2"));
        stefan.findViewById(R.id.like).performClick();
        stefan.findViewById(R.id.dislike).performClick();
        run.settle();
        // A further like and a dislike are ignored once a vote has been cast, so the counts stay
        // at 2 and 0.
        assertEquals("2", text(stefan, R.id.likeCount));
        assertEquals("0", text(stefan, R.id.dislikeCount));

        commentRow(page, "Ivana").findViewById(R.id.reply).performClick();
        Intent reply = run.waitForStarted(LeaveCommentActivity.class);
        assertEquals(15, reply.getIntExtra("newsId", 0));
        // A reply carries the comment id, 107, alongside the news id.
        assertEquals(107, reply.getIntExtra("commentId", 0));
        page.findViewById(R.id.leaveComment).performClick();
        Intent comment = run.waitForStarted(LeaveCommentActivity.class);
        assertEquals(15, comment.getIntExtra("newsId", 0));
        // The default of -1 tells an absent extra apart from the 0 sent for a new top-level
        // comment.
        assertEquals(0, comment.getIntExtra("commentId", -1));
    }

    @Test
    public void shareButtonsCopyLinkAndToolbarShareUseTheNewsUrl() {
        NewsDetailsActivity activity = open(15, 15);
        View page = page(run, activity, 0);
        // Share URLs carry the news URL form-encoded with UTF-8.
        String encoded = URLEncoder.encode(URL_15, StandardCharsets.UTF_8);

        page.findViewById(R.id.facebook).performClick();
        assertEquals("https://www.facebook.com/sharer.php?u=" + encoded, started(run, Intent.ACTION_VIEW).getDataString());
        page.findViewById(R.id.twitter).performClick();
        assertEquals("https://twitter.com/intent/tweet?url=" + encoded, started(run, Intent.ACTION_VIEW).getDataString());
        page.findViewById(R.id.whatsApp).performClick();
        assertEquals("https://wa.me/?text=" + encoded, started(run, Intent.ACTION_VIEW).getDataString());
        page.findViewById(R.id.copyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(URL_15, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toolbar share must send the same URL as the copied link.
        assertEquals(URL_15, sharedUrl(activity));
    }

    @Test
    public void swipingToTheNextIdLoadsThatNewsAndToolbarShareFollowsIt() {
        NewsDetailsActivity activity = open(15, 15, 2);
        page(run, activity, 0);

        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(1);
        // Waits for the second page to load before its views are read.
        View next = page(run, activity, 1);
        assertEquals("Maraton kroz Beograd okupio hiljade trkaca", text(next, R.id.title));
        // News 2 has neither subcategory nor author.
        assertEquals("Sport", text(next, R.id.category));
        assertEquals(View.GONE, next.findViewById(R.id.author).getVisibility());
        // After the swipe, the toolbar share uses the URL of news 2, not that of the news opened
        // first.
        assertEquals("https://news.example/vesti/2/maraton-kroz-beograd-okupio-hiljade-trkaca/vest", sharedUrl(activity));
    }

    @Test
    public void linksInsideTheArticleAreRouted() {
        View page = page(run, open(15, 15), 0);
        WebView webView = page.findViewById(R.id.webView);
        // Mixed content is never allowed in the article web view.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // false means the web view loads the article's own page URL itself.
        assertFalse(link(webView, "https://news.example/api/newswebview?id=15"));
        // true means the app takes the link over and starts an activity instead of loading it in
        // place.
        assertTrue(link(webView, run.server.baseUrl() + "images/news-15.png"));
        assertEquals(run.server.baseUrl() + "images/news-15.png",
                run.waitForStarted(ImageFullScreenActivity.class).getStringExtra("url"));
        assertTrue(link(webView, "https://news.example/api/gallery/77"));
        assertEquals(77, run.waitForStarted(GalleryActivity.class).getIntExtra("id", 0));
        assertTrue(link(webView, "https://news.example/vesti/44/derbi-zavrsen-nereseno-pred-punim-stadionom/vest"));
        // A news URL with id 44 opens details with only that id in the list.
        assertDetails(run.waitForStarted(NewsDetailsActivity.class), 44, 44);
        assertTrue(link(webView, "https://other.example/page"));
        assertEquals("https://other.example/page", started(run, Intent.ACTION_VIEW).getDataString());
    }

    /** Five read ids go out in one send; an id read while it is pending is kept for the next one. */
    @Test
    public void readIdsReachTheServerOnceFiveNewsWereRead() throws IOException {
        ApiGate gate = new ApiGate(run);
        // The read-data endpoint is held, so its request stays pending while more news are read.
        gate.hold("/api/ai-reader-data");
        NewsDetailsActivity activity = open(44, 44, 43, 42, 41, 40, 39);
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        page(run, activity, 0);
        // A single read sends nothing.
        assertEquals(0, gate.count("/api/ai-reader-data"));

        // Positions 1 to 5 read five more news: ids 44 to 40 make the first batch, and 39 is read
        // while that send is pending.
        for (int position = 1; position < 6; position++) {
            pager.setCurrentItem(position);
            page(run, activity, position);
        }
        gate.release();
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        // After release, the stored list keeps only 39, the id read while the send was pending.
        run.waitFor(() -> "[39]".equals(prefs.getString("ids", null)));
        // The server got exactly the first five ids, in reading order, as strings.
        assertEquals(List.of("44", "43", "42", "41", "40"), run.server.readIds());
        gate.stop();
    }

    @Test
    public void failedLoadShowsRefreshWhichAsksAgain() {
        // 999 serves here as an id whose load fails.
        NewsDetailsActivity activity = open(999, 999);
        run.waitFor(() -> activity.findViewById(R.id.refresh) != null
                && activity.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        View refresh = activity.findViewById(R.id.refresh);
        // The content stays invisible while refresh is offered.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.content).getVisibility());

        refresh.performClick();
        // The click hides refresh at once; it shows again when the retry also fails.
        assertEquals(View.GONE, refresh.getVisibility());
        run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
    }

    /**
     * Clicks the toolbar share once it is visible, unwraps the ACTION_SEND from the chooser and
     * returns its EXTRA_TEXT.
     */
    private String sharedUrl(NewsDetailsActivity activity) {
        View share = activity.findViewById(R.id.share);
        run.waitFor(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        Intent chooser = started(run, Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * id is the news opened, and ids is the pager list, compared element by element.
     */
    private static void assertDetails(Intent intent, int id, int... ids) {
        assertEquals(id, intent.getIntExtra("id", 0));
        assertArrayEquals(ids, intent.getIntArrayExtra("ids"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Two parents up from the name text is the row that holds the like, dislike and reply views.
     */
    private static View commentRow(View page, String name) {
        return (View) AppRun.findText(page.findViewById(R.id.commentsContainer), name).getParent().getParent();
    }

    /** A link the user taps inside the article, as the device's web view reports it. */
    private static boolean link(WebView webView, String url) {
        // A main-frame GET with a user gesture and no redirect, matching a tap on a link.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // Returns the client's decision: true when the app takes the URL over, false when the web
        // view loads it.
        return Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }
}
