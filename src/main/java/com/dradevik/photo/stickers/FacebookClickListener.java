package com.dradevik.photo.stickers;

import android.view.View;

/**
 * Hands a button tap to the activity's Facebook share.
 */
class FacebookClickListener implements View.OnClickListener {
    final ShowImageActivity activity;
    FacebookClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All the work happens in the activity, including the message when Facebook is missing.
        activity.shareToFacebook();
    }
}
