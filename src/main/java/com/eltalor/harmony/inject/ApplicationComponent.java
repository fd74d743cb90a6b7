/*
 * Wires the app's objects by hand: one lazily built event bus goes to the push service through
 * inject and to a new push manager and bus bridge each time React asks for native modules, so all
 * of them share that bus.
 */
package com.eltalor.harmony.inject;

import com.eltalor.harmony.components.ComponentsModule_GetNativeModulesFactory;
import com.eltalor.harmony.components.EventBusBridge;
import com.eltalor.harmony.components.PushNotificationManager;
import com.eltalor.harmony.push.PushNotificationService;
import com.eltalor.harmony.push.PushNotificationService_MembersInjector;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's injector, kept by hand in the shape of the generated factories it is built from.
 */
public final class ApplicationComponent {

  // One bus for the whole app: the factory builds a new bus on every get().
  private final Provider<EventBus> eventBusProvider;

  public ApplicationComponent(ApplicationModule applicationModule, EventBusModule eventBusModule) {
    // DoubleCheck builds the bus on the first get() and returns that same instance to every later
    // caller, across threads too.
    this.eventBusProvider = DoubleCheck.provider(EventBusModule_GetEventBusFactory.create(eventBusModule));
  }

  public void inject(PushNotificationService instance) {
    PushNotificationService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
  }

  public Set<NativeModule> getNativeModules(ReactModule reactModule) {
    ReactApplicationContext reactContext = ReactModule_GetReactContextFactory.getReactContext(reactModule);
    // A new module pair is made per call; the LinkedHashSet keeps the factory's order, appends the
    // React module's own modules after it and drops duplicates by equals.
    Set<NativeModule> nativeModules = new LinkedHashSet<>(ComponentsModule_GetNativeModulesFactory.getNativeModules(
        new PushNotificationManager(reactContext, eventBusProvider.get()),
        new EventBusBridge(reactContext, eventBusProvider.get())));
    nativeModules.addAll(ReactModule_GetNativeModulesFactory.getNativeModules());
    return nativeModules;
  }

  public Set<ViewManager> getViewManagers(ReactModule reactModule) {
    return ReactModule_GetViewManagersFactory.getViewManagers();
  }
}
