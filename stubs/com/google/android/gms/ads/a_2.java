/*
 * Stand-in for the ad service's listener (Google Play services ads): a() loaded, a(int) failed with
 * an error code, c() closed. Each does nothing until a caller overrides it.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
