package in.evrolor.dbhelper;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import in.evrolor.model.SelectionModel;

import java.util.List;

@Dao
public interface SelectionModelDao {

    /**
     * The returned LiveData emits again whenever the SelectionModel table changes.
     */
    @Query("Select * FROM SelectionModel ")
    LiveData<List<SelectionModel>> getAll();

    /**
     * A row whose key clashes with an existing row replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(List<SelectionModel> mSelectionModel);

    @Delete
    void deleteUser(SelectionModel mSelectionModel);

    @Query("DELETE  FROM SelectionModel")
    void deleteAll();

    /**
     * Removes every row with this ServiceId. A null argument matches nothing, since "= NULL" is
     * never true in SQL.
     */
    @Query("DELETE  FROM SelectionModel WHERE ServiceId = :ServiceId ")
    void deleteUserDetail(String ServiceId);

}
