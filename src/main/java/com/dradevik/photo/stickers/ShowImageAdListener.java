package com.dradevik.photo.stickers;

import com.google.android.gms.ads.AdListener;

/**
 * After the result screen's ad closes, requests the next ad and saves the picture.
 */
class ShowImageAdListener extends AdListener {
    final ShowImageActivity activity;
    ShowImageAdListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The next ad is requested before saving, so a later save can show one too.
        activity.setupAds();
        activity.saveImage();
    }
}
