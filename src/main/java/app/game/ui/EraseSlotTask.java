/*
 * Registry check that erases a slot through SlotStore, passing the SlotSelectActivity as the first
 * argument to both eraseSlot calls.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotStore;

public final class EraseSlotTask implements CheckRegistry.Check {
    public final SlotSelectActivity target;

    public EraseSlotTask(SlotSelectActivity target) {
        this.target = target;
    }

    @Override
    public final boolean run() {
        SlotSelectActivity target = this.target;
        target.getClass();
        SlotStore store = SlotStore.getInstance();
        // Erases the slot twice, with false then true. The check always reports success.
        store.eraseSlot(target, false);
        store.eraseSlot(target, true);
        // The result never depends on either eraseSlot call.
        return true;
    }
}
