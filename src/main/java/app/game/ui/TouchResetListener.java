/*
 * Help pager touch listener that resets lastImageView to null on each event, then lets the swipe
 * gesture detector handle it.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

import app.billing.SwipeDetector;

public final class TouchResetListener implements View.OnTouchListener {
    public final HelpPagerActivity screen;
    public final SwipeDetector touchHandler;

    public TouchResetListener(HelpPagerActivity screen, SwipeDetector touchHandler) {
        this.screen = screen;
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        screen.lastImageView = null;
        // Returning the detector's result reports whether it consumed the event.
        return touchHandler.detector.onTouchEvent(event);
    }
}
