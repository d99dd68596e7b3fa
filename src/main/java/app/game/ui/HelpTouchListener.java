/*
 * Help pager touch listener that sets the activity's lastImageView to the help_image view and
 * forwards the event to the swipe gesture detector.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

import com.belderia.boxman.R;

import app.billing.SwipeDetector;

public final class HelpTouchListener implements View.OnTouchListener {
    public final HelpPagerActivity screen;
    public final SwipeDetector touchHandler;

    public HelpTouchListener(HelpPagerActivity screen, SwipeDetector touchHandler) {
        this.screen = screen;
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Looked up again on each event, before the detector sees it.
        screen.lastImageView = screen.findViewById(R.id.help_image);
        return touchHandler.detector.onTouchEvent(event);
    }
}
