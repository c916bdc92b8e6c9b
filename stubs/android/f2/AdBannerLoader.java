// Stand-in for the banner ad loader: shows no banner, leaves both views empty.
package f2;

import android.app.Activity;
import android.view.View;

public class AdBannerLoader {
    public AdBannerLoader(Activity activity, View facebookLayout, View adView) {
    }
}
