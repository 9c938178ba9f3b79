/*
 * Reads province, city and district lists from a read-only SQLite file named city.db in the app's
 * database directory. open copies the bundled asset into place when the file is missing, then
 * opens it read-only; each query method opens its own connection, reads id and name ordered by id
 * into a new list, and closes the connection in finally. Cities are filtered by province id and
 * districts by city id, so an id with no rows gives an empty list.
 */
package app.persistence.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.res.model.ApiResult;
import app.res.model.ApiStatus;
import app.res.model.ResultStatus;

/**
 * Provinces, cities and districts from the city database city.db (tables province, city and
 * district), which the app keeps among its databases; it is copied from the assets when absent.
 */
public class CityDataSource {

    public static final String DB_NAME = "city.db";

    /**
     * Used for the database path and the asset manager.
     */
    public final Context context;

    public CityDataSource(Context context) {
        this.context = context;
    }

    public List<ApiResult> getProvinces() {
        List<ApiResult> list = new ArrayList<>();
        SQLiteDatabase db = open();
        // try-with-resources closes the cursor; finally closes the database even when the query
        // throws.
        try (Cursor cursor = db.rawQuery("select id, name from province order by id", null)) {
            while (cursor.moveToNext()) {
                // Column 0 is the id and column 1 the name, in the select's order.
                list.add(new ApiResult(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    public List<ApiStatus> getCities(int provinceId) {
        List<ApiStatus> list = new ArrayList<>();
        SQLiteDatabase db = open();
        // The id goes in as a bound argument rather than being joined into the SQL text.
        try (Cursor cursor = db.rawQuery("select id, name from city where province_id = ? order by id",
                new String[]{String.valueOf(provinceId)})) {
            while (cursor.moveToNext()) {
                list.add(new ApiStatus(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    public List<ResultStatus> getDistricts(int cityId) {
        List<ResultStatus> list = new ArrayList<>();
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery("select id, name from district where city_id = ? order by id",
                new String[]{String.valueOf(cityId)})) {
            while (cursor.moveToNext()) {
                list.add(new ResultStatus(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    public SQLiteDatabase open() {
        File file = context.getDatabasePath(DB_NAME);
        // Copied only when absent, so an existing file is never refreshed from the assets.
        if (!file.exists()) {
            copyFromAssets(file);
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void copyFromAssets(File file) {
        // Creates the databases directory if needed; the result of mkdirs is ignored.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buff = new byte[8192];
            int n;
            // Copies in 8192-byte blocks until read returns -1 at the end of the asset.
            while ((n = in.read(buff)) != -1) {
                out.write(buff, 0, n);
            }
        } catch (IOException e) {
            // Turns a missing or unreadable asset into an unchecked error, so the calling query
            // fails instead of returning an empty list.
            throw new IllegalStateException("city database missing", e);
        }
    }
}
