/*
 * Drives StickerActivity under Robolectric as a user would: it opens the editor with an IMAGE
 * extra, taps category and sticker rows, double taps the middle of the sticker view, taps colour
 * cells and moves the alpha bar, then checks the activity's fields. Helpers that can post work end
 * with idle(), so main-looper messages such as the interstitial's posted load and close callbacks
 * run before any assertion. The @Before method must run first, because it sets the AsyncTask
 * executor and builds the activity shared by every test.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private ActivityController<StickerActivity> controller;
    private StickerActivity activity;

    @Before
    public void openTheEditorAsTheGalleryDoes() {
        // Runs any AsyncTask the activity starts inline on the calling thread, so its work is
        // finished before the next line; it must be set before the activity is built.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivity.class).putExtra("IMAGE", "" + Uri.fromFile(cropped));
        controller = Robolectric.buildActivity(StickerActivity.class, intent).setup();
        activity = controller.get();
        // Lets the messages posted while the activity set itself up run, so each test starts from
        // a settled screen.
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs every message due by then, which
        // includes messages posted with no delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The row must already be laid out, since findViewHolderForAdapterPosition returns null for an
     * unbound position; the click goes to the row's imgCategory child.
     */
    private void tapRow(int recyclerId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgCategory).performClick();
        idle();
    }

    /**
     * The sticker list shows the stickers of the category tapped first, so position indexes within
     * that category.
     */
    private void addSticker(int category, int position) {
        tapRow(R.id.recycleCategories, category);
        tapRow(R.id.recycleProbs, position);
    }

    /**
     * Sends one single-pointer event at x, halfway down the view, then recycles it back to the
     * MotionEvent pool.
     */
    private static void touch(View view, int action, long downTime, long eventTime, float x) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A double tap in the middle of the sticker view, where a new sticker lies. */
    private void flipTheMiddleSticker() {
        // Down at 0 ms, up at 50, down at 100 and up at 150 keep both taps and the gap between
        // them short, so the GestureDetector reports a double tap; the sticker view then flips the
        // sticker under the point and reports onStickerFlipped.
        View view = activity.stickerView;
        float x = view.getWidth() / 2f;
        long first = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, first, first, x);
        touch(view, MotionEvent.ACTION_UP, first, first + 50, x);
        touch(view, MotionEvent.ACTION_DOWN, first + 100, first + 100, x);
        touch(view, MotionEvent.ACTION_UP, first + 100, first + 150, x);
        idle();
    }

    private void pickColor(int cell) {
        View picker = activity.findViewById(R.id.picker);
        // Aims at the centre of a cell, assuming 13 colours: with a width of 1300, cell 2 gives
        // 1300 * 2.5 / 13 = 250, and the picker maps it back to (int) (250 * 13 / 1300) = 2.
        float x = picker.getWidth() * (cell + 0.5f) / 13;
        long now = SystemClock.uptimeMillis();
        touch(picker, MotionEvent.ACTION_DOWN, now, now, x);
        // The picker selects and reports a colour only on ACTION_UP, so the down event only
        // completes the gesture.
        touch(picker, MotionEvent.ACTION_UP, now, now + 10, x);
    }

    private void assertTint(int color, int alpha) {
        // Relies on PorterDuffColorFilter equality, which compares colour and mode.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY), activity.selectedSticker.getDrawable().getColorFilter());
        assertEquals(alpha, activity.selectedSticker.getDrawable().getAlpha());
    }

    @Test
    public void categoriesListTheirStickersAndEveryThirdCountedTapShowsTheAd() {
        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.recycleCategories);
        assertEquals(8, categories.getAdapter().getItemCount());
        tapRow(R.id.recycleCategories, 0);
        tapRow(R.id.recycleCategories, 1);
        for (int i = 0; i < 8; i++) {
            assertEquals(i == 1, activity.categories.get(i).isSelected());
        }
        assertEquals(View.VISIBLE, categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutFrameSelect).getVisibility());
        assertEquals(View.GONE, categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutFrameSelect).getVisibility());
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.recycleProbs)).getAdapter().getItemCount());

        // Adds the third sticker of the second category; the flip that follows selects it so its
        // drawable can be checked.
        tapRow(R.id.recycleProbs, 2);
        flipTheMiddleSticker();
        assertEquals(R.drawable.face3, shadowOf(activity.selectedSticker.getDrawable()).getCreatedFromResId());

        // The sticker tap, Done and Cancel are counted together: the third shows the loaded ad.
        activity.findViewById(R.id.imageViewDone).performClick();
        // Two counted taps so far, the sticker and Done, leave the ad loaded; Cancel is the third,
        // and show() clears the loaded flag.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.imageViewCancel).performClick();
        assertFalse(activity.interstitialAd.isLoaded());
        idle();
        // The loaded flag is set only by a posted loadAd, so after the idle runs the close
        // callback the ad has been requested again.
        assertTrue(activity.interstitialAd.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without a loaded ad the third tap asks for a new one.
        activity.interstitialAd = new InterstitialAd(activity);
        for (int i = 0; i < 3; i++) {
            tapRow(R.id.recycleProbs, 0);
        }
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void flippedStickerIsTintedAndFadedLiveDoneKeepsAndCancelRestores() {
        addSticker(0, 0);
        // The colour panel stays hidden until a flip selects the sticker.
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
        flipTheMiddleSticker();
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
        Sticker sticker = activity.selectedSticker;
        assertEquals(R.drawable.tools1, shadowOf(sticker.getDrawable()).getCreatedFromResId());

        SeekBar alpha = (SeekBar) activity.findViewById(R.id.seekBar);
        pickColor(2);
        alpha.setProgress(100);
        // The picked colour and alpha apply at once as a multiply filter, before Done.
        assertTint(Color.parseColor("#b8c847"), 100);
        activity.findViewById(R.id.imageViewDone).performClick();
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
        assertTint(Color.parseColor("#b8c847"), 100);

        flipTheMiddleSticker();
        pickColor(1);
        alpha.setProgress(40);
        assertTint(Color.BLACK, 40);
        activity.findViewById(R.id.imageViewCancel).performClick();
        // Cancel brings back the colour and alpha kept by the last Done, not white.
        assertTint(Color.parseColor("#b8c847"), 100);

        // A long press removes the edited sticker, which hides its panel.
        flipTheMiddleSticker();
        // A down with no up, held for a second of looper time, becomes a long press; the view
        // removes the touched sticker and reports onStickerDeleted.
        long now = SystemClock.uptimeMillis();
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, now, now, activity.stickerView.getWidth() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
        // Removal hides the panel but leaves selectedSticker pointing at the removed sticker.
        assertSame(sticker, activity.selectedSticker);
    }

    @Test
    public void theEditorComesBackWithTheMovedAlphaBarAndNoSelectedSticker() {
        addSticker(0, 0);
        flipTheMiddleSticker();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(100);
        // A rotation restores the bar, which reports its progress before any sticker is chosen.
        activity = controller.recreate().get();
        // The restored bar reports 100 with no sticker chosen; the new activity still stores it in
        // alpha and its label.
        assertNull(activity.selectedSticker);
        assertEquals(100, activity.alpha);
        assertEquals("100", activity.alphaText.getText().toString());
    }

    @Test
    public void resetRemovesEveryStickerAndTheKeptTint() {
        addSticker(0, 0);
        addSticker(1, 3);
        // Both stickers are centred, and the view hit-tests from the last added down, so this flip
        // selects the category-1 sticker.
        flipTheMiddleSticker();
        pickColor(4);
        activity.findViewById(R.id.imageViewDone).performClick();
        flipTheMiddleSticker();
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());

        activity.findViewById(R.id.imageViewRefresh).performClick();
        // Reset puts the kept tint back to white at full alpha and hides the panel.
        assertEquals(Color.WHITE, activity.savedColor);
        assertEquals(255, activity.savedAlpha);
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
        // No sticker is left to flip.
        flipTheMiddleSticker();
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
    }

    @Test
    public void saveWritesThePreviewAndOpensTheResultAfterTheAdOrAtOnce() {
        File preview = new File(Environment.getExternalStorageDirectory(), "Pictures/AOverlay/Aoverlay_preview.jpeg");
        addSticker(2, 0);
        activity.findViewById(R.id.imageViewSave).performClick();
        // With the ad loaded the result waits for the ad to close, so nothing starts until the
        // idle runs onAdClosed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(preview.getAbsolutePath(), result.getStringExtra("IMAGE"));
        assertTrue(preview.length() > 0);

        // With an unloaded ad the result opens at once, without idling; the preview is deleted
        // first so its new length proves it was written again.
        activity.interstitialAd = new InterstitialAd(activity);
        preview.delete();
        activity.findViewById(R.id.imageViewSave).performClick();
        assertEquals(preview.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("IMAGE"));
        assertTrue(preview.length() > 0);
    }
}
