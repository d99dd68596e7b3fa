package game.ui;

import android.app.Activity;
import android.view.View;

import app.billing.CheckRegistry;
import app.game.board.SettingsStore;

public final class UnpinClickListener implements android.view.View.OnClickListener {
    public final TitleBar titleBar;

    public final void onClick(View view) {
        TitleBar titleBar = this.titleBar;
        SettingsStore.getInstance().isTitleOn = false;
        // The flag was just set to false, so unpinned is always true. The bar hides at once, with
        // no delay.
        boolean unpinned = !SettingsStore.getInstance().isTitleOn;
        if (unpinned) {
            ((Activity) titleBar.activity).runOnUiThread(new HideTitleRunnable(titleBar));
        }
        CheckRegistry.getInstance().checkReady();
    }

    public UnpinClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
