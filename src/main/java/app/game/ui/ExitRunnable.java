/*
 * Runnable that finishes the HistoryScreen. If the shared GameState has a current slot of zero or
 * more, it first sets infoLimitedLevel and runs CheckRegistry's checkLost.
 */
package app.game.ui;

import android.app.Activity;

import app.billing.CheckRegistry;
import app.game.board.GameState;

public final class ExitRunnable implements Runnable {
    public final HistoryScreen activity;

    public ExitRunnable(HistoryScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        activity.getClass();
        // With a negative slot, such as -1, the state is left untouched and the screen just
        // finishes.
        if (GameState.getInstance().currentSlot >= 0) {
            GameState.getInstance().infoLimitedLevel = 305;
            CheckRegistry.getInstance().checkLost();
        }
        activity.finish();
    }
}
