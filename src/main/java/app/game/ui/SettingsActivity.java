/*
 * Builds the settings screen, with one toggle button per setting. Each toggle is labelled and
 * coloured from the shared SettingsStore values at creation, and a dedicated listener handles its
 * clicks. On a TV-type UI mode the title toggle is shown and the rotary toggle hidden; elsewhere
 * it is the reverse. Pressing back calls the check registry's checkReady before closing.
 */
package app.game.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.billing.CheckRegistry;
import app.BaseActivity;
import app.game.board.SettingsStore;
import com.belderia.boxman.R;

/**
 * Simple activity screen for changing user settings.
 */
public class SettingsActivity extends BaseActivity {
    public static final int NONE = 0;
    /**
     * Read when the activity is created. Later changes in the store only show on the buttons if a
     * listener calls setToggleText or setToggleColor again.
     */
    public SettingsStore settings = SettingsStore.getInstance();
    public CheckRegistry dispatcher = CheckRegistry.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        boolean isTV;
        try {
            // Masks uiMode down to its device-type bits before comparing. If reading the
            // configuration throws, the layout falls back to the non-TV arrangement.
            int typeMask = getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
            isTV = typeMask == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Exception noHelp) {
            isTV = false;
        }
        findViewById(R.id.setting_title).setVisibility(isTV ? View.VISIBLE : View.GONE);
        findViewById(R.id.setting_rotary).setVisibility(isTV ? View.GONE : View.VISIBLE);
        // Labels are set before colours and listeners, so each button shows its current state
        // before it can be clicked.
        setToggleText(R.id.setting_dpad, R.string.setting_dpad_on, R.string.setting_dpad_off, settings.isDpadOn);
        setToggleText(R.id.setting_floor, R.string.setting_floor_on, R.string.setting_floor_off, settings.isFloorOn);
        setToggleText(R.id.setting_title, R.string.setting_title_on, R.string.setting_title_off, settings.isTitleOn);
        setToggleText(R.id.setting_music, R.string.setting_music_on, R.string.setting_music_off, settings.isMusicOn);
        setToggleText(R.id.setting_sound, R.string.setting_sound_on, R.string.setting_sound_off, settings.isSoundOn);
        setToggleText(R.id.setting_rotary, R.string.setting_rotary_on, R.string.setting_rotary_off, settings.isRotaryOn);
        setToggleColor(R.id.setting_dpad, settings.isDpadOn);
        setToggleColor(R.id.setting_floor, settings.isFloorOn);
        setToggleColor(R.id.setting_title, settings.isTitleOn);
        setToggleColor(R.id.setting_music, settings.isMusicOn);
        setToggleColor(R.id.setting_sound, settings.isSoundOn);
        setToggleColor(R.id.setting_rotary, settings.isRotaryOn);
        findViewById(R.id.setting_dpad).setOnClickListener(new DpadToggleListener(this));
        findViewById(R.id.setting_floor).setOnClickListener(new FloorToggleListener(this));
        findViewById(R.id.setting_title).setOnClickListener(new TitleToggleListener(this));
        findViewById(R.id.setting_music).setOnClickListener(new MusicToggleListener(this));
        findViewById(R.id.setting_sound).setOnClickListener(new SoundToggleListener(this));
        findViewById(R.id.setting_rotary).setOnClickListener(new RotaryToggleListener(this));
        findViewById(R.id.game_return).setOnClickListener(new BackPressListener(this));
    }

    /**
     * Enabled settings use the detail colour and disabled ones the normal colour, the same pair
     * LevelSelectActivity uses for unlocked and locked levels.
     */
    public final void setToggleColor(int id, boolean flag) {
        Button toggle = (Button) findViewById(id);
        toggle.setTextColor(getResources().getColorStateList(flag ? R.color.button_text_detail : R.color.button_text_normal));
    }

    /**
     * trueStr and falseStr are string resource ids, not text; the flag chooses which one is looked
     * up.
     */
    public final void setToggleText(int id, int trueStr, int falseStr, boolean flag) {
        Button toggle = (Button) findViewById(id);
        toggle.setText(getResources().getString(flag ? trueStr : falseStr));
    }

    @Override
    public void onBackPressed() {
        dispatcher.checkReady();
        finish();
    }
}
