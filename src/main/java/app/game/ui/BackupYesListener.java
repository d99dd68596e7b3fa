/*
 * Yes button handler that performs the copy through the shared currentSlot field. It points
 * currentSlot at the source and runs the load check, then points it at the target and runs the
 * save check.
 */
package app.game.ui;

import android.view.View;
import android.widget.Spinner;

import app.game.board.GameState;

import com.belderia.boxman.R;

/**
 * Copies the chosen slot to the other: check 16 loads the source slot, check 17 saves it as the
 * target slot, check 3 saves the slot names. Then the screen closes.
 */
public final class BackupYesListener implements View.OnClickListener {
    public final BackupScreen screen;

    public BackupYesListener(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        GameState state = GameState.getInstance();
        // The spinner position minus one gives the slot index: position 2 becomes slot 1, and the
        // prompt at position 0 would give -1.
        state.currentSlot = ((Spinner) screen.findViewById(R.id.backup_slot_from)).getSelectedItemPosition() - 1;
        screen.manager.runCheck(16);
        state.currentSlot = ((Spinner) screen.findViewById(R.id.backup_slot_to)).getSelectedItemPosition() - 1;
        screen.manager.runCheck(17);
        screen.manager.runCheck(3);
        screen.finish();
    }
}
