package com.fenbetia;

/**
 * Shared state counter, counted up by ContextHolder while {@link CountingSwitch#flag} is set.
 */
public final class ContextHolderCount {
  /**
   * A plain static field, so one value is shared by the whole process.
   */
  public static int value;
}
