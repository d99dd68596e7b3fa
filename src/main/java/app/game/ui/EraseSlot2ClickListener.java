/*
 * Erase button handler for the third slot; it only forwards index 2 to showConfirmView on the
 * stored activity.
 */
package app.game.ui;

import android.view.View;

public final class EraseSlot2ClickListener implements View.OnClickListener {
    public final SlotSelectActivity screen;

    public EraseSlot2ClickListener(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Asks to confirm erasing the third slot.
        screen.showConfirmView(2);
    }
}
