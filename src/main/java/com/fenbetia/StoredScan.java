package com.fenbetia;

/**
 * A scan kept for a position engine (com.fenbetia.wps.PositionEngine).
 */
public class StoredScan {
}
