package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.belderia.boxman.RecoveryActivity;

/**
 * Monitor for secret key sequence to enable recovery
 */
final public class RecoveryUnlockListener implements View.OnClickListener {
    public final HelpPagerActivity activity;

    @Override
    public final void onClick(View v) {
        // Open recovery when the click log holds the secret sequence
        StringBuilder recsec = new StringBuilder("012");
        // reverse() changes recsec in place, and recsec is turned into text before the first
        // reverse, so the sequence is "012" + "210" + "012" = "012210012".
        StringBuilder sequence = new StringBuilder(recsec + recsec.reverse().toString() + recsec.reverse().toString());
        if (activity.clickLog.toString().contains(sequence.toString())) {
            Intent recoveryDialog = new Intent(activity, RecoveryActivity.class);
            activity.startActivity(recoveryDialog);
        }
        // The help screen closes on every click, whether or not recovery opens.
        activity.finish();
    }

    public RecoveryUnlockListener(HelpPagerActivity activity) {
        super();
        this.activity = activity;
    }
}
