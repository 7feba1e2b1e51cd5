package com.fenbetia;

/**
 * An event handed to a position engine (com.fenbetia.wps.PositionEngine, which nothing implements yet).
 */
public class LocationEvent {
}
