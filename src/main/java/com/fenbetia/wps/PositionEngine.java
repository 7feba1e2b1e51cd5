package com.fenbetia.wps;

import com.fenbetia.LocationEvent;
import com.fenbetia.LocationFix;
import com.fenbetia.StoredScan;

import java.util.List;

interface PositionEngine extends ResultCallback
{
    /**
     * Initializes the engine
     */
    public void init();

    /**
     * Returns true if the first fix has been reported
     *
     * @return true if the first fix has been reported
     */
    public boolean reportedFirstFix();

    /**
     * Returns the time between scans.
     * @return the time between GPS scans.
     */
    public long getGpsPeriod();

    /**
     * Returns the time between scans.
     * @return the time between wifi scans.
     */
    public long getWifiPeriod();

    /**
     * Returns the most recent location.
     * @return the most recent location
     */
    public LocationRecord lastLocation();

    /**
     * Called when new scan data is available.
     * @param scan the access point scan results 
     * @param previousScan the previous scan stored
     * @param firstPass true if this is the first pass through the list of engines for this scan
     * @param online true if the fix is to be made online
     * @param fixes the fixes returned by individual engines
     * @return instructions what to do now
     */
    public WPSContinuation handleScan(Observation scan, StoredScan previousScan,
                                      boolean firstPass, boolean online, List<LocationFix> fixes);

    /**
     * Called when new events are available.
     * @param events the events
     * @param previousScan the previous scan stored
     * @return instructions what to do now
     */
    public WPSContinuation handleEvents(List<LocationEvent> events, StoredScan previousScan);

    /**
     * Aborts the engine
     */
    public void abort();
}
