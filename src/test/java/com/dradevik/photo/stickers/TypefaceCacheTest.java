/*
 * Checks that a CustomTextView gets a typeface when constructed, that it is the very object
 * TypefaceCache returns for Pacifico.ttf (so the font is loaded once and shared), and that the
 * cache returns null for a font asset that isn't there.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCacheTest {

    @Test
    public void titlesGetTheAppFontLoadedOnceAndAMissingFontGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        CustomTextView title = new CustomTextView(context);
        assertNotNull(title.getTypeface());
        assertSame(title.getTypeface(), TypefaceCache.getTypeface("Pacifico.ttf", context));
        assertNull(TypefaceCache.getTypeface("Missing.ttf", context));
    }
}
