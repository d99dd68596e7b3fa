package app.billing;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    public void uncaughtException(Thread thread, Throwable throwable) {
        // This only logs. It does not rethrow or stop the process.
        a.e.b.f.o("global throwable error ", throwable);
    }
}
