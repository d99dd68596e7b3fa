/*
 * Handler for the review move button. It shows the stop button and asks GameView for a REDO with
 * both animateAction flags true.
 */
package game.ui;

import android.view.View;

import app.game.board.GameView.ActionType;

public final class RedoFastClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        ReviewBar controller = this.controller;
        controller.showStopButton();
        controller.game.animateAction(null, ActionType.REDO, true, true);
    }

    public RedoFastClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
