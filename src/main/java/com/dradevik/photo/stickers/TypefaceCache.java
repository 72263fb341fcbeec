/*
 * Loads a typeface from assets once per font path and reuses it from a static map that all callers
 * share. A font that fails to load returns null and is not cached, so each later call tries again.
 */
package com.dradevik.photo.stickers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(String font, Context context) {
        Typeface typeface = cache.get(font);
        if(typeface== null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            } catch (Exception e) {
                return null;
            }
            cache.put(font, typeface);
        }

        return typeface;

    }
}
