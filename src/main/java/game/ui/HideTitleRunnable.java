/*
 * Collapses the title bar and swaps its controls: the pin button becomes visible and the close
 * button is hidden.
 */
package game.ui;

import android.view.View;

public final class HideTitleRunnable implements Runnable {
    public final TitleBar titleBar;

    public final void run() {
        TitleBar titleBar = this.titleBar;
        titleBar.titleBar.setVisibility(View.GONE);
        titleBar.pinButton.setVisibility(View.VISIBLE);
        titleBar.closeButton.setVisibility(View.GONE);
    }

    public HideTitleRunnable(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
