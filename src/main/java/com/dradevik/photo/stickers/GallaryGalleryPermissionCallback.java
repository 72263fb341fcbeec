/*
 * Reacts to the gallery's read permission result. A grant hides the permission message, shows the
 * progress bar and starts the activity's image loading task. A denial shows the message and hides
 * the progress bar.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class GallaryGalleryPermissionCallback implements PermissionHelper.PermissionResultListener {
    final GallaryActivity activity;
    GallaryGalleryPermissionCallback(GallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(int permissionCode) {
        activity.permissionText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.new LoadImagesTask().execute();

    }

    @Override
    public void onPermissionDenied(int permissionCode) {
        activity.permissionText.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
