// Stand-in for the billing library's client implementation (obfuscated name b_2). It cannot talk to a
// billing service, so it never becomes ready (state a == 2) and every answer is "not paid".
package b.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends b.a.a.a.a_2 {
    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b_4 = "stand-in";
    public v d_3;
    public Context e;
    /** The bound service; the stand-in never sets it. */
    public Object f;
    public a_2 g;
    /** Feature flags: subscriptions, subscription update, extra buy params, pending purchases, pending enabled. */
    public boolean h, i, j, k, n;
    public ExecutorService o;
    public ResultReceiver p;
    /** The builder, read when a result is reported so a cleared listener gets nothing. */
    public final b.a.a.a.a_2.a_3 q;

    public b_2(Context context, b.a.a.a.a_2.a_3 builder) {
        e = context;
        d_3 = new v(context);
        q = builder;
        n = builder.a;
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    @Override
    public void a(f params, g listener) {
        // No service to consume through: not ready answers "disconnected", otherwise "error".
        listener.a(b() ? s.h : s.j, params.a);
    }

    /** Reports a result to the purchases-updated listener, without purchases. */
    public void c(e result) {
        h listener = q.c;
        if (listener != null) {
            listener.a(result, null);
        }
    }

    /** Runs callable on the client's executor; null when it cannot be submitted. Timeouts are not scheduled. */
    public Future<?> d(Callable<?> callable, long timeout, Runnable onTimeout) {
        try {
            if (o == null) {
                o = Executors.newSingleThreadExecutor();
            }
            return o.submit(callable);
        } catch (Exception ex) {
            b.b.a.a.a.a.b_2.f("BillingClient", "Async task failed to start: " + ex);
            return null;
        }
    }

    /** The current connection result. */
    public e f() {
        return b() ? s.i : s.j;
    }

    /** Connection to the billing service. The stand-in speaks no service protocol, so it unbinds and reports billing unavailable. */
    public final class a_2 implements ServiceConnection {
        public final Object a = new Object();
        public boolean b_4;
        public c c;

        public a_2(c listener, Object unused) {
            c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            c listener;
            synchronized (a) {
                listener = b_4 ? null : c;
            }
            b.b.a.a.a.a.b_2.f("BillingClient", "Stand-in client cannot use the billing service.");
            b_2.this.a = 0;
            try {
                e.unbindService(this);
            } catch (RuntimeException ex) {
                // already unbound
            }
            if (g == this) {
                g = null;
            }
            if (listener != null) {
                listener.b(s.b_4);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b_2.this.a = 0;
        }
    }
}
