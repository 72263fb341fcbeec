/*
 * Stand-in for the ad service's native express ad (Google Play services ads): the same plain,
 * empty view as the banner stand-in.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
