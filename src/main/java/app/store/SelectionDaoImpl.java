/*
 * Implements SelectionDao on a Room database with a reusable insert adapter, a delete-by-id
 * adapter and a shared clear-all statement, all built in the constructor. Each public method wraps
 * its work in its own transaction so a failure rolls back everything that method did. Column order
 * in the insert SQL must match the bind indexes: eight nullable strings, then id, then the
 * selected flag.
 */
package app.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.evrolor.model.SelectionModel;

import java.util.List;

public final class SelectionDaoImpl implements SelectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelectionModel> __insertAdapterOfSelectionModel;

  private final EntityDeletionOrUpdateAdapter<SelectionModel> __deletionAdapterOfSelectionModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SelectionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSelectionModel = new EntityInsertionAdapter<SelectionModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL via nullif, letting SQLite assign a new rowid for an INTEGER
        // PRIMARY KEY. OR REPLACE overwrites a row that clashes on a unique key, so reinserting a
        // saved model updates it in place.
        return "INSERT OR REPLACE INTO `SelectionModel` (`ChannelID`,`BouquetID`,`PackageId`,`ServiceId`,`SelectedPrice`,`PackageName`,`PackageType`,`PackageCategory`,`id`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SelectionModel entity) {
        // Each string getter may return null, and bindString cannot take null, so each of the
        // eight string columns is bound with bindNull when its value is missing.
        if (entity.getChannelID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChannelID());
        }
        if (entity.getBouquetID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBouquetID());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageId());
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getServiceId());
        }
        if (entity.getSelectedPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSelectedPrice());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageName());
        }
        if (entity.getPackageType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPackageType());
        }
        if (entity.getPackageCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPackageCategory());
        }
        statement.bindLong(9, entity.getId());
        // The boolean is stored as 1 or 0; SelectionRepository.readRow maps it back by comparing
        // with 1.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfSelectionModel = new EntityDeletionOrUpdateAdapter<SelectionModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on id, so a model whose id was never set (0) matches no stored
        // row.
        return "DELETE FROM `SelectionModel` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SelectionModel entity) {
        // Only the key is bound; the model's other fields do not affect which row is removed.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE  FROM SelectionModel";
      }
    };
  }

  @Override
  public void delete(final SelectionModel model) {
    // Blocking calls are rejected inside a coroutine-suspended transaction, so this fails fast
    // rather than deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the count of removed rows it returns is
      // discarded.
      __deletionAdapterOfSelectionModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SelectionModel> modelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is bound and executed in turn; an exception skips setTransactionSuccessful,
      // so the whole batch rolls back.
      __insertAdapterOfSelectionModel.insert(modelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released in finally, so the shared statement goes back
    // to the pool even if the delete throws.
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
