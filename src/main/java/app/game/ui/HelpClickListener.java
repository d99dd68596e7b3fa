/*
 * Click handler for a main-menu view that launches HelpActivity, using the MainMenuActivity it
 * holds both as the Intent's context and to start it.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belderia.boxman.HelpActivity;

public final class HelpClickListener implements View.OnClickListener {
    public final MainMenuActivity host;

    public HelpClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.host;
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }
}
