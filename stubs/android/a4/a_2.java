// Stand-in for the ads SDK's interstitial ad: loads at once; showing reports shown, then dismissed.
package a4;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.g;

public class a_2 {
    private g callback;

    public static void a(Context context, String adUnitId, r3.f_2 request, b_2 callback) {
        if (callback != null) {
            callback.b(new a_2());
        }
    }

    public void b(g callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.i();
            callback.f();
        }
    }
}
