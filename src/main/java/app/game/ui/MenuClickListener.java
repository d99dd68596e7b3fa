package app.game.ui;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final HistoryActivity2 screen;

    public MenuClickListener(HistoryActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Menu closes the history screen. Nothing else happens on click.
        screen.finish();
    }
}
