/*
 * Shows a grid of downloadable templates or avatars with two tabs, and preloads three full-screen
 * ads: a Facebook ads interstitial, a Google rewarded ad and a Google interstitial. Each tab click
 * builds a fresh TemplateListLoader with that tab's list address and calls refresh. A tap on a
 * grid item is caught by RecyclerTouchListener, which reads the static isTemplatesTab. On the
 * templates tab it asks the user to watch a rewarded ad; on the avatars tab it stores the tapped
 * position in selectedPosition and opens DrawingActivity directly.
 */
package com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls2022.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import app.templates.DismissClickListener;
import app.templates.ShowAdClickListener;
import app.templates.TemplateListLoader;
import app.templates.TemplatesAdCallback;
import app.templates.TemplatesHolderListener;

public class MainTemplates extends AppCompatActivity {
    /**
     * Adapter position of the last avatar opened directly; the templates path passes its position
     * to ShowAdClickListener instead.
     */
    public static int selectedPosition;
    /**
     * Loading overlay held statically; it is made visible before each list load.
     */
    public static RelativeLayout reloadingLayout;
    /**
     * True while the templates tab is active and read by RecyclerTouchListener at tap time;
     * onCreate sets it again because a static keeps its value from an earlier instance.
     */
    public static boolean isTemplatesTab = true;
    public final String logTag = "MainTemplates";
    public TemplateListLoader loader;
    public TextView templatesButton, avatarsButton;
    public RecyclerView recyclerView;
    public InterstitialAd facebookInterstitial;
    public InterstitialAdListener interstitialListener;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Set only by a successful rewarded load and stays null if loading fails.
     */
    public RewardedAd rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Permits every thread-policy operation, so blocking work such as network or disk access
        // on the main thread is not flagged by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.main_templates);

        recyclerView = findViewById(R.id.grid);
        templatesButton = findViewById(R.id.templatesButton);
        avatarsButton = findViewById(R.id.avatarsButton);
        // The active tab's text uses colorPrimary and the other uses cardBackgroundColor; both tab
        // handlers repeat this swap.
        templatesButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        avatarsButton.setTextColor(getResources().getColor(R.color.cardBackgroundColor));
        reloadingLayout = findViewById(R.id.reloadingLayout);

        new f2.AdBannerLoader(this, findViewById(R.id.fbAdLayout), findViewById(R.id.adView));

        isTemplatesTab = true;

