/*
 * Base for bus events: name is the JavaScript event name and params its payload.
 */
package com.eltalor.harmony.core.bundle;

import com.facebook.react.bridge.ReadableMap;

public abstract class DeviceEvent {

    public abstract String name();

    public abstract ReadableMap params();

}
