// Stand-in for a library string helper (obfuscated name a_2): b(a, b, c) joins three strings.
package b.a.b.a;

public final class a_2 {
    public static String b(String a, String b, String c) {
        return a + b + c;
    }
}
