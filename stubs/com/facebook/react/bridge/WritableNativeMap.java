/* Stand-in for React Native's bridge (the JavaScript host), which needs Android native libraries. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds what is put in order; nested maps and arrays are kept as Map and List.
 */
public class WritableNativeMap implements WritableMap {

    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value.toHashMap());
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        values.put(key, value.toArrayList());
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new LinkedHashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
