/*
 * Tracks which sticker the color panel edits. A click selects a sticker, a flip selects it and
 * opens the color panel, and deleting the selected sticker hides the panel. Added, drag, zoom and
 * double-tap events do nothing.
 */
package com.dradevik.photo.stickers;

import android.util.Log;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

class StickerOperationListener implements StickerView.OnStickerOperationListener {
    final StickerActivity activity;
    StickerOperationListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerClicked(Sticker s) {
        activity.selectedSticker=s;
    }

    @Override
    public void onStickerDeleted(Sticker s) {
        // Only deleting the selected sticker hides the panel; selectedSticker still refers to the
        // removed sticker afterwards.
        if (s==activity.selectedSticker) {
            activity.colorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerAdded(Sticker s) {

    }

    @Override
    public void onStickerDragFinished(Sticker s) {

    }

    @Override
    public void onStickerZoomFinished(Sticker s) {

    }

    @Override
    public void onStickerDoubleTapped(Sticker s) {

    }

    @Override
    public void onStickerFlipped(Sticker s) {
        Log.e("TAG","STICKER fliped");
        activity.colorLayout.setVisibility(View.VISIBLE);
        activity.selectedSticker=s;
    }
}
