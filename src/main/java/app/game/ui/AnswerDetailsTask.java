/*
 * AnswerScreen posts this to the UI thread once product details arrive; run finds the buy button
 * and appends a space and the price value taken from the details to the button's current label.
 */
package app.game.ui;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.belderia.boxman.R;

/**
 * Shows the answer's store price on the buy button.
 */
public final class AnswerDetailsTask implements Runnable {
    public final AnswerScreen activity;
    public final SkuDetails details;

    public AnswerDetailsTask(AnswerScreen activity, SkuDetails details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public final void run() {
        TextView buy = activity.findViewById(R.id.game_answer_ok);
        buy.setText(buy.getText() + " " + details.b.optString("price"));
    }
}
