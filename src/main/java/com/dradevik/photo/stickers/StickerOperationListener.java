package com.dradevik.photo.stickers;

import android.util.Log;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.d;

/**
 * Tracks which sticker is selected and shows or hides the colour panel for it.
 */
class StickerOperationListener implements StickerView.b {
    final StickerActivity activity;
    StickerOperationListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d s) {
        activity.selectedSticker=s;
    }

    @Override
    public void b(d s) {
        // The panel is hidden only when the affected sticker is the one being edited.
        if (s==activity.selectedSticker) {
            activity.colorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void c(d s) {

    }

    @Override
    public void d(d s) {

    }

    @Override
    public void e(d s) {

    }

    @Override
    public void f(d s) {

    }

    @Override
    public void g(d s) {
        Log.e("TAG","STICKER fliped");
        // Opening the panel also makes this sticker the target of the colour and alpha controls.
        activity.colorLayout.setVisibility(View.VISIBLE);
        activity.selectedSticker=s;
    }
}
