/*
 * Holds the app's shared constants and a few static helpers. Category screens index parallel
 * arrays of icon, table name and title by the same position. Table-name strings then key the maps
 * built by getColName and getTitleName, whose arrays line up by index so that a stored column and
 * its display title share a slot. gPSArray and gPSArrayInCity read "lat" and "long" from
 * SharedPreferences and fall back to default_lat and default_lon. Many fields are public and
 * non-final, so a reassignment anywhere is seen by every later read, including each map rebuild.
 */
package com.normetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Every method and every field except the last one is static, so callers reach them through the
 * class name. Constructing a Utils only adds the per-instance device field declared at the end.
 */
public class Utils {
	/**
	 * THINGS_LANDING_ICONS, THINGS_URL, THINGS_TITLES and THINGS_LABELS are parallel arrays of 13
	 * entries each. The same index picks the icon, table name and title of one category, so an
	 * insert or reorder must be made in all four.
	 */
	public static int[] THINGS_LANDING_ICONS = {R.drawable.thingstodo_museums, R.drawable.thingstodo_parks, R.drawable.thingstodo_bowling, R.drawable.thingstodo_attractions, R.drawable.thingstodo_amusement, R.drawable.thingstodo_swimmingpools, R.drawable.thingstodo_libraries,
											R.drawable.thingstodo_entertainment, R.drawable.thingstodo_outdoor, R.drawable.thingstodo_danceclass, R.drawable.thingstodo_beaches, R.drawable.thingstodo_petshops, R.drawable.thingstodo_zoos };
	
    /**
     * Example for index 4: THINGS_LANDING_ICONS gives thingstodo_amusement, this array gives
     * "Mumabi_Amusement_Parks" and THINGS_TITLES gives "Amusement Parks". AMUSEMENT_PARKS holds
     * that same spelling, so the map lookups for this entry match only while both strings stay
     * identical.
     */
    public static String[] THINGS_URL = {"Mumbai_Museums", "Mumbai_Parks", "Mumbai_Recreation_Bowling", "Mumbai_Attractions", "Mumabi_Amusement_Parks", "Mumbai_Recreation_Swimming_Pools", "Mumbai_Libraries",
    									"W_Mumbai_Entertainment_Venues", "W_Mumbai_Outdoor_Activities", "Mumbai_Recreation_Dance_Classes", "Extra_Mumbai_Beaches", "Mumbai_Pets", "Mumbai_Zoos_N_Aquariums"};
    
    /**
     * Titles and labels hold the same text at every index. An index taken from one array is valid
     * in the other only while both keep 13 entries in the same order.
     */
    public static String[] THINGS_TITLES = {"Museums", "Parks", "Bowling", "Attractions", "Amusement Parks", "Swimming Pools", "Libraries", 
						"Entertainment Venues", "Outdoor Activities", "Dance Classes", "Beaches", "Pet Shops & Aquariums", "Zoos & Aquariums"};
    
    /**
     * This array is a separate object from THINGS_TITLES even though the contents match. Writing
     * to an element here leaves the titles unchanged.
     */
    public static String[] THINGS_LABELS = {"Museums", "Parks", "Bowling", "Attractions", "Amusement Parks", "Swimming Pools", "Libraries", 
												"Entertainment Venues", "Outdoor Activities", "Dance Classes", "Beaches", "Pet Shops & Aquariums", "Zoos & Aquariums"};
    
    /**
     * Parallel with SERVICE_URL, SERVICE_TITLES and SERVICE_LABELS, 13 entries each, matched by
     * index.
     */
    public static int[] SERVICE_LANDING_ICON = {R.drawable.photo_studios, R.drawable.apartment_hotels, R.drawable.laundries, R.drawable.automobiles, R.drawable.realtors, R.drawable.architects,
										R.drawable.interior_decorators, R.drawable.pets, R.drawable.foriegn_exchange, R.drawable.carpenters, R.drawable.caterers, R.drawable.traveling_agents,
										R.drawable.banquet_halls};
	
    /**
     * Each entry equals a named table constant further down. For example, [2] "Mumbai_Laundry" is
     * LAUNDRY, and [3] is SERVICE_AUTOPARTS rather than SERVICE_AUTO. [7] is the same
     * "Mumbai_Pets" string as THINGS_URL[11], so both categories resolve to one table and one map
     * entry.
     */
    public static String[] SERVICE_URL = {"Mumbai_Services_Photography", "Mumbai_Apartment_Hotels", "Mumbai_Laundry", "Mumbai_Services_Automobile_Parts", "Mumbai_Services_Real_Estate",
                                        "Mumbai_Services_Architects", "Mumbai_Services_Interior_Decoration", "Mumbai_Pets", "Mumbai_Foreign_Exchange_Agents", "Mumbai_Service_Carpenters",
                                        "Mumbai_Shopping_Caterers", "Mumbai_Travel_Agent", "Mumbai_Banquet_Halls"};
 
    /**
     * A title need not echo its table name. Index 2 shows "Dry Cleaners" for the table
     * "Mumbai_Laundry", so code that needs the table must read SERVICE_URL, not derive it from the
     * title.
     */
    public static String[] SERVICE_TITLES = {"Photo Studios", "Apartment Hotels", "Dry Cleaners", "Automobiles", "Realtors", "Architects",
                                        "Interior Decorators", "Pets", "Foreign Exchange", "Carpenters", "Caterers", "Travel Agents", "Banquet Halls"};
     
    /**
     * Same text as SERVICE_TITLES at each index, but stored as an independent array.
     */
    public static String[] SERVICE_LABELS = {"Photo Studios", "Apartment Hotels", "Dry Cleaners", "Automobiles", "Realtors", "Architects",
                                        "Interior Decorators", "Pets", "Foreign Exchange", "Carpenters", "Caterers", "Travel Agents", "Banquet Halls"};
	
    /**
     * Parallel with SHIPPING_URL, SHIPPING_TITLES and SHIPPING_LABELS, 6 entries each, matched by
     * index.
     */
    public static int[] SHIPPING_ICON = {R.drawable.shipping_postoffices, R.drawable.shipping_fedex, R.drawable.shipping_courier, R.drawable.shipping_dhl, R.drawable.shipping_packersmovers,
										R.drawable.shipping_companies };
	
