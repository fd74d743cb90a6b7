/*
 * Holds three permission flags and compares and hashes by all three of them.
 */
package com.eltalor.harmony.events;

final class AutoValue_PushPermissionsEvent extends PushPermissionsEvent {

    private final boolean badge;
    private final boolean alert;
    private final boolean sound;

    AutoValue_PushPermissionsEvent(boolean badge, boolean alert, boolean sound) {
        this.badge = badge;
        this.alert = alert;
        this.sound = sound;
    }

    @Override
    public boolean badge() {
        return badge;
    }

    @Override
    public boolean alert() {
        return alert;
    }

    @Override
    public boolean sound() {
        return sound;
    }

    @Override
    public String toString() {
        return "PushPermissionsEvent{"
            + "badge=" + badge + ", "
            + "alert=" + alert + ", "
            + "sound=" + sound
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the accessors, so any PushPermissionsEvent subclass with the
        // same three booleans counts as equal, not only this class.
        if (o instanceof PushPermissionsEvent) {
            PushPermissionsEvent that = (PushPermissionsEvent) o;
            return (this.badge == that.badge())
                && (this.alert == that.alert())
                && (this.sound == that.sound());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each flag is folded in by multiplying by 1000003 and XORing 1231 for true or 1237 for
        // false, the values Boolean.hashCode uses, always in the order badge, alert, sound, so
        // equal events always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= badge ? 1231 : 1237;
        h *= 1000003;
        h ^= alert ? 1231 : 1237;
        h *= 1000003;
        h ^= sound ? 1231 : 1237;
        return h;
    }

}
