/*
 * After the storage permissions are granted, opens the crop library's image picker for the gallery
 * activity under request code 1889; a denial does nothing.
 */
package com.dradevik.photo.stickers;

import com.soundcloud.android.crop.Crop;

class GallaryCropPermissionCallback implements PermissionHelper.PermissionResultListener {
    final GallaryStorageClickListener storageClickListener;
    GallaryCropPermissionCallback(GallaryStorageClickListener storageClickListener) {
        this.storageClickListener = storageClickListener;
    }

    @Override
    public void onPermissionGranted(int permissionCode) {
        Crop.pickImage( storageClickListener.activity,1889);
    }

    @Override
    public void onPermissionDenied(int permissionCode) {

    }
}
