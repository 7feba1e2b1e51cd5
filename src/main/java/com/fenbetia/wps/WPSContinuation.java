package com.fenbetia.wps;

/**
 * What to do after a callback: stop or go on.
 */
public enum WPSContinuation
{
    /**
     * Returned by a callback to tell the caller whether to go on.
     */
    WPS_STOP, WPS_CONTINUE
}
