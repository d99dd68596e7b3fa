/*
 * Registry check whose result is the boolean from SlotStore.slotNames.loadOrDefault, called with
 * the SlotSelectActivity captured at construction; SlotStore.getInstance is called first and its
 * return value discarded.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotStore;

/**
 * Registry task that checks slot backups against the host activity.
 */
public final class LoadSlotNamesTask implements CheckRegistry.Check {
    public final SlotSelectActivity activity;

    public LoadSlotNamesTask(SlotSelectActivity slotSelectActivity) {
        this.activity = slotSelectActivity;
    }

    @Override
    public final boolean run() {
        SlotSelectActivity host = this.activity;
        // ensureInstance must run first so that SlotStore.instance is set before it is read.
        SlotStore.getInstance();
        return SlotStore.slotNames.loadOrDefault(host);
    }
}
