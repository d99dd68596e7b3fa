/*
 * Handler for the review back button. It shows the stop button and asks GameView for an UNDO with
 * both animateAction flags true.
 */
package game.ui;

import android.view.View;

import app.game.board.GameView.ActionType;

public final class UndoFastClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        ReviewBar controller = this.controller;
        controller.showStopButton();
        controller.game.animateAction(null, ActionType.UNDO, true, true);
    }

    public UndoFastClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
