/*
 * Click listener that starts DonateActivity from the review screen with an explicit intent; the
 * review screen is not finished, so it stays underneath.
 */
package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.belderia.boxman.DonateActivity;

public final class ReviewDonateClickListener implements View.OnClickListener {
    public final ReviewScreen activity;

    public ReviewDonateClickListener(ReviewScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, DonateActivity.class));
    }
}
