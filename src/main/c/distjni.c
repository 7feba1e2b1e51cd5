/*
 * libdistjni: the native query runner of com.normetec.dbcallsfromnativelibs.CommonDBCalls.
 *
 * buildResultSet(dbPath, query, resultPath) opens the SQLite database at dbPath, gives SQL the
 * function dist(lat1, lon1, lat2, lon2) (great-circle distance in miles), runs the query and
 * writes its rows to resultPath as CSV: a header row of column names, then one row a line, every
 * field quoted. It returns the number of rows written, or -1 when the database, the query or the
 * file fails.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <sqlite3.h>

#define EARTH_RADIUS_MILES 3958.75

static void dist_func(sqlite3_context *ctx, int argc, sqlite3_value **argv)
{
	int i;
	double lat1, lon1, lat2, lon2, dlat, dlon, a;

	for (i = 0; i < 4; i++) {
		if (sqlite3_value_type(argv[i]) == SQLITE_NULL) {
			sqlite3_result_null(ctx);
			return;
		}
	}
	lat1 = sqlite3_value_double(argv[0]) * M_PI / 180.0;
	lon1 = sqlite3_value_double(argv[1]) * M_PI / 180.0;
	lat2 = sqlite3_value_double(argv[2]) * M_PI / 180.0;
	lon2 = sqlite3_value_double(argv[3]) * M_PI / 180.0;
	dlat = lat2 - lat1;
	dlon = lon2 - lon1;
	a = sin(dlat / 2) * sin(dlat / 2) + cos(lat1) * cos(lat2) * sin(dlon / 2) * sin(dlon / 2);
	sqlite3_result_double(ctx, EARTH_RADIUS_MILES * 2 * atan2(sqrt(a), sqrt(1 - a)));
}

/* Writes one field in double quotes, doubling the quotes inside it. */
static void write_field(FILE *out, const unsigned char *text)
{
	fputc('"', out);
	if (text != NULL) {
		for (; *text; text++) {
			if (*text == '"')
				fputc('"', out);
			fputc(*text, out);
		}
	}
	fputc('"', out);
}

static int run_query(const char *dbPath, const char *query, const char *resultPath)
{
	sqlite3 *db = NULL;
	sqlite3_stmt *stmt = NULL;
	FILE *out = NULL;
	int rows = -1, columns, i, rc;

	if (sqlite3_open_v2(dbPath, &db, SQLITE_OPEN_READONLY, NULL) != SQLITE_OK)
		goto done;
	if (sqlite3_create_function(db, "dist", 4, SQLITE_UTF8, NULL, dist_func, NULL, NULL) != SQLITE_OK)
		goto done;
	if (sqlite3_prepare_v2(db, query, -1, &stmt, NULL) != SQLITE_OK)
		goto done;
	out = fopen(resultPath, "w");
	if (out == NULL)
		goto done;

	columns = sqlite3_column_count(stmt);
	for (i = 0; i < columns; i++) {
		if (i > 0)
			fputc(',', out);
		write_field(out, (const unsigned char *) sqlite3_column_name(stmt, i));
	}
	fputc('\n', out);

	rows = 0;
	while ((rc = sqlite3_step(stmt)) == SQLITE_ROW) {
		for (i = 0; i < columns; i++) {
			if (i > 0)
				fputc(',', out);
			write_field(out, sqlite3_column_text(stmt, i));
		}
		fputc('\n', out);
		rows++;
	}
	if (rc != SQLITE_DONE)
		rows = -1;

done:
	if (out != NULL && fclose(out) != 0)
		rows = -1;
	sqlite3_finalize(stmt);
	sqlite3_close(db);
	return rows;
}

JNIEXPORT jint JNICALL Java_com_normetec_dbcallsfromnativelibs_CommonDBCalls_buildResultSet(JNIEnv *env,
		jobject self, jstring dbPath, jstring query, jstring resultPath)
{
	const char *db, *sql, *result;
	jint rows = -1;

	if (dbPath == NULL || query == NULL || resultPath == NULL)
		return -1;
	db = (*env)->GetStringUTFChars(env, dbPath, NULL);
	sql = (*env)->GetStringUTFChars(env, query, NULL);
	result = (*env)->GetStringUTFChars(env, resultPath, NULL);
	if (db != NULL && sql != NULL && result != NULL)
		rows = run_query(db, sql, result);
	if (db != NULL)
		(*env)->ReleaseStringUTFChars(env, dbPath, db);
	if (sql != NULL)
		(*env)->ReleaseStringUTFChars(env, query, sql);
	if (result != NULL)
		(*env)->ReleaseStringUTFChars(env, resultPath, result);
	return rows;
}
