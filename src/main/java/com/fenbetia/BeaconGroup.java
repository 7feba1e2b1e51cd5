package com.fenbetia;

import java.util.AbstractList;
import java.util.LinkedList;

/**
 * The recent readings of one access point, newest first; beyond the capacity the oldest is dropped.
 */
public final class BeaconGroup<T> extends AbstractList<T> {
  private final int capacity;
  private final LinkedList<T> items = new LinkedList<T>();

  public BeaconGroup(int capacity) {
    this.capacity = capacity;
  }

  @Override
  public boolean add(T item) {
    items.addFirst(item);
    // The newest reading sits at index 0. The list never grows past capacity, so a capacity of 0
    // keeps nothing.
    if (items.size() > capacity) {
      items.removeLast();
    }
    return true;
  }

  @Override
  public T get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }
}
