/*
 * Builds each of three Room databases lazily on first request and caches it in a static field, so
 * later calls get the same instance whatever context they pass. Every builder allows queries on
 * the main thread. When a schema version changes and no migration path exists, the builder drops
 * and recreates the tables, so stored rows are lost.
 */
package in.evrolor.dbhelper;

import androidx.room.Room;
import android.content.Context;

public class DatabaseCreator {

    private static SelectionModelDatabase sUserDatabase;
    private static ChannelModelDatabase mChannelModelDatabase;
    private static final Object LOCK = new Object();
    private static AddsONModelDatabase mAddsONModelDatabase;

    public static SelectionModelDatabase getSelectionDatabase(final Context context) {
        if (sUserDatabase == null) {
            sUserDatabase = Room.databaseBuilder(context,
                    SelectionModelDatabase.class, "SelectionModel.db").allowMainThreadQueries()
                    .fallbackToDestructiveMigration().build();
        }
        return sUserDatabase;
    }



    public static ChannelModelDatabase getChannelDatabase(final Context context) {
        // Only this getter checks and builds inside LOCK, so concurrent first calls create a
        // single ChannelModelDatabase.
        synchronized (LOCK) {
            if (mChannelModelDatabase == null) {
                mChannelModelDatabase = Room.databaseBuilder(context,
                        ChannelModelDatabase.class, "ChannelModel.db").allowMainThreadQueries()
                        .fallbackToDestructiveMigration().build();
            }
            return mChannelModelDatabase;
        }
    }

    public static AddsONModelDatabase getAddsonDatabase(final Context context) {
        if (mAddsONModelDatabase == null) {
            mAddsONModelDatabase = Room.databaseBuilder(context,
                    AddsONModelDatabase.class, "AddsON.db").allowMainThreadQueries()
                    .fallbackToDestructiveMigration().build();
        }
        return mAddsONModelDatabase;
    }
}
