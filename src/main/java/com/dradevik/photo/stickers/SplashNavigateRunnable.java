/*
 * Leaves the splash screen when run. It starts GallaryActivity and finishes the splash, so back
 * does not return to it.
 */
package com.dradevik.photo.stickers;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {
    final SpalshActivity activity;
    SplashNavigateRunnable(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i=new Intent(activity,GallaryActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
