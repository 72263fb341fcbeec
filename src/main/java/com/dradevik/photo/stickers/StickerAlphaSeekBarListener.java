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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.alphaText.setText(progress+"");
        activity.alpha=progress;
        // selectedSticker is null when the bar moves before any sticker is selected, as when a
        // recreated screen restores it; only the value is kept then.
        if (activity.selectedSticker != null) {
            activity.selectedSticker.getDrawable().setAlpha(activity.alpha);
        }
        activity.stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
