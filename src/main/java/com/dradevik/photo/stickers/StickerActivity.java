/*
 * Editing screen that lays drawable stickers over a photo and saves the result. onCreate reads the
 * image path from the IMAGE extra and builds the views: a category list whose selection fills the
 * sticker item list, a square StickerView, and a hidden color and alpha panel. Separate listener
 * classes handle taps on stickers, the picker, Done, Cancel, Reset and Save, and they read and
 * write this activity's package-private fields. Save may show an interstitial first, and
 * saveRequested decides whether closing that ad runs saveImage.
 */
package com.dradevik.photo.stickers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;

import uz.shift.colorpicker.LineColorPicker;

public class StickerActivity extends AppCompatActivity {
    /**
     * Comes from the IMAGE extra; GallaryAdListener puts the cropped Uri there as a string, and
     * Glide loads that string directly.
     */
    private  String imagePath=null;
    private ImageView refreshButton,saveButton,cancelButton,doneButton;
    private ImageView mainImage=null;
    private FrameLayout imageFrame=null;
    private RecyclerView categoriesRecycler;
    private LineColorPicker colorPicker;
    /**
     * Filled in initViews and handed to CategoryAdapter by reference; StickerCategoryListener
     * reads names and counts from it by position.
     */
    ArrayList<StickerCategory> categories=new ArrayList<>();
    StickerItemAdapter probAdapter=null;
    RecyclerView probsRecycler;
    private ArrayList<View> views;
    private SeekBar alphaSeekBar;
    /**
     * Set by a Save tap and cleared when the tap counter shows an ad, so closing an ad runs
     * saveImage only when the ad came from Save.
     */
    boolean saveRequested;
    /**
     * The sticker that the color panel acts on. It is set when a sticker is clicked or flipped and
     * is null until then.
     */
    Sticker selectedSticker=null;
    /**
     * selectedColor and alpha take the live picker and seek bar values; savedColor and savedAlpha
     * hold the last values committed with Done, and Cancel restores them to all four.
     */
    int selectedColor=Color.WHITE,alpha=255;
    int savedColor=Color.WHITE,savedAlpha=255;

    TextView alphaText;
    LinearLayout colorLayout;
    private int adCounter;

    InterstitialAd interstitialAd;
    StickerView stickerView=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        imagePath=getIntent().getStringExtra("IMAGE");
        Log.e("TAG","imageUrl: "+imagePath);

