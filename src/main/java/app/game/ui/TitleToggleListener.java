/*
 * Click handler that flips the shared isTitleOn flag on the SettingsActivity's settings object,
 * then recolors and relabels the setting_title view.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

public final class TitleToggleListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public TitleToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settings = this.settings;
        // The ^= both flips the flag and yields the new value, so the color and the following text
        // update use the flipped state.
        settings.setToggleColor(R.id.setting_title, settings.settings.isTitleOn ^= true);
        settings.setToggleText(R.id.setting_title, R.string.setting_title_on, R.string.setting_title_off, settings.settings.isTitleOn);
    }
}
