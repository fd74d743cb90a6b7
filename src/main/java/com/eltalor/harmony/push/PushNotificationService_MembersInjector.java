/*
 * Assigns an EventBus to the service's package-private field for member injection.
 */
package com.eltalor.harmony.push;

import org.greenrobot.eventbus.EventBus;

public abstract class PushNotificationService_MembersInjector {
  public static void injectEventBus(PushNotificationService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
