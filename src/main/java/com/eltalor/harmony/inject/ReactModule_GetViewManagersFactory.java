/*
 * Exposes ReactModule's static view-manager set through a static provider method that throws if
 * the set is null.
 */
package com.eltalor.harmony.inject;

import com.facebook.react.uimanager.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public abstract class ReactModule_GetViewManagersFactory implements Factory<Set<ViewManager>> {
  public static Set<ViewManager> getViewManagers() {
    return Preconditions.checkNotNullFromProvides(ReactModule.getViewManagers());
  }
}
