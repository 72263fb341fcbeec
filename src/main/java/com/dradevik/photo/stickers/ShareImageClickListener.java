/*
 * Forwards a tap to the image screen's shareImage method and keeps no state besides that activity.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    ShareImageClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.shareImage();
    }
}
