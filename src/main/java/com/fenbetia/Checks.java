package com.fenbetia;

/**
 * Marks the expensive consistency checks, which are meant to run only inside assertions.
 */
public final class Checks {
  public static void check() {
    if (!Checks.class.desiredAssertionStatus()) {
      throw new IllegalStateException("consistency check outside an assertion");
    }
  }
}
