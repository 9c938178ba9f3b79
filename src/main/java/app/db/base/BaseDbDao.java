package app.db.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Row access for one table: a subclass maps entities to columns and back, names the row of an
 * entity and builds its queries; this class runs them on the helper's database.
 */
public abstract class BaseDbDao<T> {

    public final Context context;
    public final String tableName;

    public BaseDbDao(Context context) {
        this.context = context;
        this.tableName = getTableName();
    }

    public abstract ContentValues toContentValues(T item);

    public abstract SQLiteOpenHelper createHelper(Context context);

    public abstract SQLiteOpenHelper getHelper(Context context);

    public abstract String whereClause(T item);

    public abstract List<T> queryMessages(SQLiteDatabase db, String sql);

    @SuppressWarnings("unchecked")
    public abstract <P> String buildQuery(P... params);

    public abstract String getTableName();

    /**
     * Updates the item's row, or inserts it when there is none. Answers true when a row was
     * written.
     */
    public boolean save(T item) {
        SQLiteDatabase db = getHelper(context).getWritableDatabase();
        ContentValues values = toContentValues(item);
        if (db.update(tableName, values, whereClause(item), null) > 0) {
            return true;
        }
        return db.insert(tableName, null, values) != -1;
    }

    /**
     * Deletes the item's row. Answers the number of rows removed.
     */
    public int delete(T item) {
        return getHelper(context).getWritableDatabase().delete(tableName, whereClause(item), null);
    }

    /**
     * The rows of the query that buildQuery makes from the params; an empty list when it makes
     * none.
     */
    @SuppressWarnings("unchecked")
    public <P> List<T> query(P... params) {
        String sql = buildQuery(params);
        if (sql == null) {
            return new java.util.ArrayList<>();
        }
        return queryMessages(getHelper(context).getReadableDatabase(), sql);
    }
}
