package com.fenbetia.wps;

public interface IPLocationCallback extends ResultCallback
{
    /**
     * Handles the result of an IP-address location.
     * 
     * @param location
     *            the resulting IP-address location
     */

    public void handleIPLocation(IPLocation location);

}
