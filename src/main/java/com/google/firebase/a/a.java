/*
 * Stores the bk given to the constructor after passing it to b.a.
 */
package com.google.firebase.a;

import com.google.android.gms.common.internal.b;
import com.google.android.gms.measurement.internal.bk;

public final class a {
    private final bk analytics;

    public a(bk analytics) {
        b.a(analytics);
        this.analytics = analytics;
    }
}
