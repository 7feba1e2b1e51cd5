/*
 * Holds two values as an immutable pair whose equality and hash tolerate nulls, while ordering
 * casts both parts to Comparable.
 */
package com.fenbetia;

/**
 * An immutable pair of values, equal by value and ordered by first, then second.
 */
public final class Pair<A, B> implements Comparable<Pair<A, B>> {
  public final A first;
  public final B second;

  private Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public static <A, B> Pair<A, B> make(A first, B second) {
    return new Pair<A, B>(first, second);
  }

  @SuppressWarnings("unchecked")
  public int compareTo(Pair<A, B> other) {
    // Because of the casts, a part that isn't Comparable throws ClassCastException, and a null
    // part on this side, when reached, throws NullPointerException.
    int cmp = ((Comparable<A>) first).compareTo(other.first);
    return cmp != 0 ? cmp : ((Comparable<B>) second).compareTo(other.second);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair)) return false;
    Pair<?, ?> p = (Pair<?, ?>) o;
    return (first == null ? p.first == null : first.equals(p.first))
        && (second == null ? p.second == null : second.equals(p.second));
  }

  @Override
  public int hashCode() {
    // Example: (null, x) hashes to x.hashCode(), since a null part counts as 0.
    return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
  }
}
