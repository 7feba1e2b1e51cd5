package com.fenbetia.wps;

/**
 * A location kept for an observation.
 */
final class LocationRecord extends WPSLocation
{
    LocationRecord(double latitude, double longitude)
    {
        // A record carries only a position: bearing 0 and speed unknown.
        super(latitude, longitude, 0, Double.NaN);
    }
}
