/*
 * Stand-in for the sticker view library's drawable sticker (com.xiaopo.flying, not served by any
 * registry). The drawable is mutated so that its tint and alpha stay its own.
 */
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
