package com.normetec;

import android.app.Application;

/**
 * The application object (named in the manifest). It holds the flags that screens share:
 * trip mode (SearchAndAddTripPlaces sets it, the place lists read it to show the add-to-trip
 * button), favourites mode, the back-to-search flag, and the id of the current trip.
 */
public class MyConstant extends Application {

	/**
	 * These flags live only in memory, so they start as false again whenever the process is
	 * recreated.
	 */
	private boolean tripMode;
	private boolean favoritesMode;
	private boolean backToSearchOrAddPlaces;
	// The local database keeps the places of one trip (tableTripPlaces.Trip_Id), so the current
	// trip is always trip 1.
	private String tripPkid = "1";

	public void setTripMode(boolean tripMode) {
		this.tripMode = tripMode;
	}

	public boolean isTripMode() {
		return tripMode;
	}

	public void setFavoritesMode(boolean favoritesMode) {
		this.favoritesMode = favoritesMode;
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
