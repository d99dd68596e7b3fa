/*
 * Handler for the review start button. It shows the stop button and asks GameView for an UNDO with
 * both animateAction flags false.
 */
package game.ui;

import android.view.View;

import app.game.board.GameView.ActionType;

public final class UndoClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        ReviewBar controller = this.controller;
        controller.showStopButton();
        controller.game.animateAction(null, ActionType.UNDO, false, false);
    }

    public UndoClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
