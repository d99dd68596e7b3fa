/*
 * Click handler that flips the shared isRotaryOn flag on the SettingsActivity's settings object,
 * then recolors and relabels the setting_rotary view.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

public final class RotaryToggleListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public RotaryToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settings = this.settings;
        // The ^= both flips the flag and yields the new value, so the color and the following text
        // update use the flipped state.
        settings.setToggleColor(R.id.setting_rotary, settings.settings.isRotaryOn ^= true);
        settings.setToggleText(R.id.setting_rotary, R.string.setting_rotary_on, R.string.setting_rotary_off, settings.settings.isRotaryOn);
    }
}
