// Stand-in for the ads SDK's full-screen content callback (f dismissed, i shown, g failed to show).
package androidx.fragment.app;

public class g {
    public void f() {
    }

    public void i() {
    }

    public void g(adsapi.AdFailure failure) {
    }
}
