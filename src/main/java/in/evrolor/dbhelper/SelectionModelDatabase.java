/*
 * Declares a Room database with two DAO accessors, both implemented by
 * SelectionModelDatabase_Impl.
 */
package in.evrolor.dbhelper;

import androidx.room.RoomDatabase;

import app.store.SelectionDao;

public abstract class SelectionModelDatabase extends RoomDatabase {
    public abstract SelectionDao getSelectionModelDao();
    public abstract SelectionModelDao SelectionModelDao();
}
