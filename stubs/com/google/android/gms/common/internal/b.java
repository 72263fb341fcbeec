/*
 * Stand-in for a Google Play services internal precondition helper (not served by any registry).
 */
package com.google.android.gms.common.internal;

public final class b {

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
