/*
 * Declares a Room database with two DAO accessors, both implemented by AddsONModelDatabase_Impl.
 */
package in.evrolor.dbhelper;

import androidx.room.RoomDatabase;

import app.store.AddsOnDao;

public abstract class AddsONModelDatabase extends RoomDatabase {
    public abstract AddsOnDao getAddsONModelDao();
    public abstract AddsONModelDao AddsONModelDao();
}
