package com.dradevik.photo.stickers;

import com.google.android.gms.ads.a_2;

/**
 * After the result screen's ad closes, requests the next ad and saves the picture.
 */
class ShowImageAdListener extends a_2 {
    final ShowImageActivity activity;
    ShowImageAdListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        activity.setupAds();
        activity.saveImage();
    }
}