        initViews();
        views = new ArrayList<>();


    }

    private void initViews() {
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        interstitialAd.setAdListener(new StickerAdListener(this));
        // The first ad is requested while the screen is built, so it may be ready by the first
        // Save or the third counted tap.
        loadAd();
        // Runs in the background to create the output folder and delete an old preview before any
        // save.
        new PrepareDirectoryTask().execute();
        refreshButton=(ImageView)findViewById(R.id.imageViewRefresh);
        saveButton=(ImageView)findViewById(R.id.imageViewSave);
        refreshButton.setOnClickListener(new StickerResetClickListener(this));
        saveButton.setOnClickListener(new StickerSaveClickListener(this));

        // Each name is also the drawable name for the category's thumbnail, and
        // StickerCategoryListener passes the name and count to StickerItemAdapter when the
        // category is picked.
        categories.add(new StickerCategory("tools",35));
        categories.add(new StickerCategory("face",12));
        categories.add(new StickerCategory("cart",7));
        categories.add(new StickerCategory("funny",7));
        categories.add(new StickerCategory("animal",8));
        categories.add(new StickerCategory("robot",13));
        categories.add(new StickerCategory("man",9));
        categories.add(new StickerCategory("other",26));
        colorPicker=(LineColorPicker)findViewById(R.id.picker);
        // Thirteen preset colors; the picker starts on white, matching the initial selectedColor
        // and savedColor.
        int[] colors = {Color.parseColor("#FFFFFF"),Color.parseColor("#000000"),Color.parseColor("#b8c847"),Color.parseColor("#67bb43"),Color.parseColor("#41b691"),Color.parseColor("#4182b6"),Color.parseColor("#4149b6"),Color.parseColor("#7641b6"),Color.parseColor("#b741a7"),Color.parseColor("#c54657"),Color.parseColor("#d1694a"),Color.parseColor("#d1904a"),Color.parseColor("#d1c54a")};
        colorPicker.setColors(colors);
        colorPicker.setSelectedColor(Color.WHITE);
        colorPicker.setOnColorChangedListener(new StickerColorChangedListener(this));
        cancelButton=(ImageView)findViewById(R.id.imageViewCancel);
         doneButton=(ImageView)findViewById(R.id.imageViewDone);
         alphaSeekBar=(SeekBar)findViewById(R.id.seekBar);
         alphaText=(TextView)findViewById(R.id.txtAlpha);
         cancelButton.setOnClickListener(new StickerColorCancelClickListener(this));
         doneButton.setOnClickListener(new StickerColorDoneClickListener(this));

        // Full opacity, matching alpha and savedAlpha at 255; this is set before the listener is
        // attached, so StickerAlphaSeekBarListener is not called for it.
        alphaSeekBar.setProgress(255);
         alphaSeekBar.setOnSeekBarChangeListener(new StickerAlphaSeekBarListener(this));

        stickerView=(StickerView)findViewById(R.id.sticker_view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        ViewGroup.LayoutParams layoutParams=stickerView.getLayoutParams();
        // Square view 20 px narrower than the screen width, e.g. 1080 px wide gives 1060 x 1060.
        layoutParams.height=width-20;
        layoutParams.width=width-20;
        stickerView.setLayoutParams(layoutParams);
        probsRecycler=(RecyclerView)findViewById(R.id.recycleProbs);
        categoriesRecycler=(RecyclerView)findViewById(R.id.recycleCategories);
        colorLayout=(LinearLayout)findViewById(R.id.colorLayout);
        colorLayout.setVisibility(View.GONE);
        LinearLayoutManager probsLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        LinearLayoutManager categoriesLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        probsRecycler.setLayoutManager(probsLayoutManager);
        categoriesRecycler.setLayoutManager(categoriesLayoutManager);
        CategoryAdapter categoryAdapter=new CategoryAdapter(this,categories,new StickerCategoryListener(this));
        categoriesRecycler.setAdapter(categoryAdapter);

        mainImage=(ImageView)findViewById(R.id.mainImage);
        Glide.with(this).load(imagePath).centerCrop().into(mainImage);


    }

    /**
     * Requests a fresh interstitial. It is called at start, after each close, and when a show was
     * due but no ad was ready.
     */
    final void loadAd() {
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    // Creates the output folder and removes a previous preview file
    class PrepareDirectoryTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {

            String savePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+Environment.DIRECTORY_PICTURES;

            File directory=new File(savePath+"/AOverlay");


            if (!directory.exists()) {
                directory.mkdirs();
            }
            String fn = "Aoverlay_preview.jpeg";
            File file = new File (directory, fn);
            if (file.exists ())
                file.delete ();

            return null;
        }
    }
    /**
     * Counts a tap and acts only on every third one. At counts 3, 6, 9 it shows the ad if it is
     * loaded, or else requests one for a later multiple of three. Other counts do nothing.
     */
    final void showAdEveryThirdClick() {
        adCounter++;
        if (adCounter % 3 == 0) {
            if (interstitialAd.isLoaded()) {
                // Clearing the flag keeps StickerAdListener from saving when this ad closes, since
                // Save did not open it.
                saveRequested=false;
                interstitialAd.show();
            } else {
                loadAd();
            }
        }
    }
    /**
     * Writes the sticker view to one fixed file in the AOverlay folder under external Pictures,
     * replacing the previous save. It then opens ShowImageActivity with the file's absolute path
     * under IMAGE.
     */
    final void saveImage() {
        String savePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+Environment.DIRECTORY_PICTURES;

        File directory=new File(savePath+"/AOverlay");


        if (!directory.exists()) {
            directory.mkdirs();
        }
        String fn = "Aoverlay_preview.jpeg";
        File file = new File (directory, fn);                        /**Save the file into the folder that u created*/
        if (file.exists ()) {
            file.delete();
            // Asks the media scanner to rescan the path once the old file is gone.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        }
        stickerView.save(file);

        Intent i=new Intent(StickerActivity.this,ShowImageActivity.class);
    i.putExtra("IMAGE",file.getAbsolutePath());

    startActivity(i);

    }
    /**
     * Adds the drawable whose resource name is name as a new sticker. The operation listener is
     * registered again on each call; that listener is what fills selectedSticker.
     */
    void addSticker(String name)
    {
        Drawable drawable =
                ContextCompat.getDrawable(getApplicationContext(),
                        getResources().getIdentifier(name,"drawable", getPackageName()));
        stickerView.addSticker(new DrawableSticker(drawable));
        stickerView.setOnStickerOperationListener(new StickerOperationListener(this));
    }
}
