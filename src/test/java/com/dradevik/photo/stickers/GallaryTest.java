/*
 * Drives GallaryActivity under Robolectric. A fake content provider plays the media store, and
 * permissions are either granted up front or answered through the shadow activity. Each screen the
 * activity opens is read back as a started-for-result intent. The tests cover how the grid filters
 * and orders pictures, the permission text that asks again, and the crop step that follows a grid
 * tap, a camera photo and a picked picture before the sticker editor opens.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradevik.photo.stickers.mygallary.GalleryImage;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GallaryTest {

    /**
     * This is the permission the gallery asks for when it opens, as the denied test checks.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Before
    public void runTasksInPlace() {
        // Runs every AsyncTask on the calling thread, so loading work finishes inside each setup
        // or click call instead of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The media store holds these rows, in title order as the gallery asks for them. */
    private static void mediaStoreWith(String... names) throws Exception {
        // Pictures live under external storage DCIM; the directory is made first so that
        // createNewFile can succeed.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_TAKEN});
        for (String name : names) {
            File file = new File(dir, name);
            // Names starting with missing get a row but no file, to check that rows whose file is
            // absent stay out of the grid.
            if (!name.startsWith("missing")) {
                file.createNewFile();
            }
            // The id is the row count before the add, so rows get 0, 1, 2 in order. Every row is a
            // jpeg at latitude and longitude 0, taken at time 0.
            rows.addRow(new Object[]{"0", "0", rows.getCount(), file.getPath(), "image/jpeg", 0L});
        }
        // Registers the provider under the media store authority. Any query there, whatever its
        // uri, projection or sort, gets these same rows back in the order given.
        ContentProviderController.of(new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        }).create(MediaStore.AUTHORITY);
    }

    /**
     * Grants the listed permissions before the activity exists, runs it through setup to resumed,
     * then drains the main looper so posted work lands before the asserts.
     */
    private GallaryActivity open(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        GallaryActivity activity = Robolectric.buildActivity(GallaryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Collects file names from the activity's image list, keeping its order.
     */
    private static List<String> names(GallaryActivity activity) {
        List<String> names = new ArrayList<>();
        for (GalleryImage image : activity.images) {
            names.add(image.getName());
        }
        return names;
    }

    @Test
    public void grantedAccessShowsExistingPicturesInDescendingNameOrder() throws Exception {
        // b.jpg, C.jpg, a.jpg and Aoverlay_preview.jpeg get files, and missing.jpg gets none. The
        // preview is expected to be left out even though its file exists.
        mediaStoreWith("b.jpg", "missing.jpg", "Aoverlay_preview.jpeg", "C.jpg", "a.jpg");
        GallaryActivity activity = open(READ);

        // The order is descending and ignores case: c, then b, then a. A case-sensitive order
        // would put b.jpg first, because lowercase letters sort above uppercase.
        assertEquals(Arrays.asList("C.jpg", "b.jpg", "a.jpg"), names(activity));
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The grid has three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Once loading is done the spinner hides, and the permission text stays hidden.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.permissionText.getVisibility());
    }

    /** Answers the pending permission request as the system does, through the activity's result. */
    private static void answerPermissions(Activity activity, int... results) {
        // Robolectric records a permission request as a started-for-result intent. The requested
        // names are read from it and returned with the given results, so an empty results array
        // acts as a cancelled request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void deniedAccessShowsThePermissionTextWhoseTapAsksAgain() throws Exception {
        mediaStoreWith("a.jpg");
        GallaryActivity activity = open();
        // With nothing granted, opening asks for read access alone.
        assertEquals(Arrays.asList(READ), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // After a denial, the text that asks again shows and the spinner is hidden.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, activity.permissionText.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // A result for a request nobody waits on, or a cancelled one, changes nothing.
        activity.onRequestPermissionsResult(101, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.permissionText.performClick();
        // The tap asks again. An empty answer leaves the text up and the list empty, just as a
        // denial does.
        answerPermissions(activity);
        assertEquals(View.VISIBLE, activity.permissionText.getVisibility());
        assertTrue(activity.images.isEmpty());

        activity.permissionText.performClick();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        // Granting lets the gallery load; idling runs what it posted before the text hides and
        // a.jpg is listed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.permissionText.getVisibility());
        assertEquals(Arrays.asList("a.jpg"), names(activity));
    }

    @Test
    public void tappedPictureIsCroppedAndTheAdsCloseOpensTheEditor() throws Exception {
        mediaStoreWith("a.jpg", "b.jpg");
        GallaryActivity activity = open(READ);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
        // Taps the photo in the first cell. Because the order is descending, that cell is b.jpg
        // rather than a.jpg.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo).performClick();

        // The crop screen gets the tapped file's uri as its data and an output uri in the app's
        // cache directory, which the activity keeps as croppedUri.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(new File(activity.images.get(0).getPath())), crop.getData());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.croppedUri, output);
        assertEquals(activity.getCacheDir().getPath(), new File(output.getPath()).getParent());

        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // A successful crop starts nothing at once; the editor waits for work posted to the main
        // looper.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();

        // The editor is StickerActivity, and it receives the crop output uri as a string under
        // IMAGE.
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StickerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output.toString(), editor.getStringExtra("IMAGE"));
    }

    @Test
    public void cameraPhotoIsReservedTakenAndCropped() throws Exception {
        // Read, camera and write access are already held, so the camera tap goes ahead with no
        // request.
        GallaryActivity activity = open(READ, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imgCamera).performClick();

        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1888, capture.requestCode);
        Uri reserved = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri handed to the camera already has one entry in the content resolver before
        // any photo is taken.
        Cursor entry = activity.getContentResolver().query(reserved, null, null, null, null);
        assertEquals(1, entry.getCount());

        // A null result intent still leads to cropping, because the crop source is the reserved
        // uri and not anything from the result.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(reserved, crop.intent.getData());
    }

    @Test
    public void pickedPictureIsCroppedAndAnEmptyPickStartsNothing() throws Exception {
        GallaryActivity activity = open(READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imgGallary).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1889, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A pick with no data intent starts no crop.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A pick that returns a uri crops that exact uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getData());
    }
}
