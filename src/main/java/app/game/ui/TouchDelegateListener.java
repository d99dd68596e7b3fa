/*
 * Touch listener that passes each event to the HistoryScreen's gestures detector and returns its
 * result, so the view consumes only events the detector reports as handled.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDelegateListener implements View.OnTouchListener {
    public final HistoryScreen screen;

    public TouchDelegateListener(HistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.screen.gestures.detector.onTouchEvent(event);
    }
}
