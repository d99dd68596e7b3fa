/*
 * Covers the main menu and the settings screen. Settings are read from the saved file when the
 * menu starts, and each menu button opens its screen. Every toggle flips its label and text
 * colour, the new values are saved on return and read again after a restart, and back and Exit
 * both go to the home screen.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import app.game.board.SettingsStore;
import com.belderia.boxman.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartMenuTest extends Screens {
    /**
     * TOGGLES, ON, OFF and DEFAULTS are parallel arrays indexed together.
     */
    private static final int[] TOGGLES = {R.id.setting_dpad, R.id.setting_floor, R.id.setting_title,
            R.id.setting_music, R.id.setting_sound, R.id.setting_rotary};
    private static final String[] ON = {"D-pad: On", "Floor: On", "Title bar: Pinned", "Music: On", "Sound: On", "Rotation: On"};
    private static final String[] OFF = {"D-pad: Off", "Floor: Off", "Title bar: Auto", "Music: Off", "Sound: Off", "Rotation: Off"};
    private static final boolean[] DEFAULTS = {true, false, false, false, false, true};

    private static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.game_setting).performClick();
        return opened(main, SettingActivity.class);
    }

    private static void shows(Activity s, boolean flipped) {
        for (int i = 0; i < TOGGLES.length; i++) {
            // The expected state is the default XORed with flipped. For example, D-pad defaults
            // on, so after flipping it reads 'D-pad: Off'.
            boolean on = DEFAULTS[i] ^ flipped;
            Button b = s.findViewById(TOGGLES[i]);
            assertEquals((on ? ON : OFF)[i], b.getText().toString());
            // On uses the detail colour and off the normal colour. The OFF label serves as the
            // failure message.
            int colour = s.getColorStateList(on ? R.color.button_text_detail : R.color.button_text_normal).getDefaultColor();
            assertEquals(OFF[i], colour, b.getTextColors().getDefaultColor());
        }
    }

    @Test
    public void startLoadsSettingsThenMenuOpensItsScreens() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The file is written before the menu starts, so the load at start picks it up.
        Files.write(new File(c.getFilesDir(), "game_settings.json").toPath(),
                "{\"isLoaded\":true,\"isDpadOn\":false,\"isMusicOn\":true}".getBytes());
        MainActivity main = mainMenu();
        SettingsStore s = SettingsStore.getInstance();
        assertTrue(s.isLoaded);
        assertFalse(s.isDpadOn);
        assertTrue(s.isMusicOn);
        int[] buttons = {R.id.game_start, R.id.game_setting, R.id.game_help};
        Class<?>[] screens = {SlotActivity.class, SettingActivity.class, HelpActivity.class};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            // opened consumes each intent, so each step sees only the screen its own click opened.
            opened(main, screens[i].asSubclass(Activity.class));
        }
        assertEquals("Exit", ((Button) main.findViewById(R.id.game_exit)).getText().toString());
    }

    @Test
    public void settingsLoadWithoutFileKeepsDefaultsNotLoaded() {
        Context c = RuntimeEnvironment.getApplication();
        SettingsStore s = SettingsStore.getInstance();
        // With no file both load calls return false, isLoaded stays false, and the fields keep the
        // values that DEFAULTS lists.
        assertFalse(s.load(c, false));
        assertFalse(s.load(c, true));
        assertFalse(s.isLoaded);
        assertTrue(s.isDpadOn && s.isRotaryOn);
        assertFalse(s.isFloorOn || s.isTitleOn || s.isMusicOn || s.isSoundOn);
    }

    @Test
    public void settingsTogglesFlipSaveOnBackAndHoldAfterRestart() {
        SettingActivity s = settings(mainMenu());
        shows(s, false);
        for (int id : TOGGLES) s.findViewById(id).performClick();
        shows(s, true);
        // Returning saves the settings. After the reset a new menu still shows them flipped, read
        // back from the file.
        s.findViewById(R.id.game_return).performClick();
        assertTrue(s.isFinishing());
        freshApp();
        shows(settings(mainMenu()), true);
    }

    @Test
    public void backOrExitOnMenuGoesHome() {
        MainActivity main = mainMenu();
        main.onBackPressed();
        main.findViewById(R.id.game_exit).performClick();
        // Back and Exit each start a home intent; the loop takes both from the queue in order.
        for (int i = 0; i < 2; i++) {
            Intent home = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_MAIN, home.getAction());
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        }
    }
}
