package com.dradevik.photo.stickers;

import android.Manifest;
import android.view.View;

/**
 * Asks for camera and storage write access before taking a photo to crop.
 */
class CameraCaptureClickListener implements View.OnClickListener {
    final GallaryActivity activity;
    CameraCaptureClickListener(GallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Request code 102 keeps this answer apart from other requests. The callback runs at once
        // when both permissions are already held.
        activity.permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102, new CameraPermissionCallback(this));
    }
}
