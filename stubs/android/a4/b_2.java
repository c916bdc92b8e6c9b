// Stand-in for the ads SDK's interstitial-ad load callback.
package a4;

public abstract class b_2 {
    public void a(r3.k_2 error) {
    }

    public void b(Object ad) {
    }
}
