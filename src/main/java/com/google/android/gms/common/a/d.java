/*
 * Static helpers that build small read-only collections: one-element lists, and maps that are
 * empty, single-entry, or built from parallel key and value arrays.
 */
package com.google.android.gms.common.a;

import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class d {

    public static <T> List<T> a(T t) {
        return Collections.singletonList(t);
    }

    public static <K, V> Map<K, V> a() {
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> a(K k, V v) {
        return Collections.singletonMap(k, v);
    }

    /**
     * The two arrays must be the same length, or IllegalArgumentException is thrown. Repeated keys
     * keep the last value: keys a, b, a with values 1, 2, 3 give a=3 and b=2.
     */
    public static <K, V> Map<K, V> a(K[] keys, V[] values) {
        checkLengths(keys, values);
        switch (keys.length) {
            case 0:
                return a();
            case 1:
                return a(keys[0], values[0]);
            default:
                Map map;
                // small maps use the array-backed map
                if (keys.length <= 32) {
                    map = new ArrayMap(keys.length);
                } else {
                    // For 40 keys, HashMap rounds the capacity up to 64 buckets, and with a load
                    // factor of 1.0 it never resizes while filling.
                    map = new HashMap(keys.length, 1.0f);
                }
                for (int i = 0; i < keys.length; i++) {
                    map.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(map);
        }
    }

    private static <K, V> void checkLengths(K[] keys, V[] values) {
        if (keys.length != values.length) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + keys.length + " != " + values.length);
        }
    }
}
