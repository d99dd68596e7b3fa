/*
 * Each click sets SettingsStore.isLoaded, calls CheckRegistry.checkReady and then finishes
 * TipsActivity, in that order.
 */
package app.game.ui;

import android.view.View;

import app.billing.CheckRegistry;
import app.game.board.SettingsStore;

/**
 * Marks the tips as seen and saves the settings (check 1), so the helper is not shown again.
 */
public final class TipsCloseClickListener implements View.OnClickListener {
    public final TipsActivity activity;

    public TipsCloseClickListener(TipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsStore.getInstance().isLoaded = true;
        CheckRegistry.getInstance().checkReady();
        // finish comes last, after the registry call has returned.
        activity.finish();
    }
}
