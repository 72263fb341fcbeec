/*
 * Checks the splash screen's two routes to the gallery: an interstitial that loads and closes, and
 * a failed load that waits before moving on.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void loadedAdIsShownAndItsCloseOpensTheGallery() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).create().get();
        // Back is ignored while the splash is waiting.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Idling lets the ad load and close; the close starts the gallery and finishes the splash.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GallaryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedLoadOpensTheGalleryAfterOneSecond() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).create().get();
        // No listener hears the stand-in's load; the failure is reported instead.
        splash.interstitialAd.setAdListener(null);
        new SplashAdListener(splash).onAdFailedToLoad(3);

        // At 999 ms nothing has started. One more millisecond, 1000 in total, opens the gallery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        assertEquals(GallaryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
