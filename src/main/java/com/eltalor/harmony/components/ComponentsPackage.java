/*
 * Adapts the injector to React Native's package interface: each request wraps the React context in
 * a ReactModule and copies the injector's set into a list.
 */
package com.eltalor.harmony.components;

import com.eltalor.harmony.inject.ApplicationComponent;
import com.eltalor.harmony.inject.ReactModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands React Native the modules and view managers the injector builds for its context.
 */
public final class ComponentsPackage implements ReactPackage {

    private final ApplicationComponent injector;

    public ComponentsPackage(final ApplicationComponent injector) {
        this.injector = injector;
    }

    @Override
    public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
        // The list keeps the set's iteration order, which HarmonyAppTest expects to put the push
        // manager first and the bridge second.
        return new ArrayList<>(injector.getNativeModules(new ReactModule(reactContext)));
    }

    @Override
    public List<ViewManager> createViewManagers(final ReactApplicationContext reactContext) {
        return new ArrayList<>(injector.getViewManagers(new ReactModule(reactContext)));
    }

}
