/*
 * Click handler that flips the shared isDpadOn flag on the SettingsActivity's settings object,
 * then recolors and relabels the setting_dpad view.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

public final class DpadToggleListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public DpadToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settings = this.settings;
        // The ^= both flips the flag and yields the new value, so the color and the following text
        // update use the flipped state.
        settings.setToggleColor(R.id.setting_dpad, settings.settings.isDpadOn ^= true);
        settings.setToggleText(R.id.setting_dpad, R.string.setting_dpad_on, R.string.setting_dpad_off, settings.settings.isDpadOn);
    }
}
