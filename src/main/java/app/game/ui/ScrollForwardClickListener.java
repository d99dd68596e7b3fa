/*
 * Click listener tied to a HistoryScreen; each click runs scrollForward, which moves offset
 * forward by visibleRows unless that passes maxOffset.
 */
package app.game.ui;

import android.view.View;

public final class ScrollForwardClickListener implements View.OnClickListener {
    public final HistoryScreen screen;

    public ScrollForwardClickListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Scrolls the history one step forward. The screen stays open.
        this.screen.scrollForward();
    }
}
