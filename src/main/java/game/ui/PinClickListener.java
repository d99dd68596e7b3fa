/*
 * Pins the title bar: it sets isTitleOn in settings and refreshes the bar so it stays visible with
 * the close button shown. It then calls checkReady on CheckRegistry.
 */
package game.ui;

import android.view.View;

import app.billing.CheckRegistry;
import app.game.board.SettingsStore;

public final class PinClickListener implements android.view.View.OnClickListener {
    public final TitleBar titleBar;

    public final void onClick(View view) {
        TitleBar titleBar = this.titleBar;
        SettingsStore.getInstance().isTitleOn = true;
        titleBar.updateVisibility(false);
        CheckRegistry.getInstance().checkReady();
    }

    public PinClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
