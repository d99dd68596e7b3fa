/*
 * Click handler on the ResultScreen that opens DonateActivity with an explicit intent, leaving the
 * ResultScreen in place beneath it.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belderia.boxman.DonateActivity;

public final class DonateClickListener implements View.OnClickListener {
    public final ResultScreen activity;

    public DonateClickListener(ResultScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Has no effect beyond throwing NullPointerException when the activity reference is null.
        activity.getClass();
        activity.startActivity(new Intent(activity, DonateActivity.class));
    }
}
