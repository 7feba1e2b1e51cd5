/*
 * Gives the app access to an SQLite database shipped zipped as a raw resource. createDataBase
 * unzips it on first run, to external storage when that is mounted and writable or else to
 * DB_PATH, and openDataBase opens that same file into myDataBase. Plain reads and writes go
 * through myDataBase. Distance searches build SQL text around a dist function and pass it, with
 * the file's path, to the native buildResultSet, which fills resultset.csv; a parse method then
 * turns that CSV into lists of string maps. Every search rewrites the shared fields databaseFile,
 * resultSet and columnNames, so searches on one instance must not overlap.
 */
package com.normetec.dbcallsfromnativelibs;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.normetec.GetResult;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generaldbcalls.DiningSearch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.csv.CSVParser;

/**
 * Version 2 is passed to SQLiteOpenHelper, but onCreate and onUpgrade do nothing. The helper's own
 * handle is used by getReadableDatabase in createDataBase and closed in close, while direct
 * queries go through myDataBase.
 */
public class CommonDBCalls extends SQLiteOpenHelper {
	static {
		// Runs once, when the class is first loaded. The native library must be present then, or
		// class initialization fails and buildResultSet cannot be reached.
		System.loadLibrary("distjni");
	}
	/**
	 * Column names of the trip places table. TP_City, TP_State, TP_Zip and TP_Phone are lowercase,
	 * unlike the other columns, and only the longer insertIntoTripPlacesTable overload writes
	 * them.
	 */
	public static final String TP_TABLENAME = "tableTripPlaces";
	public static final String TP_ID = "Id";
	public static final String TP_SELECTED_NAME = "Name";
	public static final String TP_TRIP_ID = "Trip_Id";
	public static final String TP_SELECTED_ROW_ID = "TableRow_Id";
	public static final String RESTAURANT_ID = "Restaurant_ID";

	public static final String TP_SELECTED_TABLENAME = "TableName";
	public static final String TP_SERVICE_CALL_FLAG = "ServiceCallFlag";
	public static final String TP_ADDRESS = "Address";
	public static final String TP_LAT = "Latitude";
	public static final String TP_LON = "Longitude";
	public static final String TP_DATE = "CreatedDate";
	public static final String TP_City = "city";
	public static final String TP_State = "state";
	public static final String TP_Zip = "zip";
	public static final String TP_Phone = "phone";

	/**
	 * Column names of the saved locations table. updateLocation writes the same names as literals,
	 * so renaming one here must be matched there.
	 */
	public static final String LOC_TABLENAME = "tableLocations";
	public static final String LOC_ID = "Id";
	public static final String LOC_CITY = "City";
	public static final String LOC_STATE = "State";
	public static final String LOC_LAT = "Latitude";
	public static final String LOC_LON = "Longitude";

	/**
	 * Favorites table. Only its Id column is named here; insertIntoFavTable takes its other column
	 * names from Utils.
	 */
	public static final String FAV_TABLENAME = "tableFAV";
	public static final String FAV_ID = "Id";


	/**
	 * Handle for all direct queries. It stays null until openDataBase succeeds. Of the methods
	 * here, only getInspectionDate opens it on demand, so the others need openDataBase called
	 * first.
	 */
	SQLiteDatabase myDataBase;
	
	/**
	 * These three collections are static, so every instance shares them. parseData replaces
	 * firstCharlist as a whole through setFirstCharList; it does not merge into it.
	 */
	public static ArrayList<String> firstNamelist = new ArrayList<String>();
	public static HashMap<String, String> firstCharlist = new HashMap<String, String>();
	public static HashSet<String> firstChar= new HashSet<String>();
	/**
	 * Fallback directory used when external storage is not mounted and writable. checkDataBase,
	 * copyDataBase, openDataBase and each search method apply the same choice, so they all land on
	 * one file.
	 */
	private static String DB_PATH = "/data/data/com.normetec/databases/";

	/**
	 * Also the name handed to SQLiteOpenHelper, so the helper's own file and the unzipped copy
	 * share this name, though not necessarily a directory.
	 */
	private static String DB_NAME = "mumbainew";

	private final Context myContext;

 
	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public CommonDBCalls(Context context) {

		// No cursor factory is passed. Version 2 matters only to the helper's upgrade check, and
		// onUpgrade is empty.
		super(context, DB_NAME, null, 2);
		this.myContext = context;
	}

