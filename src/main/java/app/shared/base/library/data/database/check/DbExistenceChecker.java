package app.shared.base.library.data.database.check;

import android.content.Context;

import app.persistence.data.CityDataSource;

/**
 * Tells whether the city database is already in the app's database directory.
 */
public class DbExistenceChecker {

    public final Context context;

    public DbExistenceChecker(Context context) {
        this.context = context;
    }

    public boolean exists() {
        return context.getDatabasePath(CityDataSource.DB_NAME).exists();
    }
}
