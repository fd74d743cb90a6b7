/*
 * Exposes a static provider for the native module set. It delegates to ComponentsModule and throws
 * if that method returns null.
 */
package com.eltalor.harmony.components;

import com.facebook.react.bridge.NativeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public abstract class ComponentsModule_GetNativeModulesFactory implements Factory<Set<NativeModule>> {


    public static Set<NativeModule> getNativeModules(
        PushNotificationManager pushNotificationManager,
        EventBusBridge eventBusBridge
    ) {
        return Preconditions.checkNotNullFromProvides(
            ComponentsModule.getNativeModules(pushNotificationManager, eventBusBridge)
        );
    }

}
