/*
 * Click handler on the slot selection screen that opens BackupActivity and then finishes the
 * selection activity, so Back from the backup screen does not land on it.
 */
package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.belderia.boxman.BackupActivity;

public final class BackupClickListener implements View.OnClickListener {
    public final SlotSelectActivity screen;

    public BackupClickListener(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.startActivity(new Intent(screen, BackupActivity.class));
        // Starts the backup screen, then closes the selection screen.
        screen.finish();
    }
}
