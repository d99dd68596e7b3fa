package app.game.ui;

import android.view.View;

/**
 * Closes the review screen.
 */
final public class FinishClickListener2 implements View.OnClickListener {
    /**
     * The review screen this listener closes.
     */
    public final ReviewActivity2 activity;

    @Override
    public final void onClick(View unused) {
        activity.finish();
    }

    public FinishClickListener2(ReviewActivity2 activity) {
        super();
        this.activity = activity;
    }
}
