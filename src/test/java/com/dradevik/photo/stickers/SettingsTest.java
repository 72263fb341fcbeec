/*
 * Walks the settings screen end to end under Robolectric. The screen is opened from the gallery's
 * settings button, and each button's started intent is read back. The rate button is tried first
 * with no store app installed and then with one registered.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The web store page for this package; both the share text and the rate fallback embed it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.dradevik.photo.stickers";

    /**
     * Clicks a view and returns the intent it started, or null if it started none.
     */
    private Intent click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void feedbackShareRateAndBackFromTheGallerysSettingsButton() {
        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class).setup().get();
        gallery.findViewById(R.id.imgSettings).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        // The settings screen is built from the very intent the gallery's button started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();

        Intent feedback = click(settings, R.id.sendFeedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Only the mailto scheme is set; no address is given.
        assertEquals("mailto", feedback.getData().getScheme());
        assertEquals(settings.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = click(settings, R.id.shareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Try it now: " + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        // No store app: the web page opens.
        assertEquals(Uri.parse(STORE_PAGE), click(settings, R.id.rateUs).getData());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dradevik.photo.stickers"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registering an activity for the market intent lets resolveActivity find a handler, so
        // the rate button keeps the market uri instead of the web page.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, store);
        assertEquals(market.getData(), click(settings, R.id.rateUs).getData());

        // Back goes through onBackPressed and finishes the screen.
        settings.findViewById(R.id.backArrow).performClick();
        assertTrue(settings.isFinishing());
    }
}
