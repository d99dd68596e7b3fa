// Stand-in for the billing library's buy-intent request for a subscription update (obfuscated name j).
// There is no service to ask, so it returns no bundle (read as error 6).
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class j implements Callable<Bundle> {
    public j(b_2 client, d params, SkuDetails details) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
