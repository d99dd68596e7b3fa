/*
 * Uncaught-exception handler that passes any thread's throwable to Utils.logError under a fixed
 * message.
 */
package app.billing;

import app.Utils;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    public void uncaughtException(Thread thread, Throwable throwable) {
        Utils.logError("global throwable error ", throwable);
    }
}
