package app.game.ui;

import android.view.View;

/**
 * Closes the review screen.
 */
final public class FinishClickListener2 implements View.OnClickListener {
    /**
     * The review screen this listener closes.
     */
    public final ReviewScreen activity;

    @Override
    public final void onClick(View unused) {
        activity.finish();
    }

    public FinishClickListener2(ReviewScreen activity) {
        super();
        this.activity = activity;
    }
}
