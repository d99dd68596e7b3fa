/*
 * Click handler for the donate_return button that closes the DonateScreen, whose onDestroy then
 * ends the billing connection.
 */
package app.game.ui;

import android.view.View;

public final class DonateReturnListener implements View.OnClickListener {
    public final DonateScreen donate;

    public DonateReturnListener(DonateScreen donate) {
        this.donate = donate;
    }

    @Override
    public final void onClick(View view) {
        this.donate.finish();
    }
}
