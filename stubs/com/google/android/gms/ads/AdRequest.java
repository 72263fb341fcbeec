/*
 * Stand-in for the ad service's request (Google Play services ads, not served by any registry):
 * a plain value with no targeting, built as the callers build it.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
