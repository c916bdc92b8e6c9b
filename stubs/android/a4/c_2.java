// Stand-in for the ads SDK's task that starts a rewarded-ad load.
package a4;

import android.content.Context;

public class c_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final r3.f_2 request;
    private final h4.b_2 callback;

    public c_2(Context context, String adUnitId, r3.f_2 request, h4.b_2 callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new x4.o50(context, adUnitId).c(request.a, callback);
    }
}
