/*
 * Implements AddsOnDao on a Room database using one reusable insert adapter and one shared delete
 * statement, both built once in the constructor. Each public method runs its SQL inside its own
 * transaction, so a batch insert either lands completely or not at all.
 */
package app.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.evrolor.Model.AddsONModel;

import java.util.List;

public final class AddsOnDaoImpl implements AddsOnDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddsONModel> __insertAdapterOfAddsONModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddsOnDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAddsONModel = new EntityInsertionAdapter<AddsONModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ID of 0 into NULL, which SQLite replaces with a fresh rowid if ID is an
        // INTEGER PRIMARY KEY. OR REPLACE overwrites any row that conflicts on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `AddsONModel` (`ChannelID`,`ServiceID`,`Type`,`ID`,`IsOpted`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AddsONModel entity) {
        statement.bindLong(1, entity.getChannelID());
        statement.bindLong(2, entity.getServiceID());
        // Type is the only reference-typed column here; the other four are bound as longs.
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        statement.bindLong(4, entity.getId());
        statement.bindLong(5, entity.getIsOpted());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE  FROM AddsONModel";
      }
    };
  }

  @Override
  public void insertAll(final List<AddsONModel> modelList) {
    // Blocking Room calls are not allowed from inside a coroutine-suspended transaction, so this
    // check fails fast instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled statement once per element. An exception skips
      // setTransactionSuccessful, so endTransaction rolls the whole batch back.
      __insertAdapterOfAddsONModel.insert(modelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so the shared
    // compiled statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
