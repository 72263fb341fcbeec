/*
 * Stand-in for the ad service's banner (Google Play services ads): a plain, empty view. loadAd
 * shows a blank ad; resume(), pause() and destroy() have nothing to hold or release.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
