/*
 * Checks ShowImageActivity against a preview file left in the AOverlay album. Each test writes
 * that preview, opens the screen with its path under IMAGE, and inspects files, scanner paths,
 * toasts and started intents. Saving is tried through the interstitial and without a loaded ad.
 * Sharing is tried for each target app, before and after a save, and with no app installed.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowImageTest {

    private final File album = new File(Environment.getExternalStorageDirectory(), "Pictures/AOverlay");
    private final File preview = new File(album, "Aoverlay_preview.jpeg");

    @Before
    public void theEditorHasSavedItsPreview() throws Exception {
        // AsyncTasks run inline, so a save's scan and toast happen inside the call that starts
        // them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        album.mkdirs();
        // One byte is enough for a file that exists and can be moved.
        try (FileOutputStream out = new FileOutputStream(preview)) {
            out.write(1);
        }
    }

    private ActivityController<ShowImageActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class).putExtra("IMAGE", preview.getAbsolutePath());
        ActivityController<ShowImageActivity> screen = Robolectric.buildActivity(ShowImageActivity.class, intent).setup();
        // Drains work posted during setup before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void assertSavedFromPreview(ShowImageActivity screen) {
        File saved = new File(album, screen.fileName);
        // Saved names take the form Aoverlay_, then digits, then .jpeg.
        assertTrue(screen.fileName.matches("Aoverlay_\\d+\\.jpeg"));
        assertTrue(saved.exists());
        // The save moves the picture rather than copying it, so the preview is gone.
        assertFalse(preview.exists());
        // The scanner was asked about the saved path, and the toast names that full path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertTrue(ShadowToast.showedToast("Image saved at " + saved.getAbsolutePath()));
    }

    @Test
    public void saveMovesThePictureIntoTheAlbumThroughTheAdOrAtOnce() throws Exception {
        ShowImageActivity screen = open().get();
        // With the default ad the click does not save yet. The preview stays until the main looper
        // runs, where the ad's close leads to the save, and this route also shows the Image Saved
        // Sucessfully toast.
        screen.findViewById(R.id.tvSave).performClick();
        assertTrue(preview.exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertSavedFromPreview(screen);
        assertTrue(ShadowToast.showedToast("Image Saved Sucessfully"));

        // The first save moved the preview away, so it is written again before the second round.
        theEditorHasSavedItsPreview();
        screen = open().get();
        // A fresh InterstitialAd has not loaded, so SaveClickListener takes its other branch: it
        // requests a new ad and saves at once, with no idle needed.
        screen.interstitialAd = new InterstitialAd(screen);
        screen.findViewById(R.id.tvSave).performClick();
        assertSavedFromPreview(screen);
    }

    @Test
    public void leavingTheScreenDeletesThePreview() {
        // Pausing, stopping and destroying the screen without a save removes the preview.
        open().pause().stop().destroy();
        assertFalse(preview.exists());
    }

    private Intent share(ShowImageActivity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void sharesGoToEachAppWithThePreviewThenTheSavedFile() {
        ShowImageActivity screen = open().get();
        int[] buttons = {R.id.imgWhatsapp, R.id.imgInsta, R.id.imgFacebook, R.id.imgShare};
        // These are the expected target packages in button order; null means the generic share
        // names no package.
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", null};
        for (int i = 0; i < buttons.length; i++) {
            Intent sent = share(screen, buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            // Before any save, every share sends the preview file.
            assertEquals(Uri.fromFile(preview), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        screen.interstitialAd = new InterstitialAd(screen);
        screen.findViewById(R.id.tvSave).performClick();
        // After the immediate save, the generic share sends the saved album file instead.
        assertEquals(Uri.fromFile(new File(album, screen.fileName)), share(screen, R.id.imgShare).getParcelableExtra(Intent.EXTRA_STREAM));

        // With no app to take it, each named app says it is missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] missing = {"Whatsapp", "Instagram", "Facebook"};
        for (int i = 0; i < missing.length; i++) {
            share(screen, buttons[i]);
            // Only the three named apps are checked, and the toast gives each one's name followed
            // by have not been installed.
            assertEquals(missing[i] + " have not been installed.", ShadowToast.getTextOfLatestToast());
        }

        // The back control finishes the screen.
        screen.findViewById(R.id.backArrow).performClick();
        assertTrue(screen.isFinishing());
    }
}
