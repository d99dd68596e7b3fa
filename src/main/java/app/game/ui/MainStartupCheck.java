/*
 * Startup check that calls settingsStore.load with false and, only if that returns false, again
 * with true; true if either load succeeds.
 */
package app.game.ui;

import app.billing.CheckRegistry;

public final class MainStartupCheck implements CheckRegistry.Check {
    public final MainMenuActivity screen;

    public MainStartupCheck(MainMenuActivity screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        return screen.settingsStore.load(screen, false) || screen.settingsStore.load(screen, true);
    }
}
