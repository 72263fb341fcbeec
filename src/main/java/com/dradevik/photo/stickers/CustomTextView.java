/*
 * Text view that swaps in the Pacifico font when created. Each of the three constructors runs its
 * parent constructor first and then applyFont, so views inflated from layouts and views built in
 * code get the same typeface.
 */
package com.dradevik.photo.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    // Font file loaded through the typeface cache
    private static final String FONT = "Pacifico.ttf";

    public CustomTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        setTypeface(TypefaceCache.getTypeface(FONT, context));
    }

}
