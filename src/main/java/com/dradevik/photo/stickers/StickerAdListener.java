package com.dradevik.photo.stickers;

import com.google.android.gms.ads.a_2;

/**
 * Reloads after each ad close and completes a save the ad interrupted.
 */
class StickerAdListener extends a_2 {
    final StickerActivity activity;
    StickerAdListener(StickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void c() {
        activity.loadAd();
        if(activity.saveRequested)
        {
            // Runs only when the close follows a save tap, not a third-click ad.
            activity.saveImage();
        }
    }
}
