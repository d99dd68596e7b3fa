/*
 * Click listener tied to a HistoryScreen; each click runs scrollBack, which moves offset back by
 * visibleRows and redraws.
 */
package app.game.ui;

import android.view.View;

public final class ScrollBackClickListener implements View.OnClickListener {
    public final HistoryScreen screen;

    public ScrollBackClickListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Scrolls the history one step back. The screen stays open.
        this.screen.scrollBack();
    }
}
