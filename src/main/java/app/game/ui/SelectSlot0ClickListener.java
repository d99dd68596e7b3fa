/*
 * Click listener bound to a SlotSelectActivity; every click calls startGame with the fixed
 * argument 0.
 */
package app.game.ui;

import android.view.View;

public final class SelectSlot0ClickListener implements View.OnClickListener {
    public final SlotSelectActivity screen;

    public SelectSlot0ClickListener(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Starts the game with argument 0; SelectSlot1ClickListener makes the same call with 1.
        screen.startGame(0);
    }
}
