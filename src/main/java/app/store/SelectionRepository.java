/*
 * Wraps the SelectionModel database for callers. Each write is pushed onto an AsyncTask and
 * returns before it finishes, while getAll queries synchronously on the caller's thread. With the
 * default serial executor the writes run in the order they were submitted, but getAll does not
 * wait for them, so a read right after a write may miss it. deleteByServiceId bypasses the DAO and
 * deletes through the open helper directly.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import in.evrolor.dbhelper.SelectionModelDatabase;
import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectionRepository {
    private final SelectionDao dao;
    /**
     * Static, so all instances share the handle and each constructor overwrites it.
     */
    private static SelectionModelDatabase selectionDatabase;


    public SelectionRepository(Context context) {
        this.dao = DatabaseProvider.getSelectionDatabase(context).getSelectionModelDao();
        selectionDatabase = DatabaseProvider.getSelectionDatabase(context);
    }

    /**
     * Lint warns that getColumnIndex can return -1 for an absent column; the annotation only
     * silences that warning.
     */
    @SuppressLint("Range")
    private SelectionModel readRow(Cursor cursor) {
        SelectionModel model = new SelectionModel();
        model.setChannelID(cursor.getString(cursor.getColumnIndex("ChannelID")));
        model.setBouquetID(cursor.getString(cursor.getColumnIndex("BouquetID")));
        model.setPackageId(cursor.getString(cursor.getColumnIndex("PackageId")));
        model.setServiceId(cursor.getString(cursor.getColumnIndex("ServiceId")));
        model.setSelectedPrice(cursor.getString(cursor.getColumnIndex("SelectedPrice")));
        model.setPackageName(cursor.getString(cursor.getColumnIndex("PackageName")));
        model.setPackageType(cursor.getString(cursor.getColumnIndex("PackageType")));
        model.setPackageCategory(cursor.getString(cursor.getColumnIndex("PackageCategory")));
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        // Any stored value other than 1, including NULL read as 0, maps to false.
        model.setSelected(cursor.getInt(cursor.getColumnIndex("isSelected")) == 1);
        return  model;
    }

    public void deleteAll() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.deleteAll();
                return null;
            }
        }.execute();
    }



    public void delete(SelectionModel model) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.delete(model);
                return null;
            }
        }.execute();
    }

    /**
     * Matches the ServiceId column as a bound string argument, removing every selection with that
     * service id in one statement.
     */
    public void deleteByServiceId(String serviceId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                selectionDatabase.getOpenHelper().getReadableDatabase().delete("SelectionModel", "ServiceId=?", new String[]{serviceId});
                return null;
            }
        }.execute();
    }

    public void insert(SelectionModel model) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The single model is wrapped so it goes through the same transactional batch
                // insert as insertAll.
                dao.insertAll(Collections.singletonList(model));
                return null;
            }
        }.execute();
    }

    /**
     * The list is read later on the background thread, so changing it after this call can change
     * what gets inserted.
     */
    public void insertAll(List<SelectionModel> modelList) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.insertAll(modelList);
                return null;
            }
        }.execute();
    }

    /**
     * Runs on the calling thread and returns an empty list when the table has no rows.
     */
    public List<SelectionModel> getAll() {
        List<SelectionModel> list = new ArrayList<>();
        String sql = "Select * FROM SelectionModel";
        Cursor cursor = selectionDatabase.getOpenHelper().getReadableDatabase().query(sql);
        if (cursor.moveToFirst()) {
            do {
                list.add(readRow(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

}
