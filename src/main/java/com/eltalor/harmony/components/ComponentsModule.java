/*
 * Supplies the React Native native modules by putting the push notification manager and the event
 * bus bridge into one immutable set.
 */
package com.eltalor.harmony.components;

import com.facebook.react.bridge.NativeModule;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

public abstract class ComponentsModule {

    static Set<NativeModule> getNativeModules(
        PushNotificationManager pushNotificationManager,
        EventBusBridge eventBusBridge
    ) {
        return ImmutableSet.of(pushNotificationManager, eventBusBridge);
    }

}
