package in.evrolor.dbhelper;

import androidx.room.RoomDatabase;

/**
 * Room database for the ChannelModel table, exposing its single DAO.
 */
public abstract class ChannelModelDatabase extends RoomDatabase {
    public abstract ChannelModelDao ChannelModelDao();
}
