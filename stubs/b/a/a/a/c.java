// Stand-in for the billing library's connection listener (obfuscated name c): b(e) setup finished, a() disconnected.
package b.a.a.a;

public interface c {
    void b(e result);

    void a();
}
