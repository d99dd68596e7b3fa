/*
 * Timer callback that hides the title bar on the UI thread, unless the title has been pinned in
 * settings since the timer started.
 */
package game.ui;

import android.app.Activity;

import app.game.board.SettingsStore;

public final class HideTitleDelayRunnable implements Runnable {
    public final TitleBar titleBar;

    public final void run() {
        TitleBar titleBar = this.titleBar;
        if (!SettingsStore.getInstance().isTitleOn) {
            ((Activity) titleBar.activity).runOnUiThread(new HideTitleRunnable(titleBar));
        }
    }

    public HideTitleDelayRunnable(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
