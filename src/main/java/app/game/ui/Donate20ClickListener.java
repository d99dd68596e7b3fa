/*
 * Click handler for the twenty-dollar donation button; it asks the DonateScreen to buy the product
 * built from amount 20.
 */
package app.game.ui;

import android.view.View;

public final class Donate20ClickListener implements View.OnClickListener {
    public final DonateScreen donate;

    public Donate20ClickListener(DonateScreen donate) {
        this.donate = donate;
    }

    @Override
    public final void onClick(View view) {
        this.donate.purchaseDonation(20);
    }
}
