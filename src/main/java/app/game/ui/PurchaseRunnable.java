/*
 * Runnable carrying one billing product entry and its SkuDetails to a DonateScreen; when run, it
 * drops products outside the app's donation range and posts the rest to PriceLabelUpdater on the
 * UI thread.
 */
package app.game.ui;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;

public final class PurchaseRunnable implements Runnable {
    public final DonateScreen activity;
    public final BillingManager.ProductEntry purchaseInfo;
    public final SkuDetails skuDetails;

    public PurchaseRunnable(DonateScreen donateScreen, BillingManager.ProductEntry productEntry, SkuDetails skuDetails) {
        this.activity = donateScreen;
        this.purchaseInfo = productEntry;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void run() {
        final DonateScreen screen = this.activity;
        BillingManager.ProductEntry productEntry = this.purchaseInfo;
        final SkuDetails details = this.skuDetails;
        String sku = productEntry.sku;
        // indexOf == 0 is a prefix test, so only skus starting with the package name plus
        // ".donation." reach the label updater.
        if (sku.indexOf(screen.getPackageName() + ".donation.") == 0) {
            screen.runOnUiThread(new PriceLabelUpdater(screen, sku, details));
        }
    }
}
