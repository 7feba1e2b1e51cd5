package com.fenbetia;

/**
 * A point in time, in milliseconds.
 */
public final class TimeStamp {
  private final long millis;

  public TimeStamp(long millis) {
    this.millis = millis;
  }

  /**
   * @return the milliseconds from this time until the reference time.
   */
  public long elapsedSince(TimeStamp reference) {
    // Positive when the reference is later: 1000 and 4000 give 3000.
    return reference.millis - millis;
  }
}
