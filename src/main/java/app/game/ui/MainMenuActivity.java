/*
 * Main menu activity: on first creation it fetches the GameState singleton, registers the startup
 * and settings-save checks in the shared CheckRegistry and runs the startup one, then wires four
 * buttons to their listeners. Back never finishes it; it moves the task behind others and shows
 * the home screen.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belderia.boxman.R;

import app.BaseActivity;
import app.billing.CheckRegistry;
import app.game.board.GameState;
import app.game.board.SettingsStore;

public class MainMenuActivity extends BaseActivity {
    /**
     * Shared singletons kept on the activity so checks built with it, such as MainStartupCheck,
     * can reach them.
     */
    public CheckRegistry taskRunner = CheckRegistry.getInstance();
    public SettingsStore settingsStore = SettingsStore.getInstance();
    private static final int STARTUP_CHECK = 0;
    public GameState gameData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // gameData is null only on this instance's first onCreate, so the checks are registered
        // once per instance. Slot 0 holds MainStartupCheck, slot 1 holds SaveSettingsTask, and
        // runCheck(STARTUP_CHECK) then runs the former.
        if (gameData == null) {
            gameData = GameState.getInstance();
            // task registry
            taskRunner.checks.set(STARTUP_CHECK, new MainStartupCheck(this));
            taskRunner.checks.set(1, new SaveSettingsTask(this));
            // startup
            taskRunner.runCheck(STARTUP_CHECK);
        }
        // Layout and button listeners are set after the checks have been registered and the
        // startup check run.
        setContentView(R.layout.activity_main);
        findViewById(R.id.game_start).setOnClickListener(new SlotClickListener(this));
        findViewById(R.id.game_setting).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.game_help).setOnClickListener(new HelpClickListener(this));
        findViewById(R.id.game_exit).setOnClickListener(new MenuExitClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Each step has its own try, so a failure moving the task back still lets the home intent
        // start, and errors from either are dropped.
        try {
            moveTaskToBack(true);
        } catch (Exception ignored) {
        }
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN);
            launch.addCategory(Intent.CATEGORY_HOME);
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        } catch (Exception ignored) {
        }
    }
}
