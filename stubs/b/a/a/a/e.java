// Stand-in for the billing library's result (obfuscated name e): response code a, debug message b, builder e.a().
package b.a.a.a;

public final class e {
    public int a;
    public String b;

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public int a;
        public String b;

        public e a() {
            e result = new e();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
