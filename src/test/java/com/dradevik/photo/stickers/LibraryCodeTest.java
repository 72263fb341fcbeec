/*
 * Checks what the app expects from two classes in the Google libraries it uses: a map built from
 * parallel key and value arrays, and a constructor given null.
 */
package com.dradevik.photo.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.a.d;

import java.util.Map;

import org.junit.Test;

public class LibraryCodeTest {

    /**
     * Keys 0 to size-1 map to their negatives, so 2 maps to -2. The result must hold every pair
     * and refuse put with UnsupportedOperationException.
     */
    private static void mapOf(int size) {
        Integer[] keys = new Integer[size];
        Integer[] values = new Integer[size];
        for (int i = 0; i < size; i++) {
            keys[i] = i;
            values[i] = -i;
        }
        Map<Integer, Integer> map = d.a(keys, values);
        assertEquals(size, map.size());
        for (int i = 0; i < size; i++) {
            assertEquals(Integer.valueOf(-i), map.get(i));
        }
        assertThrows(UnsupportedOperationException.class, () -> map.put(size, 0));
    }

    @Test
    public void mapsOfEverySizeAreReadOnly() {
        // No key, one key, an ArrayMap up to 32 keys and a HashMap above.
        mapOf(0);
        mapOf(1);
        mapOf(32);
        mapOf(33);

        // A repeated key keeps its last value, 3 for a, which leaves two entries. Arrays of
        // unequal length must throw IllegalArgumentException.
        Map<String, Integer> repeated = d.a(new String[]{"a", "b", "a"}, new Integer[]{1, 2, 3});
        assertEquals(Integer.valueOf(3), repeated.get("a"));
        assertEquals(2, repeated.size());
        assertThrows(IllegalArgumentException.class, () -> d.a(new String[]{"a"}, new Integer[0]));
    }

    @Test
    public void analyticsWrapperRefusesNull() {
        assertThrows(NullPointerException.class, () -> new com.google.firebase.a.a(null));
    }
}
