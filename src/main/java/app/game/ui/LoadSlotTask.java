/*
 * Registry check that loads a slot for the captured SlotSelectActivity, trying loadSlot with false
 * and then with true; the check succeeds if either call returns true.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotStore;

public final class LoadSlotTask implements CheckRegistry.Check {
    public final SlotSelectActivity screen;

    public LoadSlotTask(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        SlotStore store = SlotStore.getInstance();
        // The true variant of loadSlot runs only when the false attempt returns false.
        return store.loadSlot(screen, false) || store.loadSlot(screen, true);
    }
}
