/*
 * Checks that a like or dislike on a comment is sent once, shown with the server's new counts and
 * the voted tint, and shown as voted on later screens. The tests read counts back from freshly
 * opened comment screens and from the top comments of news details. This shows what the server
 * holds, not just what the first screen drew.
 */
package cubes.informer.rs.comments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.comments.CommentsActivity;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommentVoteTest {

    /**
     * This is the string that rows() gives for Nikola's comment, before any vote suffix.
     */
    private static final String NIKOLA = "Nikola: Konacno neka promena.";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static String votes(View row) {
        // The format is likes/dislikes. For example, Nikola's comment reads 6/2 before any vote
        // and 7/2 after one like.
        return CommentScreens.text(row, R.id.likeCount) + "/" + CommentScreens.text(row, R.id.dislikeCount);
    }

    /** Waits long enough for a request, had one been sent, to be answered. */
    private void pause() throws InterruptedException {
        // There is no event to wait for when nothing should happen. A fixed real-time sleep lets
        // any request finish before settle runs the looper.
        Thread.sleep(500);
        run.settle();
    }

    @Test
    public void likeIsCountedByTheServerShownAndKeptAcrossRestarts() throws Exception {
        CommentsActivity comments = CommentScreens.openComments(run, 9);
        CommentScreens.vote(run, comments, CommentScreens.NIKOLA, R.id.like, R.id.likeCount);
        assertEquals("7/2", votes(CommentScreens.row(comments, CommentScreens.NIKOLA)));
        assertEquals(NIKOLA + " +", CommentScreens.rows(comments).get(CommentScreens.NIKOLA));

        // A second vote on the same comment is not sent.
        CommentScreens.row(comments, CommentScreens.NIKOLA).findViewById(R.id.dislike).performClick();
        CommentScreens.row(comments, CommentScreens.NIKOLA).findViewById(R.id.like).performClick();
        // Neither the dislike nor the second like after the first like may change the counts from
        // 7/2.
        pause();
        assertEquals("7/2", votes(CommentScreens.row(comments, CommentScreens.NIKOLA)));

        // A new screen loads the server's counts and shows the stored vote; it does not vote again.
        CommentsActivity again = CommentScreens.openComments(run, 9);
        assertEquals("7/2", votes(CommentScreens.row(again, CommentScreens.NIKOLA)));
        assertEquals(NIKOLA + " +", CommentScreens.rows(again).get(CommentScreens.NIKOLA));
        CommentScreens.row(again, CommentScreens.NIKOLA).findViewById(R.id.dislike).performClick();
        pause();
        // A third screen reads the server's counts, which shows that the dislike tapped on the
        // second screen was never sent.
        assertEquals("7/2", votes(CommentScreens.row(CommentScreens.openComments(run, 9), CommentScreens.NIKOLA)));
    }

    @Test
    public void voteIsShownInTheTopCommentsOfDetails() {
        CommentsActivity comments = CommentScreens.openComments(run, 9);
        // One dislike moves Nikola's counts from 6/2 to 6/3.
        CommentScreens.vote(run, comments, CommentScreens.NIKOLA, R.id.dislike, R.id.dislikeCount);

        NewsDetailsActivity details = CommentScreens.openDetails(run, CommentScreens.NEWS);
        // Details shows its top comments as children of commentsContainer rather than as list
        // rows, so the row is found by its name.
        ViewGroup top = details.findViewById(R.id.commentsContainer);
        View nikola = null;
        for (int i = 0; i < top.getChildCount(); i++) {
            // If no child is named Nikola, nikola stays null and votes throws
            // NullPointerException.
            if (CommentScreens.text(top.getChildAt(i), R.id.name).equals("Nikola")) nikola = top.getChildAt(i);
        }
        assertEquals("6/3", votes(nikola));
        // These ARGB ints are the opaque forms of the tints: dislike must carry the disliked
        // colour, and like a different one.
        assertEquals(0xFFE03A32, CommentScreens.tint(nikola, R.id.dislike));
        assertEquals(0xFFA0A0A0, CommentScreens.tint(nikola, R.id.like));
    }
}
