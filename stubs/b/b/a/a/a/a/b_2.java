// Stand-in for the billing library's log and bundle helpers (obfuscated name b_2).
package b.b.a.a.a.a;

import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in "RESPONSE_CODE"; 6 (error) when the bundle or the code is missing. */
    public static int a(Bundle bundle, String tag) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        f(tag, "No response code in the bundle.");
        return 6;
    }

    /** The debug message in "DEBUG_MESSAGE", or "". */
    public static String e(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
