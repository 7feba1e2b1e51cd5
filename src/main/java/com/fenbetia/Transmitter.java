package com.fenbetia;

/**
 * Something heard on the air, stamped with the time it was heard.
 */
public interface Transmitter {
  /**
   * The time the signal was heard, in milliseconds.
   */
  TimeStamp getAge();
}
