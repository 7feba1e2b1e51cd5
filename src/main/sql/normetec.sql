-- The app's local database "mumbainew" (CommonDBCalls copies it out of res/raw/normetec.zip).
-- The build runs this file through sqlite3 and zips the result.

PRAGMA user_version = 2;

-- SQLiteDatabase.openDatabase looks for the locale table of Android databases.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- Auto-rickshaw fare card: the fare for each meter reading, by day and from midnight to 5 am
-- (a quarter more). Readings run from 1.00 to 7.00 in steps of 0.10; the fare is Rs 11 for
-- every meter unit, rounded to the rupee.
CREATE TABLE Mumbaiauto (Meter_Reading REAL PRIMARY KEY, Regular_Fare INTEGER, Midnight_Fare INTEGER);
WITH RECURSIVE r(x) AS (SELECT 1.0 UNION ALL SELECT round(x + 0.1, 1) FROM r WHERE x < 7.0)
INSERT INTO Mumbaiauto SELECT x, CAST(round(x * 11) AS INTEGER), CAST(round(x * 11 * 1.25) AS INTEGER) FROM r;

-- Taxi fare card by distance: Rs 16 for the first 1.6 km, then Rs 10 a km, rounded to the rupee,
-- from 1.6 to 12 km in steps of 0.1 km. The midnight taxi fare is worked out by the code.
CREATE TABLE Mumbaitaxi (kilo REAL PRIMARY KEY, Regular_Fare INTEGER);
WITH RECURSIVE r(x) AS (SELECT 1.6 UNION ALL SELECT round(x + 0.1, 1) FROM r WHERE x < 12.0)
INSERT INTO Mumbaitaxi SELECT x, CAST(round(16 + (x - 1.6) * 10) AS INTEGER) FROM r;

-- The places of the user's trips (PortAndLandListView adds them, AddTrips lists them).
CREATE TABLE tableTripPlaces (Id INTEGER PRIMARY KEY AUTOINCREMENT, Trip_Id INTEGER, TableName TEXT,
	Name TEXT, TableRow_Id INTEGER, Address TEXT, ServiceCallFlag TEXT, Latitude REAL, Longitude REAL,
	CreatedDate TEXT, city TEXT, state TEXT, zip TEXT, phone TEXT);

-- The locations the user has set (GetByAddress saves them, MyPlaceList lists them).
CREATE TABLE tableLocations (Id INTEGER PRIMARY KEY AUTOINCREMENT, City TEXT, State TEXT,
	Latitude TEXT, Longitude TEXT);

-- The user's favourite places.
CREATE TABLE tableFAV (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Address TEXT, Latitude REAL,
	Longitude REAL, tableName TEXT, tablerowid TEXT, ServiceCallFlag TEXT, city TEXT, state TEXT,
	zip TEXT, phone TEXT);
