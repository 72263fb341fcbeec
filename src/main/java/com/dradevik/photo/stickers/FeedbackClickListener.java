/*
 * Handles a tap on the settings screen by starting an ACTION_SENDTO intent. The subject is read
 * from a string resource through the activity at tap time.
 */
package com.dradevik.photo.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens an e-mail to write, with the app's name as its subject.
 */
class FeedbackClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A bare mailto uri names no recipient, so the user types the address; with ACTION_SENDTO
        // this scheme limits the handlers to mail apps.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            activity.startActivity(email);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
