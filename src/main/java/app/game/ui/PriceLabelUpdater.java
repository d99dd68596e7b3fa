/*
 * Runnable that swaps the placeholder dollar text on one donation button for the price string read
 * from the loaded SkuDetails.
 */
package app.game.ui;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import b.a.b.a.a_2;

public final class PriceLabelUpdater implements Runnable {
    public final DonateScreen donate;
    public final String productId;
    public final SkuDetails details;

    public PriceLabelUpdater(DonateScreen donate, String productId, SkuDetails details) {
        this.donate = donate;
        this.productId = productId;
        this.details = details;
    }

    @Override
    public final void run() {
        DonateScreen donate = this.donate;
        String productId = this.productId;
        SkuDetails details = this.details;
        // Strips the package name, dots, "donation" and "dollars". For example,
        // <package>.donation.5.dollars gives .donation.5.dollars, then donation5dollars, then
        // 5dollars, then 5.
        String str = productId.replace(donate.getPackageName(), "").replace(".", "").replace("donation", "").replace("dollars", "");
        // The view name is produced by a_2.b from "donate_", the amount and "_dollars", and is
        // resolved as an id in this app's package.
        int identifier = donate.getResources().getIdentifier(a_2.b("donate_", str, "_dollars"), "id", donate.getPackageName());
        // The label must contain "$" plus the amount plus ".00", such as $5.00, or the replace
        // below leaves it unchanged.
        String optString = details.b.optString("price");
        ((TextView) donate.findViewById(identifier)).setText(((String) ((TextView) donate.findViewById(identifier)).getText()).replace("$" + str + ".00", optString));
    }
}
