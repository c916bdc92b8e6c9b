// Stand-in for the ads SDK's log helper.
package x4;

import android.util.Log;

public class k80 {
    public static void b(String message) {
        Log.d("Ads", message);
    }
}
