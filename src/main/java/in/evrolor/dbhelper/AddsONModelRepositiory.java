/*
 * Wraps AddsONModelDao for callers and passes each call straight through to it. The DAO comes from
 * the database that DatabaseCreator builds, and getInstranse keeps one shared instance in a static
 * field.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.LiveData;
import android.content.Context;

import in.evrolor.Model.AddsONModel;

import java.util.List;

public class AddsONModelRepositiory {
    private final AddsONModelDao mAddsONModelDao;
    /**
     * Set by the first getInstranse call. The public constructor can still create separate
     * instances, and they all share the same database.
     */
    public  static AddsONModelRepositiory addsONModelRepositiory;
    //  Constructor
    public AddsONModelRepositiory(Context application) {
        mAddsONModelDao = DatabaseCreator.getAddsonDatabase(application).AddsONModelDao();
    }
    // Instance
    public  static AddsONModelRepositiory getInstranse(Context context)
    {
        // The context of the first call builds the instance; later calls return that instance and
        // ignore their own context.
        if(addsONModelRepositiory==null)
        {
            addsONModelRepositiory=new AddsONModelRepositiory(context);
        }
        return addsONModelRepositiory;
    }
    //Add data to the table
    public void addData(List<AddsONModel> addsONModel) {
        mAddsONModelDao.Insert(addsONModel);
    }


    //Read all data
    public LiveData<List<AddsONModel>> getAllDetail() {
        return mAddsONModelDao.getAll();
    }
    //Delete all data
    public void Delete(){
        mAddsONModelDao.deleteAll();
    }

    //Get details by service IDs
    public LiveData<List<AddsONModel>> getDetail(int serviceID[]) {
        return mAddsONModelDao.getData(serviceID);
    }
    //Get details synchronously
    public List<AddsONModel> getDetailSync( String LocationID) {
        // LocationID is forwarded as the service ID string, which getDatalist matches as one
        // value.
        return mAddsONModelDao.getDatalist(LocationID);
    }
}
