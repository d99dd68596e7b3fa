/*
 * Gives every screen one exit path: onCreateFailed, showError and reportFailure all call abort,
 * which finishes the activity.
 */
package app;

import android.app.Activity;

/**
 * Base of every screen. A screen that cannot be set up, or whose paging fails, closes itself.
 */
public class BaseActivity extends Activity {

    public void onCreateFailed() {
        abort();
    }

    public void abort() {
        finish();
    }

    public void showError() {
        abort();
    }

    public void reportFailure() {
        abort();
    }
}
