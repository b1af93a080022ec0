/*
 * Reads and writes LCN_ORM rows through ORMLite, fetching the DAO from the shared DatabaseHelper
 * in each method. Most methods catch SQLException and only print it, so callers see no failure; a
 * failed getAll instead yields null. saveLcns wraps an insert or an upsert pass in a thread
 * connection with a savepoint, while deleteInactive and updateNames issue one statement per list
 * element by channelID.
 */
package app.store;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.LCN_ORM;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;

public class LcnOrmStore {

    /**
     * Used only to obtain the ORMLite helper in each method.
     */
    private Context context;

    public LcnOrmStore(Context c)
    {
        context = c;
    }

    public void deleteAll() {
        // The rows are loaded only to decide whether a delete is needed; a null list (query
        // failure) or an empty list skips it.
        ArrayList<LCN_ORM> list = getAll();
        try {
            
            if(list != null && list.size()>0)
            {
                DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
                Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);
                DeleteBuilder<LCN_ORM, Integer> deleteBuilder = lcnDAO.deleteBuilder();
                // The builder has no where clause, so this deletes every LCN_ORM row.
                deleteBuilder.delete();
            }

        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Null elements are skipped. A row that fails to insert is logged and the loop moves on, so
     * earlier and later rows are still written.
     */
    private void insertLcns(ArrayList<LCN_ORM> list) {

        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);
            for (LCN_ORM lcn :  list)
            {
                if(lcn == null)
                    continue;

                try {
                    lcnDAO.create(lcn);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        } catch (SQLException e) {

            e.printStackTrace();
        }
    }



    /**
     * createOrUpdate inserts the row if its id is not found, otherwise updates it; null elements
     * and per-row failures are handled as in insertLcns.
     */
    private void upsertLcns(ArrayList<LCN_ORM> list) {

        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);

            for (LCN_ORM lcn :  list)
            {
                if(lcn == null)
                    continue;

                try {
                    lcnDAO.createOrUpdate(lcn);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * Only elements whose isActive() is 0 trigger a delete, one DELETE per such element, matched
     * on the channelID column.
     */
    public void deleteInactive(ArrayList<LCN_ORM> list)
    {
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);
            DeleteBuilder<LCN_ORM, Integer> deleteBuilder = lcnDAO.deleteBuilder();

            for (int x = 0; x < list.size(); x++) {
                if(list.get(x).isActive() == 0)
                {
                    deleteBuilder.where().eq("channelID",list.get(x).getChannelID());
                    deleteBuilder.delete();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns all LCN entries, or null if the query fails.
     */
    public ArrayList<LCN_ORM> getAll() {

        // Remains null if getDao or the query throws, which deleteAll treats as "nothing to
        // delete".
        ArrayList<LCN_ORM> list = null;
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

        try {
            Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);

            // The cast assumes ORMLite's query returns an ArrayList.
            list = (ArrayList<LCN_ORM>) lcnDAO.queryBuilder().query();

        } catch (SQLException e) {

            e.printStackTrace();
        }
        return list;
    }

    /**
     * type 1 selects plain inserts and any other value selects upserts. SQLException from getDao,
     * startThreadConnection or setSavePoint propagates to the caller, while row-level errors are
     * swallowed inside the helpers.
     */
    public void saveLcns(ArrayList<LCN_ORM> list, int type) throws SQLException
    {
        // Timing reads whose results are not used
        System.nanoTime();
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);

        DatabaseConnection conn = lcnDAO.startThreadConnection();
        Savepoint sp = null;

        try {
            // A null name creates an unnamed savepoint on the thread-bound connection that the
            // inner DAO calls share.
            sp = conn.setSavePoint(null);

            if(type == 1)
                insertLcns(list);
            else
                upsertLcns(list);
        } finally {
            // The commit runs in finally, so rows written before an exception are still committed,
            // and the connection is always handed back.
            conn.commit(sp); // Commit the transaction
            lcnDAO.endThreadConnection(conn);
        }
        System.nanoTime();
    }


    /**
     * For each element, rewrites name, oldLCN and newLCN on the rows whose channelID matches; any
     * SQLException ends the loop.
     */
    public void updateNames(ArrayList<LCN_ORM> list) {

        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            Dao<LCN_ORM, Integer> lcnDAO = databaseHelper.getDao(LCN_ORM.class);
            UpdateBuilder<LCN_ORM, Integer> updateBuilder = lcnDAO.updateBuilder();

            for (int x = 0; x < list.size(); x++) {
                // update the value of your field(s)
                updateBuilder.where().eq("channelID",list.get(x).getChannelID());
                updateBuilder.updateColumnValue("name", list.get(x).getName());
                updateBuilder.updateColumnValue("oldLCN", list.get(x).getOldLCN());
                updateBuilder.updateColumnValue("newLCN", list.get(x).getNewLCN());
                // One UPDATE per element, using the same builder with its where clause rebuilt
                // each iteration.
                updateBuilder.update();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
