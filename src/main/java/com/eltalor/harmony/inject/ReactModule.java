/*
 * Returns the React application context passed at construction, plus static empty sets of native
 * modules and view managers for injection.
 */
package com.eltalor.harmony.inject;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.Set;

public class ReactModule {

    private final ReactApplicationContext reactContext;

    public ReactModule(final ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    ReactApplicationContext getReactContext() {
        return reactContext;
    }

    /**
     * Static, so no instance is needed. Collections.emptySet() is immutable, so consumers that try
     * to add modules get an UnsupportedOperationException rather than extending this set.
     */
    static Set<NativeModule> getNativeModules() {
        return Collections.emptySet();
    }

    static Set<ViewManager> getViewManagers() {
        return Collections.emptySet();
    }
}
