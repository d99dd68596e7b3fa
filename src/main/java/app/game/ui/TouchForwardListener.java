/*
 * Touch listener for LevelSelectActivity that resets pendingLevel to -1 on each touch event. It
 * then hands the event to the gesture handler's detector and returns whether that detector
 * consumed it.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwardListener implements View.OnTouchListener {
    public final LevelSelectActivity game;

    public TouchForwardListener(LevelSelectActivity game) {
        this.game = game;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LevelSelectActivity game = this.game;
        game.pendingLevel = -1;
        return game.gestureHandler.detector.onTouchEvent(event);
    }
}
