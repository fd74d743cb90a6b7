/*
 * Adapts EventBusModule to a Dagger Factory: get() delegates to the module's builder method and
 * rejects a null result.
 */
package com.eltalor.harmony.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class EventBusModule_GetEventBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_GetEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each get() returns a newly built EventBus from the module.
   */
  @Override
  public EventBus get() {
    return getEventBus(module);
  }

  public static EventBusModule_GetEventBusFactory create(EventBusModule module) {
    return new EventBusModule_GetEventBusFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a null bus never reaches
   * callers.
   */
  public static EventBus getEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEventBus());
  }
}
