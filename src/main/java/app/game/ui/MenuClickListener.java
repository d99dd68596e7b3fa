/*
 * Click handler that closes the HistoryScreen it was built with by calling finish on it.
 */
package app.game.ui;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final HistoryScreen screen;

    public MenuClickListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
