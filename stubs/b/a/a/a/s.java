// Stand-in for the billing library's fixed results (obfuscated name s).
package b.a.a.a;

public final class s {
    public static final e b_4 = r(3, "Billing service unavailable on device.");
    public static final e c = r(5, "Client is already connecting to the billing service.");
    public static final e f = r(5, "SKU type can't be empty.");
    public static final e g = r(-2, "Client doesn't support extra params for buy intent.");
    public static final e h = r(6, "Internal error.");
    public static final e i = r(0, "");
    public static final e j = r(-1, "Service is disconnected.");
    public static final e k = r(-3, "Timeout communicating with service.");
    public static final e l = r(-2, "Client doesn't support subscriptions.");
    public static final e m = r(-2, "Client doesn't support subscriptions update.");

    private static e r(int code, String message) {
        e.a_2 builder = e.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
