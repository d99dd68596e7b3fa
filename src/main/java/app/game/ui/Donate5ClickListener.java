/*
 * Holds only the DonateScreen given at construction; purchaseDonation on that screen decides what
 * the value 5 leads to.
 */
package app.game.ui;

import android.view.View;

/**
 * Every click requests donation option 5 from the screen, whichever view was clicked.
 */
public final class Donate5ClickListener implements View.OnClickListener {
    public final DonateScreen gameActivity;

    public Donate5ClickListener(DonateScreen gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onClick(View view) {
        this.gameActivity.purchaseDonation(5);
    }
}
