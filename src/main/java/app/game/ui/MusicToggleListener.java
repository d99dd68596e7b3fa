/*
 * Click handler that flips the shared isMusicOn flag on the SettingsActivity's settings object,
 * then recolors and relabels the setting_music view.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

public final class MusicToggleListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public MusicToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settings = this.settings;
        // The ^= both flips the flag and yields the new value, so the color and the following text
        // update use the flipped state.
        settings.setToggleColor(R.id.setting_music, settings.settings.isMusicOn ^= true);
        settings.setToggleText(R.id.setting_music, R.string.setting_music_on, R.string.setting_music_off, settings.settings.isMusicOn);
    }
}
