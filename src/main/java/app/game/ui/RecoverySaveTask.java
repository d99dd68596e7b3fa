/*
 * Registry check that calls SlotRecovery.getInstance().save with the BackupScreen given at
 * construction.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotRecovery;

public final class RecoverySaveTask implements CheckRegistry.Check {
    public final BackupScreen screen;

    public RecoverySaveTask(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        BackupScreen screen = this.screen;
        // getClass makes a null screen throw NullPointerException here, before save runs.
        screen.getClass();
        // Registered as check 17 by BackupScreen. It always reports success.
        SlotRecovery.getInstance().save(screen);
        return true;
    }
}
