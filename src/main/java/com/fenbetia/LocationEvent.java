package com.fenbetia;

/**
 * An event handed to a position engine (com.fenbetia.wps.PositionEngine).
 */
public class LocationEvent {
}
