package com.fenbetia;

import java.util.Comparator;

/**
 * The order of beacons: by access point.
 */
public final class BeaconOrder {
  public static final Comparator<Beacon> COMPARATOR = new Comparator<Beacon>() {
    public int compare(Beacon a, Beacon b) {
      // Only the access point decides; level, time and name are ignored.
      return a.getKey().compareTo(b.getKey());
    }
  };
}
