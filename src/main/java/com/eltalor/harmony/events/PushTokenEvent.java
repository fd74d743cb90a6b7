/*
 * Device event named remoteNotificationsRegistered that carries a push token under the key
 * deviceToken.
 */
package com.eltalor.harmony.events;

import com.eltalor.harmony.core.bundle.DeviceEvent;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

public abstract class PushTokenEvent extends DeviceEvent {

    public static final Class EVENT_CLASS = AutoValue_PushTokenEvent.class;

    public static PushTokenEvent create(final String token) {
        // A null token makes the constructor throw NullPointerException. PushNotificationManager
        // posts only non-empty tokens.
        return new AutoValue_PushTokenEvent(token);
    }

    @Override
    public String name() {
        return "remoteNotificationsRegistered";
    }

    @Override
    public ReadableMap params() {
        // Built fresh on each call, so every emit gets its own map.
        final WritableNativeMap struct = new WritableNativeMap();

        struct.putString("deviceToken", this.token());

        return struct;
    }

    public abstract String token();

}
