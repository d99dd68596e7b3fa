// Stand-in for the billing library's plain buy-intent request (obfuscated name m).
// There is no service to ask, so it returns no bundle (read as error 6).
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class m implements Callable<Bundle> {
    public m(b_2 client, SkuDetails details, String itemType) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
