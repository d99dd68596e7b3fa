/*
 * Wraps an in-app billing client in a process-wide singleton that connects to the billing service,
 * queries product details, launches purchases and consumes bought items. initialize builds the
 * client once, with a purchases-updated callback that consumes each purchase and reports
 * non-pending ones to the BillingListener. The other request methods call ensureConnected first
 * and act only when the client is already connected. Replies come back through SkuDetailsListener,
 * PurchaseFlowListener and ConsumeListener, which read the shared listener field and send failures
 * to handleError. endConnection nulls the client, so initialize must run again before new
 * requests.
 */
package app.billing;

import app.Utils;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import b.a.a.a.a0;
import b.a.a.a.a_2;
import b.a.a.a.b_2;
import b.a.a.a.c;
import b.a.a.a.e;
import b.a.a.a.f;
import b.a.a.a.g;
import b.a.a.a.h;
import b.a.a.a.i;
import b.a.a.a.l;
import b.a.a.a.s;
import b.a.a.a.v;
import b.a.a.a.w;
import b.a.a.a.y;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingManager {
    /**
     * Receiver for every reply, read at reply time by the listener classes; initialize sets it and
     * endConnection clears it.
     */
    public BillingListener listener;
    /**
     * Null until initialize builds it and again after endConnection; every request method checks
     * it first and logs instead of acting when it is null.
     */
    public a_2 billingClient;
    /**
     * Kept after building so that endConnection can drop the purchases-updated callback stored in
     * its c field.
     */
    public a_2.a_3 clientBuilder;
    /**
     * Used for the sign-in toast; handleError casts it to Activity, so handling code 3 needs
     * initialize to have received an Activity.
     */
    public Context context;

    /**
     * Products are matched elsewhere by comparing sku strings, not by object identity.
     */
    public static class ProductEntry {
        public String sku = "";
        public ProductEntry(String sku) {
            this.sku = sku;
        }
    }

    /**
     * Implemented by the app to receive connection, purchase, product detail and consume results;
     * onConnected is called whenever a setup result carries response code 0.
     */
    public interface BillingListener {
        void onConnected();
        void onPurchaseUpdated(ProductEntry entry, Purchase purchase);
        void onSkuDetailsLoaded(ProductEntry entry, SkuDetails details);
        void onConsumed(ProductEntry entry, String token);
    }

    /**
     * Only the first call made while the client is null builds anything; later calls just replace
     * context and listener, while the purchases callback keeps the entries list and listener
     * captured by that first call.
     */
    public void initialize(Context context, List<ProductEntry> entries, final BillingListener billingListener) {
        this.context = context;
        this.listener = billingListener;
        // Double-checked creation locked on the singleton, so two threads calling initialize
        // cannot both build a client.
        if (billingClient == null) {
            synchronized (instance) {
                if (billingClient == null) {
                    clientBuilder = new a_2.a_3(context, null);
                    clientBuilder.a = true;
                    // Purchases-updated callback: on response code 0 with a list it requests a
                    // consume for every purchase, pending or not, then forwards the non-pending
                    // ones; any other code goes to handleError.
                    clientBuilder.c = new h() {
                        @Override
                        public void a(e billingresult, List<Purchase> purchases) {
                            int responseCode = billingresult.a;
                            if (responseCode == 0 && purchases != null) {
                                for (Purchase purchase : purchases) {
                                    // Built from the purchase's product id so that ConsumeListener
                                    // can report which product was consumed.
                                    ProductEntry entry = new ProductEntry(purchase.b());
                                    if (billingClient == null) {
                                        logError("CONSUME", "billingClient == null");
                                    } else {
                                        String purchaseToken = purchase.a();
                                        if (purchaseToken == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        // The consume parameters carry only the purchase token;
                                        // the reply reaches ConsumeListener, which calls
                                        // onConsumed or handleError.
                                        f consumeParams = new f(null);
                                        consumeParams.a = purchaseToken;
                                        billingClient.a(consumeParams, new ConsumeListener(BillingManager.this, entry));
                                    }
                                    // purchase state 4 marks a pending purchase
                                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                                        // A purchase is forwarded once for each entry whose sku
                                        // matches, so duplicate entries give duplicate
                                        // onPurchaseUpdated calls and unmatched ids give none.
                                        for ( ProductEntry productEntry : entries ) {
                                            if ( productEntry.sku.equals(purchase.b()) ) {
                                                billingListener.onPurchaseUpdated(productEntry, purchase);
                                            }
                                        }
                                        continue;
                                    }
                                    // Pending purchases are only logged here, although the consume
                                    // above was already requested for them.
                                    Log.w(Utils.logTag(), "pending on " + purchase.b());
                                }
                            } else {
                                handleError(responseCode);
                            }
                        }
                    };
                    // Calling ensureConnected right after building starts the service bind at
                    // once; its outcome reaches onConnected or handleError later.
                    billingClient = clientBuilder.a();
                    ensureConnected();
                }
            }
        }
    }

    /**
     * Queries the owned in-app purchases synchronously and consumes each one; the list must be
     * non-empty because get(0) is called on it, and consume replies are not passed to the
     * listener.
     */
    public void consumePurchases(List<ProductEntry> growthPointsSkuIds) {
        if (billingClient == null) {
            logError("CONSUMES", "billingClient == null");
            return;
        }
        ProductEntry entry = growthPointsSkuIds.get(0);
        List<Purchase> purchases = null;
        // ensureConnected returns false while a connection is still being set up, so a call made
        // before onConnected fires consumes nothing.
        if (billingClient != null && ensureConnected()) {
            a_2 client = billingClient;
            Purchase.a_2 result = null;
            b_2 impl = (b_2)client;
            // result comes from one of three outcomes: not connected, the empty-type check, or the
            // query run on the client's executor with a 5000 ms limit.
            if (!impl.b()) {
                result = new Purchase.a_2(s.j, null);
            } else if (TextUtils.isEmpty("inapp")) {
                b.b.a.a.a.a.b_2.f("BillingClient", "Please provide a valid SKU type.");
                result = new Purchase.a_2(s.f, null);
            } else {
                Future future = impl.d(new l(impl, "inapp"), 5000L, null);

                try {
                    // Blocks the calling thread for up to 5000 ms; a timeout or cancellation and
                    // any other exception each become a fixed failure result instead of
                    // propagating.
                    result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException ex) {
                    result = new Purchase.a_2(s.k, null);
                } catch (Exception ex) {
                    result = new Purchase.a_2(s.h, null);
                }
            }

            // Only response code 0 yields a purchase list; any other outcome leaves purchases null
            // and the method returns without consuming.
            if (result != null && result.b.a == 0) {
                purchases = result.a;
            }
        }
        if ( purchases != null) {
            for (Purchase purchase : purchases) {
                final String purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                f consumeParams = new f(null) ;
                consumeParams.a = purchaseToken ;
                // The callback is empty, so consume failures here are neither logged nor sent to
                // handleError.
                billingClient.a(consumeParams, new g() {
                    @Override
                    public void a(e result, String token) {
                    }
                });
            }
        }
    }

    /**
     * Drops the callbacks before closing so late purchase updates find no listener; the teardown
     * runs only when the client still reports connected, otherwise the client object is kept.
     */
    public void endConnection() {
        if ( clientBuilder != null ) {
            clientBuilder.c = null;
        }
        listener = null;
        if ( billingClient != null && billingClient.b() ) {
            b_2 impl = (b_2)billingClient;
            try {
                impl.d_3.a();
                b_2.a_2 connection = impl.g;
                if (connection != null) {
                    synchronized(connection.a) {
                        connection.c = null;
                        connection.b_4 = true;
                    }
                }

                // Unbinds only when both the connection and f are set, then clears the connection
                // so a second pass cannot unbind it again.
                if (impl.g != null && impl.f != null) {
                    b.b.a.a.a.a.b_2.c("BillingClient", "Unbinding from service.");
                    impl.e.unbindService(impl.g);
                    impl.g = null;
                }

                impl.f = null;
                ExecutorService executor = impl.o;
                if (executor != null) {
                    // Stops the executor that runs the blocking queries and nulls it so it is not
                    // shut down twice.
                    executor.shutdownNow();
                    impl.o = null;
                }
            } catch (Exception ex) {
                b.b.a.a.a.a.b_2.f("BillingClient", "There was an exception while ending connection: " + ex);
            } finally {
                // State 3 is written even if the teardown throws, and ensureConnected treats state
                // 3 as closed and never binds such a client again.
                impl.a = 3;
            }
            // Nulling the client is what lets a later initialize build a fresh one.
            billingClient = null;
        }
    }

    public void logError(String tag, String error) {
        Log.e(Utils.logTag(), "error on " + tag + ": " + error);
    }

    /**
     * Queries details for the single product and, through PurchaseFlowListener, opens the purchase
     * screen on activity once they arrive.
     */
    public void launchPurchaseFlow(Activity activity, ProductEntry product) {
        if (billingClient == null) {
            logError("PURCHASE", "billingClient == null");
            return;
        }
        if (ensureConnected()) {
            List<String> skuIds = new ArrayList<>();
            skuIds.add(product.sku);
            ArrayList<String> skuList = new ArrayList<>(skuIds);
            a_2 client = billingClient;
            i listener = new PurchaseFlowListener(this, activity) ;
            b_2 impl = (b_2)client;

            e result;
            if (!impl.b()) {
                result = s.j;
            } else if (TextUtils.isEmpty("inapp")) {
                b.b.a.a.a.a.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = s.f;
            } else {
                // A non-null future means the query was queued and PurchaseFlowListener will
                // receive the details later; a null one falls back to the result from impl.f.
                if (impl.d(new y(impl, "inapp", skuList, null, listener), 30000L, new a0(listener)) != null) {
                    return;
                }
                result = impl.f();
            }
            // The failure result arrives with null details, which PurchaseFlowListener only logs
            // as no sku found, so this response code never reaches handleError.
            listener.a(result, null);
        } else {
            logError("PURCHASE", "no connection");
        }
    }
    /**
     * Requests details for every entry in one batch; SkuDetailsListener matches replies by sku, so
     * reply order does not matter. Unlike launchPurchaseFlow, a missing connection is not logged
     * here.
     */
    public void querySkuDetails(List<ProductEntry> skuWithTypesList) {
        if (billingClient == null) {
            logError("QUERY", "billingClient == null");
            return;
        }
        if (ensureConnected()) {
            List<String> skuList = new ArrayList<>();
            for (ProductEntry entry : skuWithTypesList) {
                skuList.add(entry.sku);
            }
            ArrayList<String> skuWithTypesList2 = new ArrayList<>(skuList);
            String firstSku = skuWithTypesList.get(0).sku;
            a_2 client = billingClient;
            i listener = new SkuDetailsListener(this, skuWithTypesList);
            b_2 impl = (b_2)client;
            e result;
            if (!impl.b()) {
                result = s.j;
            } else if (TextUtils.isEmpty("inapp")) {
                b.b.a.a.a.a.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = s.f;
            } else {
                if (impl.d(new y(impl, "inapp", skuWithTypesList2, null, listener), 30000L, new a0(listener)) != null) {
                    return ;
                }
                result = impl.f();
            }
            // With null details a non-zero code is routed by the listener to handleError.
            listener.a(result, null);
        }
    }
    /**
     * Returns true only when the client already reports connected; otherwise it starts or reports
     * setup and returns false, so the caller drops its request and must retry after onConnected.
     */
    public final boolean ensureConnected() {
        a_2 client = billingClient;
        if ( client == null ) {
            return false;
        }
        if (!client.b()) {
            // Setup callback: response code 0 triggers onConnected and any other code goes to
            // handleError; exceptions from either are swallowed.
            c stateListener = new c() {
                public void b(e result) {
                    if (result != null) {
                        try {
                            int responseCode = result.a;
                            if (responseCode == 0) {
                                BillingManager.this.listener.onConnected();
                            } else {
                                BillingManager.this.handleError(responseCode);
                            }
                        } catch (Exception ex) {}
                    }
                }

                public void a() {
                    a();
                }
            };
            b_2 impl = (b_2)billingClient;
            e setupResult;
            // A client that is already connected short-circuits to a fixed result without binding.
            if (impl.b()) {
                b.b.a.a.a.a.b_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = s.i;
            } else {
                // State 1 is written below before binding and state 3 by endConnection, so a
                // second call during setup or after close does not bind again.
                int state = impl.a;
                if (state == 1) {
                    b.b.a.a.a.a.b_2.f("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = s.c;
                } else if (state == 3) {
                    b.b.a.a.a.a.b_2.f("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = s.j;
                } else {
                    impl.a = 1;
                    v broadcastManager = impl.d_3;
                    w updatesReceiver = broadcastManager.b_4;
                    Context receiverContext = broadcastManager.a;
                    // The purchases-updated receiver is registered at most once per client,
                    // guarded by its b_4 flag.
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    if (!updatesReceiver.b_4) {
                        receiverContext.registerReceiver(updatesReceiver.c.b_4, filter);
                        updatesReceiver.b_4 = true;
                    }
                    b.b.a.a.a.a.b_2.c("BillingClient", "Starting in-app billing setup.");
                    // The ServiceConnection handed to bindService is built around stateListener,
                    // so a successful bind reports through it later rather than through the return
                    // value.
                    impl.g = impl.new a_2(stateListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is considered, and it must belong to the
                    // package the intent targets and have a class name.
                    List<ResolveInfo> services = impl.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName component = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", impl.b_4);
                                if (impl.e.bindService(bindIntent, impl.g, 1)) {
                                    b.b.a.a.a.a.b_2.c("BillingClient", "Service was bonded successfully.");
                                    // A successful bind still returns false; the caller learns of
                                    // the connection only through onConnected.
                                    return false;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            b.b.a.a.a.a.b_2.f("BillingClient", message);
                        }
                    }
                    // Resetting the state to 0 lets the next ensureConnected try to bind again
                    // after a failed lookup or bind.
                    impl.a = 0;
                    b.b.a.a.a.a.b_2.c("BillingClient", "Billing service unavailable on device.");
                    setupResult = s.b_4;
                }
            }
            // Synchronous outcomes such as already connected, connecting, closed or unavailable
            // are delivered here, so onConnected or handleError can fire before ensureConnected
            // returns.
            stateListener.b(setupResult);
            return false;
        }
        return true;
    }

    /**
     * Lazily creates the shared manager under the class lock; every caller gets the same object
     * and so the same client and listener.
     */
    public static synchronized BillingManager getInstance() {
        if ( instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static BillingManager instance;

    /**
     * Only response code 3 has a reaction, a sign-in toast posted to the UI thread; every other
     * failure code is ignored silently.
     */
    public void handleError(int cause) {
        switch (cause) {
            case 3:
                ((Activity)context).runOnUiThread(new SignInToastTask(this));
                break;
        }
    }
}
