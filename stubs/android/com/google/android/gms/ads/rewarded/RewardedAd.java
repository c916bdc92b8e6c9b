// Stand-in for the Google Mobile Ads SDK's rewarded ad: loads at once; showing reports shown, reward earned, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (callback != null) {
            callback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows, rewards and dismisses at once, while the SDK waits for the user to watch and close
     * the ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem() {});
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
