/*
 * Confirm button handler for the backup screen; it reads both spinner positions and reveals the
 * yes and no buttons only when the pair is valid.
 */
package app.game.ui;

import android.view.View;
import android.widget.Spinner;

import com.belderia.boxman.R;

/**
 * Asks for confirmation once two different slots are chosen; position 0 of each spinner is its
 * prompt.
 */
public final class BackupConfirmListener implements View.OnClickListener {
    public final BackupScreen screen;

    public BackupConfirmListener(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int from = ((Spinner) screen.findViewById(R.id.backup_slot_from)).getSelectedItemPosition();
        int to = ((Spinner) screen.findViewById(R.id.backup_slot_to)).getSelectedItemPosition();
        // Example: from 1 and to 3 reveal the buttons, while 0 on either side, or 2 and 2, leave
        // them as they were. Nothing here hides the buttons again.
        if (from > 0 && to > 0 && from != to) {
            screen.findViewById(R.id.backup_yes).setVisibility(View.VISIBLE);
            screen.findViewById(R.id.backup_no).setVisibility(View.VISIBLE);
        }
    }
}
