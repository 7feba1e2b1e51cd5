package com.fenbetia;

/**
 * A predicate over list elements.
 */
public interface ElementFilter<T> {
  /**
   * True keeps the element; false leaves it out of filtered views.
   */
  boolean eval(T element);
}
