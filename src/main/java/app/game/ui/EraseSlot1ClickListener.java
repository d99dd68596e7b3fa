/*
 * Erase button handler for the second slot; it holds the SlotSelectActivity it reports to, and the
 * slot index it passes is 1.
 */
package app.game.ui;

import android.view.View;

public final class EraseSlot1ClickListener implements View.OnClickListener {
    public final SlotSelectActivity game;

    public EraseSlot1ClickListener(SlotSelectActivity game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // Shows the confirm view with argument 1. No purchase starts here.
        this.game.showConfirmView(1);
    }
}
