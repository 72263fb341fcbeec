/*
 * Commits the pending edit. It counts the tap toward the every-third-tap ad, hides the color panel
 * and copies the live color and alpha into savedColor and savedAlpha. It then applies them to the
 * selected sticker as a multiply filter and drawable alpha, so a later Cancel falls back to these
 * values.
 */
package com.dradevik.photo.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

class StickerColorDoneClickListener implements View.OnClickListener {
    final StickerActivity activity;
    StickerColorDoneClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAdEveryThirdClick();
        activity.colorLayout.setVisibility(View.GONE);
        activity.savedColor=activity.selectedColor;
        activity.savedAlpha=activity.alpha;
        PorterDuffColorFilter filter =
                new PorterDuffColorFilter(activity.savedColor, PorterDuff.Mode.MULTIPLY);

        activity.selectedSticker.getDrawable().setColorFilter(filter);
        activity.selectedSticker.getDrawable().setAlpha(activity.savedAlpha);
        activity.stickerView.invalidate();
    }
}
