/*
 * Forwards a tap to the image screen's shareToWhatsapp method and keeps no state besides that
 * activity.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class WhatsappClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    WhatsappClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToWhatsapp();
    }
}
