package com.fenbetia;

import java.util.Comparator;

/**
 * Compares comparables in their natural order.
 */
final class DefaultComparator implements Comparator<Object> {
  @SuppressWarnings("unchecked")
  public int compare(Object a, Object b) {
    // Both arguments must be Comparable, or the cast throws ClassCastException.
    return ((Comparable<Object>) a).compareTo(b);
  }
}
