package com.fenbetia;

/**
 * Counts the elements found in both lists of a merge walk.
 */
final class CommonCounter implements MergeListener {
  int count;

  /**
   * Only elements present in both lists add to the count.
   */
  public void inBoth(int first, int second) {
    count++;
  }

  public void inFirstOnly(int first, int second) {
  }

  public void inSecondOnly(int first, int second) {
  }
}
