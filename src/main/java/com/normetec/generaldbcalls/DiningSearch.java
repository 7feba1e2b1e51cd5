/*
 * Holds a single public static cuisine string and has no behavior.
 */
package com.normetec.generaldbcalls;

public class DiningSearch {
	
	public static String  cuisine;

}
