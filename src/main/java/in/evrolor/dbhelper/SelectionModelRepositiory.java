/*
 * Gives the app one shared entry point to the SelectionModel table: writes are posted to
 * background AsyncTasks and reads come back as LiveData. The DAO is taken from the database that
 * DatabaseCreator provides for the given context.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import in.evrolor.model.SelectionModel;

import java.util.List;

public class SelectionModelRepositiory {

    private final SelectionModelDao mSelectiomModelDao;
    public static SelectionModelRepositiory addsONModelRepositiory;

    public SelectionModelRepositiory(Context application) {
        SelectionModelDatabase db = DatabaseCreator.getSelectionDatabase(application);
        mSelectiomModelDao = db.SelectionModelDao();
    }

    /**
     * The first call creates the instance from its context; later calls return that same instance
     * and ignore their argument.
     */
    public static SelectionModelRepositiory getInstranse(final Context application) {
        if (addsONModelRepositiory == null) {
            addsONModelRepositiory = new SelectionModelRepositiory( application);
        }
        return addsONModelRepositiory;
    }

    /**
     * Each write starts a new AsyncTask and returns at once with no callback; observers of
     * getAllDetail see the change once Room invalidates the table.
     */
    public void addData(List<SelectionModel> mSelectionModel) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                mSelectiomModelDao.Insert(mSelectionModel);
                return null;
            }
        }.execute();
    }

    public LiveData<List<SelectionModel>> getAllDetail() {
        // The DAO's LiveData is returned directly; Room runs the query itself while the LiveData
        // is observed.
        return mSelectiomModelDao.getAll();
    }


    public void Delete() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mSelectiomModelDao.deleteAll();
                return null;
            }
        }.execute();
    }
    public void DeleteUser(SelectionModel mSelectionModel) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mSelectiomModelDao.deleteUser(mSelectionModel);
                return null;
            }
        }.execute();
    }
    public void DeleteUserDetail(final String deleteUserDetail) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mSelectiomModelDao.deleteUserDetail(deleteUserDetail);
                return null;
            }
        }.execute();
    }

}
