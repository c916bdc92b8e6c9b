// Stand-in for the ads SDK's rewarded-ad loader: loads at once.
package x4;

import android.content.Context;

public class o50 {
    public o50(Context context, String adUnitId) {
    }

    public void c(r3.f_2.a_2 request, h4.b_2 callback) {
        if (callback != null) {
            callback.b(new h4.a_2());
        }
    }
}
