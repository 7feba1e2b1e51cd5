package com.fenbetia;

/**
 * Marks the start of an expensive consistency check (the callers run them inside assertions).
 */
public final class Checks {
  /**
   * The body is empty; a call has no effect beyond marking the spot.
   */
  public static void check() {
  }
}
