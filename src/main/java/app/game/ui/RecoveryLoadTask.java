/*
 * Registry check that calls SlotRecovery.getInstance().load with the BackupScreen given at
 * construction.
 */
package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotRecovery;

public final class RecoveryLoadTask implements CheckRegistry.Check {
    public final BackupScreen screen;

    public RecoveryLoadTask(BackupScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        BackupScreen screen = this.screen;
        // getClass throws NullPointerException when screen is null, so load is never reached with
        // a null screen.
        screen.getClass();
        // Registered as check 16 and calls recoverLoad. It always reports success.
        SlotRecovery.getInstance().load(screen);
        return true;
    }
}
