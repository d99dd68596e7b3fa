/*
 * Each click finishes the ReviewScreen passed in, setting no result and changing no other state.
 */
package app.game.ui;

import android.view.View;

/**
 * Closes the review screen.
 */
final public class ReviewNoClickListener implements View.OnClickListener {
    /**
     * The review screen this listener closes.
     */
    public final ReviewScreen activity;

    @Override
    public final void onClick(View unused) {
        activity.finish();
    }

    public ReviewNoClickListener(ReviewScreen activity) {
        super();
        this.activity = activity;
    }
}
