// Stand-in for the billing library's client (obfuscated name a_2): ready check b(), consume a(f, g), and its builder a_3.
package b.a.a.a;

import android.content.Context;

public abstract class a_2 {
    /** True only when connected to a billing service. */
    public abstract boolean b();

    /** Consumes the purchase whose token is in params.a; the answer goes to listener. */
    public abstract void a(f params, g listener);

    /** Builder: a = pending purchases enabled, c = purchases-updated listener, a() builds. */
    public static final class a_3 {
        public boolean a;
        public final Context b;
        public h c;

        public a_3(Context context, Object unused) {
            b = context;
        }

        public a_2 a() {
            return new b_2(b, this);
        }
    }
}
