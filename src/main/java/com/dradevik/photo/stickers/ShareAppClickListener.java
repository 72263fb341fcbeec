/*
 * Starts a plain-text ACTION_SEND whose text is a fixed invitation line followed by the store page
 * for the running package's name.
 */
package com.dradevik.photo.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as plain text.
 */
class ShareAppClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    ShareAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Try it now: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        try {
            activity.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
