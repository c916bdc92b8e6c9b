// Stand-in for the app-open ad manager: shows no ad.
package com.FenroLix.EsportsLogoMakerGirls;

import android.app.Activity;

public class AppOpenManager {
    public AppOpenManager(Activity activity) {
    }
}
