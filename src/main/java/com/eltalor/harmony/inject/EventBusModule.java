/*
 * Supplies the app's EventBus configuration to the dependency wiring.
 */
package com.eltalor.harmony.inject;

import org.greenrobot.eventbus.EventBus;

public final class EventBusModule {

    EventBus getEventBus() {
        // Each call builds a fresh bus. With eventInheritance, subscribers to a supertype also
        // receive posted subclass events, and missing subscribers and subscriber exceptions get
        // logged.
        return EventBus.builder()
            .eventInheritance(true)
            .logNoSubscriberMessages(true)
            .logSubscriberExceptions(true)
            .build();
    }

}
