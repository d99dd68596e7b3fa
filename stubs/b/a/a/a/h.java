// Stand-in for the billing library's purchases-updated listener (obfuscated name h).
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void a(e result, List<Purchase> purchases);
}
