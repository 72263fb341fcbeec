/*
 * Drives the splash screen through its interstitial ad. The ad is shown as soon as it loads.
 * Closing it opens GallaryActivity and finishes the splash, and a load failure hands over to the
 * activity's delayed launch instead.
 */
package com.dradevik.photo.stickers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SpalshActivity activity;
    SplashAdListener(SpalshActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {

        Intent i=new Intent(activity,GallaryActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The delayed launch replaces the ad.
        activity.launchAfterDelay();
        super.onAdFailedToLoad(errorCode);
    }
}
