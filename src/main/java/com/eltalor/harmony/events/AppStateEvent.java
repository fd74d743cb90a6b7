/*
 * Device event type whose EVENT_CLASS constant holds the class object of AutoValue_AppStateEvent.
 */
package com.eltalor.harmony.events;

import com.eltalor.harmony.core.bundle.DeviceEvent;

public abstract class AppStateEvent extends DeviceEvent {

    public static final Class EVENT_CLASS = AutoValue_AppStateEvent.class;

}
