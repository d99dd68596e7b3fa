// Stand-in for the billing library's Purchase: a purchase read from its JSON (token a(), product id b(), JSON c),
// and the purchases query result Purchase.a_2.
package com.android.billingclient.api;

import b.a.a.a.e;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The purchase token, or null. */
    public String a() {
        return c.optString("purchaseToken", null);
    }

    /** The product id ("productId", else "sku"). */
    public String b() {
        return c.optString("productId", c.optString("sku"));
    }

    /** Purchases query result: b the result, a the purchases. */
    public static class a_2 {
        public final List<Purchase> a;
        public final e b;

        public a_2(e result, List<Purchase> purchases) {
            b = result;
            a = purchases;
        }
    }
}
