/*
 * On tap, opens SettingsActivity; the gallery activity is not finished, so back returns to it.
 */
package com.dradevik.photo.stickers;

import android.content.Intent;
import android.view.View;

class GallarySettingsClickListener implements View.OnClickListener {
    final GallaryActivity activity;
    GallarySettingsClickListener(GallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i=new Intent(activity,SettingsActivity.class);
        activity.startActivity(i);
    }
}
