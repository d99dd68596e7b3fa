// Stand-in for the billing library's SKU details listener (obfuscated name i).
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {
    void a(e result, List<SkuDetails> details);
}
