/*
 * Main play screen that hosts the board view, the optional d-pad overlay, the review bar and
 * looping background music. It works from shared instances of the game state, the settings and the
 * check registry. onCreate builds the views only when isGameLoaded passes, onStart starts the
 * music, and onStop runs the lost-progress check and releases the player. Back, menu and several
 * other keys open MenuActivity with request code 0, and onActivityResult maps the returned menu id
 * to a restart, a review, the next level, a level select or an answer replay. Movement, undo and
 * redo all go through gameView.animateAction.
 */
package app.game.ui;

import app.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.BaseActivity;
import app.billing.CheckRegistry;
import app.billing.CrashLogger;
import app.game.board.GameState;
import app.game.board.GameView;
import app.game.board.History;
import app.game.board.MoveCodec;
import app.game.board.SettingsStore;
import game.board.MoveList;
import game.board.Position;
import game.ui.DpadView;
import game.ui.ReviewBar;
import game.ui.TitleBar;

import com.belderia.boxman.DonateActivity;
import com.belderia.boxman.HelperActivity;
import com.belderia.boxman.MenuActivity;
import com.belderia.boxman.R;
import com.belderia.boxman.ReviewActivity;

import java.util.List;

/**
 * Main play screen. Most entry points first call isGameLoaded, which aborts the activity when the
 * shared game state has no slot, board or shuffle order.
 */
public class GameScreen extends BaseActivity {
    /**
     * Looping music player, created in onStart when music is on and released in onStop; it is set
     * to null if creation fails.
     */
    public MediaPlayer bgmPlayer = null;
    /**
     * Shared game state holding the slot, level, board and answer that the handlers read.
     */
    public GameState gameData;
    /**
     * Board view; onCreate creates it only while the field is still null and adds it to the
     * game_view layout.
     */
    public GameView gameView = null;
    public DpadView dpadView = null;
    /**
     * Review bar; it stays null until onCreate gets past isGameLoaded, which is why
     * showControlPanel checks it.
     */
    public ReviewBar controlPanel = null;
    public TitleBar titleBar = null;
    /**
     * Settings instance read for the music, sound, d-pad, rotation and helper choices.
     */
    public SettingsStore settings;
    /**
     * Check registry, used in this class only for its lost-progress check.
     */
    public CheckRegistry gameSaver;


