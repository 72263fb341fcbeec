/*
 * Runs once the camera permission is granted. It inserts an empty image row into external media
 * storage, keeps the returned Uri in the activity's cropSource field, and starts the camera with
 * that Uri as the output target under request code 1888. A denial does nothing.
 */
package com.dradevik.photo.stickers;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

class CameraPermissionCallback implements PermissionHelper.PermissionResultListener {
    final CameraCaptureClickListener cameraClickListener;
    CameraPermissionCallback(CameraCaptureClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }
    @Override
    public void onPermissionGranted(int permissionCode)
    {


        ContentValues values = new ContentValues();
        // The title is the current time in milliseconds, so each capture gets its own row title.
        values.put(MediaStore.Images.Media.TITLE, "" + System.currentTimeMillis());

        cameraClickListener.activity.cropSource=cameraClickListener.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraClickListener.activity.cropSource);
        cameraClickListener.activity.startActivityForResult(intent, 1888);
    }
    @Override
    public void onPermissionDenied(int permissionCode) {

    }
}
