package app.game.ui;

import app.billing.CheckRegistry;

public final class StateTask implements CheckRegistry.Check {
    public final MainMenuActivity target;

    public StateTask(MainMenuActivity target) {
        this.target = target;
    }

    @Override
    public final boolean run() {
        MainMenuActivity target = this.target;
        // The check's result is whatever the menu's checker returns for this activity.
        return target.checker.save(target);
    }
}
