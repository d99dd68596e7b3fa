/*
 * Click handler for the main menu's settings button that starts SettingActivity; the menu is not
 * finished, so Back from settings returns to it.
 */
package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.belderia.boxman.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainMenuActivity screen;

    public SettingsClickListener(MainMenuActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.startActivity(new Intent(screen, SettingActivity.class));
    }
}
