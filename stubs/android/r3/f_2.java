// Stand-in for the ads SDK's ad request: built from an (empty) builder.
package r3;

public class f_2 {
    public static class a_2 {
    }

    public final a_2 a;

    public f_2(a_2 builder) {
        this.a = builder;
    }
}
