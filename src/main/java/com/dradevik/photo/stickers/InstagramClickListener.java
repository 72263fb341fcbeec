/*
 * Forwards a tap to the image screen's shareToInstagram method and keeps no state besides that
 * activity.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class InstagramClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    InstagramClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.shareToInstagram();
    }
}
