package com.fenbetia.wps;

import com.fenbetia.AccessPoint;

/**
 * A session opened for one access point.
 */
public final class Session
{
    private final AccessPoint accessPoint;

    Session(AccessPoint accessPoint)
    {
        // Fixed for the session's life; Backend matches sessions on this access point.
        this.accessPoint = accessPoint;
    }

    public AccessPoint getAccessPoint()
    {
        return accessPoint;
    }
}
