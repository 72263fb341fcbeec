/*
 * Marks a save as requested. If an ad is loaded it is shown and closing it performs the save; with
 * no ad ready, it requests one and saves at once.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class StickerSaveClickListener implements View.OnClickListener {
    final StickerActivity activity;
    StickerSaveClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    activity.saveRequested=true;
        if(activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
        }
        else {
            activity.loadAd();
            activity.saveImage();
        }
    }
}
