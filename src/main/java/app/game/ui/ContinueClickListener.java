package app.game.ui;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final HistoryActivity2 screen;

    public ContinueClickListener(HistoryActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Scrolls the history one step forward. The screen stays open.
        this.screen.scrollForward();
    }
}
