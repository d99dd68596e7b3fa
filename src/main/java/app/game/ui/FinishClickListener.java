/*
 * Click handler that closes the HistoryScreen it was built with by calling finish on it, nothing
 * more.
 */
package app.game.ui;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final HistoryScreen screen;

    public FinishClickListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
