package com.dradevik.photo.stickers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page in the store app, or on the web when no store app is there.
 */
class RateUsClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    RateUsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // When no app handles market: links, the web store page is opened instead, which a browser
        // can show.
        if (rate.resolveActivity(activity.getPackageManager()) == null) {
            rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        }
        activity.startActivity(rate);
    }
}
