/*
 * Registry check that delegates to settingsStore.save on the MainMenuActivity given at
 * construction.
 */
package app.game.ui;

import app.billing.CheckRegistry;

public final class SaveSettingsTask implements CheckRegistry.Check {
    public final MainMenuActivity target;

    public SaveSettingsTask(MainMenuActivity target) {
        this.target = target;
    }

    @Override
    public final boolean run() {
        MainMenuActivity target = this.target;
        // The check's result is whatever the menu's settingsStore returns for this activity.
        return target.settingsStore.save(target);
    }
}
