package com.fenbetia.wps;

/**
 * The outcome of a location request.
 */
public enum WPSReturnCode
{
    /**
     * There are only two outcomes: WPS_OK or WPS_ERROR.
     */
    WPS_OK, WPS_ERROR
}
