/*
 * Shows the sign-in help string as a long toast using the manager's context; handleError posts it
 * to the UI thread for response code 3.
 */
package app.billing;

import android.widget.Toast;

import com.belderia.boxman.R;

public final class SignInToastTask implements Runnable {
    public final BillingManager manager;

    public SignInToastTask(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        Toast.makeText(manager.context, R.string.help_signin_process, Toast.LENGTH_LONG).show();
    }
}
