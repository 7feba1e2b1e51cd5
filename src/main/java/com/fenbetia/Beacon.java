package com.fenbetia;

/**
 * One reading of a Wi-Fi access point: its key, signal level, time and network name.
 * Beacons are ordered and equal by key.
 */
public final class Beacon implements Comparable<Beacon>, Transmitter {
  private final AccessPoint key;
  private final int level;
  private final TimeStamp time;
  private final String ssid;

  public Beacon(AccessPoint key, int level, long time, String ssid) {
    this.key = key;
    this.level = level;
    // The raw milliseconds are wrapped as a TimeStamp so a beacon can serve as a Transmitter.
    this.time = new TimeStamp(time);
    this.ssid = ssid;
  }

  public AccessPoint getKey() {
    return key;
  }

  public int getLevel() {
    return level;
  }

  public TimeStamp getAge() {
    return time;
  }

  public int compareTo(Beacon other) {
    return BeaconOrder.COMPARATOR.compare(this, other);
  }

  @Override
  public boolean equals(Object o) {
    // Equality looks only at the access point, so readings that differ only in level, time or name
    // count as one.
    return o instanceof Beacon && key.equals(((Beacon) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return key + " " + ssid + " " + level;
  }
}
