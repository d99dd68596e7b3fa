// Stand-in for the billing library's purchases-updated receiver (obfuscated name w): registered flag b_4,
// owner c. It reads nothing from the broadcast, so no purchase reaches the app this way.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w extends BroadcastReceiver {
    public boolean b_4;
    public final v c;

    public w(v owner) {
        c = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
