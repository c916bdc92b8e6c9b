// Stand-in for the ads SDK's flags and their initialisation.
package x4;

import android.content.Context;

public class yp {
    public static final qp C7 = new qp(Boolean.FALSE);

    public static void c(Context context) {
    }
}
