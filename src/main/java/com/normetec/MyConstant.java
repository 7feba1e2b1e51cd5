package com.normetec;

import android.app.Application;

/**
 * The application object (named in the manifest). It holds the flags that screens share:
 * trip mode (SearchAndAddTripPlaces sets it, the place lists read it to show the add-to-trip
 * button), favourites mode, the back-to-search flag, and the id of the current trip.
 */
public class MyConstant extends Application {

	private boolean trips;
	private boolean fav;
	private boolean backToSearchOrAddPlaces;
	// The local database keeps the places of one trip (tableTripPlaces.Trip_Id), so the current
	// trip is always trip 1.
	private String tripPkid = "1";

	public void inTrips(boolean trips) {
		this.trips = trips;
	}

	public boolean outTrips() {
		return trips;
	}

	public void inFav(boolean fav) {
		this.fav = fav;
	}

	public void setBackToSearchOrAddPlaces(boolean back) {
		backToSearchOrAddPlaces = back;
	}

	/**
	 * The current trip's id as numeric text; callers pass it through Integer.parseInt.
	 */
	public String getTripPkid() {
		return tripPkid;
	}
}
