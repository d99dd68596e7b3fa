/*
 * Touch listener for the help pager that clears the activity's lastImageView and passes the event
 * on to the swipe gesture detector.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

import app.billing.SwipeDetector;

public final class TouchDismissListener implements View.OnTouchListener {
    public final HelpPagerActivity screen;
    public final SwipeDetector touchHandler;

    public TouchDismissListener(HelpPagerActivity screen, SwipeDetector touchHandler) {
        this.screen = screen;
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        screen.lastImageView = null;
        // The detector's return value decides whether the event counts as consumed.
        return touchHandler.detector.onTouchEvent(event);
    }
}
