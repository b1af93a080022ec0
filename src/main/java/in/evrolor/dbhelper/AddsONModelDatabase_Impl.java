/*
 * Implements a Room database over the single AddsONModel table at schema version 6.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * table. On each open it stores the connection and starts the invalidation tracker before user
 * callbacks run. Two DAO getters each build one instance over this database on first use and reuse
 * it. clearAllTables empties the table inside a transaction, then checkpoints and compacts the
 * file.
 */
package in.evrolor.dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.store.AddsOnDao;
import app.store.AddsOnDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AddsONModelDatabase_Impl extends AddsONModelDatabase {
  /**
   * Both DAO fields are volatile so the double-checked locking in the getters publishes a fully
   * built instance to other threads.
   */
  private volatile AddsOnDao addsONModelDao;
  private volatile AddsONModelDao _addsONModelDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // Change observers are tracked only for AddsONModel; the empty maps mean no FTS shadow tables
    // or views feed into the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "AddsONModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 is the schema version; RoomOpenHelper compares it with the file's stored version to
    // decide whether migrations are needed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ID uses AUTOINCREMENT, so SQLite never reuses a key: with rows 1, 2 and 3 where row 3 is
        // deleted, the next insert gets 4, and the DELETE in clearAllTables leaves the
        // sqlite_sequence counter untouched. Type is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddsONModel` (`ChannelID` INTEGER NOT NULL, `ServiceID` INTEGER NOT NULL, `Type` TEXT, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsOpted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Later opens compare this stored identity hash with the hash passed to RoomOpenHelper
        // below, and a mismatch makes the open fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '142f73014da283138327bc16fa79306f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AddsONModel`");
        // Callbacks are told of the destructive migration only after the table is gone, so they
        // see the emptied schema.
        if (AddsONModelDatabase_Impl.this.mCallbacks != null) {
          int _size = AddsONModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AddsONModelDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AddsONModelDatabase_Impl.this.mCallbacks != null) {
          int _size = AddsONModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AddsONModelDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so the tracker setup and the user onOpen callbacks both
        // work against an open database.
        AddsONModelDatabase_Impl.this.mDatabase = _db;
        AddsONModelDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AddsONModelDatabase_Impl.this.mCallbacks != null) {
          int _size = AddsONModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AddsONModelDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers Room created so migrations can alter tables; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape mirrors createAllTables: each Column gives name, type, not-null flag
        // and primary-key position, where 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAddsONModel = new HashMap<String, TableInfo.Column>(5);
        _columnsAddsONModel.put("ChannelID", new TableInfo.Column("ChannelID", "INTEGER", true, 0, null, 1));
        _columnsAddsONModel.put("ServiceID", new TableInfo.Column("ServiceID", "INTEGER", true, 0, null, 1));
        _columnsAddsONModel.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));
        // ID is the only key column, at position 1.
        _columnsAddsONModel.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsAddsONModel.put("IsOpted", new TableInfo.Column("IsOpted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddsONModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddsONModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddsONModel = new TableInfo("AddsONModel", _columnsAddsONModel, _foreignKeysAddsONModel, _indicesAddsONModel);
        final TableInfo _existingAddsONModel = TableInfo.read(_db, "AddsONModel");
        // TableInfo equality compares columns, foreign keys and indices; for example, a file whose
        // Type column was declared NOT NULL differs in the not-null flag and fails here. The
        // message then prints both the expected and the found shape.
        if (!_infoAddsONModel.equals(_existingAddsONModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AddsONModel(in.evrolor.Model.AddsONModel).\n"
                  + " Expected:\n" + _infoAddsONModel + "\n"
                  + " Found:\n" + _existingAddsONModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "142f73014da283138327bc16fa79306f", "88b8361bf244f0e7d49c3106806a9122");
    // A null config.name gives an in-memory database; otherwise the name selects the file on disk.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public AddsOnDao getAddsONModelDao() {
    // Once the DAO exists it is returned without locking; the second null check under the lock
    // stops two racing threads from each building one.
    if (addsONModelDao != null) {
      return addsONModelDao;
    } else {
      synchronized(this) {
        if(addsONModelDao == null) {
          addsONModelDao = new AddsOnDaoImpl(this);
        }
        return addsONModelDao;
      }
    }
  }

  @Override
  public AddsONModelDao AddsONModelDao() {
    // Uses the same once-only construction for the other DAO type; both getters lock on this
    // database but cache separate fields.
    if (_addsONModelDao != null) {
      return _addsONModelDao;
    } else {
      synchronized(this) {
        if(_addsONModelDao == null) {
          _addsONModelDao = new AddsONModelDao_Impl(this);
        }
        return _addsONModelDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      _db.execSQL("DELETE FROM `AddsONModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even after a failed delete; FULL copies
      // write-ahead-log content back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
