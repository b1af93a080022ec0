package in.evrolor.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import in.evrolor.activity.R;
import in.evrolor.model.FOSEntityDetails;
import in.evrolor.model.LCN_ORM;
import in.evrolor.model.NotificationMsg;
import in.evrolor.model.SliderImge_ORM;

import java.sql.SQLException;

/**
 * Database helper class used to manage the creation and upgrading of your database. This class also usually provides
 * the DAOs used by the other classes.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file
    private static final String DATABASE_NAME = "DMTradeApp_db";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION =3;



    // the DAO object we use to access the table
    private Dao<NotificationMsg, Integer> fosEntityDetailsDao = null;
    private RuntimeExceptionDao<NotificationMsg, Integer> notificationMsgRuntimeDao = null;

    private Dao<SliderImge_ORM, Integer> sliderImgeDao = null;
    private RuntimeExceptionDao<SliderImge_ORM, Integer> sliderImgeRuntimeDao = null;

    private Dao<LCN_ORM, Integer> lcnDao = null;
    private RuntimeExceptionDao<LCN_ORM, Integer> lcnRuntimeDao = null;


    private Dao<FOSEntityDetails, Integer> fosEntityDetailsDaoCache = null;

    public DatabaseHelper(Context context) {
        // R.raw.ormlite_config supplies the table configurations, so ORMLite need not read the
        // entity annotations by reflection at startup.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }



    public Dao<FOSEntityDetails, Integer> getFosEntityDetailsDao() throws SQLException {
        // Fetched on every call instead of being checked for null first.
        fosEntityDetailsDaoCache = getDao(FOSEntityDetails.class);

        return fosEntityDetailsDaoCache;
    }


    /**
     * Creates the NotificationMsg DAO on first use and returns the same instance afterwards.
     */
    public Dao<NotificationMsg, Integer> getNotificationMsgDao() throws SQLException {
        if (fosEntityDetailsDao == null) {
            fosEntityDetailsDao = getDao(NotificationMsg.class);
        }
        return fosEntityDetailsDao;
    }

    /**
     * Creates the SliderImge_ORM DAO on first use and returns the same instance afterwards.
     */
    public Dao<SliderImge_ORM, Integer> getSliderImageDao() throws SQLException {
        if (sliderImgeDao == null) {
            sliderImgeDao = getDao(SliderImge_ORM.class);
        }
        return sliderImgeDao;
    }

    @Override
    public void close() {
        // The connection source is closed first, then the cached DAO references are dropped.
        super.close();
        notificationMsgRuntimeDao = null;
        sliderImgeRuntimeDao = null;
        lcnRuntimeDao = null;

        fosEntityDetailsDaoCache=null;




    }


    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists lets this run on a database that already has some tables,
            // which onUpgrade relies on.
            TableUtils.createTableIfNotExists(connectionSource, NotificationMsg.class);
            TableUtils.createTableIfNotExists(connectionSource, SliderImge_ORM.class);
            TableUtils.createTableIfNotExists(connectionSource, LCN_ORM.class);

            TableUtils.createTableIfNotExists(connectionSource, FOSEntityDetails.class);
        } catch (SQLException e) {
            // Wrapped unchecked because this override cannot throw SQLException.
            throw new RuntimeException(e);
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Any upgrade, from whatever old version, drops all four tables and their data. The
            // true flag ignores errors for tables that are missing.
            TableUtils.dropTable(connectionSource, NotificationMsg.class, true);
            TableUtils.dropTable(connectionSource, SliderImge_ORM.class, true);
            TableUtils.dropTable(connectionSource, LCN_ORM.class, true);
            TableUtils.dropTable(connectionSource, FOSEntityDetails.class, true);

        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            // after we drop the old databases, we create the new ones
            try {
                // Runs even when a drop failed, so the tables are recreated before that exception
                // leaves the method.
                onCreate(db, connectionSource);
            } catch (Exception e) {

            }

        }
    }


}
