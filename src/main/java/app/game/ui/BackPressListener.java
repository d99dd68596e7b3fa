/*
 * Click handler that routes a view click into the SettingsActivity's onBackPressed, so it runs the
 * same back handling as the system back key.
 */
package app.game.ui;

import android.view.View;

public final class BackPressListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public BackPressListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
