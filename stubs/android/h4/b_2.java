// Stand-in for the ads SDK's rewarded-ad load callback.
package h4;

public abstract class b_2 {
    public void a(r3.k_2 error) {
    }

    public void b(Object ad) {
    }
}
