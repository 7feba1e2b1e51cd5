/*
 * Holds a position with bearing and speed; latitude, longitude and bearing have setters while
 * speed stays as constructed, and no setter checks a range.
 */
package com.fenbetia.wps;

/**
 * A position with bearing and speed; a speed of NaN means none is known.
 */
public class WPSLocation
{
    private double latitude;
    private double longitude;
    private double bearing;
    private final double speed;

    public WPSLocation(double latitude, double longitude, double bearing, double speed)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.speed = speed;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public double getBearing()
    {
        return bearing;
    }

    public void setBearing(double bearing)
    {
        this.bearing = bearing;
    }

    public boolean hasSpeed()
    {
        // isNaN is needed because NaN never equals itself, so a comparison against Double.NaN
        // would always be false.
        return !Double.isNaN(speed);
    }

    public double getSpeed()
    {
        return speed;
    }
}
