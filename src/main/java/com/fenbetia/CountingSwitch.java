package com.fenbetia;

/**
 * Shared switch; while it is non-zero, ContextHolder and SortedLists count their state values up.
 */
public final class CountingSwitch {
  /**
   * Zero means off; any other value turns counting on.
   */
  public static int flag;
}
