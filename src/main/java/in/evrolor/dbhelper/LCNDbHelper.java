/*
 * Wraps ORMLite data access for two tables, channel-number rows (LCN_ORM) and slider images
 * (SliderImge_ORM), behind create, read, update and delete methods. Each data method fetches the
 * shared DatabaseHelper through OpenHelperManager with the stored context and then a DAO for its
 * entity, so no connection state is kept between calls. The bulk path opens a thread connection
 * with a savepoint, hands the list to doInsert or doUpdate, and commits afterwards. Most failures
 * are caught and logged or printed, so callers get null, zero or nothing back instead of an
 * exception.
 */
package in.evrolor.dbhelper;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import in.evrolor.model.LCN_ORM;
import in.evrolor.model.SliderImge_ORM;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.List;

public class LCNDbHelper {

    /**
     * Context used only to look up the DatabaseHelper on each call; it is held for the life of
     * this object.
     */
    private Context mContext;

    public LCNDbHelper(Context context){
        this.mContext = context;
    }

    public void insertLCNDetailsInDatabase(LCN_ORM lcnRowItem){
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);

        try {
            Dao<LCN_ORM,Integer> lcnDao   = cDbHelp.getDao(LCN_ORM.class);

            //If RowItem's ID is 0, insert it otherwise update it.
            if(lcnRowItem.get_id() == 0) {
                lcnDao.create(lcnRowItem);
            } else {
                lcnDao.update(lcnRowItem);
            }
            Log.d("DB  insert", "Done");
        } catch (SQLException e) {
            // The SQLException is logged with its message and not rethrown, so the caller cannot
            // tell whether the write happened.
            Log.d("DB insert", e.getMessage());
        }
    }

    /**
     * An insertUpdate of 1 routes the list to doInsert (plain create); any other value routes it
     * to doUpdate (createOrUpdate). Unlike the other methods, SQLExceptions from getting the DAO,
     * the thread connection, the savepoint or the commit propagate to the caller.
     */
    public void insertBulkLCNDetailsInDatabase(final ArrayList<LCN_ORM> lcnRowItem,int insertUpdate) throws SQLException {
        Log.d("DB Bulk insert/Update", "Begin");
        long startTime = System.nanoTime();
        //Inserting data into database using ORMLite transaction
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        Dao<LCN_ORM,Integer> lcnDao   = cDbHelp.getDao(LCN_ORM.class);
        // The thread connection is bound to the calling thread, so the DAO calls made by doInsert
        // and doUpdate on this same thread run on it, inside the savepoint.
        DatabaseConnection conn = lcnDao.startThreadConnection();
        Savepoint savePoint = null;
        try {
            savePoint = conn.setSavePoint(null);
            if(insertUpdate == 1){
                doInsert(lcnRowItem);
            }else{
                doUpdate(lcnRowItem);
            }
        }
        finally {
            // Commit and endThreadConnection sit in finally, so the connection is released even
            // when the body throws; the commit also runs in that case.
            conn.commit(savePoint);
            lcnDao.endThreadConnection(conn);
        }
        long endTime = System.nanoTime();

        // Elapsed time in seconds: a difference of 2,500,000,000 ns times 0.000000001 gives 2.5.
        Log.d("Total time to insert", String.valueOf((endTime- startTime)*.000000001));
    }

    /**
     * Each item is created on its own; a failure on one item is printed and the loop goes on, so
     * the batch can end up partly written. Null entries are skipped but still advance the logged
     * counter, which is incremented before the null check.
     */
    private void doInsert(final ArrayList<LCN_ORM> lcnRowItem) {
        Log.d("DB Bulk insert", "continue");
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);

        try {
            Dao<LCN_ORM,Integer> lcnDao   = cDbHelp.getDao(LCN_ORM.class);
            int counter =0;
            for(LCN_ORM item : lcnRowItem){
                try {
                    Log.d("DB  insert", "Done"+counter++);
                    if (item != null) {
                        lcnDao.create(item);
                    }
                }catch (SQLException e){
                    e.printStackTrace();
                    Log.d("unable to save ","");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * createOrUpdate inserts an item whose id is not yet in the table and updates the row that has
     * it; per-item errors are printed and skipped as in doInsert.
     */
    private void doUpdate(final ArrayList<LCN_ORM> lcnRowItem) {
        Log.d("DB Bulk update", "continue");

        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);

        try {
            Dao<LCN_ORM,Integer> lcnDao   = cDbHelp.getDao(LCN_ORM.class);
            int counter =0;
            for(LCN_ORM item : lcnRowItem){
                try {
                    Log.d("DB  update", "Done"+counter++);
                    if (item != null) {
                        lcnDao.createOrUpdate(item);
                    }
                }catch (SQLException e){
                    e.printStackTrace();
                    Log.d("unable to save ","");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every LCN_ORM row, or null if getting the DAO or running the query throws.
     */
    public ArrayList<LCN_ORM> fetchLCNDetailsFromDatabase(){
        ArrayList<LCN_ORM> tableContent = null;

        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            Dao<LCN_ORM,Integer> lcnDao = cDbHelp.getDao(LCN_ORM.class);
            tableContent = (ArrayList<LCN_ORM>) lcnDao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return tableContent;
    }


    /**
     * Only entries whose isActive() is 0 are deleted, each by removing all rows whose channelID
     * equals that entry's channel ID; other entries are left alone. The first SQLException ends
     * the loop, so later entries are not processed.
     */
    public void deleteLCN(ArrayList<LCN_ORM> lcnRowItem) {
        DatabaseHelper Helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            Dao<LCN_ORM,Integer> lcnDao   = Helper.getDao(LCN_ORM.class);
            DeleteBuilder<LCN_ORM, Integer> deleteBuilder = lcnDao.deleteBuilder();
            for (int i = 0; i < lcnRowItem.size(); i++) {
                if(lcnRowItem.get(i).isActive()==0) {
                    deleteBuilder.where().eq("channelID", lcnRowItem.get(i).getChannelID());
                    deleteBuilder.delete();
                    Log.d("DB Delete", "Done");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    public void deleteAllLCN() {
        try {
            ArrayList<LCN_ORM> list=fetchLCNDetailsFromDatabase();
            // The table is cleared when the fetch returned null (the read failed) or found at
            // least one row; an empty list skips the DELETE.
            if(list == null || list.size()>0) {
                DatabaseHelper Helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
                Dao<LCN_ORM, Integer> lcnDao = Helper.getDao(LCN_ORM.class);
                DeleteBuilder<LCN_ORM, Integer> deleteBuilder = lcnDao.deleteBuilder();
                // A DeleteBuilder with no where clause removes every row of the table.
                deleteBuilder.delete();
                Log.d("DB Delete", "Done");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    /**
     * For each item, the name, oldLCN and newLCN columns are overwritten on the rows whose
     * channelID matches it, reusing one builder across iterations. The first SQLException ends the
     * loop and leaves later items unchanged.
     */
    public void updateLCN(ArrayList<LCN_ORM> lcnRowItem) {
        DatabaseHelper Helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            Dao<LCN_ORM,Integer> lcnDao   = Helper.getDao(LCN_ORM.class);
            UpdateBuilder<LCN_ORM, Integer> updateBuilder = lcnDao.updateBuilder();
            for (int i = 0; i < lcnRowItem.size(); i++) {
                updateBuilder.where().eq("channelID", lcnRowItem.get(i).getChannelID());
                updateBuilder.updateColumnValue("name", lcnRowItem.get(i).getName());
                updateBuilder.updateColumnValue("oldLCN", lcnRowItem.get(i).getOldLCN());
                updateBuilder.updateColumnValue("newLCN", lcnRowItem.get(i).getNewLCN());
                updateBuilder.update();
                Log.d("DB Update", "Done");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

// *********************start LCN Image  slider Image  ******************************************************

    public void insertSlideImagesInDatabase_old(SliderImge_ORM lcnRowItem){
        // Same rule as insertLCNDetailsInDatabase: an id of 0 creates a row, any other id updates
        // the row with that id, and errors are only logged.
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);

        try {
            Dao<SliderImge_ORM,Integer> lcnDao   = cDbHelp.getDao(SliderImge_ORM.class);

            //If RowItem's ID is 0, insert it otherwise update it.
            if(lcnRowItem.get_id() == 0) {
                lcnDao.create(lcnRowItem);
            } else {
                lcnDao.update(lcnRowItem);
            }
        } catch (SQLException e) {
            Log.d("DB insert", e.getMessage());
        }
    }
    /**
     * Starts from an empty list so that a failed query returns an empty ArrayList rather than
     * null; results are copied into a new ArrayList instead of being cast.
     */
    public ArrayList<SliderImge_ORM> fetchSliderImagesFromDatabase_old(){
        List<SliderImge_ORM> tableContent = new ArrayList<SliderImge_ORM>();
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            Dao<SliderImge_ORM,Integer> lcnDao = cDbHelp.getDao(SliderImge_ORM.class);
            Log.d("subscriberList", "get subscriberList");

            tableContent = lcnDao.queryBuilder().query();
            // The first row's URL is logged only when at least one row came back.
            if(tableContent!=null && tableContent.size()>0)
                Log.d("SliderImage count", ""+tableContent.get(0).getURL());

        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<SliderImge_ORM> arrayList = new ArrayList<SliderImge_ORM>( tableContent.size());
        arrayList.addAll(tableContent);
        return arrayList;
    }



    /**
     * Builds a fresh SliderImge_ORM for each input, copying only the URL and the clickable LCN id,
     * so the inputs' other fields, their ids included, are not written. A SQLException stops the
     * loop, leaving rows already created in place.
     */
    public void insertSlideImagesInDatabase(ArrayList<SliderImge_ORM> imageArray){
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            Dao<SliderImge_ORM, Integer> sliderImageDao = cDbHelp.getSliderImageDao();
            for(int i=0; i < imageArray.size();i++){
                SliderImge_ORM sliderImgOrm = new SliderImge_ORM();
                sliderImgOrm.setURL(imageArray.get(i).getURL());
                sliderImgOrm.setLcnDetailsClickableId(imageArray.get(i).getLcnDetailsClickableId());
                sliderImageDao.create(sliderImgOrm);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns all slider image rows, or null when getting the DAO or the query fails, unlike the
     * _old variant which falls back to an empty list.
     */
    public ArrayList<SliderImge_ORM> fetchSliderImagesFromDatabase() {
        ArrayList<SliderImge_ORM> list= null;
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);

        try {
            Log.d("getting", "get List");

            Dao<SliderImge_ORM,Integer> lcnDao   = cDbHelp.getDao(SliderImge_ORM.class);
            list  = (ArrayList<SliderImge_ORM>) lcnDao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Deletes every slider image row and returns how many were removed; 0 means either an empty
     * table or a caught failure.
     */
    public int deleteSliderImages() {
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        int deleteStatus = 0;
        try {
            Dao<SliderImge_ORM, Integer> lcnDao = cDbHelp.getDao(SliderImge_ORM.class);
            DeleteBuilder<SliderImge_ORM, Integer> deleteBuilder = lcnDao.deleteBuilder();
            deleteStatus = deleteBuilder.delete();
            Log.i("deleteStatus","deleteStatus="+deleteStatus);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deleteStatus;
    }
    /**
     * Same unconditional delete of all slider image rows as deleteSliderImages, but the count is
     * discarded.
     */
    public void deleteSliderImages_old() {
        DatabaseHelper cDbHelp = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            Dao<SliderImge_ORM, Integer> lcnDao = cDbHelp.getDao(SliderImge_ORM.class);
            DeleteBuilder<SliderImge_ORM, Integer> deleteBuilder = lcnDao.deleteBuilder();
               deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
// *********************end LCN Image  slider Image  ******************************************************
}
