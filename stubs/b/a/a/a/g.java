// Stand-in for the billing library's consume listener (obfuscated name g).
package b.a.a.a;

public interface g {
    void a(e result, String purchaseToken);
}
