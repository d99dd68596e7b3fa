/*
 * Click handler that opens SlotActivity, using the MainMenuActivity it was built with both to
 * build the Intent and to start it.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belderia.boxman.SlotActivity;

public final class SlotClickListener implements View.OnClickListener {
    public final MainMenuActivity host;

    public SlotClickListener(MainMenuActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.host;
        activity.startActivity(new Intent(activity, SlotActivity.class));
    }
}
