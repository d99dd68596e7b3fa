/*
 * Click handler for the first slot's erase button; it passes index 0 to showConfirmView, which
 * handles the rest of the flow.
 */
package app.game.ui;

import android.view.View;

public final class EraseSlot0ClickListener implements View.OnClickListener {
    public final SlotSelectActivity screen;

    public EraseSlot0ClickListener(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Shows the confirmation view for index 0 instead of starting the game directly.
        screen.showConfirmView(0);
    }
}
