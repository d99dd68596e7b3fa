/*
 * Handler for the review rewind button. It shows the pause button rather than stop, then asks for
 * an UNDO with flags false and true.
 */
package game.ui;

import android.view.View;

import app.game.board.GameView.ActionType;

public final class UndoStepClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        ReviewBar controller = this.controller;
        controller.showPauseButton();
        controller.game.animateAction(null, ActionType.UNDO, false, true);
    }

    public UndoStepClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
