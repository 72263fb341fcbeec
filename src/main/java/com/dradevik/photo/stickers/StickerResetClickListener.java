/*
 * Clears the canvas. It removes every sticker, redraws, resets the committed color to white and
 * alpha to 255, and hides the color panel; the live selectedColor and alpha stay as they are.
 */
package com.dradevik.photo.stickers;

import android.graphics.Color;
import android.view.View;

class StickerResetClickListener implements View.OnClickListener {
    final StickerActivity activity;
    StickerResetClickListener(StickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.stickerView.removeAllStickers();
        activity.stickerView.invalidate();
        activity.savedColor=Color.WHITE;
        activity.savedAlpha=255;
        activity.colorLayout.setVisibility(View.GONE);
    }
}
