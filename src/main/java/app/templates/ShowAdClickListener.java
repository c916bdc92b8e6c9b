/*
 * Dialog click handler that shows the first available ad before opening a template, trying in
 * order the rewarded ad, the AdMob interstitial and a loaded Facebook interstitial. Choices are
 * passed through two statics, MainTemplates.selectedPosition and MainActivity.pendingAdSkip. If no
 * ad can be shown, the user sees a toast and one ad starts loading.
 */
package app.templates;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class ShowAdClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final MainTemplates templates;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // For the rewarded ad, position and flag are only set through the callbacks. The reward
        // listener sets pendingAdSkip, and after dismissal the editor opens only if that flag is
        // true.
        if (templates.rewardedAd != null) {
            templates.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(templates.logTag, "Ad was dismissed.");

                    if (MainActivity.pendingAdSkip) {
                        MainTemplates.selectedPosition = position;
                        templates.startActivity(new Intent(
                                templates, DrawingActivity.class));
                        dialog.dismiss();
                    }
                    // Loads a fresh rewarded ad after every dismissal, so one is ready for the
                    // next click.
                    templates.loadRewardedAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(templates.logTag, "Ad was shown.");
                }
            });
            templates.rewardedAd.show(templates, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        MainActivity.pendingAdSkip = true;
                    }
                });
        } else if (templates.interstitialAd != null) {
            // The interstitial branches set position and flag before showing and start no activity
            // here.
            MainTemplates.selectedPosition = position;
            MainActivity.pendingAdSkip = true;
            templates.interstitialAd.show(templates);
        } else if (templates.facebookInterstitial != null
                && templates.facebookInterstitial.isAdLoaded()) {
            MainTemplates.selectedPosition = position;
            MainActivity.pendingAdSkip = true;
            templates.facebookInterstitial.show();
        } else {
            Toast.makeText(templates, "Ad is not Loaded", Toast.LENGTH_SHORT).show();
            // Starts loading the rewarded ad if it is missing, otherwise the AdMob interstitial if
            // that is missing. A NullPointerException raised by these checks is printed, not
            // thrown.
            try {
                if (templates.rewardedAd == null) {
                    templates.loadRewardedAd();
                } else if (templates.interstitialAd == null) {
                    templates.loadInterstitialAd();
                } else if (templates.facebookInterstitial == null && !templates.facebookInterstitial.isAdLoaded()) {
                    templates.loadFacebookInterstitial();
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

        }
    }

    public ShowAdClickListener(MainTemplates templates, int position) {
        this.templates = templates;
        this.position = position;
    }
};
