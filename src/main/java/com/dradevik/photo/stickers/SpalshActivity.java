/*
 * Splash screen that starts loading an interstitial ad with SplashAdListener as its listener.
 * launchAfterDelay posts SplashNavigateRunnable to run one second later on the calling thread's
 * looper.
 */
package com.dradevik.photo.stickers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SpalshActivity extends Activity {

    InterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    final void launchAfterDelay() {
        new Handler().postDelayed(new SplashNavigateRunnable(this), 1000);
    }

    /**
     * Empty override, so the back key does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }
}
