/*
 * Draws a square on-screen direction pad and converts touch points into game moves. Its size and
 * dead zone scale with screen density. It sits in a bottom corner chosen by layout direction and
 * is re-placed on configuration changes. dispatchDirection maps a point to a direction by its
 * angle around the pad center, or to undo in the central dead zone. sendMove then hands the result
 * to GameView on the UI thread.
 */
package game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import app.game.board.GameView;
import app.game.board.GameView.ActionType;
import app.game.board.MoveCodec;
import game.board.Position.Direction;

import com.belderia.boxman.R;

public class DpadView extends View {
    public int maxX;
    public int maxY;

    /**
     * These are static, so all pads share them, and each constructor overwrites them from the
     * current density.
     */
    public static int dpadRadius = 250;
    public static int deadZone = 60;

    public Bitmap bitmap;
    public Context context;
    public GameView game;

    // Distance dragged since the touch went down
    public float dragDistanceX;
    public float dragDistanceY;
    // Repeats the pressed direction while the pad is held
    public CountDownTimer pressTimer = null;
    public boolean moved = false;
    public boolean dragging = false;

    public DpadView(Context context, GameView game) {
        super(context);
        this.game = game;
        this.context = context;

        // Values are in density-independent units. For example, density 2.0 gives a radius of 160
        // and a dead zone of 46 pixels.
        dpadRadius = (int) (80 * context.getResources().getDisplayMetrics().density);
        deadZone = (int) (23 * context.getResources().getDisplayMetrics().density);
        updateLayout();

        Bitmap source = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.game_dpad);
        // The bitmap is scaled to the full diameter, matching the size onMeasure reports.
        this.bitmap = Bitmap.createScaledBitmap(source, dpadRadius * 2, dpadRadius * 2, false);
        setOnTouchListener(new DpadTouchListener(this));
    }

    public static void dispatchDirection(DpadView dpadView, float x, float y) {
        ActionType actionType = ActionType.MOVE;

        int[] position = new int[2]; // 0=x, 1=y
        dpadView.getLocationOnScreen(position);
        float px = x - position[0];
        float py = dpadRadius - (y - position[1]);

        // atan2(dx, dy) with y pointing up measures the angle clockwise from straight up. A point
        // directly right of center gives +π/2, and one directly below gives ±π.
        double angle = Math.atan2(px - dpadRadius, py);
        Direction direction;
        // A point within deadZone of the center becomes an UNDO action with direction UP. A point
        // outside the pad radius returns without any move.
        if (Math.pow(px - dpadRadius, 2.0) + Math.pow(py, 2.0) <= Math.pow(deadZone, 2.0)) {
            direction = Direction.UP;
            actionType = ActionType.UNDO;
        } else if (Math.pow(px - dpadRadius, 2.0) + Math.pow(py, 2.0) <= Math.pow(dpadRadius, 2.0)) {
            // @formatter:off
            // Up = -45 to 45 degrees
            if (-Math.PI / 4d <= angle && angle <= Math.PI / 4d) {
                direction = Direction.UP;
                // Right = 45-135 degrees
            } else if (Math.PI / 4d <= angle && angle <= 3d * Math.PI / 4d) {
                // Boundary angles go to the first matching branch, so exactly 45 degrees is UP and
                // exactly 135 degrees is RIGHT.
                direction = Direction.RIGHT;
                // Down = 135-225 degrees
            } else if (angle >= 3d * Math.PI / 4d || angle <= -3d * Math.PI / 4d) {
                direction = Direction.DOWN;
                // Otherwise the angle is between -135 and -45 degrees: left
            } else {
                direction = Direction.LEFT;
            }
            // @formatter:on
        } else {
            return;
        }

        dpadView.sendMove(direction, actionType);
    }

    public final void updateLayout() {
        // The bottom-right placement for the pad, bottom-left in a right-to-left layout. It is also
        // the upper bound of the drag clamp.
        this.maxX = this.context.getResources().getDisplayMetrics().widthPixels - dpadRadius * 2;
        this.maxY = this.context.getResources().getDisplayMetrics().heightPixels - dpadRadius * 2;

        int layoutDir = Gravity.LEFT;

        try {
            if (this.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                layoutDir = Gravity.RIGHT;
            }
        } catch (Exception ignored) {
        }

        // In a right-to-left layout the pad goes to x = 0, otherwise to maxX; y is always maxY.
        // For example, a width of 1080 with a radius of 160 puts it at x = 760.
        this.setX(layoutDir == Gravity.RIGHT ? 0 : maxX);
        this.setY(maxY);
    }

    /**
     * Maps the direction through MoveCodec and runs the move on the UI thread.
     *
     * @param direction The direction the dpad is resolving
     * @param type      The move type to send
     */
    public final void sendMove(Direction direction, ActionType type) {
        direction = MoveCodec.mirrorDirection(direction);
        ((Activity) context).runOnUiThread(new MoveRunnable(this, direction, type));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.bitmap, 0, 0, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes a square of twice the radius.
        setMeasuredDimension(dpadRadius * 2, dpadRadius * 2);
    }
}
