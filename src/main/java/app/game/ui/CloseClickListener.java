/*
 * Click handler that finishes the MenuScreen it holds and sets no result of its own.
 */
package app.game.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final MenuScreen screen;

    public CloseClickListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
