/*
 * On tap, asks again for read access to external storage under request code 101, and
 * GallaryReadPermissionCallback handles the answer.
 */
package com.dradevik.photo.stickers;

import android.Manifest;
import android.view.View;

class GallaryPermissionClickListener implements View.OnClickListener {
    final GallaryActivity activity;
    GallaryPermissionClickListener(GallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.permissionHelper.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101, new GallaryReadPermissionCallback(this));
    }
}
