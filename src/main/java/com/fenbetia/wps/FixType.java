package com.fenbetia.wps;

/**
 * The part of a fix that is smoothed.
 */
enum FixType
{
    /**
     * One value for each smoothed quantity of a fix.
     */
    POSITION, BEARING, VELOCITY
}
