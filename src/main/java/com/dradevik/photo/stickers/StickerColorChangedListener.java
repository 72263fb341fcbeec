/*
 * Applies a picked color at once: it stores the color as selectedColor and tints the selected
 * sticker's drawable with a multiply filter, so white areas take the picked color and black areas
 * stay black.
 */
package com.dradevik.photo.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;

import uz.shift.colorpicker.OnColorChangedListener;

class StickerColorChangedListener implements OnColorChangedListener {
    final StickerActivity activity;
    StickerColorChangedListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        Log.d("TAG", "Selected color "+Integer.toHexString(color));

        try{

            activity.selectedColor=color;
            PorterDuffColorFilter filter =
                    new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);

            // With no sticker selected yet, this call throws and the catch prints the trace, so
            // selectedColor keeps the new color with no tint applied.
            activity.selectedSticker.getDrawable().setColorFilter(filter);
            activity.stickerView.invalidate();
        }
        catch (Exception e){e.printStackTrace();}
    }
}
