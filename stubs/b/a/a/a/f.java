// Stand-in for the billing library's consume parameters (obfuscated name f): purchase token a.
package b.a.a.a;

public final class f {
    public String a;

    public f(Object unused) {
    }
}
