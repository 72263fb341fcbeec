/*
 * Handles the answer to the read request made from GallaryPermissionClickListener. A grant hides
 * the permission message, shows the progress bar and starts a new image loading task on the
 * gallery activity. A denial shows the message again and hides the bar.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class GallaryReadPermissionCallback implements PermissionHelper.PermissionResultListener {
    final GallaryPermissionClickListener clickListener;
    GallaryReadPermissionCallback(GallaryPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onPermissionGranted(int permissionCode) {
        clickListener.activity.permissionText.setVisibility(View.GONE);
        clickListener.activity.progressBar.setVisibility(View.VISIBLE);
        clickListener.activity.new LoadImagesTask().execute();
    }

    @Override
    public void onPermissionDenied(int permissionCode) {
        clickListener.activity.permissionText.setVisibility(View.VISIBLE);
        clickListener.activity.progressBar.setVisibility(View.GONE);
    }
}
