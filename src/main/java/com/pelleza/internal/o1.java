/*
 * Declares an empty interface with no type parameters and no members.
 */
package com.pelleza.internal;

public interface o1 {
}
