/*
 * Wraps an iterable so that iterating it yields only elements the filter accepts, testing each
 * lazily as iteration advances; each iterator() call starts a new pass over the source.
 */
package com.fenbetia;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A lazy view of the elements of a collection that pass a filter.
 */
final class FilteredIterable<T> implements Iterable<T> {
  private final Iterable<T> collection;
  private final ElementFilter<? super T> filter;

  FilteredIterable(Iterable<T> collection, ElementFilter<? super T> filter) {
    this.collection = collection;
    this.filter = filter;
  }

  public Iterator<T> iterator() {
    final Iterator<T> iter = collection.iterator();
    return new Iterator<T>() {
      private T next;
      private boolean ready;

      public boolean hasNext() {
        // Pulls source elements until one passes; the ready flag keeps a found element so repeated
        // hasNext calls don't skip it.
        while (!ready && iter.hasNext()) {
          T candidate = iter.next();
          if (filter.eval(candidate)) {
            next = candidate;
            ready = true;
          }
        }
        return ready;
      }

      public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        ready = false;
        return next;
      }
    };
  }
}
