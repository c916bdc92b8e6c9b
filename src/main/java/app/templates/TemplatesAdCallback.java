/*
 * Full-screen callback for the MainTemplates interstitial. When the ad shows, the reference is
 * cleared, so the interstitialAd != null check in ShowAdClickListener will not pick the used ad
 * again. On dismissal, a new interstitial is loaded and the drawing editor opens. A failure to
 * show is only logged.
 */
package app.templates;

import android.content.Intent;
import android.util.Log;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class TemplatesAdCallback extends FullScreenContentCallback {
    public final MainTemplates templates;

    public TemplatesAdCallback(MainTemplates templates) {
        this.templates = templates;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Clearing again before loading leaves the field null until the new ad arrives.
        templates.interstitialAd = null;
        templates.loadInterstitialAd();
        templates.startActivity(new Intent(templates,DrawingActivity.class));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        templates.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
