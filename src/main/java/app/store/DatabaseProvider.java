/*
 * Holds one lazily built Room database per schema, each created on first request and then reused
 * for the life of the process. Both databases allow main-thread queries and drop their data when
 * the schema version changes without a migration.
 */
package app.store;

import android.content.Context;

import androidx.room.Room;

import in.evrolor.dbhelper.AddsONModelDatabase;
import in.evrolor.dbhelper.SelectionModelDatabase;

/**
 * Provides access to Room database instances.
 */
public class DatabaseProvider {

    /**
     * Once built, each database stays cached; the context passed to later calls is ignored.
     */
    private static AddsONModelDatabase addsOnDatabase;
    private static SelectionModelDatabase selectionDatabase;
    private static final Object lock = new Object();


    public static AddsONModelDatabase getAddsOnDatabase(Context context) {
        if (addsOnDatabase == null) {
              // allowMainThreadQueries lets the repositories query on the UI thread without Room
              // throwing. fallbackToDestructiveMigration recreates the tables, discarding rows,
              // when no migration path exists.
              addsOnDatabase = Room.databaseBuilder(context, AddsONModelDatabase.class, "AddsON.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration().build();
        }
        return addsOnDatabase;
    }


    public static SelectionModelDatabase getSelectionDatabase(Context context) {
        if (selectionDatabase == null) {
            selectionDatabase = Room
                    .databaseBuilder(context, SelectionModelDatabase.class,  "SelectionModel.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration().build();
        }
        return selectionDatabase;
    }

}
