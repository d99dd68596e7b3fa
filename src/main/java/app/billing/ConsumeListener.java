/*
 * Receives the result of consuming one purchase token and reports it for the stored product entry:
 * response code 0 goes to the manager's listener as onConsumed, and any other code goes to
 * handleError.
 */
package app.billing;

import b.a.a.a.e;
import b.a.a.a.g;

public class ConsumeListener implements g {
    public final BillingManager.ProductEntry entry;
    public final BillingManager manager;

    @Override
    public void a(e result, String purchaseToken) {
        int responseCode = result.a;
        if (responseCode == 0) {
            manager.listener.onConsumed(entry, purchaseToken);
        } else {
            manager.handleError(responseCode);
        }
    }

    public ConsumeListener(BillingManager manager, BillingManager.ProductEntry entry) {
        this.manager = manager;
        this.entry = entry;
    }
}
