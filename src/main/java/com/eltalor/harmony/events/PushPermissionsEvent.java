/*
 * Device event named pushPermissions carrying badge, alert and sound flags.
 */
package com.eltalor.harmony.events;

import com.eltalor.harmony.core.bundle.DeviceEvent;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public abstract class PushPermissionsEvent extends DeviceEvent {

    public static PushPermissionsEvent create(final boolean badge, final boolean alert, final boolean sound) {
        return new AutoValue_PushPermissionsEvent(badge, alert, sound);
    }

    @Override
    public String name() {
        return "pushPermissions";
    }

    @Override
    public ReadableMap params() {
        // Builds a fresh map on each call; for example, all flags true yields {badge: true, alert:
        // true, sound: true}. checkPermissions passes this map straight to a JavaScript callback.
        final WritableMap struct = new WritableNativeMap();

        struct.putBoolean("badge", this.badge());
        struct.putBoolean("alert", this.alert());
        struct.putBoolean("sound", this.sound());

        return struct;
    }

    public abstract boolean badge();

    public abstract boolean alert();

    public abstract boolean sound();

}
