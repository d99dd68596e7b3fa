// Stand-in for the billing library's purchase flow parameters (obfuscated name d).
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class d {
    /** a account id, b old SKU, c old purchase token, d profile id, e proration mode, f the SKUs, g VR flag. */
    public String a, b, c, d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public d(Object unused) {
    }
}
