/*
 * Tests the comments list end to end. It covers opening the list from news details, the header's
 * copy and share buttons, recovery after a failed load, and recycled rows while scrolling. NEWS_15
 * is the full expected output of rows() for news 15 once all nine rows are laid out, so every test
 * that compares against it depends on the server's data and on replies being placed after their
 * parent. The failure test uses ApiGate's failing field and stops the gate in a finally block.
 */
package cubes.informer.rs.comments;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import cubes.informer.rs.ApiGate;
import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.comments.CommentsActivity;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommentsTest {

    /**
     * Each reply follows its parent: Marija's reply comes under Nikola, and the last two replies
     * come under Petar.
     */
    private static final List<String> NEWS_15 = List.of(
            CommentScreens.TITLE,
            "Stefan: Slazem se u potpunosti.",
            "Ivana: Ima li vise detalja?",
            "Nikola: Konacno neka promena.",
            "Marija: Videcemo kako ce sve to izgledati u praksi. (reply)",
            "Milica: Ne slazem se sa ovim, ali dobro je sto pisete o tome.",
            "Petar: Odlicna vest, hvala na informaciji.",
            "Ivana: Ima li vise detalja? (reply)",
            "Marija: Videcemo kako ce sve to izgledati u praksi. (reply)");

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
    public void allCommentsInDetailsOpensTheListWithRepliesAfterTheirParent() {
        NewsDetailsActivity details = CommentScreens.openDetails(run, CommentScreens.NEWS);
        // The click only asks the application to start CommentsActivity. Robolectric does not
        // launch it, so the test builds the screen from the captured intent.
        details.findViewById(R.id.allComments).performClick();
        Intent intent = run.waitForStarted(CommentsActivity.class);
        // The captured intent carries the extras the details screen put in, and those are what
        // this test checks, not commentsIntent's.
        CommentsActivity comments = CommentScreens.show(run,
                Robolectric.buildActivity(CommentsActivity.class, intent).setup().get(), 9);

        assertEquals(NEWS_15, CommentScreens.rows(comments));
        View header = CommentScreens.row(comments, 0);
        assertEquals(CommentScreens.CATEGORY, CommentScreens.text(header, R.id.category));
        // Both the header and the toolbar must show the count as 8.
        assertEquals("Komentari (8)", CommentScreens.text(header, R.id.commentsCount));
        assertEquals("Komentari (8)", CommentScreens.text(comments.getWindow().getDecorView(), R.id.toolbarTitle));
        assertEquals("6", CommentScreens.text(CommentScreens.row(comments, CommentScreens.NIKOLA), R.id.likeCount));
        assertEquals("2", CommentScreens.text(CommentScreens.row(comments, CommentScreens.NIKOLA), R.id.dislikeCount));
    }

    @Test
    public void headerCopiesTheLinkAndSharesItOnFacebookAndTwitter() {
        CommentsActivity comments = CommentScreens.openComments(run, 9);
        View header = CommentScreens.row(comments, 0);

        header.findViewById(R.id.copyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) comments.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the share link unchanged.
        assertEquals(CommentScreens.URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Uspešno ste kopirali link od ove vesti.", ShadowToast.getTextOfLatestToast());

        // This is the share link percent-encoded as a query value, with ':' as %3A and '/' as %2F.
        String encoded = "https%3A%2F%2Fnews.example%2Fvesti%2F15%2Fskupstina-grada-beograda-usvojila-novi-plan-za-prevoz%2Fvest";
        header.findViewById(R.id.facebook).performClick();
        // getNextStartedActivity removes the intent it returns, so the Twitter check below sees
        // only the second click's intent.
        Intent facebook = Shadows.shadowOf(comments).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/sharer.php?u=" + encoded, facebook.getDataString());
        header.findViewById(R.id.twitter).performClick();
        Intent twitter = Shadows.shadowOf(comments).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/intent/tweet?url=" + encoded, twitter.getDataString());
    }

    @Test
    public void failedLoadShowsRefreshWhichLoadsAgain() throws Exception {
        ApiGate gate = new ApiGate(run);
        try {
            // With failing set to "/", the test expects the first load to fail, show Refresh and
            // hide the progress bar.
            gate.failing = "/";
            CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, CommentScreens.commentsIntent()).setup().get();
            View refresh = comments.findViewById(R.id.refresh);
            run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, comments.findViewById(R.id.progressBar).getVisibility());

            // failing is cleared before the click so the retried load is expected to succeed.
            gate.failing = null;
            refresh.performClick();
            CommentScreens.show(run, comments, 9);
            assertEquals(NEWS_15, CommentScreens.rows(comments));
            assertEquals(View.GONE, refresh.getVisibility());
        } finally {
            gate.stop();
        }
    }

    /** Small screen: rows are recycled while scrolling, and each shows its own comment's indent and vote. */
    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void recycledRowsShowTheirOwnIndentAndVote() {
        // A screen 480dp high keeps only a few rows laid out, so rows() returns just those rows.
        CommentsActivity comments = CommentScreens.openComments(run, 9);
        RecyclerView rv = comments.findViewById(R.id.recyclerView);
        // Rows 1 and 2 are liked while they are on screen, before scrolling can reuse their
        // holders.
        CommentScreens.vote(run, comments, 1, R.id.like, R.id.likeCount);
        CommentScreens.vote(run, comments, 2, R.id.like, R.id.likeCount);
        // Forty steps of 50 pixels ask for 2000 pixels, enough to reach the end. Positions 6 to 8
        // come into view, and earlier holders get reused.
        for (int i = 0; i < 40; i++) rv.scrollBy(0, 50);
        for (int position = 6; position <= 8; position++) {
            CommentScreens.vote(run, comments, position, R.id.dislike, R.id.dislikeCount);
        }
        // Only the three laid-out rows come back, each showing only its own dislike, so a reused
        // holder must not keep a like from row 1 or 2.
        assertEquals(List.of(NEWS_15.get(6) + " -", NEWS_15.get(7) + " -", NEWS_15.get(8) + " -"),
                CommentScreens.rows(comments));
        for (int i = 0; i < 40; i++) rv.scrollBy(0, -50);
        run.settle();
        // Back at the top, rows 1 and 2 still show their likes and none of the dislikes given to
        // rows that reused their holders.
        assertEquals(List.of(NEWS_15.get(0), NEWS_15.get(1) + " +", NEWS_15.get(2) + " +"), CommentScreens.rows(comments));
    }
}
