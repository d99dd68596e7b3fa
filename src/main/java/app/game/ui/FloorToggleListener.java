/*
 * Click handler that flips the shared isFloorOn flag on the SettingsActivity's settings object,
 * then recolors and relabels the setting_floor view.
 */
package app.game.ui;

import android.view.View;

import com.belderia.boxman.R;

public final class FloorToggleListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public FloorToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settings = this.settings;
        // The ^= both flips the flag and yields the new value, so the color and the following text
        // update use the flipped state.
        settings.setToggleColor(R.id.setting_floor, settings.settings.isFloorOn ^= true);
        settings.setToggleText(R.id.setting_floor, R.string.setting_floor_on, R.string.setting_floor_off, settings.settings.isFloorOn);
    }
}
