/*
 * Click listener bound to a SlotSelectActivity; every click calls startGame(2).
 */
package app.game.ui;

import android.view.View;

public final class SelectSlot2ClickListener implements View.OnClickListener {
    public final SlotSelectActivity screen;

    public SelectSlot2ClickListener(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Starts the game in the third slot.
        screen.startGame(2);
    }
}
