/*
 * Click handler for the answer screen's OK button; it starts the purchase flow for the product
 * entry that AnswerScreen built in onCreate.
 */
package app.game.ui;

import android.view.View;

public final class AnswerOkListener implements View.OnClickListener {
    public final AnswerScreen activity;

    public AnswerOkListener(AnswerScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Buys the answer of the current level.
        activity.billing.launchPurchaseFlow(activity, activity.pendingItem);
    }
}
