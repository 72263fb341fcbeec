/*
 * When the gallery's interstitial ad is closed, it requests the next ad and opens StickerActivity.
 * The activity's croppedUri is passed as a string under the IMAGE extra.
 */
package com.dradevik.photo.stickers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class GallaryAdListener extends AdListener {
    final GallaryActivity activity;
    GallaryAdListener(GallaryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        AdRequest adRequest=new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);

        Intent i=new Intent(activity, StickerActivity.class);
        i.putExtra("IMAGE",""+activity.croppedUri);
        activity.startActivity(i);
    }
}
