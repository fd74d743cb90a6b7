/*
 * Device event for a received push notification, sent to JavaScript as remoteNotificationReceived.
 */
package com.eltalor.harmony.events;

import com.eltalor.harmony.core.bundle.DeviceEvent;
import com.eltalor.harmony.core.util.ReadableStructHelper;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

public abstract class PushNotificationEvent extends DeviceEvent {

    public static PushNotificationEvent create(final Map<String,Object> notification) {
        return new AutoValue_PushNotificationEvent(notification);
    }

    @Override
    public String name() {
        return "remoteNotificationReceived";
    }

    @Override
    public ReadableMap params() {
        // Converts the map anew on each call, and ReadableStructHelper leaves out values of
        // unsupported types.
        return ReadableStructHelper.fromMap(this.notification());
    }

    public abstract Map<String,Object> notification();

}
