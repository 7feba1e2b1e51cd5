package com.fenbetia.wps;

import com.fenbetia.AccessPoint;

/**
 * Pairs an access point with an index.
 */
final class BeaconEntry {
    /**
     * The described AP
     */
    AccessPoint beacon;
    int index;

    BeaconEntry(final AccessPoint beacon, final int index) {
        this.beacon = beacon;
        this.index = index;
    }
}
