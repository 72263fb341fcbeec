/*
 * Closes the color panel and drops the pending edit. The live color and alpha go back to the last
 * values committed with Done, and the selected sticker's drawable gets the saved color as a
 * multiply filter and the saved alpha. The tap also counts toward the every-third-tap ad.
 */
package com.dradevik.photo.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

class StickerColorCancelClickListener implements View.OnClickListener {
    final StickerActivity activity;
    StickerColorCancelClickListener(StickerActivity activity) {
        this.activity = activity;
    }

   @Override
    public void onClick(View view) {
        activity.showAdEveryThirdClick();
        activity.colorLayout.setVisibility(View.GONE);
        // The preview values go back too, so a later Done does not commit what was cancelled.
        activity.selectedColor=activity.savedColor;
        activity.alpha=activity.savedAlpha;
        PorterDuffColorFilter filter =
                new PorterDuffColorFilter(activity.savedColor, PorterDuff.Mode.MULTIPLY);

        activity.selectedSticker.getDrawable().setColorFilter(filter);
        activity.selectedSticker.getDrawable().setAlpha(activity.savedAlpha);
        activity.stickerView.invalidate();
    }
}
