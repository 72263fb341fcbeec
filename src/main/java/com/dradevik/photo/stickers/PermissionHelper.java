package com.dradevik.photo.stickers;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Asks for runtime permissions and hands each result to the listener kept under its request code.
 */
public class PermissionHelper {

    /**
     * For each request that gets a result, exactly one of the two is called, with the code it was
     * asked under.
     */
    interface PermissionResultListener {
        void onPermissionGranted(int permissionCode);

        void onPermissionDenied(int permissionCode);
    }

    private final Activity activity;
    private final SparseArray<PermissionResultListener> listeners = new SparseArray<>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * If any one permission is missing, all of them are asked for again. A later request under the
     * same code replaces the listener that is waiting.
     */
    public void requestPermissions(String[] permissions, int permissionCode, PermissionResultListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                listeners.put(permissionCode, listener);
                ActivityCompat.requestPermissions(activity, permissions, permissionCode);
                return;
            }
        }
        // Every permission is already held, so there is nothing to ask.
        listener.onPermissionGranted(permissionCode);
    }

    public void onRequestPermissionsResult(int permissionCode, String[] permissions, int[] grantResults) {
        PermissionResultListener listener = listeners.get(permissionCode);
        // Results for codes nobody asked under here are dropped.
        if (listener == null) {
            return;
        }
        // The listener is removed before the callback, so a repeated result for the same code is
        // ignored.
        listeners.remove(permissionCode);
        // An empty result means the request was cancelled, which grants nothing.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted(permissionCode);
        } else {
            listener.onPermissionDenied(permissionCode);
        }
    }
}
