/*
 * Hands one saved path to the media scanner in the background, then shows the caller's message as
 * a short toast once that step returns. The path and text are fixed when the task is built.
 */
package com.dradevik.photo.stickers;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

/**
 * Has the media scanner scan a saved picture, then shows the message.
 */
class ImageScanTask extends AsyncTask<File, Void, Void> {
    final Context context;
    final String message;
    final String path;
    ImageScanTask(Context context, String message, String path) {
        this.context = context;
        this.message = message;
        this.path = path;
    }

    @Override
    protected Void doInBackground(File... files) {
        // scanFile returns without waiting for the scan. Null mime types let the scanner take the
        // type from the file's extension, and the null callback reports no completion.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the main thread, where the toast has to be shown.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
