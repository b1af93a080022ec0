/*
 * Declares Room access to the ChannelModel table, which stores NewCustomChannels rows: an
 * observable full read, a batch insert that replaces clashing rows, a full delete and a single-row
 * delete.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.evrolor.model.NewCustomChannels;

import java.util.List;

@Dao
public interface ChannelModelDao {

    @Query("Select * FROM ChannelModel ")
    LiveData<List<NewCustomChannels>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(List<NewCustomChannels> newCustomChannels);

    @Query("DELETE  FROM ChannelModel")
    void deleteAll();

    /**
     * Removes the row whose ChannelID matches the given entity; the entity's other fields play no
     * part.
     */
    @Delete
    void deleteUser(NewCustomChannels userModelDetail);
}
