package app.game.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final HistoryActivity2 screen;

    public ActionClickListener(HistoryActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Scrolls the history one step back. The screen stays open.
        this.screen.scrollBack();
    }
}
