package app.game.ui;

import app.billing.CheckRegistry;
import app.game.board.SlotRecovery;

public final class SaveTask implements CheckRegistry.Check {
    public final BackupActivity2 screen;

    public SaveTask(BackupActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        BackupActivity2 screen = this.screen;
        screen.getClass();
        // Registered as check 17 by BackupActivity2. It always reports success.
        SlotRecovery.getInstance().save(screen);
        return true;
    }
}
