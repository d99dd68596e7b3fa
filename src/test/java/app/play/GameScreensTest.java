/*
 * Drives the Robolectric game screens of save slot 0 through the app's own views and checks the
 * board, title bar, saved JSON and the screens opened after each step. play() walks from the main
 * menu to the game and stores the controller and activity in gc and g, so every test must call it
 * before any helper that reads g. moves, swipe, press and menu feed keys and touch sequences to g,
 * settling after each. board() renders the grid as text that is compared with A, PUSHED and B.
 * result() passes a finished screen's result back to g by hand.
 */
package app.play;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.Screens;
import com.belderia.boxman.*;
import game.board.Cell;
import game.ui.DpadView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 5-9, 13 and 17: the game of slot 0 and the screens it opens; then the paging rules. */
public class GameScreensTest extends Screens {
    /**
     * Boards are five rows of eight cells joined by "/", using board()'s symbols: A has the man at
     * x 1, a box at x 3 and a dot at x 5 on row 2. PUSHED is A after two steps right, the second
     * pushing the box to x 4.
     */
    static final String A = "########/#      #/#@ $ . #/#      #/########", PUSHED = "########/#      #/#  @$. #/#      #/########",
            B = "########/#.   $ #/#  @   #/# $   .#/########";
    /**
     * Kept as well as g so a test can drive the game's lifecycle, as the pause and stop in the
     * save test do.
     */
    ActivityController<GameActivity> gc;
    GameActivity g;
    /**
     * Down time of the gesture being built: ev stamps each event at t plus its offset, so each
     * gesture must reset t first.
     */
    long t;

