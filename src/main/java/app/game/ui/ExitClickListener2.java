package app.game.ui;

import android.view.View;

public final class ExitClickListener2 implements View.OnClickListener {
    public final MainMenuActivity screen;

    public ExitClickListener2(MainMenuActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Exit reuses back handling, which sends the app to the background rather than finishing
        // it.
        screen.onBackPressed();
    }
}
