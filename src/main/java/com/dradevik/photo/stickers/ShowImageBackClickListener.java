/*
 * Forwards a tap to the image screen's onBackPressed, so the button acts like the system back key.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class ShowImageBackClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    ShowImageBackClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
