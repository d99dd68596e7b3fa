/*
 * Runs a wrapped Runnable and logs any Exception it throws through Utils.logError, so the failure
 * does not propagate to the caller; Errors still propagate.
 */
package app.billing;

import app.Utils;

public final class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                task.run();
            }
            catch (Exception e) {
                Utils.logError("animation action thread error:", e);
            }
        }
    }
