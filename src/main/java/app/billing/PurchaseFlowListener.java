/*
 * Receives product details from the query started by launchPurchaseFlow and turns the first one
 * into a purchase screen. It checks the details, builds default purchase parameters, picks a
 * request kind from the client's support flags, and runs it on the client's executor with a 5000
 * ms limit. On success it starts ProxyBillingActivity with the returned buy intent. Unsupported
 * features, a non-zero response code, a timeout or an exception are all handed to client.c rather
 * than to the manager's listener, while empty details are only logged.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import b.a.a.a.b_2;
import b.a.a.a.d;
import b.a.a.a.e;
import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.k;
import b.a.a.a.m;
import b.a.a.a.s;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchaseFlowListener implements i {

    /**
     * The activity passed to launchPurchaseFlow; the purchase screen is started from it.
     */
    public final Activity activity;
    public final BillingManager manager;

    @Override
    public final void a(e result,
        List<SkuDetails> skuDetails) {
        // This is also the path taken when launchPurchaseFlow reports a failed query, since it
        // passes null details.
        if (skuDetails == null || skuDetails.isEmpty()) {
            manager.logError("PURCHASE", "no sku found.");
            return;
        }

        // Only the first product is bought, even if the query returned several.
        SkuDetails firstDetails = skuDetails.get(0);
        ArrayList<SkuDetails> detailsList = new ArrayList<>();
        detailsList.add(firstDetails);
        if (detailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (SkuDetails details : detailsList) {
            if (details == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }

        if (detailsList.size() > 1) {
            SkuDetails first = detailsList.get(0);
            String type = first.b();
            for (SkuDetails details : detailsList) {
                if (!type.equals(details.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }

            String packageName = first.c();
            if (TextUtils.isEmpty(packageName)) {
                for (SkuDetails details : detailsList) {
                    if (!TextUtils.isEmpty(details.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            } else {
                for (SkuDetails details : detailsList) {
                    if (!packageName.equals(details.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
        }

        // Every optional field is left empty or zero, so no old SKU, account id, profile id or
        // proration mode is sent, and hasOldSku below is always false.
        d params = new d(null);
        params.a = null;
        params.d = null;
        params.b = null;
        params.c = null;
        params.e = 0;
        params.f = detailsList;
        params.g = false;
        b_2 client = (b_2) manager.billingClient;
        e response;
        // A client that is not connected ends with a fixed result passed to client.c at the
        // bottom.
        if (!client.b()) {
            response = s.j;
        } else {
            ArrayList<SkuDetails> purchaseList = new ArrayList<>();
            purchaseList.addAll(params.f);
            SkuDetails mainDetails = purchaseList.get(0);
            String itemType = mainDetails.b();
            if (itemType.equals("subs") && !client.h) {
                b.b.a.a.a.a.b_2
                    .f("BillingClient", "Current client doesn't support subscriptions.");
                response = s.l;
            } else {
                boolean hasOldSku = params.b != null;
                if (hasOldSku && !client.i) {
                    b.b.a.a.a.a.b_2
                        .f("BillingClient", "Current client doesn't support subscriptions update.");
                    response = s.m;
                } else {
                    // An empty details list would leave the flag true; a single blank package name
                    // turns it false.
                    boolean allHavePackageName = true;
                    for (SkuDetails details : params.f) {
                        if (details.c().isEmpty()) {
                            allHavePackageName = false;
                            break;
                        }
                    }

                    // With the defaults above only allHavePackageName can make this true; for
                    // example, details with package name x set it true, and a client without the j
                    // flag then ends with the s.g result.
                    boolean needsExtraParams = params.g || params.a != null || params.d != null
                        || params.e != 0 || allHavePackageName;
                    if (needsExtraParams && !client.j) {
                        b.b.a.a.a.a.b_2
                            .f("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        response = s.g;
                    } else {
                        String skus = "";

                        // Builds a comma-separated list for the log, so two entries A and B give
                        // "A, B" using their String.valueOf forms.
                        for (int index = 0; index < purchaseList.size(); ++index) {
                            skus = skus + String.valueOf(purchaseList.get(index));
                            if (index < purchaseList.size() - 1) {
                                skus = skus + ", ";
                            }
                        }

                        b.b.a.a.a.a.b_2.c("BillingClient",
                            "Constructing buy intent for " + skus + ", item type: " + itemType);
                        Callable callable;
                        // The j flag selects the bundle-based request k; otherwise hasOldSku,
                        // which is false here, picks between j and m.
                        if (client.j) {
                            boolean pendingSupported = client.k;
                            boolean pendingEnabled = client.n;
                            String libraryVersion = client.b_4;
                            Bundle extras = new Bundle();
                            extras.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = params.e;
                            // Extras are added only for set values, so with the defaults above
                            // only the library version, the pending flag, the details token and
                            // the package name can appear.
                            if (prorationMode != 0) {
                                extras.putInt("prorationMode", prorationMode);
                            }

                            if (!TextUtils.isEmpty(params.a)) {
                                extras.putString("accountId", params.a);
                            }

                            if (!TextUtils.isEmpty(params.d)) {
                                extras.putString("obfuscatedProfileId", params.d);
                            }

                            if (params.g) {
                                extras.putBoolean("vr", true);
                            }

                            if (!TextUtils.isEmpty(params.b)) {
                                extras.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{params.b})));
                            }

                            if (!TextUtils.isEmpty(params.c)) {
                                extras.putString("oldSkuPurchaseToken", params.c);
                            }

                            // Pending purchases are flagged only when the client both supports and
                            // enables them.
                            if (pendingSupported && pendingEnabled) {
                                extras.putBoolean("enablePendingPurchases", true);
                            }

                            // optString yields an empty string when the key is absent from the
                            // details' JSON, so the extra is skipped then.
                            if (!mainDetails.b.optString("skuDetailsToken").isEmpty()) {
                                extras.putString("skuDetailsToken",
                                    mainDetails.b.optString("skuDetailsToken"));
                            }

                            if (!TextUtils.isEmpty(mainDetails.c())) {
                                extras.putString("skuPackageName", mainDetails.c());
                            }

                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                extras.putString("accountName", (String) null);
                            }

                            if (purchaseList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(purchaseList.size() - 1);

                                for (int index = 1; index < purchaseList.size(); ++index) {
                                    additionalSkus.add(purchaseList.get(index).a());
                                }

                                extras.putStringArrayList("additionalSkus", additionalSkus);
                            }

                            int apiVersion;
                            // params.g is always false here, so the version is 9 when client.k is
                            // set and 6 otherwise.
                            if (client.k) {
                                apiVersion = 9;
                            } else if (params.g) {
                                apiVersion = 7;
                            } else {
                                apiVersion = 6;
                            }

                            callable = new k(client, apiVersion, mainDetails, itemType, params, extras);
                        } else if (hasOldSku) {
                            callable = new j(client, params, mainDetails);
                        } else {
                            callable = new m(client, mainDetails, itemType);
                        }

                        // The same 5000 ms bound is used for the executor task and for this wait,
                        // and the calling thread blocks until the bundle arrives or the wait
                        // fails.
                        Future future = client.d(callable, 5000L, null);

                        try {
                            Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            // A non-zero code is wrapped together with the bundle's debug message
                            // into a fresh result and given to client.c, ending the flow without
                            // opening any screen.
                            int responseCode = b.b.a.a.a.a.b_2.a(buyBundle, "BillingClient");
                            String debugMessage = b.b.a.a.a.a.b_2.e(buyBundle, "BillingClient");
                            if (responseCode != 0) {
                                b.b.a.a.a.a.b_2.f("BillingClient",
                                    "Unable to buy item, Error response code: " + responseCode);
                                e.a_2 resultBuilder = e.a();
                                resultBuilder.a = responseCode;
                                resultBuilder.b = debugMessage;
                                client.c(resultBuilder.a());
                                return;
                            }

                            // The buy intent and client.p travel as extras to
                            // ProxyBillingActivity, which is started from the stored activity.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("result_receiver", client.p);
                            intent.putExtra("BUY_INTENT",
                                (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                            return;
                        } catch (TimeoutException | CancellationException ex) {
                            b.b.a.a.a.a.b_2
                                .f("BillingClient", "Time out while launching billing flow: ; for sku: "
                                    + skus + "; try to reconnect");
                            response = s.k;
                        } catch (Exception ex) {
                            b.b.a.a.a.a.b_2
                                .f("BillingClient", "Exception while launching billing flow: ; for sku: "
                                    + skus + "; try to reconnect");
                            response = s.j;
                        }
                    }
                }
            }
        }
        // Shared exit for every failure above that did not return early.
        client.c(response);
    }

    public PurchaseFlowListener(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
