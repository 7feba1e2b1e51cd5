package com.fenbetia;

/**
 * Shared state counter, counted up by ContextHolder while {@link CountingSwitch#flag} is set.
 */
public final class SdkFlags {
  public static int value;
}
