/*
 * Opens the driver SQLite database at schema version 2, running DriverDbSchema's create statements
 * on a fresh database and its upgrade statements when moving from version 1. Each
 * getReadableDatabase or getWritableDatabase call raises a counter and each close lowers it, so a
 * shared helper from getInstance keeps the connection open until every opener has closed.
 */
package driver.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class DriverDbHelper extends SQLiteOpenHelper {

    /**
     * Set once by getInstance under the class lock; the public constructor still allows separate
     * helpers, each with its own counter.
     */
    public static DriverDbHelper instance = null;
    public AtomicInteger openCount = new AtomicInteger();

    public DriverDbHelper(Context context) {
        super(context, "driver.db", null, 2);
        Log.i("DBHelper.DBHelper", "DBHelper is instantiated");
    }

    /**
     * Synchronized so that concurrent first calls cannot each build a helper.
     */
    public static synchronized DriverDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DriverDbHelper(context);
        }
        return instance;
    }

    @Override
    public synchronized void close() {
        // Two opens give a count of 2; the first close leaves 1 and keeps the connection, and the
        // second reaches 0 and really closes it.
        if (openCount.decrementAndGet() <= 0) {
            super.close();
        }
        String message = "now open database count is " + openCount.get();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        openCount.incrementAndGet();
        String message = "now open database count is " + openCount.get();
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        openCount.incrementAndGet();
        String message = "now open database count is " + openCount.get();
        return super.getWritableDatabase();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Write-ahead logging lets reads proceed while a write is in progress.
        db.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : DriverDbSchema.createStatements) {
            String message = "create table sql: " + sql;
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the 1-to-2 step is handled; any other version pair runs no statements.
        if (newVersion == 2 && oldVersion == 1) {
            String message = "v" + oldVersion + " to v" + newVersion;
            for (String sql : DriverDbSchema.upgradeStatements) {
                String msg = "update table sql: " + sql;
                db.execSQL(sql);
            }
        }
    }
}
