package com.fenbetia.wps;

/**
 * A location found from an IP address.
 */
public class IPLocation extends WPSLocation
{
    private final String ip;

    public IPLocation(String ip, double latitude, double longitude)
    {
        super(latitude, longitude, 0, Double.NaN);
        this.ip = ip;
    }

    public String getIP()
    {
        return ip;
    }
}
