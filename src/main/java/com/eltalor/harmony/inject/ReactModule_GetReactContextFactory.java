/*
 * A static provider reads the React context from a ReactModule instance and throws when that
 * context is null.
 */
package com.eltalor.harmony.inject;

import com.facebook.react.bridge.ReactApplicationContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReactModule_GetReactContextFactory implements Factory<ReactApplicationContext> {
  public static ReactApplicationContext getReactContext(ReactModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getReactContext());
  }
}
