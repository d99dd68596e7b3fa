/*
 * Click handler that closes the BackupScreen it was built with by calling finish on it.
 */
package app.game.ui;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final BackupScreen screen;

    public CancelClickListener(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
