// Stand-in for the billing library's purchases query (obfuscated name l). There is no service to ask,
// so it answers "service disconnected" with no purchases.
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class l implements Callable<Purchase.a_2> {
    public l(b_2 client, String itemType) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(s.j, null);
    }
}
