package in.evrolor.dbhelper;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import in.evrolor.model.NewCustomChannels;

import java.util.List;

/**
 * Data access for the ChannelModel table, stored as NewCustomChannels objects.
 */
@Dao
public interface ChannelModelDao {

    @Query("Select * FROM ChannelModel ")
    LiveData<List<NewCustomChannels>> getAll();

    /**
     * A row that clashes on its key is overwritten, so re-inserting a channel updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(List<NewCustomChannels> newCustomChannels);

    @Query("DELETE  FROM ChannelModel")
    void deleteAll();

    /**
     * Deletes by ChannelID only. The argument's other fields are ignored.
     */
    @Delete
    void deleteUser(NewCustomChannels userModelDetail);
}
