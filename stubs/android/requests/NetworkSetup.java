// Stand-in for the device's network setup before a fetch: nothing to set up.
package requests;

import android.content.Context;

public class NetworkSetup {
    public static void init(Context context) {
    }
}
