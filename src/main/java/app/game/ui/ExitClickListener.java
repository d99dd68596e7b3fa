package app.game.ui;

import android.view.View;

/**
 * Each click closes the history screen. Nothing is saved first.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final HistoryActivity2 screen;

    public ExitClickListener(HistoryActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
