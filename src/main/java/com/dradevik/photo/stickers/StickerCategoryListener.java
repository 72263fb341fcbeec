/*
 * When a category is picked, builds a new StickerItemAdapter from that category's name and count
 * and installs it in the sticker item list. Item picks come back through StickerItemNameListener.
 */
package com.dradevik.photo.stickers;

class StickerCategoryListener implements CategoryAdapter.CategoryListener {
    final StickerActivity activity;
    StickerCategoryListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(int position) {
        activity.probAdapter=new StickerItemAdapter(activity, activity.categories.get(position).getName(), activity.categories.get(position).getCount(),
                new StickerItemNameListener(this));
        activity.probsRecycler.setAdapter(activity.probAdapter);
    }
}
