// Stand-in for the billing library's timeout answer (obfuscated name a0): tells the listener the request timed out.
package b.a.a.a;

public final class a0 implements Runnable {
    private final i listener;

    public a0(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.k, null);
    }
}
