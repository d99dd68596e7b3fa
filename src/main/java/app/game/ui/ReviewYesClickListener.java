/*
 * Starts an ACTION_VIEW intent on a market URI built from the package name; any exception from
 * startActivity, such as no app handling that scheme, is logged instead of thrown.
 */
package app.game.ui;

import app.Utils;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page to rate it, then closes the review screen.
 */
public final class ReviewYesClickListener implements View.OnClickListener {
    public final ReviewScreen activity;

    public ReviewYesClickListener(ReviewScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            Utils.logError("store page error", e);
        }
        // finish runs after the try, so the screen closes whether or not the store page opened.
        activity.finish();
    }
}
