/*
 * Exposes ReactModule's static native-module set through a static provider method that throws if
 * the set is null.
 */
package com.eltalor.harmony.inject;

import com.facebook.react.bridge.NativeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public abstract class ReactModule_GetNativeModulesFactory implements Factory<Set<NativeModule>> {
  public static Set<NativeModule> getNativeModules() {
    return Preconditions.checkNotNullFromProvides(ReactModule.getNativeModules());
  }
}
