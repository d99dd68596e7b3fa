/*
 * Runnable that shows a long thank-you toast from the donate_thank string with the DonateScreen as
 * context, then finishes that screen.
 */
package app.game.ui;

import android.widget.Toast;

import com.belderia.boxman.R;

public final class DonateThanksTask implements Runnable {
    public final DonateScreen activity;

    public DonateThanksTask(DonateScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, R.string.donate_thank, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
