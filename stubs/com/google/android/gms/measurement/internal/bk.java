/*
 * Empty stand-in for Google Play services' analytics service (not served by any registry).
 */
package com.google.android.gms.measurement.internal;

public class bk {
}
