/*
 * Stores notifications in a single Room-backed SQLite table and turns its rows into MsgList
 * objects. Companion.getInstance builds the shared database on first use and keeps it in the
 * static instance field. Each data method fetches the database through that call, then either
 * hands an entity to the DAO or runs raw SQL on notification_data_table. Query methods map rows
 * one at a time with toMsgList and close the cursor before returning.
 */
package in.evrolor.notificationdb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import in.evrolor.model.MsgList;

import java.util.ArrayList;
import java.util.List;

import notificationdata.NotificationDao;
import notificationdata.NotificationDataEntity;

/**
 * Room database for notifications. Every instance method reaches the database through
 * Companion.getInstance, so it acts on the shared instance, not on the receiver.
 */
public abstract class NotificationDatabaseHelper extends RoomDatabase {
    public static final Companion Companion = new Companion();
    /**
     * Registered on the builder in Companion.getInstance, so Room calls its onCreate when the
     * database file is first created. The override only passes the call on to the base class.
     */
    private static final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
        }
    };
    /**
     * Null until the first Companion.getInstance call builds the database. It is read and written
     * only through the static getter and setter below.
     */
    private static NotificationDatabaseHelper instance;


    public static final NotificationDatabaseHelper getInstance() {
        return instance;
    }

    public static final RoomDatabase.Callback getCallback() {
        return callback;
    }

    /**
     * Replaces the shared database unconditionally. Companion.getInstance builds a new one only
     * while this holds null, so passing null forces a rebuild on the next call.
     */
    public static final void setInstance(NotificationDatabaseHelper notificationDatabaseHelper) {
        instance = notificationDatabaseHelper;
    }

    public abstract NotificationDao notificationDao();

    /**
     * Copies the cursor's current row into a new MsgList without moving the cursor, so callers
     * must position it first. The Range suppression covers getColumnIndex, which returns -1 for an
     * absent column; every name read here is a column of the table.
     */
    @SuppressLint({"Range"})
    private final MsgList toMsgList(Cursor dbCursor) {
        MsgList msgList = new MsgList();
        int messageId = dbCursor.getInt(dbCursor.getColumnIndex("MessageRowID"));
        String type = dbCursor.getString(dbCursor.getColumnIndex("Type"));
        String title = dbCursor.getString(dbCursor.getColumnIndex("Title"));
        String message = dbCursor.getString(dbCursor.getColumnIndex("Message"));
        String msg_image = dbCursor.getString(dbCursor.getColumnIndex("ImageUrl"));
        String msg_redirection = dbCursor.getString(dbCursor.getColumnIndex("RedirectionName"));
        String msg_redirection_type = dbCursor.getString(dbCursor.getColumnIndex("RedirectionType"));
        long expire_unix_time = dbCursor.getLong(dbCursor.getColumnIndex("Expireunixtime"));
        String notification_type = dbCursor.getString(dbCursor.getColumnIndex("NotificationType"));
        String button_title = dbCursor.getString(dbCursor.getColumnIndex("ButtonTitle"));
        String utm_keyword = dbCursor.getString(dbCursor.getColumnIndex("UTMKeyword"));
        String Priority = dbCursor.getString(dbCursor.getColumnIndex("priority"));
        int isRead = dbCursor.getInt(dbCursor.getColumnIndex("isRead"));
        int id = dbCursor.getInt(dbCursor.getColumnIndex("id"));
        msgList.setMsgRowID(messageId);
        msgList.setTitle(title);
        msgList.setDescription(message);
        // Fields that have no column in the table get fixed placeholders: empty strings, null
        // timestamps and zero status.
        msgList.setDetails("");
        msgList.setTnC("");
        msgList.setCreatedOn(null);
        msgList.setReadOn(null);
        msgList.setStatus(0);
        msgList.setIsRead(0);
        msgList.setResult("");
        msgList.setModuleName("");
        msgList.setLinkType("");
        msgList.setId(id);
        msgList.setRedirectionName(msg_redirection);
        msgList.setRedirectionType(msg_redirection_type);
        msgList.setType(type);
        msgList.setButtonTitle(button_title);
        // Replaces the 0 set among the placeholders above with the stored isRead value, so this
        // call has to stay after that block.
        msgList.setIsRead(isRead);

        return msgList;
    }

    public final void insertNotification(Context context, NotificationDataEntity notificationObj) {
        Companion.getInstance(context).notificationDao().insert(notificationObj);
    }

    /**
     * Returns the isFav value of the row with this id. When no row has that id it returns 0, so a
     * missing notification reads the same as one that is not a favourite.
     */
    @SuppressLint({"Range"})

    public final int isFavorite(Context context, int id) {
        int isFavorite;
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        Cursor cursor = readableDatabase.query("SELECT * FROM notification_data_table WHERE id =?", new Integer[]{Integer.valueOf(id)});
        if (cursor.moveToFirst()) {
            isFavorite = cursor.getInt(cursor.getColumnIndex("isFav"));
        } else {
            isFavorite = 0;
        }
        cursor.close();
        return isFavorite;
    }

    /**
     * Writes type straight into isFav for the row with this id. getFavorites selects isFav=1, so
     * type 1 adds the row to favourites and 0 removes it. An unknown id changes nothing.
     */
    public final void setFavorite(Context context, int type, int id) {
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        readableDatabase.execSQL("Update notification_data_table SET isFav =? WHERE id=?", new Integer[]{Integer.valueOf(type), Integer.valueOf(id)});
    }

    public final void markAsRead(Context context, int id) {
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        readableDatabase.execSQL("Update notification_data_table SET isRead =? WHERE id=?", new Integer[]{1, Integer.valueOf(id)});
    }

    /**
     * Removes the row whose id matches. The count of deleted rows is discarded, so an unknown id
     * passes silently.
     */
    public final void deleteNotification(Context context, int id) {
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        readableDatabase.delete("notification_data_table", "id=?", new Integer[]{Integer.valueOf(id)});
    }

    /**
     * Lists rows of the given Type whose Expireunixtime has not yet passed. The query has no ORDER
     * BY, so rows come back in whatever order SQLite returns them.
     */
    @SuppressLint({"Range"})
    public final List<MsgList> getNotificationsByType(Context context, String type) {
        List<MsgList> notificationsList = new ArrayList<>();
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        // Expireunixtime is compared in seconds, so the milliseconds are divided by 1000. At
        // 5,000,500 ms the bound is 5,000, which keeps a row expiring at 5,000 and drops one
        // expiring at 4,999.
        Long ct_1 = System.currentTimeMillis() / 1000;
        Cursor cursor = readableDatabase.query("SELECT * FROM notification_data_table WHERE Type=? AND Expireunixtime>=?", new Object[]{type, ct_1});
        // On an empty result moveToFirst is false, so the loop is skipped and an empty list is
        // returned, never null.
        if (cursor.moveToFirst()) {
            do {
                Cursor dbCursor = cursor;
                MsgList msgList = toMsgList(dbCursor);
                notificationsList.add(msgList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notificationsList;
    }

    /**
     * Lists every row whose isFav equals 1, whether expired or not. Rows with a null isFav or any
     * other value are left out.
     */
    @SuppressLint({"Range"})
    public final List<MsgList> getFavorites(Context context) {
        List<MsgList> notificationsList = new ArrayList<>();
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        Cursor cursor = readableDatabase.query("SELECT * FROM notification_data_table WHERE isFav=?", new Integer[]{1});
        if (cursor.moveToFirst()) {
            do {
                Cursor dbCursor = cursor;
                MsgList msgList = toMsgList(dbCursor);
                notificationsList.add(msgList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notificationsList;
    }

    /**
     * Returns the row with this id as a MsgList, or null when none exists. id is the primary key,
     * so at most one row can match.
     */
    @SuppressLint({"Range"})
    public final MsgList getNotificationById(Context context, int id) {
        MsgList msgList1 = null;
        NotificationDatabaseHelper database = Companion.getInstance(context);
        SupportSQLiteDatabase readableDatabase = database.getOpenHelper().getReadableDatabase();
        Cursor cursor = readableDatabase.query("SELECT * FROM notification_data_table WHERE id=?", new Integer[]{Integer.valueOf(id)});
        if (cursor.moveToFirst()) {
            Cursor dbCursor = cursor;
            MsgList msgList = toMsgList(dbCursor);
            msgList1 = msgList;
        }
        cursor.close();
        return msgList1;
    }

    public static final class Companion {
        private Companion() {
        }

        // Builds the shared database on first use and returns it afterwards.
        public final synchronized NotificationDatabaseHelper getInstance(Context ctx) {
            if (NotificationDatabaseHelper.getInstance() == null) {
                // Room instantiates the generated NotificationDatabaseHelper_Impl for the class
                // passed here. Using the application context keeps the database from holding an
                // activity. When the stored version differs and no migration is given,
                // fallbackToDestructiveMigration drops the table and recreates it, losing stored
                // notifications. The method is synchronized, so two threads cannot both see null
                // and build two databases.
                NotificationDatabaseHelper.setInstance((NotificationDatabaseHelper) Room.databaseBuilder(ctx.getApplicationContext(),
                        NotificationDatabaseHelper.class, "notification_data_database").fallbackToDestructiveMigration()
                        .addCallback(NotificationDatabaseHelper.getCallback()).build());
            }
            return NotificationDatabaseHelper.getInstance();
        }
    }
}
