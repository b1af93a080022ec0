/*
 * Declares the Room data access for the SelectionModel table: an observable read of all rows, a
 * bulk insert that replaces rows on key conflict, and deletes of one row, all rows, or the rows
 * with a given ServiceId.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.evrolor.model.SelectionModel;

import java.util.List;

@Dao
public interface SelectionModelDao {

    @Query("Select * FROM SelectionModel ")
    LiveData<List<SelectionModel>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(List<SelectionModel> mSelectionModel);

    @Delete
    void deleteUser(SelectionModel mSelectionModel);

    @Query("DELETE  FROM SelectionModel")
    void deleteAll();

    @Query("DELETE  FROM SelectionModel WHERE ServiceId = :ServiceId ")
    void deleteUserDetail(String ServiceId);

}
