/*
 * Gives each screen test a new app state by clearing the static singletons and the move thread
 * before every test. It also offers the steps between screens: starting one through the full
 * lifecycle, following the intent the last screen started, and waiting for the move thread.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.billing.BillingManager;
import app.billing.CheckRegistry;
import app.billing.TimerUtils;
import app.game.board.GameState;
import app.game.board.SettingsStore;
import app.game.board.ShuffleStore;
import app.game.board.SlotRecovery;
import app.game.board.SlotStore;

import com.belderia.boxman.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the screen tests: a fresh app for each test, and the steps a user takes between screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * Tests also call this midway to act out a restart: files on disk stay, and state held in
     * memory is dropped.
     */
    @Before
    public void freshApp() {
        GameState.instance = null;
        SettingsStore.instance = null;
        SlotStore.instance = null;
        ShuffleStore.instance = null;
        SlotRecovery.instance = null;
        CheckRegistry.instance = null;
        BillingManager.instance = null;
        TimerUtils.worker = null;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup carries the screen from creation to a resumed, visible state.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** Starts the screen that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T opened(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(expected.getSimpleName() + " not opened, got " + intent);
        }
        return start(expected, intent);
    }

    /** Lets the game's move thread finish and runs what it posted to the screen. */
    public static void settle() throws InterruptedException {
        // Joining before idling makes sure everything the worker posted is queued when the looper
        // runs. With no worker there is nothing to wait for.
        Thread worker = TimerUtils.worker;
        if (worker != null) worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity mainMenu() {
        return start(MainActivity.class);
    }
}
