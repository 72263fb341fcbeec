/*
 * Stand-in for the ad service's listener (Google Play services ads): onAdLoaded, onAdFailedToLoad
 * with an error code, onAdClosed. Each does nothing until a caller overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
