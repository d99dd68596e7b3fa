/*
 * Attached to a DonateScreen button; the listener holds only the screen and passes the fixed value
 * 50 to purchaseDonation on every click.
 */
package app.game.ui;

import android.view.View;

public final class Donate50ClickListener implements View.OnClickListener {
    public final DonateScreen activity;

    public Donate50ClickListener(DonateScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Requests a donation purchase with amount argument 50.
        activity.purchaseDonation(50);
    }
}
