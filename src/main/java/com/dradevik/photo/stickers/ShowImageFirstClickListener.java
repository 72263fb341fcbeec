package com.dradevik.photo.stickers;

import android.view.View;

/**
 * Hands a button tap to the activity's WhatsApp share.
 */
class ShowImageFirstClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    ShowImageFirstClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToWhatsapp();
    }
}
