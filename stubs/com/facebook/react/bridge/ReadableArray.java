/* Stand-in for React Native's bridge (the JavaScript host), which needs Android native libraries. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {

    ArrayList<Object> toArrayList();
}
