package com.dradevik.photo.stickers;

import android.widget.SeekBar;

/**
 * Live alpha preview for the selected sticker; the value stays uncommitted until Done.
 */
class StickerAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final StickerActivity activity;
    StickerAlphaSeekBarListener(StickerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        activity.alphaText.setText(i+"");
        activity.alpha=i;
        // selectedSticker may be null if the bar moves before any sticker is selected.
        activity.selectedSticker.d().setAlpha(activity.alpha);
        activity.stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
