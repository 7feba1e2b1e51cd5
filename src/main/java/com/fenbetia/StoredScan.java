package com.fenbetia;

/**
 * A scan kept for a position engine (com.fenbetia.wps.PositionEngine, which nothing implements yet).
 */
public class StoredScan {
}
