package com.fenbetia;

import com.fenbetia.wps.WPSLocation;

/**
 * A location fix made at a known time.
 */
public class LocationFix extends WPSLocation {
  private final Age age;

  public LocationFix(double latitude, double longitude, double bearing, double speed, Age age) {
    super(latitude, longitude, bearing, speed);
    // The time of the fix, used by FixTrack to select recent fixes.
    this.age = age;
  }

  public Age getAge() {
    return age;
  }
}
