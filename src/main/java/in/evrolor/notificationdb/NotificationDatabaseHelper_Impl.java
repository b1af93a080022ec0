/*
 * Supplies the concrete Room database behind NotificationDatabaseHelper: a lazily created DAO, a
 * change tracker for the notification table, and an open helper that creates, validates and drops
 * that table at schema version 3. Room calls createOpenHelper with the builder's configuration.
 * The resulting RoomOpenHelper then drives the delegate's methods on create, migrate and open.
 * Each lifecycle step is forwarded to the callbacks in mCallbacks, which is where callbacks passed
 * to the builder's addCallback end up. clearAllTables empties the table without dropping it.
 */
package in.evrolor.notificationdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import notificationdata.NotificationDao;
import notificationdata.NotificationDao_Impl;

public final class NotificationDatabaseHelper_Impl extends NotificationDatabaseHelper {
    /**
     * Marked volatile so that the unsynchronized null check in notificationDao sees a fully
     * constructed DAO written by another thread.
     */
    private volatile NotificationDao dao;

    /**
     * Uses double-checked locking. The fast path returns the cached DAO without taking the lock.
     * The synchronized block checks again, so concurrent first calls create only one
     * NotificationDao_Impl per database object.
     */
    @Override
    public NotificationDao notificationDao() {
        NotificationDao _dao;
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new NotificationDao_Impl(this);
                }
                _dao = this.dao;
            }
        }
        return _dao;
    }

    /**
     * There are no shadow tables or views, so both maps are empty and only notification_data_table
     * is tracked. Observers registered on that table are notified after writes to it.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_data_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version this code expects; with fallbackToDestructiveMigration on
        // the builder, a file at any other version is dropped and rebuilt. The first hash is the
        // identity hash that createAllTables stores, and the second is passed alongside it as the
        // legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This column list must match the TableInfo built in onValidateSchema, or validation fails on
                // open. For example, isRead INTEGER NOT NULL pairs with notNull true, and id pairs
                // with primary key position 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_data_table` (`MessageRowID` INTEGER, `Type` TEXT, `Title` TEXT, `Message` TEXT, `ImageUrl` TEXT, `RedirectionName` TEXT, `RedirectionType` TEXT, `Expireunixtime` INTEGER, `NotificationType` TEXT, `ButtonTitle` TEXT, `UTMKeyword` TEXT, `priority` TEXT, `isFav` INTEGER, `isRead` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper. Room reads it
                // back on later opens and refuses to open the file if the two differ.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '233b94695a5ea02e8bebbf6f31e287f3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table first, then passes the database to onDestructiveMigration of every
                // RoomDatabase.Callback in mCallbacks. A null mCallbacks skips the loop.
                _db.execSQL("DROP TABLE IF EXISTS `notification_data_table`");
                if (NotificationDatabaseHelper_Impl.this.mCallbacks != null) {
                    int _size = NotificationDatabaseHelper_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback _b = (RoomDatabase.Callback) NotificationDatabaseHelper_Impl.this.mCallbacks.get(_i);
                        _b.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Calls onCreate on every RoomDatabase.Callback in mCallbacks, in list order. A null
                // mCallbacks skips the loop.
                if (NotificationDatabaseHelper_Impl.this.mCallbacks != null) {
                    int _size = NotificationDatabaseHelper_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback _b = (RoomDatabase.Callback) NotificationDatabaseHelper_Impl.this.mCallbacks.get(_i);
                        _b.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned and the tracker initialised before any callback's onOpen
                // runs. Keep that order.
                NotificationDatabaseHelper_Impl.this.mDatabase = _db;
                NotificationDatabaseHelper_Impl.this.internalInitInvalidationTracker(_db);
                if (NotificationDatabaseHelper_Impl.this.mCallbacks != null) {
                    int _size = NotificationDatabaseHelper_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback _b = (RoomDatabase.Callback) NotificationDatabaseHelper_Impl.this.mCallbacks.get(_i);
                        _b.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers. The schema declared in createAllTables has no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected schema in code. Each Column gives the name, affinity,
                // not-null flag, primary-key position (0 for none), default value and origin. Only
                // isRead and id are not null, and only id is part of the key.
                final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(15);
                _columnsNotificationData.put("MessageRowID", new TableInfo.Column("MessageRowID", "INTEGER", false, 0, null, 1));
                _columnsNotificationData.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("Message", new TableInfo.Column("Message", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("RedirectionName", new TableInfo.Column("RedirectionName", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("RedirectionType", new TableInfo.Column("RedirectionType", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("Expireunixtime", new TableInfo.Column("Expireunixtime", "INTEGER", false, 0, null, 1));
                _columnsNotificationData.put("NotificationType", new TableInfo.Column("NotificationType", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("ButtonTitle", new TableInfo.Column("ButtonTitle", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("UTMKeyword", new TableInfo.Column("UTMKeyword", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
                _columnsNotificationData.put("isFav", new TableInfo.Column("isFav", "INTEGER", false, 0, null, 1));
                _columnsNotificationData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsNotificationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationData = new TableInfo("notification_data_table", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
                // Reads the live table's columns, foreign keys and indices from SQLite so they can
                // be compared with the expected TableInfo.
                final TableInfo _existingNotificationData = TableInfo.read(_db, "notification_data_table");
                // Any difference in a column's type, nullability or key position fails validation,
                // and Room reports the failure as an error on open. The message prints both the
                // expected and the found schema so the mismatch can be located.
                if (!_infoNotificationData.equals(_existingNotificationData)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_data_table(in.evrolor.notificationdb.NotificationDataEntity).\n"
                            + " Expected:\n" + _infoNotificationData + "\n"
                            + " Found:\n" + _existingNotificationData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "233b94695a5ea02e8bebbf6f31e287f3", "0bca276d7ebaae5529b945994f98eb57");
        // Wraps the RoomOpenHelper as the SQLite callback under the configured file name. The
        // factory taken from the builder's configuration creates the actual helper, which opens
        // the file when the database is first accessed.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every notification row but keeps the table, its schema and the stored identity hash,
     * so the database stays valid for later opens.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a Room transaction. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notification_data_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full write-ahead-log checkpoint moves pending pages into the main file before
            // VACUUM, so VACUUM can reclaim the freed space. The cursor is closed at once because
            // only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the caller still holds an
            // outer transaction and endTransaction above only ended a nested level.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
