/*
 * Declares an empty interface with two type parameters and no members.
 */
package com.pelleza.internal;

public interface fl<A, B> {
}
