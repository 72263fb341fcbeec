package com.dradevik.photo.stickers;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

/**
 * Splash ad callbacks: show the ad when loaded, go on to the gallery when it closes, fall back to
 * a delay if loading fails.
 */
class SplashAdListener extends a_2 {
    final SpalshActivity activity;
    SplashAdListener(SpalshActivity activity) {
        this.activity = activity;
    }
    @Override
    public void c() {

        // finish() keeps the splash screen off the back stack.
        Intent i=new Intent(activity,GallaryActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    public void a() {
        activity.interstitialAd.b();
        super.a();
    }

    @Override
    public void a(int i) {
        // The int is the load error code; the delayed launch replaces the ad.
        activity.launchAfterDelay();
        super.a(i);
    }
}