	 /**
	  * Each entry matches a constant that is also a key in getColName and getTitleName: [0]
	  * MAIL_POST, [1] FEDEX, [2] SERVICE_COURIER, [3] DHL, [4] PACKERS_MOVERS and [5]
	  * SHIPPING_COMPANY. Any shipping index therefore finds its column list.
	  */
	 public static String[] SHIPPING_URL = { "Mumbai_Post_Office", "Mumbai_Fedex", "Mumbai_Services_Courier", "Mumbai_Dhl", "Mumbai_Packers_N_Movers",
											"Mumbai_Shipping_Companies" };
	
	 /**
	  * Six titles, one for each index of SHIPPING_ICON and SHIPPING_URL.
	  */
	 public static String[] SHIPPING_TITLES = {"Post Offices", "FedEx", "Courier Services", "DHL", "Packers and Movers", "Shipping Companies" };

     /**
      * Matches SHIPPING_TITLES at every index.
      */
     public static String[] SHIPPING_LABELS = {"Post Offices", "FedEx", "Courier Services", "DHL", "Packers and Movers", "Shipping Companies" };
 
	/**
	 * The table-name constants from here on repeat strings used in the category arrays. HashMap
	 * keys compare by string content, so a rename must be made in both places, or a lookup with
	 * the other spelling returns null.
	 */
	public static final String MAIL_POST = "Mumbai_Post_Office";
	public static final String SERVICE_DECORATION = "Mumbai_Services_Interior_Decoration";
	public static final String LAUNDRY = "Mumbai_Laundry";
	public static final String HELPLINE = "Mumbai_Helplines";
	public static final String ENT_VENUES = "W_Mumbai_Entertainment_Venues";
	public static final String IPL = "Mumbai_IPL_Ticketing_Agents";
	public static final String SERVICE_PHOTOGRAPHY = "Mumbai_Services_Photography";
	public static final String SERVICE_LOGISTIC = "Mumbai_Services_Logistic_Services";
	public static final String OUTDOOR = "W_Mumbai_Outdoor_Activities";
	public static final String KINDERGARTENS = "Mumbai_Kindergartens";
	public static final String STATIONERY ="Mumbai_Stationery_Shops";
	public static final String MUSEUMS = "Mumbai_Museums";
	public static final String PARKS = "Mumbai_Parks";
	public static final String REC_BOWLING = "Mumbai_Recreation_Bowling";
	public static final String ZOOS = "Mumbai_Zoos_N_Aquariums";
	public static final String REC_SWIM = "Mumbai_Recreation_Swimming_Pools";
	public static final String LIBRARY ="Mumbai_Libraries";
	
	public static final String	PETROL_PUMPS	=	"Mumbai_Petrol_Pumps";
	public static final String DHL= "Mumbai_Dhl";
	public static final String SERVICE_COURIER="Mumbai_Services_Courier";
	public static final String	FEDEX	=	"Mumbai_Fedex";
	public static final String SHOP_SUPER_MARKETS	=	"Mumbai_Supermarket";				
	public static final String SHOP_DVD	=	"Mumbai_Shopping_DVD_Stores";
	public static final String SHOP_COMPUTER="Mumbai_Shopping_Computer_Stores";
	public static final String SHOP_MOBILE	=	"Mumbai_Shopping_Mobile";		
	public static final String SHOP_JEWELLERY	=	"Mumbai_Shopping_Jewellery";
	public static final String SHOP_DEPARTMENTAL	=	"Mumbai_Shopping_Departmental_Stores";
	
		


	//*****TABLE NAME STRING *******//
	  public static final String SERVICE_CA="Mumbai_Service_CA";
	
	/**
	 * COFFEE, JUICE and ICE are not final. Both column maps are rebuilt from the current field
	 * values on each call, so reassigning one of them at run time changes the key stored by the
	 * next getColName or getTitleName call.
	 */
	public static String COFFEE="Mumbai_Coffee_Shop";
	public static String JUICE="Mumbai_Juice_Bar";
	public static String ICE="Mumbai_Ice_Cream";
	public static final String	HOTEL	=	"Mumbai_Hotel";
	public static final String	RESTAURANT	=	"Mumbai_Restaurants";
	/**
	 * Starts with "Extra_" and is not a key in either column map, so a lookup with it returns
	 * null.
	 */
	public static final String ZOMATO_RESTAURANT = "Extra_Mumbai_Zomato_Restaurant";
	public static final String	HOSPITAL	=	"Mumbai_Hospitals";
	public static final String DETECTIVES = "Mumbai_Detective_Agencies";
	public static final String FISH_AQUARIUMS = "Mumbai_Fish_Aquariums";
	
	/**
	 * The value already ends in "?", so query parameters are appended directly, with no leading
	 * "&".
	 */
	public static final String TRAFFIC_GEN_URL="http://cam-host.example/los_vegas/camera/camerarss_updated_nearby.php?";	
	
	public static final String CHARITIES="Mumbai_Charitable_Trusts";
	public static final String POLICE_STATIONS ="Mumbai_Police_Stations";
	/**
	 * Not final, and it equals THINGS_URL[10]. It is not a key in getColName or getTitleName, so
	 * the beaches category finds no column list there.
	 */
	public static String BEACHES ="Extra_Mumbai_Beaches";
	public static final String FLORIST	=	"Mumbai_Florists";
	public static final String SHOP_GIFT_SHOP	=	"Mumbai_Shopping_Gift_Shops";
	/**
	 * SERVICES_PETS and PETS hold the same string. A map lookup with either one reaches the same
	 * entry.
	 */
	public final static String SERVICES_PETS ="Mumbai_Pets";
	public static final String PETS = "Mumbai_Pets";
	/**
	 * Not final, so a run-time reassignment moves the ATM key in maps built afterwards.
	 */
	public static String ATM ="Mumbai_Atm";
	
	
	
	
	/********DO NOT MODIFY**********/
	
	public static final String default_city = "Mumbai";
	/**
	 * Kept as strings so the GPS helpers can return them directly in the same String[] shape as
	 * values read from preferences.
	 */
	public static final String default_state = "MH";
	/**
	 * Parsed with Double.valueOf only for range tests. "19.049527" lies between min_lat 18.049527
	 * and max_lat 20.049527, so the default point always passes the box test as long as those
	 * bounds stay unchanged.
	 */
	public static final String default_lat = "19.049527"; 
	public static final String default_lon = "72.861099";
	
