/*
 * Receives a sticker item pick from StickerItemAdapter, counts it toward the every-third-tap ad
 * and then adds the named drawable as a new sticker on the activity.
 */
package com.dradevik.photo.stickers;

import android.util.Log;

class StickerItemNameListener implements StickerItemAdapter.OnStickerItemSelectedListener {
    final StickerCategoryListener categoryListener;
    StickerItemNameListener(StickerCategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    public void onStickerItemSelected(String name) {
        Log.e("TAG","name: "+ name);
        categoryListener.activity.showAdEveryThirdClick();
        categoryListener.activity.addSticker(name);
    }
}
