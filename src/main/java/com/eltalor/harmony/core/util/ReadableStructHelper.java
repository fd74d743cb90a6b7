/*
 * Converts plain Java maps and lists into React Native writable structures. It recurses into
 * nested maps and lists, so a whole tree becomes one nested struct. The two put overloads share
 * one type ladder, one filling a keyed map slot and the other appending an array slot.
 */
package com.eltalor.harmony.core.util;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ReadableStructHelper {

    /**
     * Nested maps must have String keys. Their casts are unchecked, so another key type throws
     * ClassCastException here while iterating, and a null map throws on entrySet.
     */
    public static WritableMap fromMap(final Map<String, Object> map) {
        final WritableNativeMap struct = new WritableNativeMap();

        final Set<Map.Entry<String, Object>> entrySet = map.entrySet();

        for (final Map.Entry<String, Object> entry : entrySet) {
            final String key = entry.getKey();
            final Object value = entry.getValue();

            ReadableStructHelper.put(struct, key, value);
        }

        return struct;
    }

    public static WritableArray fromList(final List<Object> list) {
        final WritableNativeArray array = new WritableNativeArray();

        for (final Object value : list) {
            ReadableStructHelper.put(array, value);
        }

        return array;
    }

    // Values of unsupported types are skipped.
    private static void put(final WritableMap struct, final String key, final Object value) {
        // Null is checked first and stored as an explicit null entry instead of being dropped.
        if (value == null) {
            struct.putNull(key);
        } else if (value instanceof Integer) {
            struct.putInt(key, (int) value);
        } else if (value instanceof Float) {
            struct.putDouble(key, (Float) value);
        } else if (value instanceof Double) {
            struct.putDouble(key, (double) value);
        } else if (value instanceof String) {
            struct.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            struct.putBoolean(key, (boolean) value);
        } else if (value instanceof Map) {
            struct.putMap(key, ReadableStructHelper.fromMap((Map<String, Object>) value));
        } else if (value instanceof List) {
            struct.putArray(key, ReadableStructHelper.fromList((List<Object>) value));
        }
    }

    /**
     * Mirrors the map overload, but an unsupported value appends nothing, so later elements move
     * down one index. For example, the list [1, 2L, 3] becomes [1, 3].
     */
    private static void put(final WritableArray array, final Object value) {
        if (value == null) {
            array.pushNull();
        } else if (value instanceof Integer) {
            array.pushInt((int) value);
        } else if (value instanceof Float) {
            array.pushDouble((Float) value);
        } else if (value instanceof Double) {
            array.pushDouble((double) value);
        } else if (value instanceof String) {
            array.pushString((String) value);
        } else if (value instanceof Boolean) {
            array.pushBoolean((boolean) value);
        } else if (value instanceof Map) {
            array.pushMap(ReadableStructHelper.fromMap((Map<String, Object>) value));
        } else if (value instanceof List) {
            array.pushArray(ReadableStructHelper.fromList((List<Object>) value));
        }
    }

}
