/*
 * Covers the slot screen and what it leads to: playing a slot writes its file when the game is
 * left, erasing asks for confirmation, and backup copies one slot's progress to another. It also
 * covers the first-game tips, a damaged slot file and the saved shuffle order. Helpers open the
 * slot screen from the menu, start the game it asked for, report which of its three views shows,
 * and press keys with a settle after each so every move finishes before the next.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import app.billing.CheckRegistry;
import app.game.board.GameState;
import app.game.board.ShuffleStore;
import app.game.board.SlotStore;
import com.belderia.boxman.*;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SlotsBackupTest extends Screens {
    /**
     * Indexed by the zero-based slot number.
     */
    private static final int[] SELECT = {R.id.game_select_slot0, R.id.game_select_slot1, R.id.game_select_slot2};

    private static SlotActivity slots() {
        MainActivity main = mainMenu();
        main.findViewById(R.id.game_start).performClick();
        return opened(main, SlotActivity.class);
    }

    /** Starts the game the slot screen asked for, keeping its controller so the test can leave it. */
    private static ActivityController<GameActivity> play(Activity from) {
        // Unlike opened(), this keeps the controller so the test can pause and stop the game.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        assertFalse(game.get().isFinishing());
        return game;
    }

    private static ActivityController<GameActivity> startSlot(int slot) {
        SlotActivity s = slots();
        s.findViewById(SELECT[slot]).performClick();
        return play(s);
    }

    private static int shownView(Activity s) {
        int[] views = {R.id.game_select_view, R.id.game_erase_view, R.id.game_confirm_view};
        int shown = -1;
        for (int i = 0; i < 3; i++) {
            if (s.findViewById(views[i]).getVisibility() == View.VISIBLE) {
                // At most one of the three views may be visible; -1 means none is.
                assertEquals(-1, shown);
                shown = i;
            }
        }
        return shown;
    }

    private static String text(Activity a, int id) {
        return ((Button) a.findViewById(id)).getText().toString();
    }

    @Test
    public void slotsStartEraseReturnAndBackup() {
        SlotActivity s = slots();
        File dir = s.getFilesDir();
        for (int i = 0; i < 3; i++) {
            s.findViewById(SELECT[i]).performClick();
            ActivityController<GameActivity> game = play(s);
            assertEquals(i, GameState.getInstance().currentSlot);
            // Leaving the game writes game_slot<i>.json.
            game.pause().stop();
            assertTrue(new File(dir, "game_slot" + i + ".json").exists());
        }
        // Erase shows view 1, and picking a slot asks for confirmation in view 2. 'No' goes back
        // without deleting; 'yes' deletes the file and returns to view 0.
        s.findViewById(R.id.game_select_erase).performClick();
        assertEquals(1, shownView(s));
        s.findViewById(R.id.game_erase_slot1).performClick();
        assertEquals(2, shownView(s));
        s.findViewById(R.id.game_erase_no).performClick();
        assertEquals(1, shownView(s));
        assertTrue(new File(dir, "game_slot1.json").exists());
        s.findViewById(R.id.game_erase_slot1).performClick();
        s.findViewById(R.id.game_erase_yes).performClick();
        assertEquals(0, shownView(s));
        assertFalse(new File(dir, "game_slot1.json").exists());
        assertTrue(new File(dir, "game_slot0.json").exists());
        // The erased slot shows its one-based name again, while used slot 0 shows its level
        // progress.
        assertEquals("Slot 2", text(s, R.id.game_select_slot1));
        assertEquals("Level 1/1", text(s, R.id.game_select_slot0));
        s.findViewById(R.id.game_select_return).performClick();
        assertTrue(s.isFinishing());

        s = slots();
        assertEquals("Slot 2", text(s, R.id.game_erase_slot1));
        s.findViewById(R.id.game_slot_backup).performClick();
        assertTrue(s.isFinishing());
        opened(s, BackupActivity.class);
    }

    /** Board moves (R, L, U, D) as the d-pad keys that make them on the portrait board. */
    private static void press(GameActivity game, String moves) throws InterruptedException {
        for (char m : moves.toCharArray()) {
            // "RLUD" indexes the key table, so a board move right is DPAD_DOWN, left is UP, up is
            // LEFT and down is RIGHT.
            int key = new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT}["RLUD".indexOf(m)];
            game.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            settle();
        }
    }

    @Test
    public void backupCopiesSlot0ProgressToSlot1() throws Exception {
        ActivityController<GameActivity> play = startSlot(0);
        GameActivity game = play.get();
        // Three rights finish level 0. The success screen's result is handed back to the game so
        // it goes on to level 1, which fifteen moves finish.
        press(game, "RRR");
        SuccessActivity won = opened(game, SuccessActivity.class);
        won.findViewById(R.id.game_success_next).performClick();
        game.onActivityResult(0, shadowOf(won).getResultCode(), shadowOf(won).getResultIntent());
        press(game, "RRRULLLLDLDRRRR");
        opened(game, SuccessActivity.class);
        play.pause().stop();
        // Drops the state held in memory, so everything after this reads only saved files.
        freshApp();

        SlotActivity s = slots();
        s.findViewById(R.id.game_slot_backup).performClick();
        BackupActivity b = opened(s, BackupActivity.class);
        ((Spinner) b.findViewById(R.id.backup_slot_from)).setSelection(1);
        ((Spinner) b.findViewById(R.id.backup_slot_to)).setSelection(2);
        b.findViewById(R.id.backup_confirm).performClick();
        assertEquals(View.VISIBLE, b.findViewById(R.id.backup_yes).getVisibility());
        b.findViewById(R.id.backup_yes).performClick();
        assertTrue(b.isFinishing());

        startSlot(1);
        GameState st = GameState.getInstance();
        assertEquals(1, st.currentSlot);
        // Both level tracks came across, 3 and 15 moves long. A limit of 2 marks both levels as
        // solved, and the current level is 1.
        assertEquals(3, SlotStore.getInstance().getLevelTrack(0).size());
        assertEquals(15, SlotStore.getInstance().getLevelTrack(1).size());
        assertEquals(2, st.limitedLevel);
        assertEquals(1, st.currentLevel);
    }

    @Test
    public void tipsStepAndCloseOnFirstGameOnly() {
        ActivityController<GameActivity> game = startSlot(0);
        HelperActivity h = opened(game.get(), HelperActivity.class);
        ViewFlipper tips = h.findViewById(R.id.game_tips);
        assertEquals(0, tips.getDisplayedChild());
        // Two nexts show tip 2 and one prev goes back to tip 1.
        h.findViewById(R.id.game_next).performClick();
        h.findViewById(R.id.game_next).performClick();
        assertEquals(2, tips.getDisplayedChild());
        h.findViewById(R.id.game_prev).performClick();
        assertEquals(1, tips.getDisplayedChild());
        h.findViewById(R.id.game_close).performClick();
        assertTrue(h.isFinishing());
        game.pause().stop();
        freshApp();
        startSlot(0);
        assertNull(shadowOf(h).getNextStartedActivity());
    }

    @Test
    public void slotLoadMissingIsNoErrorDamagedShowsStorageError() throws Exception {
        SlotActivity s = slots();
        GameState st = GameState.getInstance();
        st.currentSlot = 2;
        // A missing slot file loads as false and leaves the slot at 2 and the level at 0.
        assertFalse(SlotStore.getInstance().loadSlot(s, false));
        assertEquals(2, st.currentSlot);
        assertEquals(0, st.currentLevel);
        // A cut-off JSON file still lets the game open, but the current slot becomes 99 and a
        // storage error toast shows.
        Files.write(new File(s.getFilesDir(), "game_slot2.json").toPath(), "{\"currentLevel\":3,".getBytes());
        s.findViewById(R.id.game_select_slot2).performClick();
        play(s);
        assertEquals(99, GameState.getInstance().currentSlot);
        assertEquals("Storage access error.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shuffleNewOrderIsSavedAndReloaded() {
        slots();
        CheckRegistry checks = CheckRegistry.getInstance();
        // With no saved order the check returns false. It builds a permutation of 306 levels in
        // which 0 to 29, 121 to 125 and 305 keep their places.
        assertFalse(checks.runCheck(14));
        List<Integer> order = new ArrayList<>(GameState.getInstance().shuffleOrder);
        List<Integer> sorted = new ArrayList<>(order);
        Collections.sort(sorted);
        for (int i = 0; i < 306; i++) {
            assertEquals(i, (int) sorted.get(i));
            if (i < 30 || (i >= 121 && i <= 125) || i == 305) assertEquals(i, (int) order.get(i));
        }
        assertNotEquals(sorted, order);
        // Clearing the store and the order forces a reload, which now succeeds and gives back the
        // same order.
        ShuffleStore.instance = null;
        GameState.getInstance().shuffleOrder = null;
        assertTrue(checks.runCheck(14));
        assertEquals(order, GameState.getInstance().shuffleOrder);
    }
}
