/*
 * Sends a tap on the settings back control through onBackPressed, so it acts like the system back
 * key.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
