/*
 * Multiplies a string's hash code plus an offset by a factor; int overflow wraps.
 */
package com.dalratix.idplus.device.internal.behavior.model;

public abstract class a {
    public static int a(String source, int potent, int multiple) {
        return (source.hashCode() + potent) * multiple;
    }
}
