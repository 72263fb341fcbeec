/*
 * On tap, requests both read and write access to external storage under request code 101.
 * GallaryCropPermissionCallback gets the result and opens the image picker on grant.
 */
package com.dradevik.photo.stickers;

import android.Manifest;
import android.view.View;

class GallaryStorageClickListener implements View.OnClickListener {
    final GallaryActivity activity;
    GallaryStorageClickListener(GallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.permissionHelper.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101, new GallaryCropPermissionCallback(this));
    }
}
