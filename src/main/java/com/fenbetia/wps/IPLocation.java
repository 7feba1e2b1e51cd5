package com.fenbetia.wps;

/**
 * A location found from an IP address.
 */
public class IPLocation extends WPSLocation
{
    public IPLocation(double latitude, double longitude)
    {
        // An IP location has no bearing (0) and no known speed (NaN).
        super(latitude, longitude, 0, Double.NaN);
    }
}
