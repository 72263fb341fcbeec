/*
 * Stand-in for the sticker view library's sticker (com.xiaopo.flying, not served by any registry):
 * a drawable placed on the sticker view by a matrix, drawn with its own tint and alpha.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    int width() {
        return getDrawable().getIntrinsicWidth();
    }

    int height() {
        return getDrawable().getIntrinsicHeight();
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        getDrawable().setBounds(0, 0, width(), height());
        getDrawable().draw(canvas);
        canvas.restore();
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= width() && point[1] <= height();
    }

    /** Mirrors the sticker around its vertical centre line. */
    void flip() {
        matrix.preScale(-1, 1, width() / 2f, height() / 2f);
    }
}