        // The ad object must exist before loadFacebookInterstitial runs, because that method calls
        // loadAd on it.
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fbTemplatesInterstitial));
        loadFacebookInterstitial();
        loadRewardedAd();
        loadInterstitialAd();

        // Wired only once; tab changes replace the loader but keep this listener, which checks
        // isTemplatesTab on each tap.
        attachTouchListener();
        reloadingLayout.setVisibility(View.VISIBLE);
        // Each tab gets a new loader. url and jsonKey are set after construction and must be in
        // place before refresh().
        loader = new TemplateListLoader(this, recyclerView, findViewById(R.id.main_networkProbLay),
                findViewById(R.id.main_progress_circular), findViewById(R.id.main_networkIssueHolderImage),
                findViewById(R.id.main_btnLogosRefresh));
        loader.url = "https://content.example/apps/EsportLogoMakerForGirls/Templates/Templates.txt";
        loader.jsonKey = "name";
        loader.refresh();

        templatesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set first, so taps after this click follow the templates path.
                isTemplatesTab = true;
                templatesButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                avatarsButton.setTextColor(getResources().getColor(R.color.cardBackgroundColor));
                MainTemplates.reloadingLayout.setVisibility(View.VISIBLE);
                MainTemplates.this.loader = new TemplateListLoader(v.getContext(), MainTemplates.this.recyclerView, findViewById(R.id.main_networkProbLay),
                        findViewById(R.id.main_progress_circular), findViewById(R.id.main_networkIssueHolderImage),
                        findViewById(R.id.main_btnLogosRefresh));
                // Same list and key as in onCreate, so this reload reproduces the first screen.
                MainTemplates.this.loader.url = "https://content.example/apps/EsportLogoMakerForGirls/Templates/Templates.txt";
                MainTemplates.this.loader.jsonKey = "name";
                MainTemplates.this.loader.refresh();
            }
        });

        avatarsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templatesButton.setTextColor(getResources().getColor(R.color.cardBackgroundColor));
                avatarsButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The touch listener attached in onCreate reads this flag, so the next tap sees the
                // avatars tab.
                isTemplatesTab = false;
                MainTemplates.reloadingLayout.setVisibility(View.VISIBLE);
                MainTemplates.this.loader = new TemplateListLoader(v.getContext(), MainTemplates.this.recyclerView, findViewById(R.id.main_networkProbLay),
                        findViewById(R.id.main_progress_circular), findViewById(R.id.main_networkIssueHolderImage),
                        findViewById(R.id.main_btnLogosRefresh));
                // Only the address differs from the templates tab; jsonKey is the same "name".
                MainTemplates.this.loader.url = "https://content.example/apps/EsportLogoMakerForGirls/Avatars/Avatars.txt";
                MainTemplates.this.loader.jsonKey = "name";
                MainTemplates.this.loader.refresh();

            }
        });
    }

    /**
     * Loading is asynchronous and the result arrives in the callback, so rewardedAd is still null
     * right after this returns.
     */
    public final void loadRewardedAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = this.getString(R.string.googleRewardedAd);
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(logTag, "onAdFailedToLoad: " + loadAdError.toString());
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Overwrites any earlier ad; a failed load leaves the field as it was.
                rewardedAd = ad;
                Log.i(logTag, "onAdLoaded: Rewarded Loaded");
            }
        };
        RewardedAd.load(this, adUnitId, adRequest, loadCallback);
    }

    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // On success the ad is stored and given a TemplatesAdCallback for its full-screen events;
        // a failed load is ignored, leaving interstitialAd unchanged.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, this.getString(R.string.googleInterstitial), adRequest,  new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new TemplatesAdCallback(MainTemplates.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {}
        });
    }

    public final void attachTouchListener() {
        // The gesture detector gets the application context, and TemplatesHolderListener gets this
        // activity, which RecyclerTouchListener later reads back through a cast.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new TemplatesHolderListener(this)));
    }

    public final void loadFacebookInterstitial() {
        interstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads the same ad with the same listener so a fresh one is ready, then opens
                // DrawingActivity, so the user reaches the editor only after dismissing the ad.
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialListener).build());
                startActivity(new Intent(MainTemplates.this, DrawingActivity.class));
            }

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        };
        // interstitialListener is assigned before this call because the dismissed handler refers
        // back to it.
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialListener).build());
    }
    /**
     * Turns a single tap on a grid item into the tab-specific action without consuming the touch
     * stream.
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public OnItemClickListener listener;
        public GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report the finger-up of a
                    // tap, which is the event onInterceptTouchEvent waits for.
                    return true;
                }

                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuiting, the detector sees only events over a child view, and
            // the action runs when it reports a tap on one.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int adapterPosition = rv.getChildAdapterPosition(child);
                // Assumes listener is a TemplatesHolderListener; any other implementation makes
                // this cast throw ClassCastException.
                MainTemplates activity = ((TemplatesHolderListener) listener).activity;
                // Templates are unlocked by watching a rewarded ad; avatars open directly
                if (MainTemplates.isTemplatesTab) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Watch Ad");
                    builder.setMessage("Watch a video to unlock this Template.");
                    builder.setNegativeButton("No", new DismissClickListener(activity));
                    builder.setPositiveButton("Watch Ad", new ShowAdClickListener(activity, adapterPosition));
                    builder.show();
                } else {
                    // Sets MainActivity.pendingAdSkip and records the tapped avatar in the static
                    // selectedPosition before DrawingActivity starts.
                    MainActivity.pendingAdSkip = true;
                    MainTemplates.selectedPosition = adapterPosition;
                    activity.startActivity(new Intent(activity, DrawingActivity.class));
                }
            }
            // Always false, so the RecyclerView keeps receiving every event and scrolls normally.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Empty type that only serves as the constructor parameter type; its one use casts the
     * listener to TemplatesHolderListener.
     */
    public interface OnItemClickListener {
    }

}
