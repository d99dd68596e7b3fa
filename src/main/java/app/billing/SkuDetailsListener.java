/*
 * Receives the product details query started by querySkuDetails and reports each returned detail
 * to the manager's listener once for every entry whose sku equals that detail's id. A non-zero
 * response code, or a zero code with no list, goes to handleError instead.
 */
package app.billing;

import b.a.a.a.e;
import b.a.a.a.i;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuDetailsListener implements i {
    public final List<BillingManager.ProductEntry> entries;
    public final BillingManager manager;

    @Override
    public void a(e result, List<SkuDetails> productDetails) {
        int responseCode = result.a;
        if (responseCode == 0 && productDetails != null) {
            for (SkuDetails details : productDetails) {
                for ( BillingManager.ProductEntry entry : entries ) {
                    if ( entry.sku.equals(details.a()) ) {
                        manager.listener.onSkuDetailsLoaded(entry, details);
                    }
                }
            }
        } else {
            manager.handleError(responseCode);
        }
    }

    public SkuDetailsListener(BillingManager manager, List<BillingManager.ProductEntry> entries) {
        this.manager = manager;
        this.entries = entries;
    }

}
