/*
 * Click listener that finishes the SlotSelectActivity it was built with; no result is set here.
 */
package app.game.ui;

import android.view.View;

public final class SelectReturnClickListener implements View.OnClickListener {
    public final SlotSelectActivity game;

    public SelectReturnClickListener(SlotSelectActivity game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // Every click leaves the slot screen.
        this.game.finish();
    }
}
