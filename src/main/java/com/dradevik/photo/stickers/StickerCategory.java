/*
 * Holds a category's name, which is also a drawable resource name, its count, which is passed to
 * StickerItemAdapter, and the selected flag that CategoryClickListener sets and CategoryAdapter
 * reads.
 */
package com.dradevik.photo.stickers;

public class StickerCategory {
    private String name=null;
    private boolean selected=false;
    private  int count=0;

    public StickerCategory(String name, int count) {
        this.name = name;
        this.count=count;
        this.selected = false;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }
}
