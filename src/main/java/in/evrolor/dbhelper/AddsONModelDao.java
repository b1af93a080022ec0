/*
 * Declares the Room reads and writes for the AddsONModel table: two observable reads, one blocking
 * read, a batch insert that replaces clashing rows and a full delete. AddsONModelRepositiory calls
 * these methods, and AddsONModelDao_Impl carries them out.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.evrolor.Model.AddsONModel;

import java.util.List;

@Dao

public interface AddsONModelDao {

    @Query("Select * FROM AddsONModel ")
    LiveData<List<AddsONModel>> getAll();

    @Query("Select *From AddsONModel where ServiceID IN(:serviceID) ")
    LiveData<List<AddsONModel>> getData(int serviceID[]);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(List<AddsONModel> addsONModel);

    @Query("DELETE  FROM AddsONModel")
    void deleteAll();

    /**
     * The single placeholder takes the whole string as one value, unlike getData, which gets one
     * placeholder per array element.
     */
    @Query("Select *From AddsONModel where ServiceID IN(:serviceID) ")
    List<AddsONModel> getDatalist(String serviceID);
}
