/*
 * Touch listener that hands every event to a SwipeDetector's GestureDetector and returns whether
 * the detector consumed it.
 */
package app.game.board;

import android.view.MotionEvent;
import android.view.View;

import app.billing.SwipeDetector;

public final class GestureTouchListener implements View.OnTouchListener {
    public final SwipeDetector gesture;

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return gesture.detector.onTouchEvent(motionEvent);
    }

    public GestureTouchListener(SwipeDetector gesture) {
        this.gesture = gesture;
    }
}
