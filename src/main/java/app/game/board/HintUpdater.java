/*
 * Refreshes the hint from the view's renderer.lastMove. It first cancels any existing hintTimer.
 * For a push it starts a new timer that carries a CellUpdater for that move. For a walk it may
 * redirect the hint toward a single neighbouring box. Every run ends with postInvalidate, so the
 * view redraws even when there is no last move.
 */
package app.game.board;

import android.os.CountDownTimer;

import app.billing.TimerUtils;

import game.board.Move;
import game.board.Position;

/**
 * Runnable, responsible for updating the hint for the user.
 * It is posted to the UI thread after a move animation.
 */
public final class HintUpdater implements Runnable {

    public final GameView view;

    public HintUpdater(GameView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Cancel any previous guide timer
        CountDownTimer timer = this.view.hintTimer;
        if (timer != null) {
            // Exceptions from cancel are swallowed so the hint refresh still goes on.
            try {
                timer.cancel();
            } catch (Exception txc) {
            }
        }
        Move hintMove = this.view.renderer.lastMove;
        if (hintMove != null) {
            if (hintMove.pushed) {
                // The returned timer is stored on the view so the next run can cancel it before
                // starting another.
                this.view.hintTimer = TimerUtils.startTimer(8.5f, new CellUpdater(this.view, hintMove), 8.5f, null);

            } else {
                // For walking, point at the single neighbouring box when two walls are adjacent
                if (hintMove.pushed == false) {
                    Position direction = null;
                    Position loc = this.view.level.start;
                    Position locations[] = Position.unitVectors();
                    int boxCount = 0;
                    int wallCount = 0;
                    // Checks each neighbour of level.start; direction keeps the last box found,
                    // which is the only one when boxCount ends at 1.
                    for (int i = 0; i < locations.length; i++) {
                        Position test = loc.add(locations[i]);
                        if (this.view.level.grid[test.x][test.y].hasBox) {
                            direction = locations[i];
                            boxCount++;
                        }
                        if (this.view.level.grid[test.x][test.y].hasWall) {
                            wallCount++;
                        }
                    }
                    // Only exactly one box with exactly two walls beside the man rewrites the hint
                    // into a non-push move toward that box, keeping the old index.
                    if (boxCount == 1 && wallCount == 2) {
                        hintMove = new Move(direction, false, hintMove.index);
                    }
                }
                // Written back even when unchanged, so the renderer always holds the move chosen
                // here.
                this.view.renderer.lastMove = hintMove;
            }
        }
        this.view.postInvalidate();
    }
}
