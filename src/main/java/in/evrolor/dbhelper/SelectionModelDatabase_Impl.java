/*
 * Implements a Room database over one SelectionModel table at schema version 11. createOpenHelper
 * passes RoomOpenHelper a delegate that creates the table and identity row, drops them for
 * destructive migrations, and checks the live schema after migrations. On open it records the
 * connection, starts the invalidation tracker for SelectionModel, and then runs user callbacks.
 * The getSelectionModelDao and SelectionModelDao methods each lazily build one DAO bound to this
 * database. clearAllTables deletes all rows transactionally, then checkpoints and vacuums.
 */
package in.evrolor.dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.store.SelectionDao;
import app.store.SelectionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SelectionModelDatabase_Impl extends SelectionModelDatabase {
  /**
   * The two DAO caches are independent volatile fields; volatile lets the unlocked fast path in
   * each getter safely read an instance built under the lock.
   */
  private volatile SelectionDao selectionModelDao;
  private volatile SelectionModelDao _selectionModelDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // Invalidation covers only SelectionModel; the empty shadow-table and view maps reflect that
    // the schema has no FTS tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "SelectionModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 11 is handed to RoomOpenHelper, which compares it with the version stored in
    // the file to decide whether migrations must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ChannelID is TEXT NOT NULL but not unique, so several rows may share one ChannelID. The
        // key is id with AUTOINCREMENT: deleting the newest row, say id 7, still leaves the next
        // insert at 8, since SQLite never reuses an AUTOINCREMENT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectionModel` (`ChannelID` TEXT NOT NULL, `BouquetID` TEXT, `PackageId` TEXT, `ServiceId` TEXT, `SelectedPrice` TEXT, `PackageName` TEXT, `PackageType` TEXT, `PackageCategory` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room checks this identity hash on each later open against the hash passed below, and a
        // mismatch makes the open fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd700e41c181ad3b82d536a38f4bf9266')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, then every registered callback is told of the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `SelectionModel`");
        if (SelectionModelDatabase_Impl.this.mCallbacks != null) {
          int _size = SelectionModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SelectionModelDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables when the file is first created, so callbacks see the full
        // schema.
        if (SelectionModelDatabase_Impl.this.mCallbacks != null) {
          int _size = SelectionModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SelectionModelDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection before initialising the tracker and calling callbacks lets both
        // operate on this open database.
        SelectionModelDatabase_Impl.this.mDatabase = _db;
        SelectionModelDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SelectionModelDatabase_Impl.this.mCallbacks != null) {
          int _size = SelectionModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SelectionModelDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before migrations run; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Ten expected columns, mirroring the CREATE statement; a Column takes name, type,
        // not-null flag and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsSelectionModel = new HashMap<String, TableInfo.Column>(10);
        _columnsSelectionModel.put("ChannelID", new TableInfo.Column("ChannelID", "TEXT", true, 0, null, 1));
        _columnsSelectionModel.put("BouquetID", new TableInfo.Column("BouquetID", "TEXT", false, 0, null, 1));
        _columnsSelectionModel.put("PackageId", new TableInfo.Column("PackageId", "TEXT", false, 0, null, 1));
        _columnsSelectionModel.put("ServiceId", new TableInfo.Column("ServiceId", "TEXT", false, 0, null, 1));
        _columnsSelectionModel.put("SelectedPrice", new TableInfo.Column("SelectedPrice", "TEXT", false, 0, null, 1));
        _columnsSelectionModel.put("PackageName", new TableInfo.Column("PackageName", "TEXT", false, 0, null, 1));
        _columnsSelectionModel.put("PackageType", new TableInfo.Column("PackageType", "TEXT", false, 0, null, 1));
        _columnsSelectionModel.put("PackageCategory", new TableInfo.Column("PackageCategory", "TEXT", false, 0, null, 1));
        // id is the sole key column at position 1; ChannelID is not-null but has position 0, so it
        // is not part of the key.
        _columnsSelectionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSelectionModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectionModel = new TableInfo("SelectionModel", _columnsSelectionModel, _foreignKeysSelectionModel, _indicesSelectionModel);
        final TableInfo _existingSelectionModel = TableInfo.read(_db, "SelectionModel");
        // Equality covers columns, foreign keys and indices; for example, a file where isSelected
        // were nullable differs in that flag and fails, and the message lists the expected and
        // found shapes.
        if (!_infoSelectionModel.equals(_existingSelectionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectionModel(in.evrolor.model.SelectionModel).\n"
                  + " Expected:\n" + _infoSelectionModel + "\n"
                  + " Found:\n" + _existingSelectionModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d700e41c181ad3b82d536a38f4bf9266", "a488c4c35911bb2b6b459571fa3237d8");
    // When config.name is null the resulting helper opens an in-memory database rather than a
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public SelectionDao getSelectionModelDao() {
    // The lock-free read serves calls after the first; re-checking under the lock ensures racing
    // threads share one instance.
    if (selectionModelDao != null) {
      return selectionModelDao;
    } else {
      synchronized(this) {
        if(selectionModelDao == null) {
          selectionModelDao = new SelectionDaoImpl(this);
        }
        return selectionModelDao;
      }
    }
  }

  @Override
  public SelectionModelDao SelectionModelDao() {
    // Follows the same once-only pattern for the second DAO type, caching it in its own field.
    if (_selectionModelDao != null) {
      return _selectionModelDao;
    } else {
      synchronized(this) {
        if(_selectionModelDao == null) {
          _selectionModelDao = new SelectionModelDao_Impl(this);
        }
        return _selectionModelDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were enabled for this
    // database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If this delete throws, the transaction is never marked successful and endTransaction rolls
      // it back.
      _db.execSQL("DELETE FROM `SelectionModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the FULL checkpoint moves write-ahead-log content into the main file
      // even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it runs only when no enclosing transaction
      // remains open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
