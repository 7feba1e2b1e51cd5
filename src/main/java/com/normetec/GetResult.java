package com.normetec;

import java.util.ArrayList;

/**
 * Result holder of CommonDBCalls' location lookup: the distance of each stored location from
 * the given point, in the order of the rows returned.
 */
public class GetResult {

	private ArrayList<Double> distanceList;

	public void setDistanceList(ArrayList<Double> distanceList) {
		// Kept as given; its order matches the rows of the lookup.
		this.distanceList = distanceList;
	}
}
