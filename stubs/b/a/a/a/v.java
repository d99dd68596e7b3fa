// Stand-in for the billing library's purchases-updated broadcast manager (obfuscated name v): context a, receiver b_4.
package b.a.a.a;

import android.content.Context;

public final class v {
    public final Context a;
    public final w b_4;

    public v(Context context) {
        a = context;
        b_4 = new w(this);
    }

    /** Unregisters the receiver if it was registered. */
    public void a() {
        if (b_4.b_4) {
            a.unregisterReceiver(b_4);
            b_4.b_4 = false;
        }
    }
}
