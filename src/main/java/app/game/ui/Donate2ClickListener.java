/*
 * Click handler for the two-dollar donation button; it asks the DonateScreen to buy the product
 * built from amount 2.
 */
package app.game.ui;

import android.view.View;

public final class Donate2ClickListener implements View.OnClickListener {
    public final DonateScreen donate;

    public Donate2ClickListener(DonateScreen donate) {
        this.donate = donate;
    }

    @Override
    public final void onClick(View view) {
        this.donate.purchaseDonation(2);
    }
}
