/*
 * Handles a tap on a gallery grid cell. It points the activity's croppedUri at a new file in the
 * cache directory, named cropped plus the current milliseconds. It then starts a square crop of
 * the tapped image into that file, with the activity receiving the result.
 */
package com.dradevik.photo.stickers;

import android.net.Uri;
import android.view.View;

import com.soundcloud.android.crop.Crop;

import java.io.File;

class GallaryCropClickListener implements View.OnClickListener {
    final GallaryActivity.GridAdapter adapter;
    final int position;
    GallaryCropClickListener(GallaryActivity.GridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.activity.croppedUri = Uri.fromFile(new File(adapter.activity.getCacheDir(),"cropped"+System.currentTimeMillis()));
        Crop.of(Uri.fromFile(new File(adapter.activity.images.get(position).getPath())), adapter.activity.croppedUri).asSquare().start( adapter.activity);

    }
}