    /**
     * Builds the game from the very intent the slot button started, after checking that it targets
     * GameActivity.
     */
    void play() {
        MainActivity m = mainMenu();
        click(m, R.id.game_start);
        SlotActivity s = opened(m, SlotActivity.class);
        click(s, R.id.game_select_slot0);
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), i.getComponent().getClassName());
        gc = Robolectric.buildActivity(GameActivity.class, i).setup();
        g = gc.get();
    }

    /** Board moves by key: L R U D of the board are d-pad up, down, left, right in portrait. */
    void moves(String s) throws Exception {
        for (char c : s.toCharArray()) {
            // Key codes 19 to 22 are d-pad up, down, left and right, so for example 'U' at index 2
            // sends 21, d-pad left.
            int k = 19 + "LRUD".indexOf(c);
            g.onKeyDown(k, new KeyEvent(KeyEvent.ACTION_DOWN, k));
            // Settling after each key lets one move finish before the next key arrives.
            settle();
        }
    }

    String board() {
        StringBuilder b = new StringBuilder();
        // Reads the fixed 8 by 5 board column by column within each row, which gives the same row
        // strings as the constants.
        for (int y = 0; y < 5; y++) {
            b.append(y > 0 ? "/" : "");
            for (int x = 0; x < 8; x++) {
                Cell c = g.gameView.level.grid[x][y];
                // Wall wins over man, and man over box and dot, so a man standing on a dot prints
                // '@'; a box on a dot prints '*'.
                b.append(c.hasWall ? '#' : c.hasMan ? '@' : c.hasBox ? c.hasDot ? '*' : '$' : c.hasDot ? '.' : ' ');
            }
        }
        return b.toString();
    }

    void title(int level, int moves, int pushes) {
        assertEquals(g.getString(R.string.game_title_bar, level, moves, pushes), text(g, R.id.game_title_bar));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void ev(View v, int action, float x, float y, long dt) {
        // The coordinates go straight to dispatchTouchEvent, so they are local to v; the meta
        // state is always 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0));
    }

    void swipe(int dx, int dy) {
        t = SystemClock.uptimeMillis();
        // Six events 20 ms apart: down, four moves, up. x runs from 160 - dx/2 to 160 + dx/2 about
        // a fixed centre, so dx -200 goes from 260 to 60.
        for (int i = 0; i <= 5; i++) ev(g.gameView, i == 0 ? ACTION_DOWN : i == 5 ? ACTION_UP : ACTION_MOVE, 160 + dx * (i - 2.5f) / 5, 235 + dy * (i - 2.5f) / 5, 20 * i);
    }

    /** Touches board cell (x, y), drawn transposed in portrait: kind 0 tap, 1 long press, 2 double tap. */
    void press(int x, int y, int kind) throws Exception {
        View v = g.gameView;
        // f is the largest square cell that lets eight cells fit down the view and five across it.
        int w = v.getWidth(), h = v.getHeight(), f = Math.min(h / 8, w / 5);
        // Board x gives the screen row and board y the screen column, and the board is centred in
        // the view. For a 320 by 480 view, f is 60 and cell (4, 2) is touched at (160, 270).
        float sx = (w - 5 * f) / 2 + f * y + f / 2, sy = (h - 8 * f) / 2 + f * x + f / 2;
        t = SystemClock.uptimeMillis();
        ev(v, ACTION_DOWN, sx, sy, 0);
        // Holding for 1000 ms before the up turns the touch into a long press.
        if (kind == 1) idle(1000);
        ev(v, ACTION_UP, sx, sy, 50);
        // The second down and up come 150 and 200 ms after the first down, making a double tap.
        if (kind == 2) {
            ev(v, ACTION_DOWN, sx, sy, 150);
            ev(v, ACTION_UP, sx, sy, 200);
        }
        // A single tap idles 400 ms, past the 200 ms a double tap spans, before settling.
        if (kind == 0) idle(400);
        settle();
    }

    /** Hands a finished screen's result to the game, as the system does when the game is back in front. */
    void result(Activity a) {
        assertTrue(a.isFinishing());
        // Request code 0 is passed; the result code and data are the ones the finished screen set.
        g.onActivityResult(0, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    /** A whole press of the back key opens one menu. */
    MenuActivity menu() {
        // Clearing first makes opened() look only at what this back press started.
        shadowOf(g).clearNextStartedActivities();
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        MenuActivity m = opened(g, MenuActivity.class);
        // Down plus up must start exactly one menu, not one for each event.
        assertNull(shadowOf(g).getNextStartedActivity());
        return m;
    }

    HistoryActivity history() {
        // A leftward swipe on the board opens the history screen.
        swipe(-200, 0);
        return opened(g, HistoryActivity.class);
    }

    static String cell(Activity h, int row, int col) {
        // Row and column cell ids are looked up by the name "cell_<row>_<col>" at run time.
        return text(h, h.getResources().getIdentifier("cell_" + row + "_" + col, "id", h.getPackageName()));
    }

    JSONObject json(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(g.getFilesDir(), name).toPath())));
    }

    @Test
    public void playMovesPinsAndSolvesLevelZero() throws Exception {
        play();
        assertEquals(A, board());
        title(1, 0, 0);
        DpadView d = g.dpadView;
        int[] p = new int[2];
        d.getLocationOnScreen(p);
        int r = DpadView.dpadRadius;
        t = SystemClock.uptimeMillis();
        // The d-pad is tapped half a radius below its centre; the board later shows this moved the
        // man one cell right, from x 1 to x 2.
        ev(d, ACTION_DOWN, p[0] + r, p[1] + r * 3 / 2, 0);
        ev(d, ACTION_UP, p[0] + r, p[1] + r * 3 / 2, 50);
        settle();
        moves("D");
        // D then moved him down to row 3.
        assertEquals("########/#      #/#  $ . #/# @    #/########", board());
        // Tapping the start cell walks the man back: 1 d-pad move, 1 key move and 2 steps give 4
        // moves.
        press(1, 2, 0);
        assertEquals(A, board());
        title(1, 4, 0);
        // A long press on the dot's left neighbour walks there pushing the box: 2 more moves, 1
        // push.
        press(4, 2, 1);
        assertEquals(PUSHED, board());
        title(1, 6, 1);
        // A double tap on the same cell undoes the walk, back to 4 moves and 0 pushes.
        press(4, 2, 2);
        assertEquals(A, board());
        title(1, 4, 0);
        View bar = g.findViewById(R.id.game_title_view);
        click(g, R.id.game_title_pin);
        // Pinning and closing the title bar are written to game_settings.json at once, as well as
        // shown or hidden.
        assertTrue(json("game_settings.json").getBoolean("isTitleOn"));
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(g, R.id.game_title_close);
        assertFalse(json("game_settings.json").getBoolean("isTitleOn"));
        assertEquals(View.GONE, bar.getVisibility());
        moves("RRR");
        // Three R moves push the box onto the dot; limitedLevel becomes 1 and the success screen
        // opens.
        assertEquals("########/#      #/#   @* #/#      #/########", board());
        assertEquals(1, g.gameData.limitedLevel);
        opened(g, SuccessActivity.class);
    }

    @Test
    public void dpadShowsInRightToLeftAndACancelledPressStopsRepeating() throws Exception {
        // The qualifier is set before play() so the game is laid out right to left from the start.
        RuntimeEnvironment.setQualifiers("ar");
        play();
        DpadView d = g.dpadView;
        int[] p = new int[2];
        d.getLocationOnScreen(p);
        assertTrue(p[0] >= 0 && p[0] <= d.maxX);
        int r = DpadView.dpadRadius;
        t = SystemClock.uptimeMillis();
        ev(d, ACTION_DOWN, p[0] + r, p[1] + r * 3 / 2, 0);
        // A cancel right after the down, then 1.5 s idle, must leave the board as A: no repeated
        // move.
        ev(d, ACTION_CANCEL, p[0] + r, p[1] + r * 3 / 2, 50);
        idle(1500);
        settle();
        assertEquals(A, board());
    }

    void review(int id, int index, String board) throws Exception {
        click(g, id);
        settle();
        // The history index is read after settling, so playback steps have finished.
        assertEquals(index, g.gameData.history.index);
        if (board != null) assertEquals(board, board());
    }

    @Test
    public void reviewBarStepsThroughTheMoves() throws Exception {
        play();
        moves("RR");
        // An upward swipe shows the review bar.
        swipe(0, -200);
        View bar = g.controlPanel.bar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        // This key is not recorded while the bar is shown: after two moves, back lands at index 1.
        moves("R");
        review(R.id.review_back, 1, "########/#      #/# @$ . #/#      #/########");
        review(R.id.review_start, 0, A);
        review(R.id.review_move, 1, null);
        review(R.id.review_end, 2, PUSHED);
        click(g, R.id.review_rewind);
        // Rewind shows the pause button; the rewind has reached move 0 once the looper settles.
        assertEquals(View.VISIBLE, g.controlPanel.pauseButton.getVisibility());
        settle();
        assertEquals(A, board());
        review(R.id.review_forward, 2, PUSHED);
        // Pausing at the end swaps the pause button for the stop button.
        review(R.id.review_pause, 2, PUSHED);
        assertEquals(View.VISIBLE, g.controlPanel.stopButton.getVisibility());
        assertEquals(View.GONE, g.controlPanel.pauseButton.getVisibility());
        click(g, R.id.review_stop);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void menuResumesRestartsAndLeaves() throws Exception {
        play();
        moves("R");
        // A rightward swipe opens the menu directly.
        swipe(200, 0);
        MenuActivity m = opened(g, MenuActivity.class);
        click(m, R.id.game_resume);
        assertTrue(m.isFinishing());
        // Resume finishes the menu with RESULT_CANCELED and no result is passed to the game.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(m).getResultCode());
        click(m = menu(), R.id.game_restart);
        // Restart only takes effect once its result reaches the game, which returns to A and
        // history index 0.
        result(m);
        assertEquals(A, board());
        assertEquals(0, g.gameData.history.index);
        click(m = menu(), R.id.game_select_level);
        opened(m, SelectActivity.class);
        assertTrue(m.isFinishing());
        click(m = menu(), R.id.game_answer_load);
        opened(m, AnswerActivity.class);
        click(m = menu(), R.id.game_return_menu);
        opened(m, MainActivity.class);
    }

    @Test
    public void levelSelectLoadsAnUnlockedLevel() throws Exception {
        play();
        moves("RRR");
        MenuActivity m = menu();
        click(m, R.id.game_select_level);
        SelectActivity s = opened(m, SelectActivity.class);
        // After level 1 is solved, the first three buttons show levels 1 to 3, each with its own
        // fixed text colour.
        int[] ids = {R.id.select_0, R.id.select_1, R.id.select_2}, colours = {0xFFFFC040, 0xFF7FE07F, 0xFFA0A0A0};
        for (int i = 0; i < 3; i++) {
            assertEquals("" + (i + 1), text(s, ids[i]));
            assertEquals(colours[i], ((TextView) s.findViewById(ids[i])).getTextColors().getDefaultColor());
        }
        assertEquals("9", text(s, R.id.select_8));
        // Level 3 is not open: clicking it leaves the screen open.
        click(s, R.id.select_2);
        assertFalse(s.isFinishing());
        View b = s.findViewById(R.id.select_1);
        t = SystemClock.uptimeMillis();
        // Level 2 is pressed by raw touch events, then idled, rather than performClick.
        ev(b, ACTION_DOWN, 9, 9, 0);
        ev(b, ACTION_UP, 9, 9, 50);
        idle(400);
        // The level choice comes back through the menu, so the menu's result is the one passed to
        // the game.
        result(m);
        // currentLevel counts from 0, so index 1 is shown as level 2 in the title.
        assertEquals(1, g.gameData.currentLevel);
        assertEquals(B, board());
        title(2, 0, 0);
    }

    @Test
    public void historyRowsOpenTheirLevel() throws Exception {
        play();
        moves("RRR");
        HistoryActivity h = history();
        String rows = "";
        // Reads three rows of five cells, cells joined by "," and each row closed by "|".
        for (int i = 0; i < 15; i++) rows += cell(h, i / 5, i % 5) + (i % 5 == 4 ? "|" : ",");
        assertEquals("2,0,B,8x5,2|1,3,A,8x5,1| , , , , |", rows);
        // A click on row 0 (level 2, B) loads that level.
        h.findViewById(R.id.cell_0_1).performClick();
        result(h);
        assertEquals(B, board());
        // Each header cell click finishes the history screen, reopened each time.
        for (int id : new int[]{R.id.cell_header_0, R.id.cell_header_1, R.id.cell_header_2, R.id.cell_header_3, R.id.cell_header_4}) {
            click(h = history(), id);
            assertTrue(h.isFinishing());
        }
    }

    @Test
    public void resultScreenNextReviewAndDonate() throws Exception {
        play();
        moves("RRR");
        SuccessActivity s = opened(g, SuccessActivity.class);
        click(s, R.id.game_success_donate);
        opened(s, DonateActivity.class);
        assertFalse(s.isFinishing());
        click(s, R.id.game_success_next);
        result(s);
        assertEquals(B, board());
        // These fifteen moves solve B, which opens the success screen again.
        moves("RRRULLLLDLDRRRR");
        click(s = opened(g, SuccessActivity.class), R.id.game_success_review);
        result(s);
        assertEquals(View.VISIBLE, g.controlPanel.bar.getVisibility());
    }

    @Test
    public void leavingSavesTheSlotAndComingBackRestoresIt() throws Exception {
        play();
        moves("R");
        File order = new File(g.getFilesDir(), "game_maotou.json");
        List<Integer> shuffle = g.gameData.shuffleOrder;
        // The slot file is not written by a move alone.
        assertFalse(new File(g.getFilesDir(), "game_slot0.json").exists());
        // Setting an old timestamp lets the end of the test see whether the order file was
        // rewritten.
        assertTrue(order.setLastModified(1000));
        // Pausing and stopping the game writes the slot file.
        gc.pause().stop();
        assertEquals("2", json("game_slot0.json").getJSONArray("levelArray").getJSONObject(0).getString("levelTrack"));
        freshApp();
        play();
        // After a fresh app the slot reopens one R move in, with the same shuffle order, and
        // game_maotou.json is left untouched.
        assertEquals("########/#      #/# @$ . #/#      #/########", board());
        title(1, 1, 0);
        assertEquals(shuffle, g.gameData.shuffleOrder);
        assertEquals(1000, order.lastModified());
    }

    @Test
    public void pagingWrapsOrStopsAtBothEnds() throws Exception {
        play();
        // Set before the menu opens so the select screen reads it.
        g.gameData.limitedLevel = 12;
        MenuActivity m = menu();
        click(m, R.id.game_select_level);
        SelectActivity s = opened(m, SelectActivity.class);
        // Pages hold nine levels; left from the first page wraps to the last, 298 to 306, and
        // right wraps back to 1.
        click(s, R.id.select_arrow_left);
        assertEquals("298", text(s, R.id.select_0));
        assertEquals("306", text(s, R.id.select_8));
        click(s, R.id.select_arrow_right);
        assertEquals("1", text(s, R.id.select_0));
        click(s, R.id.select_arrow_right);
        assertEquals("10", text(s, R.id.select_0));
        HistoryActivity h = history();
        String tops = "";
        // Id 0 records the first page without clicking; each entry joins cell (0,0) and cell
        // (4,0).
        for (int id : new int[]{0, R.id.select_arrow_right, R.id.select_arrow_left, R.id.select_arrow_left, R.id.select_arrow_right}) {
            if (id != 0) click(h, id);
            tops += cell(h, 0, 0) + cell(h, 4, 0) + ",";
        }
        // History paging stops at each end: a second right or left leaves the page unchanged.
        assertEquals("139,139,4 ,4 ,139,", tops);
        // The select and history screens both stay open throughout.
        assertFalse(s.isFinishing() || h.isFinishing());
    }
}
