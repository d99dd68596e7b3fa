/*
 * Bound to a DonateScreen button; the clicked view is not used, so any view that shares this
 * listener starts the same purchase.
 */
package app.game.ui;

import android.view.View;

public final class Donate10ClickListener implements View.OnClickListener {
    public final DonateScreen activity;

    public Donate10ClickListener(DonateScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Requests a donation purchase with amount argument 10.
        activity.purchaseDonation(10);
    }
}
