/*
 * Home screen that shows the device's images in a three-column grid and starts photo editing from
 * a camera shot or a picked picture. onCreate loads a banner ad, makes sure a folder under
 * Pictures exists, and then calls initViews. initViews creates the interstitial ad, the button
 * listeners and the grid adapter, and asks for read access to storage. LoadImagesTask fills the
 * shared images list from MediaStore on a background thread and refreshes the grid when it
 * finishes. Camera and gallery results are cropped to a square, and a finished crop shows the
 * interstitial if it has loaded.
 */
package com.dradevik.photo.stickers;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dradevik.photo.stickers.mygallary.GalleryImage;
import com.dradevik.photo.stickers.mygallary.GridImageView;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GallaryActivity extends AppCompatActivity {

    /**
     * cropSource is used as the crop input when request 1888 returns. croppedUri is the cache file
     * the crop writes to, and it is replaced for every new crop.
     */
    Uri cropSource, croppedUri;
    /**
     * Backing list for GridAdapter. loadImages clears and refills it, and sortImages reorders it
     * in place.
     */
    ArrayList<GalleryImage> images;
    private RecyclerView recyclerView;
    private GridAdapter adapter;
    /**
     * Counts sortImages calls: an even value sorts by name, an odd value reverses the list.
     */
    int sortCount = 0;
    private AdView adView;
    PermissionHelper permissionHelper;
    private ImageButton cameraButton, galleryButton, settingsButton;
    ProgressBar progressBar;
    TextView permissionText;
    int offset = 0;

    InterstitialAd interstitialAd = null;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1888 returns from the camera. Its output at cropSource is cropped into a new
        // cache file named with the current time in milliseconds, so earlier crops are not
        // overwritten.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            croppedUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
            Crop.of(cropSource, croppedUri).asSquare().start(this);
        } else if (requestCode == 1889 && resultCode == RESULT_OK) {
            // Request 1889 returns from a picker, and the chosen image Uri arrives in data. A null
            // intent skips the crop.
            if (data != null) {
                croppedUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
                Crop.of(data.getData(), croppedUri).asSquare().start(this);
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // initViews sets interstitialAd in onCreate; the ad is shown only when isLoaded() reports
            // it ready.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary);

        // The banner request starts before initViews, so the ad loads while the grid is still
        // empty.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Check folder Availability
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + getString(R.string.app_name));
        // mkdir creates only the final folder, so Pictures itself must already exist for this
        // folder to be made.
        if (!folder.exists()) {
            folder.mkdir();
        }

        initViews();
    }

    private void initViews() {

        // Each instance of this screen loads one interstitial with the unit id from resources.
        // GallaryAdListener receives its events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new GallaryAdListener(this));

        this.permissionHelper = new PermissionHelper(this);

        cameraButton = (ImageButton) this.findViewById(R.id.imgCamera);
        galleryButton = (ImageButton) this.findViewById(R.id.imgGallary);
        settingsButton = (ImageButton) this.findViewById(R.id.imgSettings);
        permissionText = (TextView) this.findViewById(R.id.tvPermission);
        permissionText.setOnClickListener(new GallaryPermissionClickListener(this));

        cameraButton.setOnClickListener(new CameraCaptureClickListener(this));
        galleryButton.setOnClickListener(new GallaryStorageClickListener(this));
        settingsButton.setOnClickListener(new GallarySettingsClickListener(this));

        // images must exist before the adapter is attached, because getItemCount reads its size as
        // soon as the RecyclerView lays out.
        images = new ArrayList<>();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        // Asks for read access with request code 101 once the grid exists. The system's reply
        // arrives in onRequestPermissionsResult, which passes it to permissionHelper.
        this.permissionHelper.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101, new GallaryGalleryPermissionCallback(this));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Guards against a permission reply that arrives before initViews has created the helper.
        if (this.permissionHelper != null) {
            this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adapter over the outer images list. It keeps no copy, so any change to images shows up only
     * after a notify call.
     */
    public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ImageViewHolder> {
        final GallaryActivity activity = GallaryActivity.this;

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout parameters of grid_item's root are not
            // resolved against the grid.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item, null);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {
            // Glide loads each cell straight from the file path, center-cropped and cross-faded,
            // and shows grid_placeholder until the image decodes.
            Glide.with(GallaryActivity.this)
                    .load(new File(images.get(position).getPath()))
             .centerCrop()
             .crossFade()
             .placeholder(R.drawable.grid_placeholder)
             .into(holder.photo);

            // Both branches are needed because holders are reused; otherwise a recycled view would
            // keep the marker from an earlier image.
            if (images.get(position).isSelected()) {
                holder.selected.setVisibility(View.VISIBLE);
            } else {
                holder.selected.setVisibility(View.GONE);
            }
            // The new listener captures the position at bind time. sortImages calls
            // notifyDataSetChanged, which rebinds the cells, so the listeners match the new order.
            holder.photo.setOnClickListener(new GallaryCropClickListener(this, position));
        }


        @Override
        public int getItemCount() {
            return images.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private GridImageView photo;
            private ImageView selected;

            public ImageViewHolder(View view) {
                super(view);
                photo = (GridImageView) view.findViewById(R.id.photo);
                selected = (ImageView) view.findViewById(R.id.ivSelected);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

    /**
     * Alternates on each call: with sortCount even it sorts ascending by name, otherwise it
     * reverses the current order. For example, starting at 0 with names B, C, A, the first call
     * gives A, B, C, the second gives C, B, A, and sortCount ends at 2.
     */
    private void sortImages() {
        offset = 0;
        if (sortCount % 2 == 0) {
            Collections.sort(images, new NameComparator());
        } else {
            Collections.reverse(images);
        }
        sortCount++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Raw AsyncTask. doInBackground runs loadImages off the main thread, and onPostExecute runs on
     * the main thread, where views may be touched.
     */
    public class LoadImagesTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            loadImages();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Two calls in a row starting from sortCount 0 sort by name and then reverse, so the
            // grid first shows names in descending order. Starting from an odd count, the pair
            // reverses and then sorts, which ends in ascending order.
            sortImages();
            sortImages();
            adapter.notifyDataSetChanged();
            // The progress bar is swapped for the grid only after loading and sorting finish.
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds images from the MediaStore external images table, with rows ordered by TITLE. It
     * runs on the LoadImagesTask background thread.
     */
    private void loadImages() {
        images.clear();
        // DATA is listed twice, and both the path and the thumbnail path read that same column.
        final String[] columns = {MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DATE_TAKEN};
        Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.ImageColumns.TITLE);
        if (imagecursor != null) {
            for (int i = 0; i < imagecursor.getCount(); i++) {
                // Each row has its own try, so a row that throws, for example from
                // getColumnIndexOrThrow, is skipped and the loop continues.
                try {
                    imagecursor.moveToPosition(i);
                    GalleryImage gallaryImage = new GalleryImage();
                    // The index is the cursor position as text, taken before files are filtered
                    // out, so kept images can have gaps such as 0, 2, 3.
                    gallaryImage.setIndex(i + "");
                    gallaryImage.setId(imagecursor.getInt(imagecursor.getColumnIndex(MediaStore.Images.Media._ID)));
                    gallaryImage.setPath(imagecursor.getString(imagecursor
                            .getColumnIndex(MediaStore.Images.Media.DATA)));
                    gallaryImage.setMimeType(imagecursor.getString(imagecursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                    gallaryImage.setThumbnailPath(imagecursor.getString(imagecursor
                            .getColumnIndex(MediaStore.Images.Media.DATA)));
                    gallaryImage.setDateTaken(imagecursor.getLong(imagecursor
                            .getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)));
                    gallaryImage.setLatitude(imagecursor.getString(imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE)));
                    gallaryImage.setLongitude(imagecursor.getString(imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE)));
                    // Rows whose file no longer exists on disk are dropped, as is the editor's
                    // preview image, which ShowImageActivity deletes when it closes.
                    File temp = new File(gallaryImage.getPath());
                    if (temp.exists()) {
                        Log.w("log_tag", "File Path : " + temp.getAbsolutePath());
                        if (!temp.getAbsolutePath().contains("Aoverlay_preview.jpeg"))
                            images.add(gallaryImage);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closed once every row has been tried.
            imagecursor.close();
        }
    }


    /**
     * Compares by getName, ignoring case. Joining the name to an empty string turns a null name
     * into the text "null" instead of throwing.
     */
    public class NameComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            GalleryImage dto1 = (GalleryImage) o1;
            GalleryImage dto2 = (GalleryImage) o2;
            return ("" + dto1.getName()).compareToIgnoreCase("" + dto2.getName());
        }
    }


}
