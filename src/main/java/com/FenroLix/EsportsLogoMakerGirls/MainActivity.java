/*
 * Home screen that starts loading a shared interstitial ad and binds three buttons, each of which
 * starts a new instance of its screen. The ad is stored in a static field that other screens read,
 * and it stays null until a load succeeds.
 */
package com.FenroLix.EsportsLogoMakerGirls;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.SaveWork.SaveWork;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Home screen: opens the templates browser, a new logo or the saved work, and loads the
 * interstitial that the other screens show.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so other screens can show the same loaded ad; it is replaced on every successful
     * load.
     */
    public static InterstitialAd interstitialAd;
    public static boolean pendingAdSkip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Loading is asynchronous and starts before the buttons are wired, so a quick tap can open
        // another screen before any ad exists.
        loadInterstitialAd();

        open(R.id.templatesBtn, MainTemplates.class);
        open(R.id.newLogoBtn, DrawingActivity.class);
        open(R.id.savedWorkBtn, SaveWork.class);
    }

    public final void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /**
     * Failures are ignored, so interstitialAd stays null until a load succeeds.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the googleInterstitial string resource.
        InterstitialAd.load(this, getString(R.string.googleInterstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {}
        });
    }
}
