/*
 * Every touch event, from down to up, rewrites pendingLevel before the event reaches
 * gestureHandler.detector, so the level is set before any tap or swipe callback fires; the
 * detector's return value becomes the touch result.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the touched button's level as pending, then hands the touch to the gesture detector, so a
 * confirmed tap chooses it and a swipe pages.
 */
public final class SelectTouchListener implements View.OnTouchListener {
    public final LevelSelectActivity game;
    public final int level;

    public SelectTouchListener(LevelSelectActivity game, int level) {
        this.game = game;
        this.level = level;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        game.pendingLevel = level;
        return game.gestureHandler.detector.onTouchEvent(event);
    }
}
