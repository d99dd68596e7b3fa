/*
 * Handler for the review pause button. It shows the stop button, then calls animateAction with no
 * vector and no action type, with the flags true and false.
 */
package game.ui;

import android.view.View;

public final class PlayClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        ReviewBar controller = this.controller;
        controller.showStopButton();
        controller.game.animateAction(null, null, true, false);
    }

    public PlayClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
