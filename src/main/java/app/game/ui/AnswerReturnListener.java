/*
 * Return button handler for the answer screen; it finishes the activity without starting a
 * purchase.
 */
package app.game.ui;

import android.view.View;

public final class AnswerReturnListener implements View.OnClickListener {
    public final AnswerScreen activity;

    public AnswerReturnListener(AnswerScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