    /**
     * Brings up the review bar with its stop button. Does nothing if onCreate returned before the
     * bar was built.
     */
    public void showControlPanel() {
        final ReviewBar rc = controlPanel;
        if (rc != null) {
            rc.showStopButton();
            View bar = rc.bar;
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The state check comes first, so a result that arrives after the game state is lost
        // closes the screen instead of touching the board.
        if (!isGameLoaded()) {
            return;
        }
        if (reqCode != 0) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // An OK result is expected to carry the chosen menu item id in EXTRA_TEXT; 0 matches no
        // branch.
        int cmd = data.getIntExtra(Intent.EXTRA_TEXT, 0);
        // Restart reloads the current level with false as the second argument; the next and select
        // branches pass true.
        if (cmd == R.id.game_restart) {
            gameView.loadLevel(gameData.currentLevel, false);
            return;
        }

        if (cmd == R.id.game_success_review) {
            showControlPanel();
            return;
        }

        // Levels are indexed 0..305 and wrap, so 305 goes to 306 and then back to 0. Nothing is
        // loaded if the wrapped target equals the current level.
        if (cmd == R.id.game_success_next) {
            int current = gameData.currentLevel;
            int tgt = current + 1;
            if (tgt >= 306) tgt = 0;
            if (tgt >= 0 && tgt != current) {
                gameView.loadLevel(tgt, true);

                // Example: from level 23 the target is 24, which loads and then opens the review
                // screen; from 100 the target is 101, which opens the donate screen instead.
                Intent launch = null;
                // After certain milestone levels are opened, the review or donate screen is
                // launched on top of the freshly loaded board.
                if (tgt == 24 || tgt == 68 || tgt == 148 || tgt == 230) {
                    launch = new Intent(GameScreen.this, ReviewActivity.class);
                } else if (tgt == 101 || tgt == 203 || tgt == 305) {
                    launch = new Intent(GameScreen.this, DonateActivity.class);
                }
                if (launch != null) {
                    startActivity(launch);
                }
            }
            return;
        }

        if (cmd == R.id.game_select_level) {
            // Switches to the level picked in the menu. The lost-progress check runs first, while
            // the old level is still current.
            int tgt = gameData.savedLevel;
            // Nothing happens when the chosen level is negative or already current, so picking the
            // same level again does not reload it.
            if (tgt >= 0 && tgt != gameData.currentLevel) {
                if (gameData != null && gameData.currentSlot >= 0) {
                    gameSaver.checkLost();
                }
                gameView.loadLevel(tgt, true);
            }
            return;
        }

        // Replays the stored answer: reload the level, then point the history at a copy of the
        // answer with the cursor at 0, so REDO steps forward from the start.
        if (cmd == R.id.game_answer_load) {
            // A null or empty stored answer leaves both the board and the review bar as they are.
            if (gameData.answer != null) {
                MoveList answer = gameData.answer;
                if (answer.size() > 0) {
                    gameView.loadLevel(gameData.currentLevel, false);

                    // Copies are taken so the history can be edited without touching the stored
                    // answer list.
                    MoveList mirror = new MoveList(gameView.settings.answer);
                    if (mirror.size() > 0) {
                        GameState state = gameView.settings;
                        MoveList copy = new MoveList(mirror);
                        History history = state.history;
                        history.track = new MoveList(copy);
                        history.index = 0;
                        gameView.animateAction(null, GameView.ActionType.REDO, false, false);
                        gameView.advanceIfSolved(false);
                    }
                    // The review bar is shown even if the copy turned out empty, as long as the
                    // stored answer was not.
                    showControlPanel();
                }
            }
        }
    }

    /**
     * Keeps gameData.mode in step with rotation; other orientation values, such as undefined, keep
     * the previous mode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                gameData.mode = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                gameData.mode = Configuration.ORIENTATION_PORTRAIT;
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.gameData = GameState.getInstance();
        this.settings = SettingsStore.getInstance();
        this.gameSaver = CheckRegistry.getInstance();
        // Installs CrashLogger as the process-wide handler for uncaught exceptions on any thread;
        // a failure to install it is ignored.
        try {
            Thread.setDefaultUncaughtExceptionHandler(new CrashLogger());
        } catch (Exception ignored) {
        }

        // Returning here skips all view setup; isGameLoaded has already called abort, so the
        // screen finishes with no board.
        if (!isGameLoaded()) {
            return;
        }

        // Slot 99 passes the load check, so the game still opens after the warning toast appears.
        if (gameData.currentSlot == 99) {
            Toast.makeText(this, "Storage access error.", Toast.LENGTH_LONG).show();
        }

        // The window feature must be requested before setContentView; Android rejects
        // requestFeature once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_game);

        // With rotation off, the screen is locked to the sensor variant of its current
        // orientation. With rotation on, any orientation is allowed. Failures to set it are
        // ignored.
        boolean rotaryOn = SettingsStore.getInstance().isRotaryOn;
        try {
            int orient = !rotaryOn
                    ? (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    : ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
            this.setRequestedOrientation(orient);
        } catch (Exception ignored) {
        }

        // mode is set from the current orientation here and updated later in
        // onConfigurationChanged.
        gameData.mode = getResources().getConfiguration().orientation;
        // The title bar is built from gameView before the null check below creates a view, so on a
        // first create it receives the field as it is at that point.
        titleBar = new TitleBar(this, gameView);
        if (gameView == null) {
            gameView = new GameView(this);
        }
        ((RelativeLayout) GameScreen.this.findViewById(R.id.game_view)).addView(gameView);

        // The d-pad overlay goes in at child index 1 of the main view so that it sits above the
        // first child.
        if (settings.isDpadOn) {
            dpadView = new DpadView(this, gameView);
            ((RelativeLayout) GameScreen.this.findViewById(R.id.main_view)).addView(dpadView, 1);
            dpadView.setVisibility(View.VISIBLE);
        }
        // The review bar is created after the board view, so it always receives a non-null view.
        controlPanel = new ReviewBar(this, gameView);

        // Either audio setting sets the music stream volume to index 2 with no UI flags,
        // overriding the device volume each time the screen is created.
        if (settings.isMusicOn || settings.isSoundOn) {
            AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        }
        // The helper screen is shown whenever settings report isLoaded as false.
        if (!settings.isLoaded) {
            startActivity(new Intent(this, HelperActivity.class));
        }
    }

    /**
     * Keys fall into three groups: keys that open the menu, keys that reveal the review bar, and
     * board keys for undo, redo and movement. The board keys act only while the bar is hidden.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_BUTTON_B:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                this.openMenu();
                break;
            case KeyEvent.KEYCODE_BOOKMARK:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_BUTTON_START:
                this.showControlPanel();
                break;
            default:
                // Board keys are ignored while the review bar is showing
                boolean shown = controlPanel.bar.getVisibility() == View.VISIBLE;
                if (shown) break;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_BUTTON_A:
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                        // Undo and redo from keys pass true for both flags, unlike the answer
                        // replay, which passes false for both.
                        gameView.animateAction(null, GameView.ActionType.UNDO, true, true);
                        break;
                    case KeyEvent.KEYCODE_BUTTON_X:
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    case KeyEvent.KEYCODE_3:
                        gameView.animateAction(null, GameView.ActionType.REDO, true, true);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Each d-pad direction is passed through mirrorDirection before its vector
                        // is used, so on-screen movement follows whatever mapping MoveCodec
                        // applies.
                        gameView.animateAction(MoveCodec.mirrorDirection(Position.Direction.RIGHT).vector, GameView.ActionType.MOVE, true, true);
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        gameView.animateAction(MoveCodec.mirrorDirection(Position.Direction.LEFT).vector, GameView.ActionType.MOVE, true, true);
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        gameView.animateAction(MoveCodec.mirrorDirection(Position.Direction.UP).vector, GameView.ActionType.MOVE, true, true);
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        gameView.animateAction(MoveCodec.mirrorDirection(Position.Direction.DOWN).vector, GameView.ActionType.MOVE, true, true);
                        break;
                }
                break;
        }

        // The back key is taken here, so its release does not open the menu a second time
        // through onBackPressed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Releases any previous player before creating a new one from the first entry of
     * MoveCodec.resourceIds, so a restart does not stack a second loop on top of the first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (settings.isMusicOn)
        {
            Utils.releasePlayer(bgmPlayer);
            int musicRes = MoveCodec.resourceIds[0];
            MediaPlayer mp = null;
            try {
                // MediaPlayer.create returns null when the resource cannot be prepared. The next
                // call then throws, and the catch sets bgmPlayer to null, so a music failure never
                // stops the screen.
                mp = MediaPlayer.create(this, musicRes);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setLooping(true);
                mp.setVolume(1.0f, 1.0f);
                mp.start();
            } catch (Exception e) {
                mp = null;
            }
            bgmPlayer = mp;
        }
    }

    /**
     * Returns true only with a slot of 0 or more, non-null board data and a non-empty shuffle
     * order. Any other state calls abort() as a side effect, so callers just return.
     */
    public final boolean isGameLoaded() {
        boolean available = gameData != null && gameData.currentSlot >= 0;
        boolean loaded;
        if (!available) {
            loaded = false;
        } else {
            // boardData is read under the GameState lock; the shuffle order is read without it.
            synchronized (gameData) {
                loaded = gameData.boardData != null;
            }

            // Example: slot 0, a non-null board and the order [3, 1, 2] pass; the same state with
            // an empty order aborts.
            if (loaded) {
                boolean filled = false;
                List<Integer> order = gameData.shuffleOrder;
                if (order != null && !order.isEmpty()) {
                    filled = true;
                }
                loaded = filled;
            }
        }

        if (!loaded) {
            abort();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The back press never finishes this screen directly; it opens the menu, and the menu's result
     * decides what happens.
     */
    @Override
    public void onBackPressed() {
        this.openMenu();
    }

    /**
     * checkLost runs before super.onStop and before the player is released, and only while the
     * state check passes; if that check fails, it also calls abort.
     */
    @Override
    public void onStop() {
        if (isGameLoaded()) {
            gameSaver.checkLost();
        }
        super.onStop();
        Utils.releasePlayer(bgmPlayer);
    }

    /**
     * Request code 0 is the one onActivityResult accepts.
     */
    public void openMenu() {
        // Every path into the menu, keys and back press alike, goes through here, so the request
        // code is always 0.
        Intent intent = new Intent(this, MenuActivity.class);
        startActivityForResult(intent, 0);
    }
}
