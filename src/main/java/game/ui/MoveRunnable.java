/*
 * Carries one dpad direction and action onto the UI thread and applies them to the game. It passes
 * the direction's unit vector and true for both animateAction flags.
 */
package game.ui;

import app.game.board.GameView.ActionType;
import game.board.Position.Direction;

public final class MoveRunnable implements Runnable {
    public final ActionType action;
    public final Direction direction;

    public final DpadView view;

    public final void run() {
        view.game.animateAction(direction.vector, action, true, true);
    }

    public MoveRunnable(DpadView view, Direction direction, ActionType actionType) {
        this.view = view;
        this.direction = direction;
        this.action = actionType;
    }
}
