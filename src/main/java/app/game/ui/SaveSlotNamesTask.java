/*
 * Registry check that saves slot names through SlotStore.slotNames for the captured BackupScreen
 * and always returns true.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotStore;

public final class SaveSlotNamesTask implements CheckRegistry.Check {
    public final BackupScreen screen;

    public SaveSlotNamesTask(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        BackupScreen screen = this.screen;
        // getClass makes a null screen throw NullPointerException here, before any store call.
        screen.getClass();
        SlotStore.getInstance();
        // The static instance is read after getInstance(). The outcome of saveNames is ignored.
        SlotStore.slotNames.saveNames(screen);
        return true;
    }
}
