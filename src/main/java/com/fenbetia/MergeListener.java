package com.fenbetia;

/**
 * Receives the steps of a walk over two sorted lists; each call gets the current index in the
 * first and in the second list.
 */
public interface MergeListener {
  /**
   * Called when the current elements of both lists match.
   */
  void inBoth(int first, int second);

  void inFirstOnly(int first, int second);

  void inSecondOnly(int first, int second);
}