	/**
	 * Only getDetailsForMap writes these. Every other method takes latitude and longitude as
	 * parameters, which hide these fields inside those methods.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Search radius, compared with the rounded result of the SQL dist function in that function's
	 * own unit. limit caps the row count of the unpaged searches.
	 */
	final static int dist = 10000;
	final static int limit = 100;
	final static int distforloc = 10000;
	final static int limitforloc = 20;
	/**
	 * Header row of the last CSV parsed. Each parse method overwrites it before reading data rows,
	 * so it has meaning only within one parse.
	 */
	String[] columnNames = null;
	/**
	 * Each search method sets these just before buildResultSet, and the parse method it calls
	 * reads them back. resultSet is assigned resultset.csv in the app's files directory each time,
	 * so each search overwrites the previous search's output.
	 */
	File databaseFile, resultSet;
	/**
	 * Shared cursor used by checkLocation, checkTrip and getAutoFare. Several other methods
	 * declare a local cursor with the same name, which hides this field.
	 */
	Cursor mCursor = null;
	/**
	 * Factor parseLocationData uses to turn the distance column into kilometres; for example, 2.5
	 * becomes 4.02336.
	 */
	private final double KILOMETRES_PER_MILE = 1.609344;
	/**
	 * Rows per page in the paged searches, which use LIMIT offset, pageSize with the offset taken
	 * from the size of the list already loaded. getSubwayStationNames uses pages of 20 instead.
	 */
	private int pageSize = 15;

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// A file that already opens means an earlier run unzipped the data; otherwise the copy
		// below runs.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				// Runs after getReadableDatabase has made the helper create its own database file.
				// The unzip writes to the path chosen by the same storage rule as checkDataBase.
				copyDataBase();

			} catch (Exception e) {
				e.printStackTrace();

				// Any failure here, including a missing or damaged resource, becomes an Error.
				// Error is not an Exception, so callers such as getInspectionDate that catch
				// IOException do not stop it.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		{
			try {
				String myPath = null;
				// Path rule shared with openDataBase: on API 8 or later, with storage mounted and
				// writable, the com/normetec folder on external storage; otherwise DB_PATH.
				int currentapiVersion = android.os.Build.VERSION.SDK_INT;
				System.out.println("144");
				if (currentapiVersion >= 8) {
					if (isSdPresent()) {
						File sdCard = Environment.getExternalStorageDirectory();
						myPath = sdCard.getAbsolutePath() + "/com/normetec/"
								+ DB_NAME;
					} else {

						myPath = DB_PATH + DB_NAME;
					}
				} else {
					myPath = DB_PATH + DB_NAME;
				}
				// Opening read-write is the existence test. A SQLiteException means the file is
				// missing or unreadable, and the method returns false.
				checkDB = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READWRITE);

			} catch (SQLiteException e) {
				// database doesn't exist yet.
				return false;
			}

			if (checkDB != null) {

				// The probe handle is closed at once; openDataBase later opens its own.
				checkDB.close();
			}
			return checkDB != null ? true : false;
		}
	}

	/**
	 * Unzips the raw resource straight to DB_PATH and ignores external storage. Every zip entry
	 * goes to the same file, so with several entries only the last entry's bytes remain.
	 */
	private void copyDataBase2() throws IOException {
		InputStream fis = myContext.getResources().openRawResource(R.raw.normetec);
		if (fis != null) {
			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fis,
					8192));
			ZipEntry zEntry = null;
			while ((zEntry = zin.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[8192];
				// write the files to the disk
				String outFileName = DB_PATH + DB_NAME;
				FileOutputStream fos = new FileOutputStream(outFileName);
				BufferedOutputStream dest = new BufferedOutputStream(fos, 8192);
				while ((count = zin.read(data, 0, 8192)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			zin.close();
		}
	}

	/**
	 * Same unzip as copyDataBase2, but aimed at the path the storage rule picks. Each entry again
	 * overwrites the one file, and the zip stream is read through an 8192-byte buffer.
	 */
	private void copyDataBase() throws IOException {
		InputStream fis = myContext.getResources().openRawResource(R.raw.normetec);
		if (fis != null) {
			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fis,
					8192));
			ZipEntry zEntry = null;
			while ((zEntry = zin.getNextEntry()) != null) {
				FileOutputStream fos = null;
				String outFileName;
				int count;
				if (android.os.Build.VERSION.SDK_INT >= 8) {
					if (isSdPresent()) {
						File sdCard = Environment.getExternalStorageDirectory();
						File dir = null;
						File file = null;
						// isSdPresent has already required a writable directory, so this test
						// normally passes. mkdirs then creates the com/normetec chain so the
						// stream can create the file inside it.
						if (sdCard.canWrite()) {
							dir = new File(sdCard.getAbsolutePath()
									+ "/com/normetec");

							dir.mkdirs();
							file = new File(dir, DB_NAME);
							fos = new FileOutputStream(file);
						}
					} else {
						outFileName = DB_PATH + DB_NAME;
						fos = new FileOutputStream(outFileName);
					}
				} else {

					outFileName = DB_PATH + DB_NAME;
					fos = new FileOutputStream(outFileName);

				}

				BufferedOutputStream dest = new BufferedOutputStream(fos, 8192);
				System.out.println(" start  copying");
				byte data[] = new byte[8192];
				// ZipInputStream.read returns -1 at the end of the current entry, not of the
				// archive, so this loop copies exactly one entry before getNextEntry moves on.
				while ((count = zin.read(data, 0, 8192)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				// Closing the buffered stream also closes the file stream beneath it. The zip
				// stream stays open for the next entry.
				dest.close();
				System.out.println("finish copying");
			}
			zin.close();
		}
	}

	/**
	 * Both conditions are required. A mounted card the app cannot write to counts as absent, so
	 * the internal path is used.
	 */
	public static boolean isSdPresent() {
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)
				&& android.os.Environment.getExternalStorageDirectory().canWrite();
	}

	/**
	 * On first run this must follow createDataBase, because opening read-write throws
	 * SQLiteException, a subclass of SQLException, when the file is missing.
	 */
	public void openDataBase() throws SQLException {

		String myPath = null;
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();
				myPath = sdCard.getAbsolutePath() + "/com/normetec/" + DB_NAME;
			} else {
				System.out.println("321");
				myPath = DB_PATH + DB_NAME;
			}
		} else {
			myPath = DB_PATH + DB_NAME;
		}

		Log.v("path-db", myPath);

		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

		Log.v("got bd", "got my db");

	}

	/**
	 * myDataBase was opened outside the helper, so the helper's close would not reach it. It is
	 * closed first, then the helper's own handle.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Empty because tables and data come from the unzipped file: nothing is created here, and a
	 * version change triggers no migration.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Finds the first Restaurant row whose MoreInfo equals camisId and returns its MoreInfo2, or
	 * an empty string when none matches. String.valueOf turns a null camisId into the text null
	 * instead of binding a SQL NULL.
	 */
	public String getInspectionDate(String camisId) {
		if(myDataBase==null){

			// Opens the database lazily on first use, which no other method here does.
			try {
				createDataBase();
				openDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String result = "";
		Cursor c = myDataBase.query("Restaurant", new String[] { "MoreInfo2" },
				"MoreInfo=?", new String[] { String.valueOf(camisId) }, null, null, null);
		if (c.moveToFirst()) {
			result = c.getString(0);
		}
		c.close();
		return result;
	}

	
	/**
	 * Trip id and row id must be integer text and the coordinates float text. A parse error throws
	 * NumberFormatException before anything is written. CreatedDate is the device's local time as
	 * yyyy-MM-dd HH:mm:ss. insert returns the new row id, or -1 on failure.
	 */
	public long insertIntoTripPlacesTable(String name, String add, String lat,
			String lon, String pkid, String tripPkid,String selected_tablename) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(TP_TRIP_ID, Integer.parseInt(tripPkid));
		initialValues.put(TP_SELECTED_TABLENAME, selected_tablename);
		initialValues.put(TP_SELECTED_NAME, name);
		initialValues.put(TP_SELECTED_ROW_ID, Integer.parseInt(pkid));
		initialValues.put(TP_ADDRESS, add);
		initialValues.put(TP_LON, Float.parseFloat(lon));
		initialValues.put(TP_LAT, Float.parseFloat(lat));
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String starttime = dateFormat.format(date);
		initialValues.put(TP_DATE,starttime);
		return myDataBase.insert(TP_TABLENAME, null, initialValues);
	}

	/**
	 * Nearest-first search of any table with Id, Name, Address, Latitude and Longitude columns,
	 * within dist and capped at limit rows. The table name Subway_Stations selects a parser that
	 * splits each name into station and line parts.
	 */
	public ArrayList<HashMap<String, String>> getGeneralDetails(String latitude,
			String longitude, String tablename) {
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		int returnCode;
		// The storage rule again. It must pick the file createDataBase filled, because the native
		// code opens the database by path, not through myDataBase.
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					
					dir.mkdirs();
					
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
				
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
			
		}
		
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The CSV file is created empty if missing, before the native call writes to it; a
		// creation failure is ignored.
		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		// SQLite allows the alias distance in WHERE, so the filter reuses the computed value. The
		// coordinates are pasted in as text: latitude 19.07 and longitude 72.87 give
		// dist(Latitude, Longitude, 19.07, 72.87), so they must be plain numeric strings. dist is
		// not built into SQLite, and such text runs through buildResultSet, not myDataBase.
		String query = "SELECT Id, Name, Address, ROUND(dist(Latitude, Longitude, "
				+ latitude
				+ ", "
				+ longitude
				+ "), 2) AS distance FROM "
				+ tablename
				+ " WHERE distance <= "
				+ dist
				+ " ORDER BY distance LIMIT "
				+ limit;
		
		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		
		// A result code of zero or less returns the empty list without reading the CSV, which may
		// still hold an older search's rows.
		if (returnCode > 0) {
			
			if(tablename.equals("Subway_Stations")){
				storelist = parseDataforsubwayLocation();
			}else{			storelist = parseData();
		}}

		return storelist;
	}

	/**
	 * Runs caller-built SQL through the native path and parses it with parseData. The query's
	 * columns must use names parseData recognizes, because any other column is dropped.
	 */
	public ArrayList<HashMap<String, String>> getListByQuery(String query) {
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		int returnCode;
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
		}
		
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		
		if (returnCode > 0) {
			storelist = parseData();
		}

		return storelist;
	}

	/**
	 * Reads the whole CSV into memory and renames known columns to display keys: Id to pkid, Name
	 * to name, PriceRange to price, Address to add, City to city, Latitude to lat, Longitude to
	 * lag, distance to dist. Unknown columns are skipped, and rows that yield no key are dropped.
	 */
	private ArrayList<HashMap<String, String>> parseData() {
		HashMap<String, String> getFirstChar = new HashMap<String, String>();
		
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		try {
			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);
			String values[][] = p.getAllValues();
			reader.close();

			// Row 0 is the header. Callers reach this only after buildResultSet returned a
			// positive code, and the header decides which key each later cell gets.
			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				for (int j = 0; j < values[i].length; j++) {
					if (columnNames[j].equals("Id")) {
						map.put("pkid", values[i][j]);

					}
					if (columnNames[j].equals("Name")) {
					
						// Collects the first character of each trimmed, non-blank name, keyed by
						// itself so duplicates collapse: Cafe, Club and deli give keys C and d.
						// Case matters, so c and C are separate keys.
						if (values[i][j].trim().length() > 0)
							getFirstChar.put(String.valueOf(values[i][j].trim().charAt(0)), String.valueOf(values[i][j].trim().charAt(0)));
						map.put("name", values[i][j]);

					} else if (columnNames[j].equals("PriceRange")) {

						map.put("price", values[i][j]);
					} else if (columnNames[j].equals("Address")) {

						map.put("add", values[i][j]);
					} else if (columnNames[j].equals("City")) {

						map.put("city", values[i][j]);
					} else if (columnNames[j].equals("Latitude")) {

						map.put("lat", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("lag", values[i][j]);
					} else if (columnNames[j].equals("distance")) {

						map.put("dist", values[i][j]);

					}
				}
				
				if (!map.isEmpty()) {
					storelist.add(map);
					
				}

			}
			// Replaces the shared static map only after the whole file has parsed. An IOException
			// skips this step and returns the rows built so far.
			setFirstCharList(getFirstChar);
		}catch (IOException e) {
		}

			
		return storelist;
	}
	
	/**
	 * Instance setters and getters over static fields, so a value set through one instance is seen
	 * by every other.
	 */
	public void setFirstCharHashSet(HashSet<String> list){
		firstChar = list;
	}

	public HashSet<String> getFirstCharHashSet(){
		return firstChar;
	}
	
	public void setFirstCharList(HashMap<String,String> list){
		firstCharlist = list;
	}

	public HashMap<String,String> getFirstCharList(){
		return firstCharlist;
	}
	

	/**
	 * Parser for subway station rows. Each Name must contain an opening parenthesis followed by
	 * the line: Central (4) gives head Line :4 and sub Central, with its trailing space. A name
	 * without the parenthesis has no second piece, and indexing it throws.
	 */
	private ArrayList<HashMap<String, String>> parseDataforsubwayLocation() {
		HashMap<String, String> map = new HashMap<String, String>();
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		try {
			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);
			String values[][] = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				
				map = new HashMap<String, String>();
				for (int j = 0; j < values[i].length; j++) {
					if (columnNames[j].equals("Id")) {
						map.put("pkid", values[i][j]);

					}
					if (columnNames[j].equals("Name")) {
						String[] res1 = values[i][j].split("\\(");
						String[] head = res1[1].split("\\)");
						StringBuffer ss = new StringBuffer();
						ss.append("Line :");
						ss.append(head[0]);
						map.put("head",ss.toString());
						map.put("sub",res1[0]);

					} else if (columnNames[j].equals("Address")) {
						
						map.put("add", values[i][j]);
					} else if (columnNames[j].equals("distance")) {
						
						map.put("dist", values[i][j]+" m");
						
					}
				}
				
				// Unlike parseData, this adds every row, even one where no column matched.
				storelist.add(map);

			}
			
		}catch (IOException e) {
			// A read failure closes myDataBase, so direct queries after it need openDataBase
			// again.
			myDataBase.close();
		}

		return storelist;
	}

	/**
	 * Three query shapes. splitnos othres_nightlife searches the Nightlife table, ignoring
	 * tablename and liketype, and drops rows whose MoreInfo1 contains any of seven category words.
	 * For Recycle_Center the keywords filter MoreInfo; for any other table they filter MoreInfo1.
	 * All three use parseData.
	 */
	public ArrayList<HashMap<String, String>> getDetailsByKeywords(
			String latitude, String longitude, String tablename,
			String liketype, String splitnos) {
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		int returnCode;
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
			
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
			
					dir.mkdirs();
			
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
		}

		resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}
		String query = "";
		String totallike = "";
		if (splitnos.equals("othres_nightlife")) {
			query = "SELECT *, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude
					+ "), 2) AS distance FROM  Nightlife WHERE distance <= "
					+ dist
					+ " AND MoreInfo1  not like '%Bars%' AND MoreInfo1  not like '%Pubs%' AND MoreInfo1  not like '%Comedy%' AND MoreInfo1  not like '%Clubs%' AND MoreInfo1  not like '%Performing Arts%' AND MoreInfo1  not like '%Dance Clubs%' AND MoreInfo1  not like '%Music Venues%'"
					+ " ORDER BY distance LIMIT " + limit;

		} else {
			if (tablename.equals("Recycle_Center")) {
				// splitnos is the keyword count. It must parse as an integer no larger than the
				// number of &-separated parts of liketype, or the loop indexes past the array.
				int splitby = Integer.parseInt(splitnos);
				String[] ss = new String[splitby];
				// Splitting on \\& and on & gives the same pieces, since & has no special meaning
				// in a regex.
				String[] result = liketype.split("\\&");
				String andLike = " AND MoreInfo like ";
				String orLike = " OR MoreInfo like ";
				String percent = " '%";
				String percentEnd = "%' ";
				StringBuilder sb = new StringBuilder();
				sb.append(andLike);
				if (splitby > 1) {
					for (int i = 0; i < splitby; i++) {
						// Single quotes are doubled so each keyword stays inside its string
						// literal. Thai&Indian with splitnos 2 gives AND MoreInfo like '%Thai%' OR
						// MoreInfo like '%Indian%'.
						sb.append(percent + result[i].replace("'", "''") + percentEnd);
						if (i < splitby - 1)
							sb.append(orLike);
					}
				} else {
					// With splitby 1, only the first part is used; any further parts of liketype
					// are ignored.
					if (splitby == 1)
						sb.append(percent + result[0].replace("'", "''") + percentEnd);
				}

				totallike = sb.toString();

				query = "SELECT *, ROUND(dist(Latitude, Longitude, "
						+ latitude
						+ ", "
						+ longitude
						+ "), 2) AS distance FROM "
						+ tablename
						+ " WHERE distance <= "
						+ dist
						+ " "
						+ totallike
						+ " ORDER BY distance LIMIT "
						+ limit + "";				

			} else {

				int splitby = Integer.parseInt(splitnos);
				String[] ss = new String[splitby];
				String[] result = liketype.split("&");
				String andLike = " AND MoreInfo1 like ";
				String orLike = " OR MoreInfo1 like ";
				String percent = " '%";
				String percentEnd = "%' ";
				StringBuilder sb = new StringBuilder();
				sb.append(andLike);
				if (splitby > 1) {
					for (int i = 0; i < splitby; i++) {
						sb.append(percent + result[i].replace("'", "''") + percentEnd);
						if (i < splitby - 1)
							sb.append(orLike);
					}
				} else {
					if (splitby == 1)
						sb.append(percent + result[0].replace("'", "''") + percentEnd);
				}

				totallike = sb.toString();

				query = "SELECT *, ROUND(dist(Latitude, Longitude, "
						+ latitude
						+ ", "
						+ longitude
						+ "), 2) AS distance FROM "
						+ tablename
						+ " WHERE distance <= "
						+ dist
						+ " "
						+ totallike
						+ " ORDER BY distance LIMIT "
						+ limit + "";
				
			}
		}

		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			storelist = parseData();
		}

		return storelist;

	}

	/**
	 * Haversine distance with the earth radius in miles (3958.75), then scaled by 1609 × 0.001 to
	 * kilometres. From (0, 0) to (0, 1): dLng is 0.017453 rad, haversine 7.615e-5 and c 0.017453,
	 * so 69.09 miles, about 111.17 km. The local dist hides the class field.
	 */
	public static float distFrom(float lat1, float lng1, float lat2, float lng2) {
		// The inputs are logged at verbose level on every call, once per row when called from
		// getAllSavedLocationFromDB.
		Log.v("lat1", lat1 + "");
		Log.v("lng1", lng1 + "");
		Log.v("lat2", lat2 + "");
		Log.v("lng2", lng2 + "");

		double earthRadius = 3958.75;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double haversine = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math
				.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2))
				* Math.sin(dLng / 2)
				* Math.sin(dLng / 2);
		double c = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
		double dist = earthRadius * c;
		Log.v("distance method", dist + "");

		// miles to kilometres
		return (float) (1609 * dist * .001);
	}

	/**
	 * Returns every saved location with its distance in kilometres from the given point. The same
	 * distances, as doubles, are handed to a new GetResult. An empty table gives an empty list,
	 * and any exception ends the scan and returns the rows built so far.
	 */
	public ArrayList<HashMap<String, String>> getAllSavedLocationFromDB(
			String latitude, String longitude, SharedPreferences settings) {

		HashMap<String, String> map = new HashMap<String, String>();
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		ArrayList<Double> distancelist = new ArrayList<Double>();

		try {
			Cursor mCursor = myDataBase.rawQuery(
					"select DISTINCT * from tableLocations", null);

			mCursor.moveToFirst();

			if (mCursor.getCount() == 0) {
				mCursor.close();
				return mylist = new ArrayList<HashMap<String, String>>();
			}

			do {
				String city = mCursor.getString(mCursor
						.getColumnIndex(LOC_CITY));
				String id = mCursor.getString(mCursor.getColumnIndex(LOC_ID));
				String state = mCursor.getString(mCursor
						.getColumnIndex(LOC_STATE));
				String gotlagi = mCursor.getString(mCursor
						.getColumnIndex(LOC_LON));
				String gotlati = mCursor.getString(mCursor
						.getColumnIndex(LOC_LAT));
				float dis = distFrom(Float.valueOf(latitude),
						Float.valueOf(longitude), Float.valueOf(gotlati),
						Float.valueOf(gotlagi));

				// ##.## keeps all integer digits and at most two decimals, so 111.1745 becomes
				// 111.17 and 3.0 becomes 3.
				DecimalFormat df = new DecimalFormat("##.##");
				String dist1 = df.format(dis);

				map.put("dist", dist1);
				distancelist.add(Double.parseDouble(dist1));
				map.put("lat", gotlati);
				map.put("lag", gotlagi);
				map.put("city", city);
				map.put("state", state);
				map.put("pkid", id);
				mylist.add(map);
				// A fresh map per row keeps the list entries independent; reusing one map would
				// make every entry show the last row.
				map = new HashMap<String, String>();

			} while (mCursor.moveToNext());

			mCursor.close();
		} catch (Exception e) {
		} GetResult gr=new GetResult();

		// The distance list is filled in the same order as mylist, so index i in one matches index
		// i in the other.
		gr.setDistanceList(distancelist);

		return mylist;

	}

	/**
	 * Parser for location rows: Id to pkid, City, State, Latitude to lat, Longitude to lag. The
	 * distance is multiplied by KILOMETRES_PER_MILE and kept as full double text, so 1 becomes
	 * 1.609344. Every row is added, even one that maps no column.
	 */
	private ArrayList<HashMap<String, String>> parseLocationData() {
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		String values[][] = null;
		HashMap<String, String> map;
		try {
			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {
					if (columnNames[j].equals("Id")) {
						map.put("pkid", values[i][j]);

					}
					if (columnNames[j].equals("City")) {

						map.put("city", values[i][j]);
					} else if (columnNames[j].equals("Latitude")) {

						map.put("lat", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("lag", values[i][j]);
					} else if (columnNames[j].equals("State")) {

						map.put("state", values[i][j]);
					} else if (columnNames[j].equals("distance")) {

						map.put("dist", (Double.parseDouble(values[i][j]) * KILOMETRES_PER_MILE)
								+ "");

					}
				}

				storelist.add(map);

			}

		} catch (IOException e) {
		}

		return storelist;
	}

	/**
	 * Coordinates are stored as the given strings. checkLocation looks rows up by equality on
	 * these two values, and insert returns the new row id or -1.
	 */
	public long addLocation(String city, String state, String lat, String lon) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(LOC_CITY, city);
		initialValues.put(LOC_STATE, state);
		initialValues.put(LOC_LAT, lat);
		initialValues.put(LOC_LON, lon);

		return myDataBase.insert(LOC_TABLENAME, null, initialValues);
	}

	/**
	 * rowId is a long, so concatenating it puts a plain number in the WHERE clause. Returns true
	 * when at least one row was removed.
	 */
	public boolean deleteFavoriteRecord(long rowId) {
		return myDataBase.delete(FAV_TABLENAME, FAV_ID + "=" + rowId, null) > 0;
	}

	/**
	 * Each value is stored as given, including null, under column names taken from Utils. Returns
	 * the new row id, or -1 on failure.
	 */
	public long insertIntoFavTable(String name, String add, String lat, String lon,
			String rowid, String selected_tablename, String serviceCallFlag,
			String city, String state, String zip, String phone) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(Utils.FAV_NAME, name);
		initialValues.put(Utils.FAV_ADD, add);
		initialValues.put(Utils.FAV_LAT, lat);
		initialValues.put(Utils.FAV_LON, lon);
		initialValues.put(Utils.FAV_ROWID, rowid);
		initialValues.put(Utils.FAV_SELECTED_TABLENAME, selected_tablename);
		initialValues.put(Utils.FAV_SERVICE_CALL_FLAG, serviceCallFlag);
		initialValues.put(Utils.FAV_CITY, city);
		initialValues.put(Utils.FAV_STATE, state);
		initialValues.put(Utils.FAV_ZIP, zip);
		initialValues.put(Utils.FAV_PHONE, phone);
		return myDataBase.insert(FAV_TABLENAME, null, initialValues);
	}

	/** Every column of one row of a table, by its Id. */
	public HashMap<String, String> getRecordById(String tablename, String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		// tablename is pasted into the SQL while id is bound. Values come back through getString,
		// so numbers arrive as text, and a missing row gives an empty map.
		Cursor c = myDataBase.rawQuery("SELECT * FROM " + tablename + " WHERE Id=?",
				new String[] { id });
		if (c.moveToFirst()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				map.put(c.getColumnName(i), c.getString(i));
			}
		}
		c.close();
		return map;
	}

	/**
	 * Writes the literal column names that LOC_CITY, LOC_STATE, LOC_LAT and LOC_LON hold. Returns
	 * true when at least one row changed.
	 */
	public boolean updateLocation(long rowId, String city, String state,
			String lat, String lon) {
		ContentValues args = new ContentValues();
		args.put("City", city);
		args.put("State", state);
		args.put("Latitude", lat);
		args.put("Longitude", lon);
		return myDataBase.update(LOC_TABLENAME, args, LOC_ID + "=" + rowId,
				null) > 0;
	}

	/**
	 * Returns the Id of the first saved location whose Latitude and Longitude equal the arguments,
	 * or -1 when none does. If the query fails, the shared cursor is closed and cleared and the
	 * exception is rethrown.
	 */
	public int checkLocation(String lat, String lon) throws Exception {

		int data = -1;
		String[] arr = { lat, lon };
		try {
			mCursor = myDataBase
					.rawQuery(
							"select Id,City from tableLocations where Latitude =? AND Longitude = ?",
							arr);
			mCursor.moveToFirst();
		} catch (Exception e) {
			mCursor.close();
			mCursor = null;
			throw e;
		}
		if (mCursor.getCount() == 0) {
			if (mCursor != null)
				mCursor.close();
			data = -1;
		} else {
			data = mCursor.getInt(mCursor.getColumnIndex("Id"));

			mCursor.close();
		}

		return data;
	}

	/**
	 * Nearest-first search limited to rows whose Restaurant_ID is not a single space, capped at
	 * limit rows and parsed by parseOpenTableData.
	 */
	public ArrayList<HashMap<String, String>> getDiningOpenTable(
			String latitude, String longitude, String tablename) {

		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		int returnCode;

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
			
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
			
					dir.mkdirs();
			
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		String query = "SELECT *, ROUND(dist(Latitude, Longitude, "
				+ latitude
				+ ", "
				+ longitude
				+ "), 2) AS distance FROM "
				+ tablename
				+ " WHERE distance <= "
				+ dist
				+ " AND Restaurant_ID != ' ' ORDER BY distance LIMIT "
				+ limit;

		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			storelist = parseOpenTableData();
		}

		return storelist;
	}

	/**
	 * Mapping: Id to pkid, Name to name, Address to add, distance to dist with " m" appended,
	 * Latitude to lat, Longitude to lag, State to state, Restaurant_ID to opentableid. Every row
	 * is added, even an empty map.
	 */
	private ArrayList<HashMap<String, String>> parseOpenTableData() {
		String values[][] = null;
		HashMap<String, String> map;
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		try {
			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {
					if (columnNames[j].equals("Id")) {
						map.put("pkid", values[i][j]);

					}
					if (columnNames[j].equals("Name")) {

						map.put("name", values[i][j]);
					} else if (columnNames[j].equals("Address")) {

						map.put("add", values[i][j]);
					} else if (columnNames[j].equals("distance")) {

						map.put("dist", values[i][j] + " m");
					} else if (columnNames[j].equals("Latitude")) {

						map.put("lat", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("lag", values[i][j]);
					} else if (columnNames[j].equals("State")) {

						map.put("state", values[i][j]);
					} else if (columnNames[j].equals("Restaurant_ID")) {

						map.put("opentableid", values[i][j]);
					}

				}

				storelist.add(map);

			}

		} catch (IOException e) {
		}

		return storelist;
	}

	/**
	 * Returns true when the trip already holds the given row of the given table. tablename is
	 * bound as a parameter while id and tripId are pasted in, so those two must be numeric text.
	 */
	public boolean checkTrip(String id, String tripId, String tablename) {
		boolean result = false;
		mCursor = myDataBase.rawQuery("SELECT * FROM " + TP_TABLENAME
				+ " WHERE " + TP_SELECTED_TABLENAME + " = ?"
				+ " AND " + TP_SELECTED_ROW_ID + " = " + id + " AND "
				+ TP_TRIP_ID + " = " + tripId, new String[] { String.valueOf(tablename) });

		if (mCursor.getCount() == 0) {
			mCursor.close();
			mCursor = null;
			return result = false;
		}

		if (mCursor.getCount() >= 1) {
			mCursor.close();
			mCursor = null;
			return result = true;
		}
		mCursor.close();
		mCursor = null;
		return result;
	}

	public ArrayList<HashMap<String, String>> getDetailsForMap(String lat,
			String lng, SharedPreferences settings, String tablename,
			String expectpkid) {

		// expectpkid must be integer text; otherwise Integer.valueOf throws NumberFormatException
		// before any search runs.
		int ex_pkid = Integer.valueOf(expectpkid);
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		int returnCode;

		// When the activate preference is 1, the saved lat and long preferences replace the passed
		// coordinates; the default nl counts as off. The chosen values are kept in the latitude
		// and longitude fields.
		if (settings.getString("activate", "nl").equals("1")) {
			latitude = settings.getString("lat", null);
			longitude = settings.getString("long", null);
		} else {
			latitude = lat;
			longitude = lng;
		}

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
			
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
			
					dir.mkdirs();
			
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);

			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		// Leaves out the row whose Id is ex_pkid and returns at most 50 rows, not limit.
		String query = "SELECT *, ROUND(dist(Latitude, Longitude, " + latitude
				+ ", " + longitude + "), 2) AS distance FROM " + tablename
				+ " WHERE distance <= " + dist + " AND Id != " + ex_pkid
				+ " ORDER BY distance LIMIT 50";

		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());

		if (returnCode > 0) {
			storelist = parseDataForMap();
		}

		return storelist;
	}

	/**
	 * Keeps Id as pkid, plus Name, Address, Latitude and Longitude. The query computes distance,
	 * but it is not copied into the maps.
	 */
	private ArrayList<HashMap<String, String>> parseDataForMap() {
		String values[][] = null;
		HashMap<String, String> map;
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		try {

			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {
					if (columnNames[j].equals("Id")) {
						map.put("pkid", values[i][j]);
					}
					if (columnNames[j].equals("Name")) {

						map.put("name", values[i][j]);
					} else if (columnNames[j].equals("Address")) {

						map.put("add", values[i][j]);
					} else if (columnNames[j].equals("Latitude")) {

						map.put("lat", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("lag", values[i][j]);
					}

				}
				storelist.add(map);

			}

		} catch (IOException e) {
		}

		return storelist;
	}

	/**
	 * Logs only when Utils.DEBUG_MODE is true.
	 */
	public void log(String msg) {
		if (Utils.DEBUG_MODE)
			Log.v("CommonDBCalls", msg);
	}

	/**
	 * Reads the BrowseHistroy table, spelled as in the database, nearest first with no distance
	 * cap, up to limit rows.
	 */
	public ArrayList<HashMap<String, String>> getBrowseHistory(String latitude,
			String longitude) {
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		int returnCode;

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		String query = "SELECT *, ROUND(dist(Latitude, Longitude, " + latitude
				+ ", " + longitude
				+ "), 2) AS distance FROM BrowseHistroy ORDER BY distance LIMIT "
				+ limit;

		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			mylist = parseDataForBrowseHistory();
		}

		return mylist;
	}

	/**
	 * Runs the query in native code and writes the rows as CSV to the result
	 * path; a positive return value means rows were written.
	 */
	public native int buildResultSet(String dbPath, String query,
			String resultpath);

	/************* Start Nightlife *************/

	public ArrayList<HashMap<String, String>> getNightDetails(
			String latitude, String longitude, String like, ArrayList<HashMap<String,String>> mylist) {

		// Paging: the size of the list already loaded is the offset. With 30 rows loaded, the
		// query asks for LIMIT 30, 15 and gets rows 31 to 45 in distance order. A null list starts
		// at offset 0 with a new list.
		int length = 0;
		if(mylist != null){
			length = mylist.size();
		} else {
			mylist = new ArrayList<HashMap<String, String>>();
			length = 0;
		}

		int returnCode;

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);

		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		String query = "";
		// near takes every category. other excludes six category words in Category. key builds no
		// query. Any other value is matched as a Category substring, with quotes doubled.
		if (like.equals("near")) {
			query = "SELECT Id, Name, Hint_Address, Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude
					+ "), 2) AS distance FROM Mumbai_Nightlife WHERE distance <= "
					+ dist
					+ " ORDER BY distance LIMIT "+length + ", " + pageSize;

		} else if (like.equals("other")) {

			query = "SELECT Id, Name, Hint_Address, Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude
					+ "), 2) AS distance FROM  Mumbai_Nightlife WHERE distance <= "
					+ dist
					+ " AND Category  not like '%Bars%' AND Category  not like '%Pubs%' AND Category  not like '%Comedy%' AND Category  not like '%Clubs%' AND Category  not like '%Dance Clubs%' AND Category  not like '%Music%'"
					+ " ORDER BY distance LIMIT "+length + ", " + pageSize;

		} else {

			// For key the query stays empty and is still passed to buildResultSet. The list comes
			// back unchanged unless that call returns a positive code.
			if (!like.equals("key")) {

				query = "SELECT Id, Name, Address, Hint_Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
						+ latitude
						+ ", "
						+ longitude + "), 2) AS distance FROM Mumbai_Nightlife WHERE distance <= "
								+ dist + "  AND Category like '%" + like.replace("'", "''") + "%' ORDER BY distance LIMIT "+length + ", " + pageSize;
			}
		}
		
		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			// parseDataIntoList appends to the same list object it returns, so the caller's list
			// grows in place.
			mylist = parseDataIntoList(mylist);
		}

		return mylist;
	}
	
	/**
	 * Paged like getNightDetails, with the table chosen by the caller. For SF_Ecofinder, like is
	 * appended raw after the distance test, so it must be a complete SQL fragment that starts with
	 * a space, such as an AND clause. Mumbai_Beauty_N_Spa treats like as a category substring
	 * instead, and the other tables ignore it.
	 */
	public ArrayList<HashMap<String, String>> getNewGeneralDetails(String latitude, String longitude, String like, ArrayList<HashMap<String,String>> mylist, String tableName) {

		int length = 0;
		if(mylist != null){
			length = mylist.size();
		} else {
			mylist = new ArrayList<HashMap<String, String>>();
			length = 0;
		}

		int returnCode;

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {
				System.out.println("1865");
				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);

		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		String query = "" ; 
		if(tableName.equals("SF_Ecofinder")){
			query = "SELECT Id, Name, Address,  Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude + "), 2) AS distance FROM "+tableName+" WHERE distance <= "+ dist+like+" ORDER BY distance LIMIT "+length + ", " + pageSize;
		}else if(tableName.equals(Utils.AIRPORT_HOTELS)){
			// The table named by Utils.AIRPORT_HOTELS is queried without Hint_Address, so those
			// maps lack that key.
			query = "SELECT Id, Name, Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude + "), 2) AS distance FROM "+tableName+" WHERE distance <= "+ dist+" ORDER BY distance LIMIT "+length + ", " + pageSize;
		}else if(tableName.equals("Mumbai_Beauty_N_Spa")){
			query = "SELECT Id, Name, Address, Hint_Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude + "), 2) AS distance FROM "+tableName+" WHERE category like '%"+like.replace("'", "''")+"%' AND distance <= "+ dist+" ORDER BY distance LIMIT "+length + ", " + pageSize;
		}else {
			query = "SELECT Id, Name, Address, Hint_Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude + "), 2) AS distance FROM "+tableName+" WHERE distance <= "+ dist+" ORDER BY distance LIMIT "+length + ", " + pageSize;
		}
		// Prints the full query text on every call.
		System.out.println("query --- "+query );
		
		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			mylist = parseDataIntoList(mylist); 
		}

		return mylist;
	}

	/**
	 * Paged restaurant search, like getNightDetails. near has no category filter. cuisine reads
	 * its substring from the static DiningSearch.cuisine, not from like. key builds no query. Any
	 * other value is itself the category substring.
	 */
	public ArrayList<HashMap<String, String>> getDiningDetails(
			String latitude, String longitude, String like, ArrayList<HashMap<String,String>> mylist) {

		int length = 0;
		if(mylist != null){
			length = mylist.size();
		} else {
			mylist = new ArrayList<HashMap<String, String>>();
			length = 0;
		}

		int returnCode;

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);

		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		String query = "";
		if (like.equals("near")) {
			query = "SELECT Id, Name, Address, Hint_Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude
					+ "), 2) AS distance FROM Mumbai_Restaurants WHERE distance <= "
					+ dist
					+ " ORDER BY distance LIMIT "+length + ", " + pageSize;

		} else if (like.equals("cuisine")) {

			query = "SELECT Id, Name, Address, Hint_Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
					+ latitude
					+ ", "
					+ longitude
					+ "), 2) AS distance FROM Mumbai_Restaurants WHERE distance <= "
					+ dist
					+ " And Category like '%"
					+  DiningSearch.cuisine.replace("'", "''")
					+ "%' ORDER BY distance LIMIT "+length + ", " + pageSize;

		} else {

			if (!like.equals("key")) {

				// The \t after the table name is plain whitespace to SQLite.
				query = "SELECT Id, Name, Address, Hint_Address, Latitude, Longitude, ROUND(dist(Latitude, Longitude, "
						+ latitude
						+ ", "
						+ longitude
						+ "), 2) AS distance FROM Mumbai_Restaurants\t WHERE distance <= "
						+ dist
						+ " "
						+ " AND Category like '%"
						+ like.replace("'", "''")
						+ "%' ORDER BY distance LIMIT "+length + ", " + pageSize;
			}
		}
		
		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			mylist = parseDataIntoList(mylist);
		}

		return mylist;
	}

	/**
	 * Appends to the given list and keeps the column names as keys. distance is formatted to at
	 * most two decimals. If that gives 0 the entry reads Nearby; otherwise the value is divided by
	 * 0.621371192 and gets a km suffix. So 0.004 gives Nearby and 3.1 gives 4.99 km.
	 */
	private ArrayList<HashMap<String, String>> parseDataIntoList(ArrayList<HashMap<String,String>> storelist) {

		String values[][] = null;
		HashMap<String, String> map;
		try {
			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {

					if (columnNames[j].equals("Id")) {
						map.put("Id", values[i][j]);

					} else if (columnNames[j].equals("Name")) {

						map.put("Name", values[i][j]);
					} else if (columnNames[j].equals("Address")) {

						map.put("Address", values[i][j]);
					} else if (columnNames[j].equals("City")) {

						map.put("City", values[i][j]);
					} else if (columnNames[j].equals("Latitude")) {

						map.put("Latitude", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("Longitude", values[i][j]);
					} else if (columnNames[j].equals("Hint_Address")) {

						map.put("Hint_Address", values[i][j]);
					} else if (columnNames[j].equals("distance")) {
						DecimalFormat myFormatter = new DecimalFormat(
						"###.##");
						// The test compares the formatted text, so any distance below 0.005 counts
						// as Nearby.
						if (myFormatter.format(Double.parseDouble(values[i][j])).toString().trim().equals("0")){
							map.put("distance", "Nearby");	
						}else{
							map.put("distance", (myFormatter.format(Double.parseDouble(values[i][j]) / 0.621371192)) + " km");
						}
						
					}
						
					else if(columnNames[j].equals("PriceRange")){
						
						map.put("PriceRange", values[i][j]);
					}

				}

				if (!map.isEmpty()) {
					storelist.add(map);
				}

			}

		} catch (IOException e) {
		}

		return storelist;
	}

	/**
	 * Unlike the other parsers, rowid maps to Id and Id to pkid. SELECT * does not return SQLite's
	 * hidden rowid, so Id is filled only if the table has a column literally named rowid.
	 * Distances get two decimals and mi with no space: 3.456 becomes 3.46mi.
	 */
	private ArrayList<HashMap<String, String>> parseDataForBrowseHistory() {

		String values[][] = null;
		HashMap<String, String> map;
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		try {
			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {

					if (columnNames[j].equals("rowid")) {
						map.put("Id", values[i][j]);

					} else if (columnNames[j].equals("Id")) {
						map.put("pkid", values[i][j]);
					} else if (columnNames[j].equals("Name")) {

						map.put("Name", values[i][j]);
					} else if (columnNames[j].equals("Address")) {

						map.put("Address", values[i][j]);
					} else if (columnNames[j].equals("City")) {

						map.put("City", values[i][j]);
					} else if (columnNames[j].equals("Latitude")) {

						map.put("Latitude", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("Longitude", values[i][j]);
					} else if(columnNames[j].equals("distance")) {
						DecimalFormat myFormatter = new DecimalFormat(
						"###.##");
						map.put("distance",
								(myFormatter.format(Double.parseDouble(values[i][j]))) + "mi");

					}else if(columnNames[j].equals("Category")){
						// Category is exposed as tablename and ServiceCallFlag as servicecall.
						map.put("tablename",values[i][j]);
					
					}
					else if(columnNames[j].equals("ServiceCallFlag")){
						map.put("servicecall",values[i][j]);
					
					}
				}

				if (!map.isEmpty()) {
					storelist.add(map);
				}

			}

		} catch (IOException e) {
		}

		return storelist;
	}

	/**
	 * order is both the selector and the sort column position, because ORDER BY with an integer
	 * names a result column. 1 sorts by Neighbourhood name ascending; 2 sorts by count descending.
	 * Rows with an empty Neighbourhood are skipped. order must be 1 or 2, or no cursor is created.
	 */
	public ArrayList<HashMap<String, String>> getNeighbourhoodList(int order) throws Exception {
		Cursor mCursor = null;
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> map = new HashMap<String, String>();

		try {
			
			if (order == 1) {
				 mCursor = myDataBase
						.rawQuery("SELECT Neighbourhood, count(*) as count FROM Nightlife where Neighbourhood <> '' group by Neighbourhood order by " + order + " "
								+ "asc", null);
			} else if (order == 2) {
				mCursor = myDataBase
				.rawQuery("SELECT Neighbourhood, count(*) as count FROM Nightlife where Neighbourhood <> '' group by Neighbourhood order by " + order + " "
						+ "desc", null);
			}

			mCursor.moveToFirst();
			if (mCursor.getCount() != 0) {
				do {
					String neigh = mCursor.getString(mCursor.getColumnIndex("Neighbourhood"));
					String count = mCursor.getString(mCursor.getColumnIndex("count"));

					map.put("Neighbourhood", neigh);
					map.put("count", count);
					mylist.add(map);
					map = new HashMap<String, String>();
				} while (mCursor.moveToNext());
			}
			mCursor.close();
			return mylist;

		} catch (Exception e) {
			// A failure is logged, the cursor is closed, and the exception is rethrown to the
			// caller.
			Log.v("the cursor exception", e.toString());
			mCursor.close();
			throw e;
		}

	}

	/************* End Nightlife *************/
	/* ********Start Subway Station ********/
	public ArrayList<HashMap<String, String>> getSubwayStationNames(String latitude, String longitude, ArrayList<HashMap<String,String>> mylist, String keywordSearch) {

		int length = 0;
		if(mylist != null){
			length = mylist.size();
		} else {
			mylist = new ArrayList<HashMap<String, String>>();
			length = 0;
		}

		int returnCode;

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
				
			}
		} else {
			databaseFile = new File(DB_PATH, DB_NAME);
			
		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		
		String query;
		if(keywordSearch==null){
			query = "SELECT *, ROUND(dist(stop_lat,stop_lon, "
					+ latitude
					+ ", "
					+ longitude
					+ "), 2) AS distance FROM stop  WHERE distance <= "
					+ dist
					+ " ORDER BY distance LIMIT "+length+",20";
			}else{
				// The keyword is matched as a substring of stop_name, with quotes doubled; this
				// variant has no LIMIT.
				String s = " '%" + keywordSearch.replace("'", "''") + "%' ";
					query = "SELECT *, ROUND(dist(stop_lat,stop_lon, "
							+ latitude
							+ ", "
							+ longitude
							+ "), 2) AS distance FROM stop  WHERE distance <= "
							+ dist + " AND stop_name like "+s
							+ "  ORDER BY distance";
					
			}
		
		Log.v("query", query);

		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		// A keyword search with no rows returns an empty list, while a paged search with no rows
		// returns the caller's list unchanged.
		if (returnCode > 0) {
			
			mylist = parseSubway(mylist, keywordSearch);
		} else if (keywordSearch != null) {
			mylist = new ArrayList<HashMap<String, String>>();
		}

		return mylist;
	}

	/**
	 * Builds one map per stop. Each stop_id triggers a getRouteId query on myDataBase, so
	 * myDataBase must be open; if that query fails, a single space is stored instead. Distances
	 * get mi appended.
	 */
	private ArrayList<HashMap<String, String>> parseSubway(ArrayList<HashMap<String,String>> storelist, String keywordSearch) {
		String values[][] = null;
		HashMap<String, String> map = new HashMap<String, String>();
		
		ArrayList<HashMap<String, String>> storelist2 = new ArrayList<HashMap<String, String>>();
		
		try {

			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}	

			for (int i = 1; i < values.length; i++) {

				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {

					if (columnNames[j].equals("stop_id")) {
						map.put("stop_id", values[i][j]);
						
						try{
							map.put("route_id_txts", getRouteId(values[i][j]));
						}catch (Exception e) {
								e.printStackTrace();
								map.put("route_id_txts", " ");
						}	
						
					} else if (columnNames[j].equals("stop_id_txt")) {
						map.put("stop_id_txt", values[i][j]);
					} else if (columnNames[j].equals("stop_name")) {
					
						map.put("stop_name", values[i][j]);
					} else if (columnNames[j].equals("stop_lat")) {

						map.put("lat", values[i][j]);
					} else if (columnNames[j].equals("stop_lon")) {

						map.put("lag", values[i][j]);
					}else if (columnNames[j].equals("distance")) {

						map.put("dist", values[i][j]+" mi");
					}

				}

				if (!map.isEmpty()) {
					if(keywordSearch==null){
						storelist.add(map);
					}else{
						storelist2.add(map);
					}
				}
				

			}

		} catch (IOException e) {
		}
		// Keyword results were collected separately and now replace the caller's list.
		if(keywordSearch != null){
			storelist = storelist2;
		}

		return storelist;
	}
	
	
	/**
	 * Aggregates the routes serving a stop by joining stop_line to route on line_id. The returned
	 * value is column 2: the distinct route_id_txt values joined with commas. An aggregate with no
	 * GROUP BY yields exactly one row, so the loop runs once, and a stop with no lines gives null.
	 */
	public String getRouteId(String stop_id) throws Exception{
		Cursor mCursor = null;
		String route_id_txts = null;
		try {
			String[] values = {stop_id};
			mCursor = myDataBase.rawQuery("SELECT GROUP_CONCAT(distinct(r.route_id)) AS route_id, GROUP_CONCAT(DISTINCT(r.route_long_name)) AS route_long_name,GROUP_CONCAT(DISTINCT(r.route_id_txt)) AS route_id_txt,GROUP_CONCAT(DISTINCT(r.route_short_name)) AS route_short_name FROM stop_line as s LEFT OUTER JOIN route as r on (r.route_id = s.line_id) WHERE s.stop_id = ?", values);

			mCursor.moveToFirst();
			if (mCursor.getCount() != 0) {
				do {
					route_id_txts = mCursor.getString(2);		
				}while (mCursor.moveToNext());
				mCursor.close();
			}
			return route_id_txts;
			
		} catch (Exception e) {
			Log.v("the cursor exception", e.toString());
			throw e;
		}
	}

	/* **********End Subway Station *************/
	
	
	
	/* **********Start Fav***********/
	
	public ArrayList<HashMap<String, String>> getAllFavDetails(
			String latitude, String longitude, String tablename) {

		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		int returnCode;
		
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			if (isSdPresent()) {
				File sdCard = Environment.getExternalStorageDirectory();

				if (sdCard.canWrite()) {
					File dir = null;
					
					dir = new File(sdCard.getAbsolutePath() + "/com/normetec/");
					dir.mkdirs();
					databaseFile = new File(dir, DB_NAME);
				}
			} else {

				databaseFile = new File(DB_PATH, DB_NAME);
			}
		} else {

			databaseFile = new File(DB_PATH, DB_NAME);
			
		}
		try {
			resultSet = new File(myContext.getFilesDir(), "resultset.csv");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (!resultSet.exists()) {
			try {
				resultSet.createNewFile();
			} catch (IOException e) {
			}
		}

		String query = "SELECT *,  ROUND(dist(Latitude, Longitude, " + latitude
				+ ", " + longitude + "), 2) AS distance FROM " + tablename
				+ " WHERE distance <= " + dist + " ORDER BY distance LIMIT "
				+ limit;
		
		returnCode = buildResultSet(databaseFile.getAbsolutePath(), query,
				resultSet.getAbsolutePath());
		if (returnCode > 0) {
			storelist = parseFavData();
		}

		return storelist;
	}
	
	/**
	 * Id becomes favPkid and tablerowid becomes Id; tableName is exposed as server and
	 * ServiceCallFlag as serviceCallFlag. Names match case-sensitively, so City and city land
	 * under separate keys. distance follows the Nearby/km rule of parseDataIntoList.
	 */
	private ArrayList<HashMap<String, String>> parseFavData() {
		String values[][] = null;
		HashMap<String, String> map;
		ArrayList<HashMap<String, String>> storelist = new ArrayList<HashMap<String, String>>();
		try {

			FileReader reader = new FileReader(resultSet);
			CSVParser p = new CSVParser(reader);

			values = p.getAllValues();
			reader.close();

			columnNames = new String[values[0].length];
			for (int j = 0; j < values[0].length; j++) {
				columnNames[j] = values[0][j];
			}

			for (int i = 1; i < values.length; i++) {
				map = new HashMap<String, String>();

				for (int j = 0; j < values[i].length; j++) {
					if (columnNames[j].equals("Id")) {
						map.put("favPkid", values[i][j]);

					}
					if (columnNames[j].equals("Name")) {

						map.put("Name", values[i][j]);
					} else if (columnNames[j].equals("Address")) {

						map.put("Address", values[i][j]);
					} else if (columnNames[j].equals("City")) {

						map.put("City", values[i][j]);
					} else if (columnNames[j].equals("Latitude")) {

						map.put("Latitude", values[i][j]);
					} else if (columnNames[j].equals("Longitude")) {

						map.put("Longitude", values[i][j]);
					} else if (columnNames[j].equals("distance")) {
						DecimalFormat myFormatter = new DecimalFormat(
						"###.##");
						if (myFormatter.format(Double.parseDouble(values[i][j])).toString().trim().equals("0")){
							map.put("distance", "Nearby");	
						}else{
							map.put("distance", (myFormatter.format(Double.parseDouble(values[i][j]) / 0.621371192)) + " km");
						}
					} else if (columnNames[j].equals("tableName")) {						
						map.put("server", values[i][j]);

					} else if (columnNames[j].equals("tablerowid")) {
						map.put("Id", values[i][j]);
					} else if (columnNames[j].equals("ServiceCallFlag")) {
						map.put("serviceCallFlag", values[i][j]);

					} else if (columnNames[j].equals("city")) {
						map.put("city", values[i][j]);
					} else if (columnNames[j].equals("state")) {
						map.put("state", values[i][j]);
					} else if (columnNames[j].equals("zip")) {
						map.put("zip", values[i][j]);
					} else if (columnNames[j].equals("phone")) {
						map.put("phone", values[i][j]);
					}

				}

				if (!map.isEmpty()) {
					storelist.add(map);
				}

			}

		} catch (IOException e) {
		}

		return storelist;
	}
	
	/**
	 * Extends the shorter overload with ServiceCallFlag and the four lowercase address columns.
	 * The same parsing rules and the CreatedDate stamp apply.
	 */
	public long insertIntoTripPlacesTable(String name, String add, String lat,
			String lon, String pkid, String tripPkid,String selected_tablename,String serviceCallFlag,String city,String state,
			String zip,String phone) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(TP_TRIP_ID, Integer.parseInt(tripPkid));
		initialValues.put(TP_SELECTED_TABLENAME, selected_tablename);
		initialValues.put(TP_SELECTED_NAME, name);
		initialValues.put(TP_SELECTED_ROW_ID, Integer.parseInt(pkid));
		initialValues.put(TP_ADDRESS, add);
		initialValues.put(TP_SERVICE_CALL_FLAG, serviceCallFlag);
		initialValues.put(TP_LON, Float.parseFloat(lon));
		initialValues.put(TP_LAT, Float.parseFloat(lat));



		initialValues.put(TP_City, city);
		initialValues.put(TP_State, state);
		initialValues.put(TP_Zip, zip);
		initialValues.put(TP_Phone, phone);
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String starttime = dateFormat.format(date);
		initialValues.put(TP_DATE,starttime);
		return myDataBase.insert(TP_TABLENAME, null, initialValues);
	}
	
	/**
	 * Removes one trip place by Id and returns true when a row was deleted.
	 */
	public boolean deleteTripPlaces(long rowId) {
		return myDataBase.delete(TP_TABLENAME, TP_ID + "=" + rowId, null) > 0;
	}

	/** The places of a trip, in the order they were added: Id, Name and Address of each. */
	public ArrayList<HashMap<String, String>> getTripPlaces(String tripPkid) {
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		// The trip id is bound as text, and rows come back ordered by Id. A trip with no places
		// gives an empty list.
		Cursor c = myDataBase.query(TP_TABLENAME, new String[] { TP_ID, TP_SELECTED_NAME, TP_ADDRESS },
				TP_TRIP_ID + " = ?", new String[] { tripPkid }, null, null, TP_ID);
		while (c.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TP_ID, c.getString(0));
			map.put(TP_SELECTED_NAME, c.getString(1));
			map.put(TP_ADDRESS, c.getString(2));
			mylist.add(map);
		}
		c.close();
		return mylist;
	}
	
	
	/*********Start Poker*************/
	
	public ArrayList<HashMap<String, String>> getPokerOrderByHotel(){
		ArrayList<HashMap<String,String>> mylist = new ArrayList<HashMap<String, String>>();
		 Cursor mCursor = null;
	
		try{
			HashMap<String, String> map = new HashMap<String, String>();
			try{
			mCursor = myDataBase.rawQuery("select * from tablePoker ORDER BY casino ASC", null);
			mCursor.moveToFirst();
			}catch (Exception e) {
			}
			// This tests columns, not rows. An empty table still has columns, so the loop starts,
			// the first getString throws, and the outer catch closes the cursor and returns the
			// empty list.
			if(mCursor == null || mCursor.getColumnCount()==0){
				
			}
			else{
				System.out.println("mCursor.getColumnCount() : " + mCursor.getColumnCount());

				do {
					System.out.println("mCursor.g : "
							+ mCursor.getString(mCursor.getColumnIndex("casino")));
					map.put("casino",
							mCursor.getString(mCursor.getColumnIndex("casino")));	
					map.put("event",
							mCursor.getString(mCursor.getColumnIndex("event")));	
					
					map.put("format",
							mCursor.getString(mCursor.getColumnIndex("format")));	
					map.put("buyin",
							mCursor.getString(mCursor.getColumnIndex("buyin")));	
					map.put("juice",
							mCursor.getString(mCursor.getColumnIndex("juice")));	
					map.put("onetime",
							mCursor.getString(mCursor.getColumnIndex("onetime")));	
					map.put("onetimedate",
							mCursor.getString(mCursor.getColumnIndex("onetimedate")));	
					map.put("recurring_day",
							mCursor.getString(mCursor.getColumnIndex("recurring_day")));	
					map.put("recurring_hour",
							mCursor.getString(mCursor.getColumnIndex("recurring_hour")));	
					map.put("recurring_minute",
							mCursor.getString(mCursor.getColumnIndex("recurring_minute")));	
					map.put("recurring_type",
							mCursor.getString(mCursor.getColumnIndex("recurring_type")));	
					// The notes key is read from the fieldFetchDate column, mirroring
					// insertPokerDetails, which stores notes there.
					map.put("notes",
							mCursor.getString(mCursor.getColumnIndex("fieldFetchDate")));	
					map.put("addon",
							mCursor.getString(mCursor.getColumnIndex("addon")));	
					map.put("rebuy",
							mCursor.getString(mCursor.getColumnIndex("rebuy")));	
					map.put("rebuyamt",
							mCursor.getString(mCursor.getColumnIndex("rebuyamt")));	
					map.put("uid",
							mCursor.getString(mCursor.getColumnIndex("uid")));	
					
					mylist.add(map);
					map = new HashMap<String, String>();
				} while (mCursor.moveToNext());

				mCursor.close();
			}
		}catch (Exception e) {
			 mCursor.close();
		}
		return mylist;
	}
	
	/**
	 * Runs one query per label, in the order EVERY DAY, then Sunday through Saturday. Results
	 * therefore come grouped in that order and, within a day, sorted by recurring_hour then
	 * recurring_minute. LIKE without wildcards acts as an equality test that ignores ASCII case.
	 */
	public ArrayList<HashMap<String, String>> getPokerOrderByDate(){
		
		ArrayList<HashMap<String,String>> mylist = new ArrayList<HashMap<String, String>>();
		String[] day = {"EVERY DAY","Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
		 Cursor mCursor = null;
		
		try{
			HashMap<String, String> map = new HashMap<String, String>();
			
			for(int i =0;i<day.length; i++){
				try{
			mCursor = myDataBase.rawQuery("select * from tablePoker WHERE recurring_day LIKE '"+day[i]+"' ORDER BY recurring_hour, recurring_minute ASC", null);
			mCursor.moveToFirst();
				}catch (Exception e) {
				}
			if(mCursor == null || mCursor.getCount()==0){
				if(mCursor != null)
					mCursor.close();
			}
			else{
				do {
					map.put("casino",
							mCursor.getString(mCursor.getColumnIndex("casino")));	
					map.put("event",
							mCursor.getString(mCursor.getColumnIndex("event")));	
					
					map.put("format",
							mCursor.getString(mCursor.getColumnIndex("format")));	
					map.put("buyin",
							mCursor.getString(mCursor.getColumnIndex("buyin")));	
					map.put("juice",
							mCursor.getString(mCursor.getColumnIndex("juice")));	
					map.put("onetime",
							mCursor.getString(mCursor.getColumnIndex("onetime")));	
					map.put("onetimedate",
							mCursor.getString(mCursor.getColumnIndex("onetimedate")));	
					map.put("recurring_day",
							mCursor.getString(mCursor.getColumnIndex("recurring_day")));	
					map.put("recurring_hour",
							mCursor.getString(mCursor.getColumnIndex("recurring_hour")));	
					map.put("recurring_minute",
							mCursor.getString(mCursor.getColumnIndex("recurring_minute")));	
					map.put("recurring_type",
							mCursor.getString(mCursor.getColumnIndex("recurring_type")));	
					map.put("notes",
							mCursor.getString(mCursor.getColumnIndex("fieldFetchDate")));	
					map.put("addon",
							mCursor.getString(mCursor.getColumnIndex("addon")));	
					map.put("rebuy",
							mCursor.getString(mCursor.getColumnIndex("rebuy")));	
					map.put("rebuyamt",
							mCursor.getString(mCursor.getColumnIndex("rebuyamt")));	
					map.put("uid",
							mCursor.getString(mCursor.getColumnIndex("uid")));	
					
					mylist.add(map);
					map = new HashMap<String, String>();
				} while (mCursor.moveToNext());

				mCursor.close();
			}
			}
		}catch (Exception e) {
			mCursor.close();
		}
		return mylist;
		
		}

	/**
	 * Clears the whole table and returns true when it held at least one row.
	 */
	public boolean deletePoker() {
		return myDataBase.delete("tablePoker", null, null) > 0;
	}

	/**
	 * Keys missing from the map store NULL, and the notes entry goes into the fieldFetchDate
	 * column.
	 */
	public long insertPokerDetails( HashMap<String,String> insertDetails) {  
		ContentValues initialValues = new ContentValues();
		initialValues.put("casino", insertDetails.get("casino"));
		initialValues.put("event", insertDetails.get("event"));
		initialValues.put("format",insertDetails.get("format"));
		initialValues.put("buyin",insertDetails.get("buyin"));
	
		initialValues.put("juice",insertDetails.get("juice"));
		initialValues.put("onetime",insertDetails.get("onetime"));

		initialValues.put("onetimedate",insertDetails.get("onetimedate"));
		initialValues.put("recurring_day",insertDetails.get("recurring_day"));
		initialValues.put("recurring_hour",insertDetails.get("recurring_hour"));
		initialValues.put("recurring_minute",insertDetails.get("recurring_minute"));
		initialValues.put("recurring_type",insertDetails.get("recurring_type"));
		initialValues.put("fieldFetchDate",insertDetails.get("notes"));
		initialValues.put("addon",insertDetails.get("addon"));
		initialValues.put("rebuy",insertDetails.get("rebuy"));
		initialValues.put("rebuyamt",insertDetails.get("rebuyamt"));
		initialValues.put("uid",insertDetails.get("uid"));
		return myDataBase.insert("tablePoker", null, initialValues);

	}
	
	/**
	 * Looks up a fare for a reading. midnight 0 picks Regular_Fare; any other value picks
	 * Midnight_Fare. The Mumbaiauto table is keyed by Meter_Reading, every other table by kilo.
	 * Any exception, such as non-numeric meter text or no matching row, is logged and leaves value
	 * as it was, so the result is an empty string or the value already read.
	 */
	public String getAutoFare(String meter,int midnight,String tablename)
	{   System.out.println("Meter" + meter+"Mit");
	
	String value = "";
	String query="";
	 
	 try{
		 String mode;
		 if(midnight==0)
			 mode="Regular_Fare";
		 else
			 mode="Midnight_Fare";
		 boolean flag = false;
			Log.v("mode", mode);
		 if(tablename.equals("Mumbaiauto"))
		 {
			 // Meter normalization for the auto table: above 7 becomes 7, at most 1 becomes 1, and
			 // whole numbers 2 to 7 are rewritten without decimals, so 3.0 becomes 3. Other
			 // values, such as 2.5, keep the caller's text and are matched as given.
			 if(Double.parseDouble(meter)>7.0)
			 {
				 meter="7";
			 }
			 else
			 {
				 if(Double.parseDouble(meter)<= 1.0)
				 {
					 meter="1";
				 }
				 else if(Double.parseDouble(meter)<= 1.0)
				 {
					 meter="1";
				 }
				 else if(Double.parseDouble(meter)== 2.0)
				 {
					 meter="2";
				 }
				 else if(Double.parseDouble(meter)== 3.0)
				 {
					 meter="3";
				 }
				 else if(Double.parseDouble(meter)== 4.0)
				 {
					 meter="4";
				 }
				 else if(Double.parseDouble(meter)== 5.0)
				 {
					 meter="5";
				 }
				 else if(Double.parseDouble(meter)== 6.0)
				 {
					 meter="6";
				 }
				 else if(Double.parseDouble(meter)> 7.0)
				 {
					 meter="7.0";
				 }
				 else if(Double.parseDouble(meter)== 7.0 || Double.parseDouble(meter)== 7.0)
				 {
					 meter="7";
				 }

			 }
			 
			 System.out.println("The METER VAL" + meter);
			 // meter is pasted in unquoted, so it is compared with Meter_Reading as a number.
			 query = "SELECT "+mode+" FROM " + tablename + " WHERE " + "Meter_Reading=" + " "
			 + meter;
	 System.out.println("The query val=" + query);
	 mCursor = myDataBase.rawQuery(query, null);
	 mCursor.moveToFirst();
	 Log.v("value",mCursor.getString(mCursor.getColumnIndex(mode)));
	 value = mCursor.getString(mCursor.getColumnIndex(mode));
			}
		 else
		 {
			 // For the other tables: above 12 becomes 12, and anything up to 1.6 becomes 1.6.
			 // Whole numbers 2 to 12 lose their decimals. So 1.3 becomes 1.6 and 4.0 becomes 4,
			 // while 2.5 stays 2.5.
			 if(Double.parseDouble(meter)>12.0)
			 {
				 meter="12";
			 }
			 else
			 {
				 if(Double.parseDouble(meter)<= 1.0)
				 {
					 meter="1.6";
				 }
				 else if(Double.parseDouble(meter)<= 1.0)
				 {
					 meter="1.6";
				 }
				 else if(Double.parseDouble(meter)== 2.0)
				 {
					 meter="2";
				 }
				 else if(Double.parseDouble(meter)== 3.0)
				 {
					 meter="3";
				 }
				 else if(Double.parseDouble(meter)== 4.0)
				 {
					 meter="4";
				 }
				 else if(Double.parseDouble(meter)== 5.0)
				 {
					 meter="5";
				 }
				 else if(Double.parseDouble(meter)== 6.0)
				 {
					 meter="6";
				 }
				 else if(Double.parseDouble(meter)== 7.0)
				 {
					 meter="7";
				 }
				 else if(Double.parseDouble(meter)== 8.0)
				 {
					 meter="8";
				 }
				 else if(Double.parseDouble(meter)== 9.0)
				 {
					 meter="9";
				 }
				 else if(Double.parseDouble(meter)== 10.0)
				 {
					 meter="10";
				 }
				 else if(Double.parseDouble(meter)== 11.0)
				 {
					 meter="11";
				 }
				 else if(Double.parseDouble(meter)<= 1.6)
				 {
					 meter="1.6";
				 }
				 else if(Double.parseDouble(meter)> 12.0)
				 {
					 meter="12.0";
				 }
				 else if(Double.parseDouble(meter)== 12.0 || Double.parseDouble(meter)== 12.0)
				 {
					 meter="12";
				 }

			 }
			 System.out.println("The METER TAXI VAL" + meter);
			 // Regular queries compare kilo to the unquoted meter. The midnight path instead reads
			 // Regular_Fare with meter quoted as text and sets flag so the fare is raised
			 // afterwards.
			 if(midnight==0)
			 {
				 query = "SELECT "+mode+" FROM " + tablename + " WHERE " + "kilo=" + " "
				 + meter;
			 }
			 else
			 {
				 Log.v("yes","yes");
				 query="SELECT "+"Regular_Fare"+" FROM " + tablename + " WHERE " + "kilo=" + "'"
				 + meter.trim()+"'";
				 mode="Regular_Fare";
				 flag=true;
			 }
			 Log.v("autoquery",query);
			 mCursor = myDataBase.rawQuery(query, null);
			 mCursor.moveToFirst();
			 Log.v("value",mCursor.getString(mCursor.getColumnIndex(mode)));
			 value = mCursor.getString(mCursor.getColumnIndex(mode));
			 // midnight taxi fare is the regular fare plus 25%
			 if(flag==true)
			 {
				// Adds 25% to the regular fare: 40 becomes 40 + 40*25/100 = 50.0, returned as the
				// text 50.0.
				double temp=Double.parseDouble(value)+Double.parseDouble(value)*25/100;
				Log.v("temp",""+temp);
				value = temp+"";
			 }
		 }
	 }
		 catch (Exception e) {
			 Log.v("In getAllTripsFromDB ",e.toString());
			 if (mCursor != null)
				 mCursor.close();
			}
		 // The shared cursor is closed on both the success and the failure path and cleared before
		 // returning.
		 if (mCursor != null)
			 mCursor.close();
		 mCursor = null;
	 
		 return value;
		 }
	
	
	/*********End Poker*************/

}
