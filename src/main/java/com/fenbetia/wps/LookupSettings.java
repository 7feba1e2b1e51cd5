package com.fenbetia.wps;

/**
 * Location lookup settings.
 */
final class LookupSettings
{
    // when true, a near lookup takes the first acceptable entry instead of the nearest
    static final boolean returnFirstMatch = false;
}
