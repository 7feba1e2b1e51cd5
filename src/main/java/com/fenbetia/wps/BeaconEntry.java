package com.fenbetia.wps;

import com.fenbetia.AccessPoint;

/**
 * Pairs an access point with an index.
 */
final class BeaconEntry {
    /**
     * The described AP
     */
    AccessPoint accessPoint;
    int index;

    BeaconEntry(final AccessPoint accessPoint, final int index) {
        this.accessPoint = accessPoint;
        this.index = index;
    }
}
