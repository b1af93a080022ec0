package in.evrolor.dbhelper;

import androidx.room.RoomDatabase;

/**
 * Room database for the ChannelModel table; it declares no DAO accessor.
 */
public abstract class ChannelModelDatabase extends RoomDatabase {
}
