/*
 * Click handler for a HistoryScreen view that reads the current slot from the shared GameState
 * inside a try block and keeps nothing from it.
 */
package app.game.ui;

import android.view.View;

import app.game.board.GameState;

public final class ProbeClickListener implements View.OnClickListener {
    public final HistoryScreen screen;

    public ProbeClickListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.getClass();
        try {
            int i = GameState.getInstance().currentSlot;
        } catch (Exception e) {
        }
    }
}
