// Stand-in for the billing library's SKU details query (obfuscated name y). There is no service to ask,
// so the listener gets "service disconnected" with no details.
package b.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class y implements Callable<Void> {
    private final i listener;

    public y(b_2 client, String itemType, List<String> skus, Object unused, i listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(s.j, null);
        return null;
    }
}
