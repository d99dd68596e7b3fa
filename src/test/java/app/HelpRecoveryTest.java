/*
 * Drives the help and recovery screens with Robolectric: arrows, swipes and taps on thirds of the
 * help image, then the recovery screen's request and code entry. Touches are fed straight to the
 * view's touch listener as timed MotionEvents, and the looper is advanced afterwards. recovery()
 * reaches the recovery screen through a fixed tap sequence on one help page. code() computes the
 * code the screen should accept from its seed, and the tests check the toasts it shows and the
 * slot it restores.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.game.board.GameState;
import com.belderia.boxman.*;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HelpRecoveryTest extends Screens {

    private static HelpActivity help() {
        MainActivity main = mainMenu();
        main.findViewById(R.id.game_help).performClick();
        return opened(main, HelpActivity.class);
    }

    /** Down, moves and up through the given points, 50 ms apart, to the view's touch listener. */
    private static void touch(View v, float... xy) {
        // Every event shares the down time t, and event i is stamped 50·i ms later, so the gesture
        // has a real pace. For example, three points span 0, 50 and 100 ms.
        long t = SystemClock.uptimeMillis();
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            // The first point is the down and the last is the up. A two-point call, as tap makes,
            // has no move between them.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            shadowOf(v).getOnTouchListener().onTouch(v, MotionEvent.obtain(t, t + 50L * i, action, xy[2 * i], xy[2 * i + 1], 0));
        }
        // The main looper is advanced 400 ms so that work the listener posted with a delay has run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void swipe(View v, float dx) {
        // A horizontal drag from (160,100) through its midpoint. For example, dx=-200 passes x=60
        // and ends at x=-40.
        touch(v, 160, 100, 160 + dx / 2, 100, 160 + dx, 100);
    }

    /** Taps the middle of the given third of the help image. */
    private static Intent tap(Activity h, int third) {
        View img = h.findViewById(R.id.help_image);
        // Third 0 hits width/6, third 1 hits width/2 and third 2 hits 5·width/6.
        float x = img.getWidth() * (2 * third + 1) / 6f, y = img.getHeight() / 2f;
        touch(img, x, y, x, y);
        // Returns what the tap started, or null if it started nothing.
        return shadowOf(h).getNextStartedActivity();
    }

    private static String header(Activity h) {
        return ((TextView) h.findViewById(R.id.help_header)).getText().toString();
    }

    private static RecoveryActivity recovery() {
        HelpActivity h = help();
        // One left arrow wraps from the first page to 'About'. Tapping its thirds in this order
        // and then closing opens the recovery screen instead of only finishing.
        h.findViewById(R.id.help_arrow_left).performClick();
        for (int t : new int[] {0, 1, 2, 2, 1, 0, 0, 1, 2}) tap(h, t);
        h.findViewById(R.id.help_close).performClick();
        return opened(h, RecoveryActivity.class);
    }

    private static String enter(RecoveryActivity r, String code) {
        ((EditText) r.findViewById(R.id.recovery_code)).setText(code);
        r.findViewById(R.id.recovery_confirm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void request(RecoveryActivity r, int toSlot, int level) {
        ((Spinner) r.findViewById(R.id.recovery_slot_to)).setSelection(toSlot - 1);
        ((Spinner) r.findViewById(R.id.recovery_level)).setSelection(level - 1);
        r.findViewById(R.id.recovery_send_request).performClick();
    }

    /** The code RecoveryCodeListener accepts for copying slot `from` to slot `to` at `level` (all one-based). */
    private static String code(RecoveryActivity r, int from, int to, int level) {
        // The check is (seed + level)·23 + 1285 in decimal, cut to its first six digits. For
        // example, seed 100 and level 5 give 105·23+1285=3700, so the code is 1-2-5-3700.
        String check = "" + ((r.seed + level) * 23 + 1285);
        return from + "-" + to + "-" + level + "-" + (check.length() > 6 ? check.substring(0, 6) : check);
    }

    @Test
    public void helpPagesWrapByArrowsAndSwipesAndImageTapsAct() {
        HelpActivity h = help();
        String[] pages = {"Move", "Push", "Take back", "Menu", "Title bar", "Review", "History", "Backup", "About"};
        assertEquals("Move", header(h));
        // Pages wrap around: the ninth right arrow gives 9 % 9 = 0, which is 'Move'.
        for (int i = 1; i <= 9; i++) {
            h.findViewById(R.id.help_arrow_right).performClick();
            assertEquals(pages[i % 9], header(h));
        }
        h.findViewById(R.id.help_arrow_left).performClick();
        assertEquals("About", header(h));
        // A leftward swipe goes forward and a rightward one goes back. Swipes work on the image,
        // the whole window and the detail text.
        swipe(h.findViewById(R.id.help_image), -200);
        assertEquals("Move", header(h));
        swipe(h.getWindow().getDecorView(), 200);
        assertEquals("About", header(h));
        swipe(h.findViewById(R.id.help_detail), 200);
        assertEquals("Backup", header(h));

        // On 'Backup' the three thirds open the backup screen, a chooser wrapping a mailto intent,
        // and the donate screen.
        assertEquals(BackupActivity.class.getName(), tap(h, 0).getComponent().getClassName());
        Intent mail = tap(h, 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(DonateActivity.class.getName(), tap(h, 2).getComponent().getClassName());

        // On 'About' the thirds open a share chooser, a store details link and a store search
        // link.
        h.findViewById(R.id.help_arrow_right).performClick();
        Intent share = tap(h, 0);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("market://details?id=com.belderia.boxman", tap(h, 1).getDataString());
        assertEquals("market://search?q=pub:Example+Studio", tap(h, 2).getDataString());
        h.findViewById(R.id.help_close).performClick();
        // Closing help in the normal way only finishes and opens nothing, unlike the sequence in
        // recovery().
        assertTrue(h.isFinishing());
        assertNull(shadowOf(h).getNextStartedActivity());

        assertFalse(recovery().isFinishing());
    }

    @Test
    public void recoveryRequestMailsTokenAndValidCodeMovesSlotToLevel() {
        RecoveryActivity r = recovery();
        // Clears what the recovery taps started, so later checks see only what the request starts.
        shadowOf(r).clearNextStartedActivities();
        // The spinners start on the same slot for both ends, so the request is refused with a
        // toast and no mail.
        r.findViewById(R.id.recovery_send_request).performClick();
        assertEquals("Slot shouldn't be same.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(r).getNextStartedActivity());

        request(r, 2, 5);
        // The token is from-to-level-seed; 'from' is the default slot 1.
        assertEquals("1-2-5-" + r.seed, r.token);
        Intent mail = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertTrue(mail.getDataString().contains(r.token));

        // A valid code for one-based slot 2 at level 5 restores the second slot button, which is
        // zero-based slot 1, at current and limit level 4.
        assertEquals("Done!", enter(r, code(r, 1, 2, 5)));
        MainActivity main = mainMenu();
        main.findViewById(R.id.game_start).performClick();
        SlotActivity s = opened(main, SlotActivity.class);
        s.findViewById(R.id.game_select_slot1).performClick();
        assertFalse(opened(s, GameActivity.class).isFinishing());
        GameState st = GameState.getInstance();
        assertEquals(1, st.currentSlot);
        assertEquals(4, st.currentLevel);
        assertEquals(4, st.limitedLevel);
    }

    @Test
    public void recoveryCodeChecksTokenAndCode() {
        RecoveryActivity r = recovery();
        // Before any request there is no token, so every code is refused this way.
        assertEquals("Token is invalid.", enter(r, "1-2-5-1"));
        request(r, 2, 5);
        // Three parts give 'code is invalid'. A zero or non-numeric part gives 'data is invalid'.
        // A right code with an extra digit also fails, and report keeps the last message.
        assertEquals("Recovery code is invalid.", enter(r, "1-2-5"));
        assertEquals("Recovery data is invalid.", enter(r, "0-2-5-1"));
        assertEquals("Recovery data is invalid.", enter(r, "1-x-5-1"));
        assertEquals("Recovery code is invalid.", enter(r, code(r, 1, 2, 5) + "1"));
        assertEquals(r.report, "Recovery code is invalid.");
        int shown = ShadowToast.shownToastCount();
        // Blank input shows no toast. None of the failed attempts writes a slot file.
        enter(r, "   ");
        assertEquals(shown, ShadowToast.shownToastCount());
        assertFalse(new File(r.getFilesDir(), "game_slot1.json").exists());
    }
}
