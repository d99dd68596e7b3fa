/*
 * Repeat-timer tick for a held dpad press. It counts ticks and re-sends the direction of the
 * touch-down point on each tick from the eighth on. Once the pad has been dragged more than 25
 * pixels, it cancels the timer instead.
 */
package game.ui;

public class MoveTickRunnable implements Runnable {
    public final DpadView dpad;
    public int ticks;
    public final float startX;
    public final float startY;

    public MoveTickRunnable(DpadView dpad, float x, float y) {
        this.dpad = dpad;
        this.startX = x;
        this.startY = y;
        this.ticks = 0;
    }

    @Override
    public void run() {
        if (dpad.moved && (dpad.dragDistanceX > 25 || dpad.dragDistanceY > 25)) {
            if (dpad.pressTimer != null) {
                try {
                    dpad.pressTimer.cancel();
                } catch (Exception ignored) {
                }
            }
            return;
        }
        ticks++;
        // Ticks 1 to 7 only count, which gives a delay before repeating starts.
        if (ticks >= 8) {
            DpadView.dispatchDirection(dpad, startX, startY);
        }
    }
}
