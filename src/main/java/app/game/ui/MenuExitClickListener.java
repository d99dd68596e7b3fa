/*
 * Click listener that hands every click to onBackPressed on the MainMenuActivity given at
 * construction, so exit behaves exactly like that activity's back handling.
 */
package app.game.ui;

import android.view.View;

public final class MenuExitClickListener implements View.OnClickListener {
    public final MainMenuActivity screen;

    public MenuExitClickListener(MainMenuActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Exit reuses back handling, which sends the app to the background rather than finishing
        // it.
        screen.onBackPressed();
    }
}
