package com.dradevik.photo.stickers;

import android.view.View;

/**
 * Saves through the interstitial when one is loaded, else at once with a new ad requested.
 */
class SaveClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    SaveClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            // ShowImageAdListener saves once the ad closes.
            activity.interstitialAd.show();
        } else {
            // The next ad is requested first, so a later save can go through an ad again.
            activity.setupAds();
            activity.saveImage();
        }
    }
}
