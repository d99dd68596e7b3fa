/*
 * Click handler that flips the shared isSoundOn flag on the SettingsActivity's settings object,
 * then recolors and relabels the setting_sound view.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

public final class SoundToggleListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public SoundToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settings = this.settings;
        // The ^= both flips the flag and yields the new value, so the color and the following text
        // update use the flipped state.
        settings.setToggleColor(R.id.setting_sound, settings.settings.isSoundOn ^= true);
        settings.setToggleText(R.id.setting_sound, R.string.setting_sound_on, R.string.setting_sound_off, settings.settings.isSoundOn);
    }
}
