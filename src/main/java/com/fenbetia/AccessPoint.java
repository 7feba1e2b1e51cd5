package com.fenbetia;

/**
 * The identity of a Wi-Fi access point: its hardware (MAC) address.
 */
public final class AccessPoint implements Comparable<AccessPoint> {
  private final String mac;

  public AccessPoint(String mac) {
    this.mac = mac;
  }

  /**
   * Ordered by the text of the MAC address, which agrees with equals and hashCode.
   */
  public int compareTo(AccessPoint other) {
    return mac.compareTo(other.mac);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AccessPoint && mac.equals(((AccessPoint) o).mac);
  }

  @Override
  public int hashCode() {
    return mac.hashCode();
  }

  @Override
  public String toString() {
    return mac;
  }
}
