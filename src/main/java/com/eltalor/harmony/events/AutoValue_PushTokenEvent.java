/*
 * Holds a push token string. It rejects null and compares and hashes by the token text, but it
 * accepts an empty string.
 */
package com.eltalor.harmony.events;

final class AutoValue_PushTokenEvent extends PushTokenEvent {

    private final String token;

    AutoValue_PushTokenEvent(String token) {
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public String toString() {
        // toString prints the full token, unlike the manager's log, which records only whether a
        // token exists.
        return "PushTokenEvent{"
            + "token=" + token
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PushTokenEvent) {
            PushTokenEvent that = (PushTokenEvent) o;
            return (this.token.equals(that.token()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For example, an empty token hashes to 1000003 ^ 0 = 1000003.
        h ^= token.hashCode();
        return h;
    }

}
