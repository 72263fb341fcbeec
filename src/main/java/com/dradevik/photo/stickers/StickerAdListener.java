/*
 * When the sticker screen's ad closes, requests the next ad and saves the image only if a Save tap
 * opened the ad.
 */
package com.dradevik.photo.stickers;

import com.google.android.gms.ads.AdListener;

class StickerAdListener extends AdListener {
    final StickerActivity activity;
    StickerAdListener(StickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        activity.loadAd();
        if(activity.saveRequested)
        {
            activity.saveImage();
        }
    }
}
