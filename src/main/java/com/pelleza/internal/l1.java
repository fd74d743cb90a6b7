/*
 * An interface extending fl with arguments o1 and itself; nests empty interface a.
 */
package com.pelleza.internal;

public interface l1 extends fl<o1, l1> {
  interface a {}
}
