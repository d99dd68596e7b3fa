/*
 * Donation screen that wires five amount buttons and a return button, builds one
 * BillingManager.ProductEntry per amount, and initializes the billing manager with itself as
 * listener. Once connected, it asks for SKU details and calls consumePurchases for those entries.
 * Loaded details go to PurchaseRunnable and purchase updates go to DonateThanksTask, each run on
 * the UI thread. An amount button click reaches purchaseDonation, which starts a details query for
 * that one product.
 */
package app.game.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belderia.boxman.R;

import b.a.a.a.a_2;
import b.a.a.a.b_2;
import b.a.a.a.e;
import b.a.a.a.i;

import java.util.ArrayList;
import java.util.List;

import app.BaseActivity;
import app.billing.BillingManager;
import app.billing.PurchaseFlowListener;

public class DonateScreen extends BaseActivity implements BillingManager.BillingListener {
    /**
     * Each amount n becomes product id <package>.donation.<n>.dollars. PriceLabelUpdater looks up
     * a view whose name is derived from n, so every amount needs a matching button in
     * activity_donate.
     */
    public static final int[] DONATION_AMOUNTS = new int[]{2, 5, 10, 20, 50};
    public List<BillingManager.ProductEntry> items;
    public BillingManager billing;

    public DonateScreen() {
        this.billing = BillingManager.getInstance();
    }

    /**
     * Builds the product id in the same form as onCreate, then queries its details as an inapp
     * product with a PurchaseFlowListener. With a null client or no connection, it only logs under
     * the PURCHASE tag.
     */
    public final void purchaseDonation(int i) {
        try {
            String str = getPackageName() + ".donation." + i + ".dollars";
            BillingManager billingManager = this.billing;
            String error;
            if (billingManager.billingClient == null) {
                error = "billingClient == null";
            } else {
                if (billingManager.ensureConnected()) {
                    // Query the SKU details of the chosen donation product
                    ArrayList list = new ArrayList<>();
                    list.add(str);
                    ArrayList skuList = new ArrayList<>(list);
                    a_2 client = billingManager.billingClient;
                    i listener = new PurchaseFlowListener(billingManager, this);
                    b_2 clientImpl = (b_2) client;
                    e result;
                    if (!clientImpl.b()) {
                        result = b.a.a.a.s.j;
                    } else if (TextUtils.isEmpty("inapp")) {
                        b.b.a.a.a.a.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        result = b.a.a.a.s.f;
                    } else {
                        if (clientImpl.d(new b.a.a.a.y(clientImpl, "inapp", skuList, null, listener), 30000L, new b.a.a.a.a0(listener))
                                != null) {
                            return;
                        }
                        result = clientImpl.f();
                    }
                    // Each path that reaches here passes a result and a null details list to the
                    // listener itself.
                    listener.a(result, null);
                    return;
                }
                error = "no connection";
            }
            billingManager.logError("PURCHASE", error);
        }catch(Exception e){}
    }

    @Override
    public void onConnected() {
        try {
            // If querySkuDetails throws, consumePurchases is skipped, because both share one try
            // block.
            this.billing.querySkuDetails(this.items);
            this.billing.consumePurchases(this.items);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onPurchaseUpdated(BillingManager.ProductEntry productEntry, final Purchase purchase) {
        // Posted with runOnUiThread so the task runs on the main thread, whatever thread delivered
        // the callback.
        runOnUiThread(new DonateThanksTask(this));
    }

    @Override
    public void onSkuDetailsLoaded(final BillingManager.ProductEntry productEntry, final SkuDetails skuDetails) {
        runOnUiThread(new PurchaseRunnable(this, productEntry, skuDetails));
    }

    @Override
    public void onConsumed(BillingManager.ProductEntry productEntry, String str) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_donate);
        findViewById(R.id.donate_2_dollars).setOnClickListener(new Donate2ClickListener(this));
        findViewById(R.id.donate_5_dollars).setOnClickListener(new Donate5ClickListener(this));
        findViewById(R.id.donate_10_dollars).setOnClickListener(new Donate10ClickListener(this));
        findViewById(R.id.donate_20_dollars).setOnClickListener(new Donate20ClickListener(this));
        findViewById(R.id.donate_50_dollars).setOnClickListener(new Donate50ClickListener(this));
        findViewById(R.id.donate_return).setOnClickListener(new DonateReturnListener(this));
        // The list must be filled before initialize, which receives it. onConnected later reads
        // the same field.
        this.items = new ArrayList();
        for (int i : DONATION_AMOUNTS) {
            List<BillingManager.ProductEntry> list = this.items;
            list.add(new BillingManager.ProductEntry(getPackageName() + ".donation." + i + ".dollars"));
        }
        DonateScreen donateScreen = this;
        BillingManager billingManager = this.billing;
        billingManager.initialize(donateScreen, this.items, donateScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the connection of the manager obtained from BillingManager.getInstance() when the
        // screen is destroyed.
        this.billing.endConnection();
    }
}
