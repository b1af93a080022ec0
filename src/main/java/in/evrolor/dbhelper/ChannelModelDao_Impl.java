/*
 * Implements ChannelModelDao by mapping NewCustomChannels objects to eleven ChannelModel columns
 * and back. Insert, deleteUser and deleteAll each run in their own transaction, which commits only
 * when the statement completes without throwing. getAll returns LiveData that registers an
 * invalidation observer on its first compute and reruns the query whenever ChannelModel changes.
 * The boolean isSelected is stored as the integer 1 or 0 and read back as true for any nonzero
 * value.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;
import androidx.annotation.NonNull;

import in.evrolor.model.NewCustomChannels;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChannelModelDao_Impl implements ChannelModelDao {
  /**
   * Every statement, transaction and invalidation observer here goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every Insert; it binds a NewCustomChannels to eleven parameters in the column order
   * of its INSERT text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewCustomChannels;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNewCustomChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChannelModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewCustomChannels = new EntityInsertionAdapter<NewCustomChannels>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any existing row that clashes on a unique key, so
        // reinserting a channel updates it instead of failing.
        return "INSERT OR REPLACE INTO `ChannelModel`(`PackageID`,`PackageName`,`ChannelID`,`ChannelName`,`GenreID`,`GenreName`,`ChannelType`,`ChannelCategory`,`GainOrLoss`,`Type`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewCustomChannels value) {
        // Each String field goes through bindNull when null, so null fields become SQL NULL.
        if (value.getPackageID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageID());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // ChannelID is a primitive, so it is bound directly without a null check.
        stmt.bindLong(3, value.getChannelID());
        if (value.getChannelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelName());
        }
        if (value.getGenreID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenreID());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGenreName());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelType());
        }
        if (value.getChannelCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelCategory());
        }
        if (value.getGainOrLoss() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGainOrLoss());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        final int _tmp;
        // A true isSelected is stored as 1 and a false one as 0.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    // Rows are matched by ChannelID alone.
    this.__deletionAdapterOfNewCustomChannels = new EntityDeletionOrUpdateAdapter<NewCustomChannels>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChannelModel` WHERE `ChannelID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewCustomChannels value) {
        stmt.bindLong(1, value.getChannelID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ChannelModel";
        return _query;
      }
    };
  }

  @Override
  public void Insert(List<NewCustomChannels> newCustomChannels) {
    __db.beginTransaction();
    try {
      // All rows commit together. An exception on any row skips setTransactionSuccessful, and
      // endTransaction rolls the batch back.
      __insertionAdapterOfNewCustomChannels.insert(newCustomChannels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(NewCustomChannels userModelDetail) {
    __db.beginTransaction();
    try {
      // handle binds the ChannelID and runs the delete. A ChannelID with no matching row deletes
      // nothing and raises no error.
      __deletionAdapterOfNewCustomChannels.handle(userModelDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after endTransaction, so it is returned even if
    // the delete fails.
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

  @Override
  public LiveData<List<NewCustomChannels>> getAll() {
    final String _sql = "Select * FROM ChannelModel ";
    // Built once with no arguments and reused by every compute; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NewCustomChannels>>() {
      private Observer _observer;

      @Override
      protected List<NewCustomChannels> compute() {
        // Registered on the first compute only. The tracker holds it weakly, so it does not keep
        // this LiveData alive.
        if (_observer == null) {
          _observer = new Observer("ChannelModel") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to ChannelModel marks the result stale, so compute reruns and posts a
              // fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query; a renamed or missing column makes
          // getColumnIndexOrThrow throw.
          final int _cursorIndexOfPackageID = _cursor.getColumnIndexOrThrow("PackageID");
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("PackageName");
          final int _cursorIndexOfChannelID = _cursor.getColumnIndexOrThrow("ChannelID");
          final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("ChannelName");
          final int _cursorIndexOfGenreID = _cursor.getColumnIndexOrThrow("GenreID");
          final int _cursorIndexOfGenreName = _cursor.getColumnIndexOrThrow("GenreName");
          final int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("ChannelType");
          final int _cursorIndexOfChannelCategory = _cursor.getColumnIndexOrThrow("ChannelCategory");
          final int _cursorIndexOfGainOrLoss = _cursor.getColumnIndexOrThrow("GainOrLoss");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Type");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          // An empty table gives an empty list, not null.
          final List<NewCustomChannels> _result = new ArrayList<NewCustomChannels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewCustomChannels _item;
            _item = new NewCustomChannels();
            final String _tmpPackageID;
            _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
            _item.setPackageID(_tmpPackageID);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _item.setPackageName(_tmpPackageName);
            final int _tmpChannelID;
            _tmpChannelID = _cursor.getInt(_cursorIndexOfChannelID);
            _item.setChannelID(_tmpChannelID);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            _item.setChannelName(_tmpChannelName);
            final String _tmpGenreID;
            _tmpGenreID = _cursor.getString(_cursorIndexOfGenreID);
            _item.setGenreID(_tmpGenreID);
            final String _tmpGenreName;
            _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            _item.setGenreName(_tmpGenreName);
            final String _tmpChannelType;
            _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            _item.setChannelType(_tmpChannelType);
            final String _tmpChannelCategory;
            _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
            _item.setChannelCategory(_tmpChannelCategory);
            final String _tmpGainOrLoss;
            _tmpGainOrLoss = _cursor.getString(_cursorIndexOfGainOrLoss);
            _item.setGainOrLoss(_tmpGainOrLoss);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and 2 would
            // also give true.
            _tmpIsSelected = _tmp != 0;
            _item.setSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object outlives each compute run, so it is released only when this instance is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
