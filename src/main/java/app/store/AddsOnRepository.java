/*
 * Front end for AddsONModel rows. Writes go through the Room DAO, while reads run raw SQL through
 * the same database's open helper and map each cursor row by column name. Every call runs
 * synchronously on the caller's thread. Reads return a MutableLiveData that already holds the full
 * result list, so observers receive it immediately.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.evrolor.Model.AddsONModel;
import in.evrolor.dbhelper.AddsONModelDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddsOnRepository {
    private final AddsOnDao dao;
    /**
     * Static, so every instance shares one handle; each constructor call overwrites it with
     * whatever DatabaseProvider returns.
     */
    private static AddsONModelDatabase database;

    /**
     * Created by the first getInstance call; the context passed to later calls is ignored.
     */
    public static AddsOnRepository instance;

    public AddsOnRepository(Context context) {
        this.dao = DatabaseProvider.getAddsOnDatabase(context).getAddsONModelDao();
        database = DatabaseProvider.getAddsOnDatabase(context);
    }


    public static AddsOnRepository getInstance(Context context) {
        if (instance == null) {
           instance = new AddsOnRepository(context);
        }
        return instance;
    }

    /**
     * Lint flags getColumnIndex because it returns -1 for a missing column; the annotation
     * silences that check rather than handling it.
     */
    @SuppressLint("Range")
    private AddsONModel readRow(Cursor cursor) {
        AddsONModel model = new AddsONModel();
        model.setChannelID(cursor.getInt(cursor.getColumnIndex("ChannelID")));
        model.setServiceID(cursor.getInt(cursor.getColumnIndex("ServiceID")));
        model.setType(cursor.getString(cursor.getColumnIndex("Type")));
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setIsOpted(cursor.getInt(cursor.getColumnIndex("IsOpted")));
        return  model;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void insertAll(List<AddsONModel> modelList) {
        dao.insertAll(modelList);
    }

    /**
     * The query runs immediately on the calling thread. LiveData.setValue must be called on the
     * main thread, so this method is meant to be called from there.
     */
    public LiveData<List<AddsONModel>> getAll() {
        MutableLiveData<List<AddsONModel>> list = new MutableLiveData<>();
        List<AddsONModel> customArray = new ArrayList<>();
        String sql = "Select * FROM AddsONModel";
        Cursor cursor = database.getOpenHelper().getReadableDatabase().query(sql);
        // moveToFirst returns false on an empty table, leaving customArray empty instead of
        // reading a nonexistent row.
        if (cursor.moveToFirst()) {
            do {
                customArray.add(readRow(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        list.setValue(customArray);
        return list;
    }

    public LiveData<List<AddsONModel>> getByServiceIds(int[] serviceIds) {
        MutableLiveData<List<AddsONModel>> live = new MutableLiveData<>();
        List<AddsONModel> customArray = new ArrayList<>();
        // Turn "[1, 2, 3]" into the plain list "1, 2, 3" for the IN clause
        String ids = Arrays.toString(serviceIds).replace("[", "").replace("]", "");
        // For serviceIds {5, 7}, Arrays.toString gives "[5, 7]", which the brackets strip turns
        // into "5, 7", so the query ends with "IN(5, 7)".
        String sql = "Select * From AddsONModel where ServiceID IN("+ ids + ")";
        Cursor cursor = database.getOpenHelper().getReadableDatabase().query(sql);
        if (cursor.moveToFirst()) {
            do {
                customArray.add(readRow(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        live.setValue(customArray);
        return live;
    }

}
