/* Stand-in for React Native's bridge (the JavaScript host), which needs Android native libraries. */
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * Holds what is pushed in order; nested maps and arrays are kept as Map and List.
 */
public class WritableNativeArray implements WritableArray {

    private final ArrayList<Object> values = new ArrayList<>();

    @Override
    public void pushNull() {
        values.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        values.add(value);
    }

    @Override
    public void pushInt(int value) {
        values.add(value);
    }

    @Override
    public void pushDouble(double value) {
        values.add(value);
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushMap(ReadableMap value) {
        values.add(value.toHashMap());
    }

    @Override
    public void pushArray(ReadableArray value) {
        values.add(value.toArrayList());
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
