/*
 * Robolectric tests that drive the game through real screens: game() opens slot 0 from the main
 * menu, play feeds moves as letters, and next finishes a level and hands the success screen's
 * result back to the game. The answer test checks that loading a solution fails while unpaid, then
 * succeeds after a purchase and replays to a solved board. The donate test checks that every
 * amount logs the no-connection purchase error, and the review test checks the donate button's
 * visibility around limitedLevel 50.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingManager;
import app.game.board.GameState;
import app.game.board.GameView;
import b.a.a.a.e;
import b.a.a.a.h;
import com.android.billingclient.api.Purchase;
import com.belderia.boxman.*;
import game.board.Cell;
import game.board.Position;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AnswerDonateReviewTest extends Screens {

    static GameActivity game() {
        MainActivity m = mainMenu();
        click(m, R.id.game_start);
        SlotActivity s = opened(m, SlotActivity.class);
        click(s, R.id.game_select_slot0);
        return opened(s, GameActivity.class);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each letter's index in LURD picks a Direction by ordinal, so the letter order must match
     * Position.Direction's declaration order; any other letter gives index -1 and an
     * ArrayIndexOutOfBoundsException.
     */
    static void play(GameActivity g, String moves) {
        for (char c : moves.toCharArray())
            g.gameView.animateAction(Position.Direction.values()["LURD".indexOf(c)].vector, GameView.ActionType.MOVE, false, false);
    }

    /**
     * Clicks next on the success screen and passes its result code and intent straight to the
     * game's onActivityResult; the intent is returned so a test can deliver it again.
     */
    static Intent next(GameActivity g) {
        SuccessActivity s = opened(g, SuccessActivity.class);
        click(s, R.id.game_success_next);
        Intent result = shadowOf(s).getResultIntent();
        g.onActivityResult(0, shadowOf(s).getResultCode(), result);
        return result;
    }

    /**
     * Counts game-tagged log entries whose message matches exactly; the count accumulates within a
     * test, so callers compare running totals such as 1, then 2.
     */
    static long unpaid() {
        return ShadowLog.getLogsForTag("game").stream().filter(l -> l.msg.equals("error on PURCHASE: no connection")).count();
    }

    @Test
    public void answerUnpaidThenBoughtReplaysSolved() throws Exception {
        GameActivity g = game();
        // Three right moves must solve the level that game() loads, since next expects the success
        // screen to have opened.
        play(g, "RRR");
        next(g);
        g.onBackPressed();
        MenuActivity menu = opened(g, MenuActivity.class);
        click(menu, R.id.game_answer_load);
        AnswerActivity a = opened(menu, AnswerActivity.class);
        assertEquals(a.getString(R.string.help_signin_process), ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.game_answer_info, 2), text(a, R.id.game_answer_info));
        // Confirming without a billing connection must log one purchase error, keep the screen
        // open and leave the answer empty.
        click(a, R.id.game_answer_ok);
        assertEquals(1, unpaid());
        assertFalse(a.isFinishing());
        assertEquals(0, GameState.getInstance().answer.size());
        h buyer = BillingManager.getInstance().clientBuilder.c;
        // The purchase JSON gives the app's package name as productId with token t; once it is
        // delivered, the answer holds 15 moves and the screen finishes.
        buyer.a(e.a().a(), Collections.singletonList(new Purchase(
                "{\"productId\":\"" + a.getPackageName() + "\",\"purchaseToken\":\"t\"}")));
        assertEquals(15, GameState.getInstance().answer.size());
        assertTrue(a.isFinishing());
        // Passing the menu's result to the game applies the answer; afterwards exactly two boxes
        // exist and each stands on a dot.
        g.onActivityResult(0, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        int boxes = 0;
        for (Cell[] col : g.gameView.level.grid)
            for (Cell c : col)
                if (c.hasBox) {
                    boxes++;
                    assertTrue(c.hasDot);
                }
        assertEquals(2, boxes);
        // History index 15 equals the answer length, so the whole answer was replayed; one BACK
        // step lowers it to 14.
        assertEquals(15, g.gameView.history.index);
        g.gameView.animateAction(null, GameView.ActionType.BACK, false, false);
        assertEquals(14, g.gameView.history.index);
        // A freshly started AnswerActivity's return button finishes it.
        AnswerActivity again = start(AnswerActivity.class);
        click(again, R.id.game_answer_return);
        assertTrue(again.isFinishing());
    }

    @Test
    public void donateAmountsEndUnpaid() {
        GameActivity g = game();
        play(g, "RRR");
        SuccessActivity s = opened(g, SuccessActivity.class);
        // Donate is reached from the success screen without calling next.
        click(s, R.id.game_success_donate);
        DonateActivity d = opened(s, DonateActivity.class);
        int[] ids = {R.id.donate_2_dollars, R.id.donate_5_dollars, R.id.donate_10_dollars, R.id.donate_20_dollars, R.id.donate_50_dollars};
        int[] labels = {R.string.donate_2, R.string.donate_5, R.string.donate_10, R.string.donate_20, R.string.donate_50};
        // Each of the five amount buttons adds exactly one no-connection log, so after button n
        // the total is n + 1, and its label must equal the matching string resource.
        for (int n = 0; n < 5; n++) {
            click(d, ids[n]);
            assertEquals(n + 1, unpaid());
            assertEquals(d.getString(labels[n]), text(d, ids[n]));
        }
        // With no connection nothing completes: the screen stays open and the latest toast is not
        // the thank-you text.
        assertFalse(d.isFinishing());
        assertNotEquals(d.getString(R.string.donate_thank), ShadowToast.getTextOfLatestToast());
        click(d, R.id.donate_return);
        assertTrue(d.isFinishing());
    }

    @Test
    public void reviewAtMilestoneLevel() {
        GameActivity g = game();
        GameState st = GameState.getInstance();
        // limitedLevel 23 with level 23 loaded is the setup, and the move string must solve that
        // level for next to find a success screen.
        st.limitedLevel = 23;
        g.gameView.loadLevel(23, false);
        play(g, "RRRRLLLLLLUURRURD");
        Intent next = next(g);
        // After next, currentLevel is 24 and the review screen opens with donate GONE while
        // limitedLevel is below 50.
        assertEquals(24, st.currentLevel);
        ReviewActivity r = opened(g, ReviewActivity.class);
        assertEquals(View.GONE, r.findViewById(R.id.review_donate).getVisibility());
        click(r, R.id.review_no);
        assertTrue(r.isFinishing());

        // Raising limitedLevel to 50, reloading level 23 and replaying the saved next intent opens
        // review again, now with donate visible.
        st.limitedLevel = 50;
        g.gameView.loadLevel(23, false);
        g.onActivityResult(0, Activity.RESULT_OK, next);
        r = opened(g, ReviewActivity.class);
        assertEquals(View.VISIBLE, r.findViewById(R.id.review_donate).getVisibility());
        click(r, R.id.review_donate);
        opened(r, DonateActivity.class);
        // Donate opens on top without closing review; only yes finishes it, after starting the
        // store intent.
        assertFalse(r.isFinishing());
        click(r, R.id.review_yes);
        Intent store = shadowOf(r).getNextStartedActivity();
        // The store intent must be ACTION_VIEW on the market URI built from the package name.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + r.getPackageName(), store.getDataString());
        assertTrue(r.isFinishing());
    }
}
