/*
 * Handler for the review forward button. It shows the pause button rather than stop, then asks for
 * a REDO with flags false and true.
 */
package game.ui;

import android.view.View;

import app.game.board.GameView.ActionType;

public final class RedoStepClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        ReviewBar controller = this.controller;
        controller.showPauseButton();
        controller.game.animateAction(null, ActionType.REDO, false, true);
    }

    public RedoStepClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
