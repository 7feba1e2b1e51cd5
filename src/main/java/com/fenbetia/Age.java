package com.fenbetia;

/**
 * The time at which a fix was made, in milliseconds.
 */
public final class Age {
  private final long millis;

  public Age(long millis) {
    this.millis = millis;
  }

  /**
   * @return the milliseconds from the other time until this one.
   */
  public long millisSince(Age other) {
    // Positive when this time is later than the other; for example, 5000 minus 3000 gives 2000.
    return millis - other.millis;
  }

  /**
   * @return the milliseconds between this time and the other one, whichever is first.
   */
  public long millisBetween(Age other) {
    return Math.abs(millis - other.millis);
  }
}
