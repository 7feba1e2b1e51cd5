/*
 * Declares an empty class with no fields or methods.
 */
package com.normetec.gps;

public class GeoUtil {
}
