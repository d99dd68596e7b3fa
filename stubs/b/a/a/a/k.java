// Stand-in for the billing library's buy-intent request with extra params (obfuscated name k).
// There is no service to ask, so it returns no bundle (read as error 6).
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class k implements Callable<Bundle> {
    public k(b_2 client, int apiVersion, SkuDetails details, String itemType, d params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
