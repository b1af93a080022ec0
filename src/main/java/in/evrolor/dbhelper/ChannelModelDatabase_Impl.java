/*
 * Implements a Room database over one ChannelModel table keyed by ChannelID. The open helper built
 * in createOpenHelper creates the table and identity row on first open. After migrations it checks
 * the stored schema against the expected one. On every open it stores the connection and starts
 * change tracking before user callbacks fire. ChannelModelDao hands out a single lazily built DAO,
 * and clearAllTables deletes every row in a transaction before checkpointing and vacuuming the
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

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database holding only the ChannelModel table, at schema version 6.
 */
public final class ChannelModelDatabase_Impl extends ChannelModelDatabase {
  /**
   * Volatile so a DAO built under the lock in ChannelModelDao is seen fully constructed by threads
   * that read it without locking.
   */
  private volatile ChannelModelDao _channelModelDao;
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // Only ChannelModel is watched for changes; there are no FTS shadow tables or views, so both
    // maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "ChannelModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version, 6, is what RoomOpenHelper checks against the file's stored version
    // before choosing to create or migrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ChannelID is the primary key but has no AUTOINCREMENT, so the caller supplies it; a
        // second row with the same ChannelID conflicts, and the DAO's insert statement decides
        // how. Only ChannelID and isSelected are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelModel` (`PackageID` TEXT, `PackageName` TEXT, `ChannelID` INTEGER NOT NULL, `ChannelName` TEXT, `GenreID` TEXT, `GenreName` TEXT, `ChannelType` TEXT, `ChannelCategory` TEXT, `GainOrLoss` TEXT, `Type` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`ChannelID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity row is what later opens compare against the hash given to RoomOpenHelper;
        // if they differ, the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0fa947af6268fca30d6f88ed60cf551')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table before notifying callbacks, so onDestructiveMigration handlers see the
        // table already removed.
        _db.execSQL("DROP TABLE IF EXISTS `ChannelModel`");
        if (ChannelModelDatabase_Impl.this.mCallbacks != null) {
          int _size = ChannelModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChannelModelDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a newly created file, so callbacks
        // run against the finished schema.
        if (ChannelModelDatabase_Impl.this.mCallbacks != null) {
          int _size = ChannelModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChannelModelDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is assigned before tracker setup and callbacks because both act on this
        // database.
        ChannelModelDatabase_Impl.this.mDatabase = _db;
        ChannelModelDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ChannelModelDatabase_Impl.this.mCallbacks != null) {
          int _size = ChannelModelDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ChannelModelDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers ahead of migrations; no FTS table is declared in this
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Eleven expected columns, matching the CREATE statement one for one in name, type and
        // nullability.
        final HashMap<String, TableInfo.Column> _columnsChannelModel = new HashMap<String, TableInfo.Column>(11);
        _columnsChannelModel.put("PackageID", new TableInfo.Column("PackageID", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("PackageName", new TableInfo.Column("PackageName", "TEXT", false, 0, null, 1));
        // Position 1 marks ChannelID as the sole key column; every other column has position 0.
        _columnsChannelModel.put("ChannelID", new TableInfo.Column("ChannelID", "INTEGER", true, 1, null, 1));
        _columnsChannelModel.put("ChannelName", new TableInfo.Column("ChannelName", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("GenreID", new TableInfo.Column("GenreID", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("GenreName", new TableInfo.Column("GenreName", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("ChannelType", new TableInfo.Column("ChannelType", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("ChannelCategory", new TableInfo.Column("ChannelCategory", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("GainOrLoss", new TableInfo.Column("GainOrLoss", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));
        _columnsChannelModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelModel = new TableInfo("ChannelModel", _columnsChannelModel, _foreignKeysChannelModel, _indicesChannelModel);
        final TableInfo _existingChannelModel = TableInfo.read(_db, "ChannelModel");
        // If an older file lacked isSelected, the read TableInfo has ten columns, equality fails,
        // and the message shows the expected and found shapes together.
        if (!_infoChannelModel.equals(_existingChannelModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelModel(in.evrolor.model.NewCustomChannels).\n"
                  + " Expected:\n" + _infoChannelModel + "\n"
                  + " Found:\n" + _existingChannelModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0fa947af6268fca30d6f88ed60cf551", "cc224dce2a7803ec5185499a9fdcae38");
    // The factory from the builder configuration opens the helper; a null name means an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public ChannelModelDao ChannelModelDao() {
    // The unlocked read serves every call after the first; the locked re-check guarantees a single
    // instance when two threads arrive together.
    if (_channelModelDao != null) {
      return _channelModelDao;
    } else {
      synchronized(this) {
        if(_channelModelDao == null) {
          _channelModelDao = new ChannelModelDao_Impl(this);
        }
        return _channelModelDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were enabled when the database
    // was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Sits between beginTransaction and setTransactionSuccessful, so an exception here leaves
      // the transaction unmarked and endTransaction undoes the delete.
      _db.execSQL("DELETE FROM `ChannelModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes logged pages into the main database file, and it runs even when
      // the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped when an enclosing transaction is
      // still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
