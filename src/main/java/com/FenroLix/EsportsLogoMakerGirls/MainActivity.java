package com.FenroLix.EsportsLogoMakerGirls;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.SaveWork.SaveWork;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import r3.k_2;

/**
 * Home screen: opens the templates browser, a new logo or the saved work, and loads the
 * interstitial that the other screens show.
 */
public class MainActivity extends AppCompatActivity {
    public static a4.a_2 interstitialAd;
    public static boolean pendingAdSkip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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
        r3.f_2 adRequest = new r3.f_2(new r3.f_2.a_2());
        a4.a_2.a(this, getString(R.string.googleInterstitial), adRequest, new a4.b_2() {
            @Override
            public void b(Object instance) {
                interstitialAd = (a4.a_2) instance;
            }

            @Override
            public void a(k_2 loadAdError) {}
        });
    }
}
