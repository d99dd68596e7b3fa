package app.game.ui;

import android.view.View;

public final class NoClickListener implements View.OnClickListener {
    public final BackupActivity2 screen;

    public NoClickListener(BackupActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Declining the confirmation closes the backup screen and does nothing else.
        screen.finish();
    }
}
