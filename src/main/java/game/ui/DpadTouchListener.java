/*
 * Turns touches on the on-screen pad into moves and drags. A touch inside the pad's circle starts
 * a repeat timer, and moving the finger drags the pad within DpadView's bounds. Lifting without a
 * real drag sends one direction through DpadView.dispatchDirection. The drag state lives in the
 * DpadView fields dragging, moved, dragDistanceX/Y and pressTimer, which MoveTickRunnable also
 * reads.
 */
package game.ui;

import android.view.MotionEvent;
import android.view.View;

import app.billing.TimerUtils;

public class DpadTouchListener implements View.OnTouchListener {
    public final DpadView dpad;
    public float offsetX;
    public float offsetY;

    public DpadTouchListener(DpadView dpad) {
        this.dpad = dpad;
    }

    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int[] pos = new int[2];
                dpad.getLocationOnScreen(pos);
                float px = e.getRawX() - pos[0];
                // py flips the y axis so it grows upward from the pad's center, which sits at
                // (dpadRadius, dpadRadius) in view coordinates. The circle test below is therefore
                // centered on px = dpadRadius, py = 0.
                float py = DpadView.dpadRadius - (e.getRawY() - pos[1]);

                // Only touches inside the pad's circle are handled
                dpad.dragging =
                        Math.pow(px - DpadView.dpadRadius, 2.0D) + Math.pow(py, 2.0D)
                        <=
                        Math.pow(DpadView.dpadRadius, 2.0D);

                if (dpad.dragging) {
                    // These offsets between the view position and the finger let ACTION_MOVE keep
                    // the view under the finger without a jump.
                    this.offsetX = v.getX() - e.getRawX();
                    this.offsetY = v.getY() - e.getRawY();
                    dpad.dragDistanceX = 0;
                    dpad.dragDistanceY = 0;
                    dpad.moved = false;
                    float downX = e.getRawX();
                    float downY = e.getRawY();

                    // Any earlier timer is cancelled before a new one starts, so one press drives
                    // only one repeat timer.
                    if (dpad.pressTimer != null) {
                        try {
                            dpad.pressTimer.cancel();
                        } catch (Exception ignored) {
                        }
                    }

                    dpad.pressTimer = TimerUtils.startTimer(900f, null, 0.06f, new MoveTickRunnable(dpad, downX, downY));

                    return true;
                }
                // falls through
            case MotionEvent.ACTION_MOVE:
                // A DOWN outside the circle falls through here with dragging false, then reaches
                // the cancel step below. Because its action is not UP, nothing is dispatched.
                if (dpad.dragging) {
                    dpad.moved = true;

                    // The new position is clamped to 0..maxX and 0..maxY so the pad stays on
                    // screen. Each step adds its absolute shift to the drag totals.
                    float newX = Math.max(Math.min(e.getRawX() + this.offsetX, dpad.maxX), 0);
                    float newY = Math.max(Math.min(e.getRawY() + this.offsetY, dpad.maxY), 0);
                    dpad.dragDistanceX += Math.abs(newX - v.getX());
                    dpad.dragDistanceY += Math.abs(newY - v.getY());

                    v.animate().x(newX).y(newY).setDuration(0).start();
                    return true;
                }
                // falls through
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dpad.pressTimer != null) {
                    try {
                        dpad.pressTimer.cancel();
                    } catch (Exception ignored) {
                    }
                }

                // A cancelled gesture only stops the repeat timer.
                if (dpad.dragging && e.getAction() == MotionEvent.ACTION_UP) {
                    // A lift after more than 25 pixels of drag on either axis counts as a drag,
                    // not a tap, and sends no move.
                    if (dpad.moved && (dpad.dragDistanceX > 25 || dpad.dragDistanceY > 25)) {
                        return true;
                    }

                    DpadView.dispatchDirection(dpad, e.getRawX(), e.getRawY());
                }
        }

        return false;
    }
}
