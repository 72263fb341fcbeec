package com.dradevik.photo.stickers;

import android.view.View;

/**
 * Hands a button tap to the activity's general share.
 */
class ShowImageThirdClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    ShowImageThirdClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.shareImage();
    }
}
