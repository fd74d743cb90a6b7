/*
 * Holds a push notification map for an event. It rejects null, compares and hashes by the map's
 * contents, and keeps the caller's own map instead of a copy.
 */
package com.eltalor.harmony.events;

import java.util.Map;

final class AutoValue_PushNotificationEvent extends PushNotificationEvent {

    private final Map<String,Object> notification;

    AutoValue_PushNotificationEvent(Map<String,Object> notification) {
        if (notification == null) {
            throw new NullPointerException("Null notification");
        }
        // The reference is stored as given, so later changes to the caller's map show up in
        // notification(), equals, hashCode and params.
        this.notification = notification;
    }

    @Override
    public Map<String,Object> notification() {
        return notification;
    }

    @Override
    public String toString() {
        return "PushNotificationEvent{"
            + "notification=" + notification
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PushNotificationEvent) {
            PushNotificationEvent that = (PushNotificationEvent) o;
            return (this.notification.equals(that.notification()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed 1 is multiplied by 1000003 and then XORed with the map's hash. An empty HashMap
        // hashes to 0, which gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= notification.hashCode();
        return h;
    }

}
