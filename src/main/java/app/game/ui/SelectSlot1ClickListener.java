/*
 * Click listener bound to a SlotSelectActivity; every click calls startGame with the fixed
 * argument 1.
 */
package app.game.ui;

import android.view.View;

public final class SelectSlot1ClickListener implements View.OnClickListener {
    public final SlotSelectActivity screen;

    public SelectSlot1ClickListener(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Starts the game with argument 1; SelectSlot0ClickListener passes 0.
        screen.startGame(1);
    }
}