	public static final String Bengaluru_App = "com.bangaloreway";
	public static final String Delhi_App = "com.delhiway";
	public static final String Hyderabad_App = "com.hyderabadway";
	public static final String Chennai_App = "com.chennaiway";
	
	/**
	 * Each bound is the default centre plus or minus 1.0 degree. Example: 19.049527 - 1 =
	 * 18.049527 and 72.861099 + 1 = 73.861099. Moving default_lat or default_lon does not move
	 * these bounds, so the two sets must be changed together. These fields are not final, so any
	 * caller can widen or shift the box at run time.
	 */
	public static double min_lat=18.049527, max_lat=20.049527, min_lon=71.861099, max_lon=73.861099; // Global Upper/lower Lat/Lon Limit
	public static final String SHORT_CITY_NAME = "Mumbai";
	/**
	 * direction_tile has one entry and directions has two. Index 1 is valid for directions but
	 * throws ArrayIndexOutOfBoundsException on direction_tile.
	 */
	public static final String[] direction_tile= { "Driving" };
	public static final String[] directions = {"driving" , "walking"};
	/**
	 * Ordered from index 0 = "Jan", matching the zero-based Calendar.MONTH field. Calendar.MARCH
	 * is 2, which gives "Mar".
	 */
	public static final String[] strMonths = {"Jan", "Feb", "Mar", "Apr",  "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
	/**
	 * Starts at Sunday with index 0. Calendar.SUNDAY is 1, so a Calendar.DAY_OF_WEEK value maps
	 * here after subtracting one. For example, Calendar.MONDAY (2) gives index 1, "Monday".
	 */
	public static final String[] strDays = {"Sunday", "Monday", "Tuesday","Wednesday", "Thursday", "Friday", "Saturday"};
	/**
	 * Upper case, unlike the other city strings, and not final.
	 */
	public static String Movies_region_code = "MUMBAI";
	public static final String SHORT_APP_NAME ="NormeTec";
	public static final String SUBWAY_MOREINFO = "MoreInfo";
	public static final String SUBWAY_MOREINFO1 = "MoreInfo1";
	/**
	 * Differs from TAXI_TABLE_NAME ("Mumbaitaxi"). Only this underscored form is a key in the
	 * column maps.
	 */
	public static final String TAXI =	"Mumbai_Taxi";
	public static final String SHIPPING_COMPANY = "Mumbai_Shipping_Companies";
	public static final String PACKERS_MOVERS = "Mumbai_Packers_N_Movers";
	public static final String REC_DANCE = "Mumbai_Recreation_Dance_Classes";
	public static final String SERVICE_CARPENTERS = "Mumbai_Service_Carpenters";
	/**
	 * Not the same string as SERVICE_AUTOPARTS. SERVICE_URL[3] and both column maps use the parts
	 * table, so this constant keys neither map.
	 */
	public static final String SERVICE_AUTO = "Mumbai_Services_Automobile_Dealers";
	public static final String SERVICE_REALESTATE = "Mumbai_Services_Real_Estate";
	public static final String PHYSICIANS = "Mumbai_Physicians";
	public static final String RESORTS = "Mumbai_Resorts";
	public static final String SERVICE_ARCHITECTS ="Mumbai_Services_Architects";
	public static final String BEAUTY = "Mumbai_Beauty_N_Spa";
	public static final String SERVICE_AUTOPARTS = "Mumbai_Services_Automobile_Parts";
	public static final String SERVICE_AUTOREPAIR = "Mumbai_Services_Automobile_Repair";
	/**
	 * Prefixed "W_" like ENT_VENUES and OUTDOOR, and not a key in either column map.
	 */
	public static final String INFORMATION="W_Mumbai_Practical_Informations";
	public static final String REC_KICKBOXING = "Mumbai_Recreation_Kick_Boxing";
	public static final String CLUBS = "Mumbai_Clubs";
	public final static String REC_CRICKET_COACHING = "Mumbai_Recreation_Cricket_Coaching";
	public final static String AUDITORIUM = "Mumbai_Auditoriums";
	/**
	 * Equals SERVICE_URL[12] and keys both column maps.
	 */
	public static final String BANQUET = "Mumbai_Banquet_Halls";
	public static final String KIDS_CAMPS="Mumbai_Kids_Summer_Camps";
	public static final String BLOODBANK = "Mumbai_Blood_Banks";
	public static final String RELIGIOUS_CHURCHES = "Mumbai_Sacred_Places_Churches";
	public static final String RELIGIOUS_MOSQUE = "Mumbai_Sacred_Places_Mosque";
	public static final String SHOP_COSMETICS	=	"Mumbai_Shopping_Cosmetics_N_Beauty";
	public static final String RELIGIOUS_TEMPLES = "Mumbai_Sacred_Places_Temples";
	public static final String GOLF = "Mumbai_Recreation_Golf_Courses";
	public static final String NIGHTLIFE = "Mumbai_Nightlife";
	public final static String SHOP_HOME_APPLIANCE = "Mumbai_Shopping_Home_Appliance";
	public static final String YOGA = "Mumbai_Yoga";
	public static final String WIFI = "Mumbai_Wifi";
	public final static String THEATERS = "Mumbai_Theaters";
    public static final String SHOP_TOYS	=	"Mumbai_Shopping_Toy_Shops";
    public static final String FOREIGNEXCHANGE = "Mumbai_Foreign_Exchange_Agents";
    public static final String SHOP_ELECTRONICS = "Mumbai_Shopping_Electronics";
    public static final String SHOP_CLOTHING = "Mumbai_Shopping_Clothing";
    public static final String TRANSPORTER = "Mumbai_Transporter";
    public static final String TENNIS = "Mumbai_Tennis";
    public static final String KIDS_STORE = "Mumbai_Kids_Stores";
    public static final String SHOP_ACCESSORY = "Mumbai_Shopping_Accessory_Stores";
    public static final String	PHARMACY	=	"Mumbai_Pharmacy";
    public static final String	PATHOLOGY	=	"Mumbai_Pathology_Labs";
    /**
     * HEALTH_CLUB and ART are not final, so a reassignment shifts their keys in later map builds.
     */
    public static String	HEALTH_CLUB	=	"Mumbai_Health_Clubs";
    public static String	ART	=	"Mumbai_Art_Gallery";			
   
    /**
     * Not final and not a key in either column map.
     */
    public static String AIR_TICKET = "Mumbai_Air_Ticketing_Agents";
    public static final String SHOP_FASHION	=	"Mumbai_Shopping_Fashion";
    public static final String SHOP_SWEET	=	"Mumbai_Sweet_Shops";
    public static final String SHOP_BOOK	=	"Mumbai_Shopping_Books";
    /**
     * Carries the "Extra_" prefix, yet it is still a key in both column maps and equals
     * SHOPPING_URL[13].
     */
    public static final String SHOP_SHOE	=	"Extra_Mumbai_Shopping_Shoes";
    /**
     * A marker string compared by content, not a table name.
     */
    public static final String NO_CITYSEARCH_PLACE = "noCitySearchPlace";
    public static final String PANSHOP = "Mumbai_Pan_Shops";
    public static final String SPORTS_CLUBS ="Mumbai_Sports_Clubs";
    /**
     * No underscore, unlike TAXI, so the two strings never compare equal.
     */
    public static final String TAXI_TABLE_NAME="Mumbaitaxi";
    /**
     * NIGHTBARS and NIGHTOTHER are short lower-case values without the city prefix the table names
     * carry, and both are reassignable.
     */
    public static String NIGHTBARS="bars";
    public static final String SHOP_CATERERS="Mumbai_Shopping_Caterers";
    public static String NIGHTOTHER = "others";
    /**
     * Wraps a PDF address as the url parameter of a document viewer address. The inner address is
     * not percent-encoded, but it contains no "&" or "?", so the whole inner address arrives as
     * that one parameter. CITY_MAP, ROAD_MAP and MAJOR_AIRPORT follow the same pattern.
     */
    public static String RAIL_MAP="http://docs.google.com/gview?embedded=true&url=http://data-host.example/transit_maps/mumbai/mumbai-rail-map.pdf";
    public static String CITY_MAP = "http://docs.google.com/gview?embedded=true&url=http://data-host.example/transit_maps/mumbai/mumbai-map-city.pdf";
    public static String ROAD_MAP = "http://docs.google.com/gview?embedded=true&url=http://data-host.example/transit_maps/mumbai/mumbai_road.pdf";  
    public static String MAJOR_AIRPORT = "http://docs.google.com/gview?embedded=true&url=http://data-host.example/transit_maps/india-map-major-airports.pdf";
    public static final String BUILDERS = "Mumbai_Builders";
    
    /**
     * The spelling must stay identical to THINGS_URL[4], because this field is the key both column
     * maps use for that category.
     */
    public static String  AMUSEMENT_PARKS = "Mumabi_Amusement_Parks";
    public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    /**
     * Not final, and it equals SERVICE_URL[1]. Both column maps key on its current value.
     */
    public static String Apartment_Hotels= "Mumbai_Apartment_Hotels";
    /**
     * Parallel with SHOPPING_URL, SHOPPING_TITLES and SHOPPING_LABELS, 18 entries each. Index 0 is
     * shopping centres and index 17 is sweet shops in all four arrays.
     */
    public static int SHOPPING_ICON[]={R.drawable.shopping_shopping,R.drawable.shopping_toystores,R.drawable.shopping_jewelleries,R.drawable.shopping_supermarkets,R.drawable.shopping_electronics,R.drawable.shopping_computerstores
    	,R.drawable.shopping_dvdstores,R.drawable.shopping_bookstores,R.drawable.shopping_homeappliances,R.drawable.shopping_gifs,R.drawable.shopping_fashionstores,R.drawable.shopping_cosmetics,R.drawable.shopping_sarees,
    	 R.drawable.shopping_shoe,R.drawable.shopping_departmentalstores,R.drawable.shopping_stationery,R.drawable.shopping_mobilestores,R.drawable.shopping_sweetshops};
    
    /**
     * Every entry here is a key in both getColName and getTitleName, so any shopping index finds a
     * column list. For example, [12] is SHOP_SAREE and [13] is SHOP_SHOE.
     */
    public static String []SHOPPING_URL={"Mumbai_Shopping_Shopping_Centers","Mumbai_Shopping_Toy_Shops","Mumbai_Shopping_Jewellery","Mumbai_Supermarket","Mumbai_Shopping_Electronics",
    	                                        "Mumbai_Shopping_Computer_Stores","Mumbai_Shopping_DVD_Stores","Mumbai_Shopping_Books","Mumbai_Shopping_Home_Appliance","Mumbai_Shopping_Gift_Shops",
    	                                        "Mumbai_Shopping_Fashion","Mumbai_Shopping_Cosmetics_N_Beauty","Mumbai_Shopping_Saree","Extra_Mumbai_Shopping_Shoes","Mumbai_Shopping_Departmental_Stores",
    	                                        "Mumbai_Stationery_Shops","Mumbai_Shopping_Mobile","Mumbai_Sweet_Shops"};
    /**
     * Equals SHOPPING_URL[0]. It is declared next to the arrays, and both maps key the
     * shopping-centre columns on it.
     */
    public static String SHOP_SHOP = "Mumbai_Shopping_Shopping_Centers";
    
    /**
     * Eighteen titles in the same order as SHOPPING_URL; "Sarees" at index 12 pairs with
     * "Mumbai_Shopping_Saree".
     */
    public static String []SHOPPING_TITLES={"Shopping Centers","Toy Stores","Jewelleries","Supermarkets","Electronics","Computer Stores","DVD Stores","Book Stores",
    	                                        "Home Appliances","Gift Shops","Fashion Stores","Cosmetics","Sarees","Shoes","Departmental Stores",
    	                                        "Stationery","Mobile Stores","Sweet Shops"};
    /**
     * Equals SHOPPING_URL[12] and is reassignable at run time.
     */
    public static String SHOP_SAREE = "Mumbai_Shopping_Saree";
    
    /**
     * Identical text to SHOPPING_TITLES but a separate array object.
     */
    public static String []SHOPPING_LABELS={"Shopping Centers","Toy Stores","Jewelleries","Supermarkets","Electronics","Computer Stores","DVD Stores","Book Stores",
    	                                        "Home Appliances","Gift Shops","Fashion Stores","Cosmetics","Sarees","Shoes","Departmental Stores",
    	                                        "Stationery","Mobile Stores","Sweet Shops"};
    /**
     * GROCERY, BANK and BAKERIES are non-final keys of both column maps.
     */
    public static String GROCERY	=	"Mumbai_Grocery";				
    public static String BANK	=	"Mumbai_Banks";
    public static String BAKERIES	=	"Mumbai_Bakeries";
    /**
     * The "Extra_" prefix is part of the key. A lookup without it returns null.
     */
    public static String BADMINTON	=	"Extra_Mumbai_Recreation_Badminton";	
    public static String KARATE	=	"Mumbai_Karate_Classes";
    public static String ATTRACTION = "Mumbai_Attractions";
    
    public static final String ITINERARY_DAY="Itinerary_Day";
    public static final String ITINERARY="Itinerary_Content";
    /**
     * The airport table names are reassignable and none of them is a key in the column maps.
     */
    public static String AIRPORT_LOCATIONS ="Mumbai_Airport";
    public static String AIRPORT_AIRLINES ="Mumbai_Airport_Airlines";
    public static String AIRPORT_FOOD_SHOPPING="Mumbai_Airport_Food_N_Shopping";
    public static String AIRPORT_HOTELS="Mumbai_Airport_Hotels";
    public static String AIRPORT_GROUND_TRANSPORT="Mumbai_Airport_Ground_Transportation";
    public static String AIRPORT_TAXI="Mumbai_Airport_Taxi";
    public static String AIRPORT_PARKING="Mumbai_Airport_Parking";
        
//****Favorites*****//
    public static final String FAV_PHONE = "phone";
    /**
     * FAV_PKID, GEN_ID and PKID all hold "Id". By contrast, FAV_PHONE "phone", FAV_CITY "city",
     * FAV_STATE "state" and FAV_ZIP "zip" differ from the general "Phone", "City", "State" and
     * "ZipCode". Because string keys are case-sensitive, the favourites and general sets are
     * interchangeable only for Id, Name, Address, Latitude and Longitude.
     */
    public static final String FAV_PKID = "Id";
  	public static final String FAV_CITY = "city";
  	public static final String FAV_NAME ="Name";
  	public static final String FAV_ADD ="Address";
  	public static final String FAV_LAT ="Latitude";
  	public static final String FAV_LON = "Longitude";
  	public static final String FAV_STATE ="state";
  	public static final String FAV_ZIP ="zip";
  	/**
  	 * FAV_TABLE_NAME and FAV_SELECTED_TABLENAME are different strings. FAV_SELECTED_TABLENAME
  	 * ("tableName") also differs in case from TABLENAME ("tablename").
  	 */
  	public static final String FAV_TABLE_NAME="tableFAV";
  	public static final String FAV_SELECTED_TABLENAME="tableName";
	public final static String FAV_SERVICE_CALL_FLAG = "ServiceCallFlag";
	public static final String FAV_ROWID = "tablerowid";
	
	/**
	 * WEBSITE and GEN_WEBSITE hold the same value, so either one reads the same key.
	 */
	public static final String WEBSITE="Website";
	public static final String GEN_ID = "Id";
	public static final String GEN_NAME ="Name";
	public static final String GEN_ADD ="Address";
	public static final String GEN_CITY = "City";
	public static final String GEN_State ="State";
	public static final String GEN_ZIPCODE ="ZipCode";
	public static final String GEN_PHONE = "Phone";
	public static final String GEN_WEBSITE="Website";
	public static final String GEN_LAT ="Latitude";
	public static final String GEN_LON ="Longitude";
	public static final String GEN_HOURS="Hours";
	public static final String GEN_AREA="Area";
	public static final String GEN_FEATURES ="Feature";
	/**
	 * CITY and PHONE repeat GEN_CITY and GEN_PHONE exactly.
	 */
	public static final String CITY = "City";
	public static final String PHONE = "Phone";
	/**
	 * Maps a table name to the column names that hold its extra detail fields. For every key,
	 * getTitleName holds an array of the same length whose entries are the display titles at the
	 * same indexes. The two methods have identical key sets, so a key found here is also found
	 * there.
	 */
	public static HashMap<String, String[]> getColName(){
		
		// A fresh map and fresh arrays are built on each call. A caller may change what it
		// receives without affecting later calls, but each call pays for the full rebuild.
		HashMap<String, String[]> col_names = new HashMap<String, String[]>();
		// Most tables share these five columns, "Hours" through "Email". ATTRACTION at the end is
		// the only list with a different shape.
		col_names.put(COFFEE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(HOTEL, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(NIGHTLIFE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		// First put for SERVICES_PETS. The second put below replaces this array with one of
		// identical content, so the map still holds one entry for the key.
		col_names.put(SERVICES_PETS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(ZOOS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(BEAUTY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(WIFI, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_SHOP, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_TOYS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_JEWELLERY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_SUPER_MARKETS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_ELECTRONICS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_COMPUTER, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_DVD, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_BOOK, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_HOME_APPLIANCE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_GIFT_SHOP, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_FASHION, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});

		col_names.put(SHOP_COSMETICS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_SAREE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_SHOE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_DEPARTMENTAL, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});


		col_names.put(STATIONERY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_MOBILE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_SWEET, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SERVICE_PHOTOGRAPHY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(Apartment_Hotels, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(LAUNDRY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});		
		col_names.put(SERVICE_AUTOPARTS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SERVICE_REALESTATE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SERVICE_ARCHITECTS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SERVICE_DECORATION, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		// HashMap.put on an existing key replaces the value. The array stored earlier for
		// SERVICES_PETS is dropped, with no change in content.
		col_names.put(SERVICES_PETS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(FOREIGNEXCHANGE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SERVICE_CARPENTERS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHOP_CATERERS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		// TRAVEL_AGENT is declared near the end of the class. As a static final compile-time
		// constant it is already set when this method runs.
		col_names.put(TRAVEL_AGENT, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});

		col_names.put(BANQUET, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(GROCERY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(BANK, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});

		// ATM is read when this line runs, so a value reassigned earlier becomes the key.
		col_names.put(ATM, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});

		col_names.put(TAXI, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(PETROL_PUMPS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(ICE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(JUICE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(BAKERIES, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});

		col_names.put(PANSHOP, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(HOSPITAL, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});	
		col_names.put(PHYSICIANS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(PATHOLOGY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(PHARMACY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});

		col_names.put(RELIGIOUS_CHURCHES, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(RELIGIOUS_MOSQUE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(RELIGIOUS_TEMPLES, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(KINDERGARTENS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(KIDS_CAMPS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(KIDS_STORE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(MAIL_POST, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(FEDEX, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SERVICE_COURIER, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(DHL, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(PACKERS_MOVERS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SHIPPING_COMPANY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(YOGA, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(HEALTH_CLUB, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(ART, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(FLORIST, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(REC_CRICKET_COACHING, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(GOLF, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(TENNIS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(KARATE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(BADMINTON, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(SPORTS_CLUBS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(REC_KICKBOXING, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(BLOODBANK, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(POLICE_STATIONS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(HELPLINE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		// A second put for SERVICE_REALESTATE replaces the identical array stored above. Removing
		// either line alone leaves the key present.
		col_names.put(SERVICE_REALESTATE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(MUSEUMS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});		
		col_names.put(PARKS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(REC_BOWLING, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(AMUSEMENT_PARKS, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(REC_SWIM, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(LIBRARY, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(ENT_VENUES, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(OUTDOOR, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		col_names.put(REC_DANCE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood_Map",
			      "Landmark",
			      "Email"
			});
		// Has four columns, not five, and uses lower-case "nearest_train" and "neighbourhood". The
		// titles for this key are read at the same four indexes.
		col_names.put(ATTRACTION, new String[] {
			      "Hours",
			      "Description",
			      "nearest_train",
			      "neighbourhood"
			});
		// A key absent from the map, such as RESTAURANT or BEACHES, makes get return null, so
		// callers must handle tables with no extra columns.
		return col_names;
	}
	/**
	 * Builds display titles aligned by index with getColName. For example, COFFEE's column
	 * "Neighbourhood_Map" at index 2 is shown as "Neighbourhood".
	 */
	public static HashMap<String, String[]> getTitleName(){
		
		// Rebuilt on every call, like the column map, so current values of the non-final key
		// fields apply.
		HashMap<String, String[]> colTitles = new HashMap<String, String[]>();
		// Inserted first here but last in getColName. HashMap order does not matter, because
		// lookups go by key. "nearest_train" at index 2 pairs with "Nearest Train".
		colTitles.put(ATTRACTION, new String[] {
			      "Hours",
			      "Description",
			      "Nearest Train",
			      "Neighbourhood"
			});
		colTitles.put(COFFEE, new String[] {
			      "Hours",
			      "Description",
			      "Neighbourhood",
			      "Landmark",
			      "Email"
			});
		colTitles.put(HOTEL, new String[] {
					"Hours",
					"Description",
					"Neighbourhood",
					"Landmark",
					"Email"
		});
		colTitles.put(NIGHTLIFE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		// First of two puts for SERVICES_PETS. The later one replaces it with matching titles.
		colTitles.put(SERVICES_PETS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(ZOOS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(BEAUTY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(WIFI, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_SHOP, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_TOYS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_JEWELLERY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_SUPER_MARKETS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_ELECTRONICS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_COMPUTER, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_DVD, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_BOOK, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_HOME_APPLIANCE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_GIFT_SHOP, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_FASHION, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});

		colTitles.put(SHOP_COSMETICS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_SAREE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_SHOE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_DEPARTMENTAL, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});


		colTitles.put(STATIONERY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_MOBILE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_SWEET, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICE_PHOTOGRAPHY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(Apartment_Hotels, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(LAUNDRY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});		

		colTitles.put(SERVICE_AUTOPARTS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		// SERVICE_REALESTATE is put again below with the same titles, mirroring the column map.
		colTitles.put(SERVICE_REALESTATE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICE_ARCHITECTS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICE_DECORATION, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICES_PETS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(FOREIGNEXCHANGE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICE_CARPENTERS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHOP_CATERERS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(TRAVEL_AGENT, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});

		colTitles.put(BANQUET, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(GROCERY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(BANK, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});

		colTitles.put(ATM, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});

		colTitles.put(TAXI, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(PETROL_PUMPS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(ICE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(JUICE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(BAKERIES, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});

		colTitles.put(PANSHOP, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(HOSPITAL, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});	
		colTitles.put(PHYSICIANS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(PATHOLOGY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(PHARMACY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});

		colTitles.put(RELIGIOUS_CHURCHES, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(RELIGIOUS_MOSQUE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(RELIGIOUS_TEMPLES, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(KINDERGARTENS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(KIDS_CAMPS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(KIDS_STORE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(MAIL_POST, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(FEDEX, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICE_COURIER, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(DHL, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(PACKERS_MOVERS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SHIPPING_COMPANY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(YOGA, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(HEALTH_CLUB, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(ART, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(FLORIST, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(REC_CRICKET_COACHING, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(GOLF, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(TENNIS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(KARATE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(BADMINTON, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SPORTS_CLUBS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(REC_KICKBOXING, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(BLOODBANK, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(POLICE_STATIONS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(HELPLINE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(SERVICE_REALESTATE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(MUSEUMS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});		
		colTitles.put(PARKS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(REC_BOWLING, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(AMUSEMENT_PARKS, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(REC_SWIM, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(LIBRARY, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(ENT_VENUES, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(OUTDOOR, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		colTitles.put(REC_DANCE, new String[] {
				      "Hours",
				      "Description",
				      "Neighbourhood",
				      "Landmark",
				      "Email"
				});
		
		// Same key set as getColName, so a non-null column array implies a non-null title array of
		// equal length.
		return colTitles;
	}
	
	/**
	 * Creates a new map with no entries on each call. Every get on the result returns null.
	 */
	public static HashMap<String, Integer> getCrime(){
			HashMap<String, Integer> icons = new HashMap<String, Integer>();
			   
		    
			return icons;
	}
	
	/**
	 * Reads the stored "lat" and "long" preferences, or default_lat and default_lon when a key is
	 * missing. The range test below never changes the result, so the stored strings are returned
	 * as read.
	 */
	public static  String[] gPSArray(SharedPreferences shp) {
		// SharedPreferences.getString returns the default only when the key is absent, so stored
		// strings come back unchanged even when they are outside the box.
		String[] gpsResult = {shp.getString("lat", default_lat), shp.getString("long", default_lon) };
	    if (gpsResult[0] != null && gpsResult[1] != null){
	    	// Double.valueOf throws NumberFormatException for a stored value that is not a number.
	    	// Such a value ends this call with an exception, even though the test does not change
	    	// the result.
	    	if(Double.valueOf(gpsResult[0]) < min_lat || Double.valueOf(gpsResult[0]) > max_lat || Double.valueOf(gpsResult[1]) > min_lon || Double.valueOf(gpsResult[1]) > max_lon ){
	    		// Out-of-range coordinates are kept as stored.
	    	}
	    }
		// The array holds latitude at [0] and longitude at [1], the same order gPSArrayInCity
		// uses.
		return gpsResult;
	} 
	/**
	 * Returns true only when there is an active network that reports both available and connected.
	 */
	public static boolean isDataConnected(Context context) {     
        ConnectivityManager conMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        // The null test comes first, so the later calls on the network info are skipped when there
        // is no active network. Without that order the method would throw a NullPointerException.
        if ((conMgr.getActiveNetworkInfo() == null) || (!conMgr.getActiveNetworkInfo().isAvailable()) || (!conMgr.getActiveNetworkInfo().isConnected())) {
            return false;
        } else {
            return true;
        } 
}
/**
 * Returns true for null, for an empty sequence, and for one made only of Character.isWhitespace
 * characters. Example: "  \t" gives true, while " a " stops at index 1 and gives false. A no-break
 * space (U+00A0) is not whitespace by that test, so a string holding only that character counts as
 * not blank.
 */
public static boolean isBlank(CharSequence str) {
    int strLen;
    // The assignment inside the condition caches the length for the loop and runs only when str is
    // not null.
    if (str == null || (strLen = str.length()) == 0) {
        return true;
    }
    // Scans from the start and returns at the first non-whitespace character, so the cost depends
    // on the leading whitespace run.
    for (int i = 0; i < strLen; i++) {
        if ((Character.isWhitespace(str.charAt(i)) == false)) {
            return false;
        }
    }
    return true;
}
	/* Convert Stream to string  value; null when reading fails partway  */
	public static String convertStreamToString(InputStream is) {

		// InputStreamReader without a charset decodes with the platform default.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// Every line gains a trailing "\n", so "\r\n" endings become "\n" and a non-empty
				// result always ends with a newline. Example: "a\r\nb" gives "a\nb\n". An empty
				// stream gives "".
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Returns null rather than the partial text, so callers must check for null before
			// using the result.
			return null;
		} finally {
			try {
				// Runs on both the normal and the failing path, and it closes the caller's stream.
				// The stream cannot be reused after this method returns.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only when reading finished without an IOException.
		return sb.toString();
	}
	
	/**
	 * Ends with an open category_name= parameter, so the value appended to it becomes that
	 * parameter. Table names in the category arrays contain only letters and underscores, which
	 * need no percent-encoding.
	 */
	public static String JSONURL = "http://data-host.example/normetec_svc/get_all_item_by_categoryAndroid.php?category_name=";
	public static String JSONIDURL = "http://data-host.example/normetec_svc/get_item_by_category_id.php?category_name=";
	/**
	 * Holds the same address as JSONIDURL.
	 */
	public static String JSONIDURL1 = "http://data-host.example/normetec_svc/get_item_by_category_id.php?category_name=";
	/**
	 * Text appended after key_word= is not encoded by anything in this class, so spaces or "&" in
	 * a search word would change the query.
	 */
	public static String JSONSEARCHURL = "http://data-host.example/normetec_svc/overall_search_service.php?key_word=";
	
	/**
	 * Fixes the code parameter and ends with category=. AIRPORTURL instead fixes format=json and
	 * leaves the code to whatever is appended.
	 */
	public static String AIRPORTURLJSON="http://data-host.example/normetec_svc/get_item_by_code.php?code=BOM&category=";
	public static String AIRPORTURL="http://data-host.example/normetec_svc/get_item_by_code.php?format=json&category=";
	public static String SERVICEURL = "http://svc-host.example/chicago_localize/localize_service.php?category_name="; 

	/**
	 * Final and complete. The nearby, stop and detail addresses below end with "?" and take
	 * appended parameters.
	 */
	public static final String TRANSIT_ALL_URL="http://data-host.example/india_transit/mumbai/getallroutes_services.php";
	public static String TRANSIT_NEARBY_URL="http://data-host.example/india_transit/mumbai/getstopsnearbylatlon.php?";
	public static String TRANSIT_STOP_URL="http://data-host.example/india_transit/mumbai/getnextstopsinsequenceforroute.php?";
	public static String TRANSIT_STOP_DETAIL="http://data-host.example/india_transit/mumbai/getstopdetails_service_direction.php?";	
	/**
	 * DEAL_LIST_URL and DEAL_DETAIL_URL are final and end with "?", so parameters follow directly.
	 */
	public static final String DEAL_LIST_URL="http://data-host.example/Android/india_deals/getDealsNearby.php?";	
	public static final String DEAL_DETAIL_URL="http://data-host.example/Android/india_deals/getDealsDetails.php?";	
	
	public static String JSONSHOWTIME_URL="http://data-host.example/BookMyShow/getTheatersShowtime_movie_android.php?";	
	
	/**
	 * GENERALURL and GENERALIDURL end with category_name=, like JSONURL, but point at a different
	 * host path.
	 */
	public static String GENERALURL = "http://svc-host.example/Android/lv/service/update_all_by_category.php?category_name="; 
	public static String GENERALIDURL = "http://svc-host.example/Android/lv/service/update_all_by_category_id.php?category_name="; 
    public static String WEATHERURL ="http://data-host.example/HTML5/Android_New/NormeTec/Weather/index.php";
	/**
	 * "distance" and "Distance" are distinct keys, because string matching is case-sensitive. Both
	 * are listed so either spelling is covered.
	 */
	public static  String[] GENERALTAG = { "category", "table_name","Area", "Id", "Name", "Hint_Address", "City", "State", "ZipCode", "Phone", "Latitude", "Longitude", "Neighbourhood", "distance", "Distance" , "PriceRange"};
	/**
	 * GENERALBEACH and GENERALBEACH_DETAIL share their first eight keys. The list form ends with
	 * Phone and distance, and the detail form with Description.
	 */
	public static  String[] GENERALBEACH = { "category", "Id", "Name", "Hint_Address", "Area", "City", "Latitude", "Longitude" , "Phone","distance"};
	public static  String[] GENERALBEACH_DETAIL = { "category", "Id", "Name", "Hint_Address", "Area", "City", "Latitude", "Longitude" , "Description"};
	/**
	 * Uses "Address", while GENERALTAG uses "Hint_Address". The two lists match different fields.
	 */
	public static  String[] EXTRATAG = { "Id", "Name", "Address", "Website", "Phone" };
	public static  String[] ZOMATO_EXTRATAG = { "Name", "Address", "Id", "City", "Phone", "Latitude","Longitude", "Timings", "Cost_for_Two", "Bar", "Pure_Vegetarian", "Buffet", "Delivery","Dine_In", "Credit_Cards_Accepted", "rating_editor_food", "rating_editor_service","rating_editor_ambience" ,"rating_editor_overall", "WAP_Menu_Link" };
	/**
	 * Lists both "Address" and "Hint_Address", and both "Neighborhood" and "Neighbourhood_Map".
	 * Each spelling is a separate key.
	 */
	public static  String[] EXTRATAG1 = { "category", "table_name" ,"Id", "Name", "Hint_Address", "Address", "Timings", "Category", "Bar","Pure_Vegetarian","Delivery", "Dine_In", "Credit_Cards_Accepted", "Buffet",  "Cost_for_Two", "rating_editor_food", "rating_editor_service","rating_editor_ambience" ,"rating_editor_overall", "Neighborhood", "City", "Phone", "Phone2", "Latitude","Longitude","menu_flag","review_editor", "review_1", "review_2", "WAP_Menu_Link","Neighbourhood_Map","Area","total_likes","isLike" };
	public static  String[] GENERALTAG_DETAILS = {"category","table_name", "Address", "Id", "Name", "City", "ZipCode", "Phone", "Latitude", "Longitude", "Neighbourhood" , "PriceRange" };
	public static  String[] GENERALTAGJSON_FORAIRLIST = { "Id", "Name","Location", "Terminal", "Phone", "Website", "Airport", "Airport_Code"};
	/**
	 * Keys must match the received field names exactly as written, including
	 * "Inetrnational_Terminal".
	 */
	public static  String[] GENERALTAG_AIRLOCATION= {"Id","Name","Location","City","State","ZipCode","Phone","Latitude","Longitude","Airport_Code","Website","Inetrnational_Terminal","Domestic_Terminal","Airport"};
	public static  String[] GENERALTAGJSON_FORAIRHOTELLIST = { "Id", "Name","Location", "Phone", "Website", "Airport", "Airport_Code","category"};
	public static  String[] GENERALTAGJSON_FORAIRHOTEL = { "Id", "Name", "Phone", "Website", "Airport", "Airport_Code"};
	/**
	 * Public and not final, so any class can change it for all later readers.
	 */
	public static int GENERAL_LIMIT = 15;
	
	/**
	 * Keeps the stored coordinates only when both lie inside the box from min_lat to max_lat and from
	 * min_lon to max_lon. Otherwise both are replaced together, so a valid latitude is never paired
	 * with a defaulted longitude. Example: a stored "28.61", "77.20" has a latitude above max_lat
	 * (20.049527), so the method returns default_lat and default_lon.
	 */
	public static String[] gPSArrayInCity(SharedPreferences shp) {
		
		// Reads the same keys and defaults as gPSArray, so the two helpers differ only in the box
		// test.
		String[] gpsResult = {shp.getString("lat", default_lat), shp.getString("long", default_lon) };
	    // When either value is null, no parsing happens and the pair is returned as read.
	    if (gpsResult[0] != null && gpsResult[1] != null){
	    	// Fall back to the city centre when outside the bounding box
	    	if(Double.valueOf(gpsResult[0]) < min_lat || Double.valueOf(gpsResult[0]) > max_lat || Double.valueOf(gpsResult[1]) < min_lon || Double.valueOf(gpsResult[1]) > max_lon ){
	    		// Both bounds are inclusive, because the test uses strict < and >. A stored
	    		// latitude of exactly 18.049527 is kept. A non-numeric stored value throws from
	    		// Double.valueOf before this point.
	    		gpsResult[0] = default_lat;
	    		gpsResult[1] = default_lon;
	    	}
	    }
	    
		// The box is read from the mutable min and max fields at call time, so widening them at
		// run time changes which points are kept.
		return gpsResult;
	}
	/**
	 * MORE_INFO_NAMES and MORE_INFO_TITLES are distinct key strings, so values stored under one
	 * never overwrite the other.
	 */
	public static final String MORE_INFO_NAMES = "array_of_moreInfo_coulmn_names";
	public static String NDTVURL="http://m.ndtv.com";
	public static String IBNLIVEURL="http://m.ibnlive.com";
	public static String TOIURL="http://m.timesofindia.com";
	public static String ONEINDIAURL="http://news.oneindia.mobi";
	public static String HINDUURL="http://m.thehindu.com";
	public static final String MORE_INFO_TITLES = "array_of_titles_for_moreInfo_coulmn";
	public static final String WEBVIEW_TITLE = "heading";
	public static final String WEBVIEW_URL = "url";
	
	/**
	 * Lower-case "tablename", not the same key as FAV_SELECTED_TABLENAME ("tableName").
	 */
	public static final String TABLENAME ="tablename";
	public static final String SECTION_WITHOUT_LANDING_PAGE ="isFromIndexPage";
	
	/**
	 * Equals SERVICE_URL[11]. Both column maps use it as a key, even though it is declared after
	 * them.
	 */
	public static final String TRAVEL_AGENT="Mumbai_Travel_Agent";
	/**
	 * DEBUG_MODE and DEBUG_ERRORS are mutable, so a change in one place is seen by every later
	 * reader.
	 */
	public static boolean DEBUG_MODE = true;
	public static boolean DEBUG_ERRORS = false;
	public static final String PKID_OF_SELECTED_RECORD= "id_of_selected_record";
	public static final String RESERVE_BOOK = "Product_Url";
	public static final String ADDS_ONLY_AT_BOTTOM = "only_bottom_adds";
	public static final String  TABLE_WITH_RESERVE_COLUMN = "Munich_Restaurant_Toptable";
	public static final String AUTO_TABLE_NAME = "Mumbaiauto";
	/**
	 * Same "Id" string as FAV_PKID and GEN_ID.
	 */
	public static final String PKID = "Id";
	public static final String ZIPCODE = "ZipCode";
	/**
	 * An instance field, created once for each Utils object. Static methods cannot reach it, so
	 * none of the helpers above use it.
	 */
	GettingDeviceId device = new GettingDeviceId();
	public static final String ADDRESS = "Address";
}
