/*
 * Check for CheckRegistry that has SlotStore's static slotNames call loadOrDefault with the
 * BackupScreen, returning that boolean as the check result.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotStore;

public final class LoadTask implements CheckRegistry.Check {
    public final BackupScreen screen;

    public LoadTask(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        BackupScreen screen = this.screen;
        screen.getClass();
        SlotStore.getInstance();
        return SlotStore.slotNames.loadOrDefault(screen);
    }
}
