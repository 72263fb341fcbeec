/*
 * Result screen for an edited image whose file path arrives in the IMAGE intent extra. onCreate
 * loads a banner and an interstitial, then setupImage shows the image as a square sized to the
 * screen and wires the save, share and back buttons. Saving moves the file to a timestamped name
 * under Pictures/AOverlay. After that, every share action sends whichever of the saved or original
 * file currently exists. When the screen is destroyed, a background task removes the preview file
 * and tells the media scanner about it.
 */
package com.dradevik.photo.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ShowImageActivity extends AppCompatActivity {

    /**
     * imageFile is the incoming image. savedFile is set by saveImage and stays null until the user
     * saves.
     */
    File imageFile, savedFile;
    private AdView adView;
    /**
     * Target name for a save. It is fixed once in setupImage, so repeated saves from this screen
     * reuse it.
     */
    String fileName = "";
    private TextView saveLabel;
    private ImageView whatsappButton, instaButton, shareButton, facebookButton;
    private ImageView savedImageView = null;
    String imagePath = null;
    InterstitialAd interstitialAd = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        setupAds();
        setupImage();


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    final void setupAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ShowImageAdListener(this));
    }


    private void setupImage() {
        // The millisecond timestamp gives each screen a distinct save name: Aoverlay_, then the
        // current milliseconds, then .jpeg.
        this.fileName = "Aoverlay_" + System.currentTimeMillis() + ".jpeg";

        // A missing extra gives null, and new File(null) throws NullPointerException, so callers
        // must always pass IMAGE.
        imagePath = this.getIntent().getStringExtra("IMAGE");
        imageFile = new File(imagePath);

        // Media scan broadcast, so the incoming file appears in gallery apps and in the MediaStore
        // query that the home grid runs.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));

        saveLabel = (TextView) this.findViewById(R.id.tvSave);
        whatsappButton = (ImageView) this.findViewById(R.id.imgWhatsapp);
        instaButton = (ImageView) this.findViewById(R.id.imgInsta);
        shareButton = (ImageView) this.findViewById(R.id.imgShare);
        facebookButton = (ImageView) this.findViewById(R.id.imgFacebook);
        saveLabel.setOnClickListener(new SaveClickListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        whatsappButton.setOnClickListener(new WhatsappClickListener(this));
        instaButton.setOnClickListener(new InstagramClickListener(this));
        shareButton.setOnClickListener(new ShareImageClickListener(this));
        Log.e("TAG", "IMAGE: " + imagePath);

        savedImageView = (ImageView) this.findViewById(R.id.imageSaved);
        // The preview is made square at the full screen width minus 10 pixels. On a screen 1080
        // pixels wide, both sides become 1070.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams lp = savedImageView.getLayoutParams();
        lp.height = width - 10;
        lp.width = width - 10;
        savedImageView.setLayoutParams(lp);
        File file = new File(imagePath);
        // The signature is the file's last-modified time, so Glide's cached result is reused only
        // until the file at this path is rewritten.
        Glide.with(this).load(file).centerCrop()
         .diskCacheStrategy(DiskCacheStrategy.RESULT).signature(new StringSignature(String.valueOf(file.lastModified())))
         .placeholder(R.drawable.grid_placeholder).into(savedImageView);
        ImageView backArrow = (ImageView) this.findViewById(R.id.backArrow);
        backArrow.setOnClickListener(new ShowImageBackClickListener(this));

    }

    /**
     * Opens a general share sheet with the image and a store link built from this package name. If
     * no app handles it, the exception is only logged.
     */
    final void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Try it now: https://play.google.com/store/apps/details?id=" + getPackageName());

        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentImageFile()));

        try {
            this.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same intent as shareImage, but setPackage limits it to Instagram. If that app is absent,
     * ActivityNotFoundException is raised and reported with a toast.
     */
    final void shareToInstagram() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Try it now: https://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentImageFile()));
        share.setPackage("com.instagram.android");
        try {
            this.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    /**
     * Prefers the saved copy once saveImage has run and the copy exists. Before that, or if the
     * copy is gone, it uses the original path.
     */
    private File currentImageFile() {
        if (savedFile != null && savedFile.exists())
            return savedFile;

        return imageFile;
    }

    /**
     * When renameTo succeeds it moves the image rather than copying it, so the original path is
     * gone afterwards, which is why currentImageFile checks savedFile first. Only the new path is
     * announced, both by broadcast and by ImageScanTask.
     */
    final void saveImage() {
        this.savedFile = createSaveFile();
        imageFile.renameTo(savedFile);

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
        ImageScanTask scanner = new ImageScanTask(this, "Image Saved Sucessfully", savedFile.getAbsolutePath());
        scanner.execute(savedFile);
        Toast.makeText(this, "Image saved at " + savedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    /**
     * WhatsApp version of shareToInstagram; it differs only in the target package and the toast
     * text, as does shareToFacebook.
     */
    final void shareToWhatsapp() {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, "Try it now: https://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentImageFile()));
        try {
            this.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

    }

    final void shareToFacebook() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.setPackage("com.facebook.katana");
        share.putExtra(Intent.EXTRA_TEXT, "Try it now: https://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentImageFile()));

        try {
            this.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    /**
     * Builds Pictures/AOverlay under external storage, creating any missing parent folders with
     * mkdirs, and returns the fileName entry inside it without creating the file.
     */
    private File createSaveFile() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/AOverlay";
        File path = new File(root);
        if (!path.exists()) {
            path.mkdirs();
        }
        return new File(path, this.fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }

        // The cleanup is started without waiting for it and runs on a background thread after the
        // screen closes.
        new ClearPreviewTask().execute();
    }

    /**
     * Deletes the fixed preview file Aoverlay_preview.jpeg from Pictures/AOverlay, then broadcasts
     * a scan of its path so the media store updates its entry. The home grid also filters that
     * name out.
     */
    class ClearPreviewTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/AOverlay";
            File path = new File(root);
            // Creates the folder if it is absent even though only a deletion follows, so the path
            // exists afterwards.
            if (!path.exists()) {
                path.mkdirs();
            }
            File img = new File(path, "Aoverlay_preview.jpeg");
            if (img.exists())
                img.delete();

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(img)));

            return null;
        }
    }

}
