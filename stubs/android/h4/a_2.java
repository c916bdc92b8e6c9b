// Stand-in for the ads SDK's rewarded ad: showing reports shown, reward earned, dismissed at once.
package h4;

import android.app.Activity;

import adsapi.RewardListener;
import androidx.fragment.app.g;

public class a_2 {
    private g callback;

    public void setCallback(g callback) {
        this.callback = callback;
    }

    public void show(Activity activity, RewardListener listener) {
        if (callback != null) {
            callback.i();
        }
        if (listener != null) {
            listener.onUserEarnedReward();
        }
        if (callback != null) {
            callback.f();
        }
    }
}
