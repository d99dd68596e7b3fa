/*
 * Wraps an Android GestureDetector whose listener sends double taps, long presses and confirmed
 * single taps to overridable methods, and sorts flings into four swipe directions. The constructor
 * replaces the field defaults with the device's ViewConfiguration paging slop and fling velocity
 * limits. Callers feed touch events to detector, and subclasses override the tap and onSwipe
 * methods to react.
 */
package app.billing;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipeDetector {
    public GestureDetector detector;
    public int touchSlop = 120;
    public int minFlingVelocity = 200;
    public int maxFlingVelocity = 300;

    public SwipeDetector(Context context) {
        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The onDown result is what onTouchEvent returns for ACTION_DOWN, so returning
                // true lets the touch listener claim the stream and get the tap and fling events
                // that follow.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return onDoubleTap2(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onLongPress2(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onSingleTapConfirmed2(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Horizontal tests run first, so a diagonal fling that passes both is reported as
                // left or right. A swipe needs travel beyond the slop and a speed strictly between
                // the limits; with slop 120 and limits 200 and 300, a 150-pixel leftward drag at
                // 250 px/s calls onSwipeLeft.
                if (e1.getX() - e2.getX() > touchSlop && Math.abs(velocityX) > minFlingVelocity && Math.abs(velocityX) < maxFlingVelocity)
                    return onSwipeLeft(e1, e2);
                if (e2.getX() - e1.getX() > touchSlop && Math.abs(velocityX) > minFlingVelocity && Math.abs(velocityX) < maxFlingVelocity)
                    return onSwipeRight(e1, e2);
                if (e1.getY() - e2.getY() > touchSlop && Math.abs(velocityY) > minFlingVelocity && Math.abs(velocityY) < maxFlingVelocity)
                    return onSwipeUp(e1, e2);
                if (e2.getY() - e1.getY() > touchSlop && Math.abs(velocityY) > minFlingVelocity && Math.abs(velocityY) < maxFlingVelocity)
                    return onSwipeDown(e1, e2);
                // A fling that matches no direction is still reported as handled.
                return true;
            }

        });
    }

    public boolean onDoubleTap2(MotionEvent e) {
        return true;
    }

    public boolean onSingleTapConfirmed2(MotionEvent e) {
        throw new NullPointerException();
    }

    public boolean onLongPress2(MotionEvent e) {
        return true;
    }

    public boolean onSwipeLeft(MotionEvent e1, MotionEvent e2) {
        throw new NullPointerException();
    }

    public boolean onSwipeRight(MotionEvent e1, MotionEvent e2) {
        throw new NullPointerException();
    }

    public boolean onSwipeUp(MotionEvent e1, MotionEvent e2) {
        return true;
    }

    public boolean onSwipeDown(MotionEvent e1, MotionEvent e2) {
        return true;
    }
}
