/*
 * Settings screen with a native banner ad, three actions (send feedback, share app and rate us)
 * and a back arrow, each handled by its own listener class that is given this activity. onCreate
 * sets the layout and calls initViews, which loads the ad and wires the listeners. The lifecycle
 * methods pause, resume and destroy the ad along with the activity.
 */
package com.dradevik.photo.stickers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class SettingsActivity extends AppCompatActivity {

    private NativeExpressAdView adView;
    private TextView sendFeedbackText, shareAppText, rateUsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        initViews();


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

    private void initViews() {
        // The ad request is built with no extra options and starts loading as soon as the screen
        // is created.
        adView = (NativeExpressAdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        sendFeedbackText = (TextView) this.findViewById(R.id.sendFeedback);
        shareAppText = (TextView) this.findViewById(R.id.shareApp);
        rateUsText = (TextView) this.findViewById(R.id.rateUs);
        sendFeedbackText.setOnClickListener(new FeedbackClickListener(this));
        shareAppText.setOnClickListener(new ShareAppClickListener(this));
        rateUsText.setOnClickListener(new RateUsClickListener(this));
        ImageView backArrow = (ImageView) this.findViewById(R.id.backArrow);
        backArrow.setOnClickListener(new SettingsBackClickListener(this));
    }


}
