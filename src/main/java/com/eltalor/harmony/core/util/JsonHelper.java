/*
 * Walks an org.json tree recursively: toMap and toList pass each value to fromJson, which descends
 * into nested objects and arrays and turns the JSON null marker into Java null, so {"a":[1,null]}
 * becomes a map whose a holds [1, null].
 */
package com.eltalor.harmony.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts org.json values into plain Java maps and lists, the shapes ReadableStructHelper takes.
 */
public abstract class JsonHelper {

    /**
     * Nested objects become Maps, arrays Lists, and JSONObject.NULL null.
     */
    public static Map<String, Object> toMap(final JSONObject object) throws JSONException {
        // A HashMap, so the object's key order is not kept.
        final Map<String, Object> map = new HashMap<>();

        final Iterator<String> keys = object.keys();

        while (keys.hasNext()) {
            final String key = keys.next();

            map.put(key, JsonHelper.fromJson(object.get(key)));
        }

        return map;
    }

    private static List<Object> toList(final JSONArray array) throws JSONException {
        final List<Object> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(JsonHelper.fromJson(array.get(i)));
        }

        return list;
    }

    private static Object fromJson(final Object value) throws JSONException {
        // An identity test against the single shared marker that JSON null parses to.
        if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof JSONObject) {
            return JsonHelper.toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return JsonHelper.toList((JSONArray) value);
        }
        // Other values stay as org.json parsed them, so 2 is an Integer and 1.5 a Double.
        return value;
    }

}
