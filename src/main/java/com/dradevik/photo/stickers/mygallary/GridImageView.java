package com.dradevik.photo.stickers.mygallary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as tall as it is wide, so the grid's cells are square.
 */
public class GridImageView extends ImageView {

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so each cell's height follows its column
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
