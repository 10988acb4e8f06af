/*
 * Tests the screen for writing a comment or a reply. It checks that a sent comment reaches the
 * server and shows in a reopened list, and that a reply lands under its parent. It also checks
 * that bad input is refused before sending, and that a refusal by the server is shown while the
 * input is kept. A send is detected by the toast the screen shows. What reached the server is
 * checked by reopening the comments list and waiting for its new row count.
 */
package cubes.informer.rs.leave_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.comments.CommentScreens;
import cubes.informer.rs.screens.comments.CommentsActivity;
import cubes.informer.rs.screens.leave_comment.LeaveCommentActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LeaveCommentTest {

    /**
     * This is the exact success text, spelling included, since sendAndWait compares with equals.
     */
    private static final String SENT = "Komenatar je uspešno poslat!";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The screen that the given click on the comments of news 15 starts. */
    private LeaveCommentActivity openFromComments(View button) {
        // The click only asks for the activity. waitForStarted returns the intent, so the screen
        // is built with the extras the comments screen put in.
        button.performClick();
        Intent intent = run.waitForStarted(LeaveCommentActivity.class);
        return Robolectric.buildActivity(LeaveCommentActivity.class, intent).setup().get();
    }

    /** LeaveCommentActivity as LeaveCommentActivity.start opens it for a new comment on news 15. */
    private LeaveCommentActivity openForNews15() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveCommentActivity.class)
                .putExtra("newsId", CommentScreens.NEWS).putExtra("commentId", 0);
        return Robolectric.buildActivity(LeaveCommentActivity.class, intent).setup().get();
    }

    private static void fill(LeaveCommentActivity screen, String name, String email, String comment) {
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.comment)).setText(comment);
    }

    private void sendAndWait(LeaveCommentActivity screen, String toast) {
        // The reset comes first so that a toast from an earlier send cannot satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.leaveComment).performClick();
        run.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addCommentIsSentAndListedFirst() {
        CommentsActivity comments = CommentScreens.openComments(run, 9);
        LeaveCommentActivity screen = openFromComments(comments.findViewById(R.id.addComment));
        fill(screen, "Ana", "ana@example.com", "Dobar tekst.");
        sendAndWait(screen, SENT);
        // A successful send empties the comment field.
        assertEquals("", ((EditText) screen.findViewById(R.id.comment)).getText().toString());

        // There are 10 rows now: the header, the eight comments and Ana's.
        CommentsActivity reopened = CommentScreens.openComments(run, 10);
        // A new top-level comment is listed first, at position 1, ahead of Stefan.
        assertEquals("Ana: Dobar tekst.", CommentScreens.rows(reopened).get(1));
        // The toolbar count comes from the reloaded data, which goes from 8 to 9.
        assertEquals("Komentari (9)", CommentScreens.text(reopened.getWindow().getDecorView(), R.id.toolbarTitle));
    }

    @Test
    public void replyIsSentAndListedUnderItsComment() {
        CommentsActivity comments = CommentScreens.openComments(run, 9);
        LeaveCommentActivity screen = openFromComments(
                CommentScreens.row(comments, CommentScreens.NIKOLA).findViewById(R.id.reply));
        fill(screen, "Ana", "ana@example.com", "Slazem se.");
        sendAndWait(screen, SENT);

        List<String> rows = CommentScreens.rows(CommentScreens.openComments(run, 10));
        assertEquals(List.of("Nikola: Konacno neka promena.",
                        "Marija: Videcemo kako ce sve to izgledati u praksi. (reply)",
                        "Ana: Slazem se. (reply)",
                        "Milica: Ne slazem se sa ovim, ali dobro je sto pisete o tome."),
                rows.subList(CommentScreens.NIKOLA, CommentScreens.NIKOLA + 4));
    }

    @Test
    public void emptyFieldsAndBadEmailAreNotSent() throws Exception {
        LeaveCommentActivity screen = openForNews15();
        fill(screen, "", "ana@example.com", "Dobar tekst.");
        screen.findViewById(R.id.leaveComment).performClick();
        // An empty name is refused on the device.
        assertEquals("Popunite sva polja.", ShadowToast.getTextOfLatestToast());
        // A comment of only spaces counts as empty, unlike a name of spaces in the last test.
        fill(screen, "Ana", "ana@example.com", "   ");
        ShadowToast.reset();
        screen.findViewById(R.id.leaveComment).performClick();
        assertEquals("Popunite sva polja.", ShadowToast.getTextOfLatestToast());
        // There is no reset before this click, yet the check still holds because the expected text
        // differs from the previous toast.
        fill(screen, "Ana", "ana.example.com", "Dobar tekst.");
        screen.findViewById(R.id.leaveComment).performClick();
        assertEquals("Email nije ispravnog formata.", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the button enabled.
        assertTrue(screen.findViewById(R.id.leaveComment).isEnabled());

        // Nothing reached the server: the news still has its 8 comments.
        Thread.sleep(500);
        // openComments waits for exactly 9 rows, so it fails after ten seconds if any of the three
        // attempts added a comment.
        CommentScreens.openComments(run, 9);
    }

    @Test
    public void serverMessageIsShownAndTheInputKept() {
        LeaveCommentActivity screen = openForNews15();
        // A name of spaces passes the screen's check; the server refuses it.
        fill(screen, "   ", "ana@example.com", "Dobar tekst.");
        // The toast expected here carries the server's message, not the screen's own check.
        sendAndWait(screen, "Unesite ime.");
        assertTrue(screen.findViewById(R.id.leaveComment).isEnabled());
        assertEquals("Dobar tekst.", ((EditText) screen.findViewById(R.id.comment)).getText().toString());
    }
}
