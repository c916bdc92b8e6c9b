package f2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
