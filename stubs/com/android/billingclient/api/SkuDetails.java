// Stand-in for the billing library's SkuDetails: product details read from their JSON
// (product id a(), type b(), package name c(), JSON b).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** The product id ("productId", else "sku"). */
    public String a() {
        return b.optString("productId", b.optString("sku"));
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }
}
