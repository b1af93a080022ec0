/*
 * Implements AddsONModelDao over one RoomDatabase, binding AddsONModel objects into SQLite
 * statements and mapping cursor rows back into new objects. Writes run inside a transaction that
 * commits only after the statement finishes without throwing, so a failure partway leaves the
 * table unchanged. getAll and getData return LiveData whose compute step reruns the query each
 * time the invalidation tracker reports a change to AddsONModel, while getDatalist queries once on
 * the calling thread. Each read maps the five columns by name through the entity's setters.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import android.database.Cursor;
import androidx.annotation.NonNull;

import in.evrolor.Model.AddsONModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AddsONModelDao_Impl implements AddsONModelDao {
  /**
   * Every statement, transaction and invalidation observer in this class goes through this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every Insert call; it binds one AddsONModel per
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAddsONModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddsONModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddsONModel = new EntityInsertionAdapter<AddsONModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, so getId() 0 stores NULL while 12 stores 12.
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `AddsONModel`(`ChannelID`,`ServiceID`,`Type`,`ID`,`IsOpted`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddsONModel value) {
        stmt.bindLong(1, value.getChannelID());
        stmt.bindLong(2, value.getServiceID());
        // A null Type is bound as SQL NULL through bindNull instead of being passed to bindString.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // Parameter 4 is the one wrapped in nullif, so this is the value compared with 0.
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getIsOpted());
      }
    };
    // One delete statement is shared across calls, and acquire and release in deleteAll hand it
    // out and take it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM AddsONModel";
        return _query;
      }
    };
  }

  @Override
  public void Insert(List<AddsONModel> addsONModel) {
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddsONModel.insert(addsONModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the shared statement is returned even when the delete throws.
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
  public LiveData<List<AddsONModel>> getAll() {
    final String _sql = "Select * FROM AddsONModel ";
    // Takes no arguments. The same query object is reused by every compute run and released only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AddsONModel>>() {
      private Observer _observer;

      @Override
      protected List<AddsONModel> compute() {
        // The observer is created and registered on the first compute only. Weak registration
        // means the tracker does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new Observer("AddsONModel") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to AddsONModel marks the data stale, so compute runs again and a new
              // list is posted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, not position, so their order in the table does not matter;
          // a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfChannelID = _cursor.getColumnIndexOrThrow("ChannelID");
          final int _cursorIndexOfServiceID = _cursor.getColumnIndexOrThrow("ServiceID");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Type");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfIsOpted = _cursor.getColumnIndexOrThrow("IsOpted");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<AddsONModel> _result = new ArrayList<AddsONModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddsONModel _item;
            _item = new AddsONModel();
            final int _tmpChannelID;
            _tmpChannelID = _cursor.getInt(_cursorIndexOfChannelID);
            _item.setChannelID(_tmpChannelID);
            final int _tmpServiceID;
            _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
            _item.setServiceID(_tmpServiceID);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsOpted;
            _tmpIsOpted = _cursor.getInt(_cursorIndexOfIsOpted);
            _item.setIsOpted(_tmpIsOpted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping error still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this instance is finalized, because compute may
        // reuse it any number of times before that.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<AddsONModel>> getData(int[] serviceID) {
    // Builds the IN list with one placeholder per array element: serviceID {3, 5} gives "IN(?,?) "
    // with 3 bound at index 1 and 5 at index 2. A null array throws NullPointerException at
    // serviceID.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select *From AddsONModel where ServiceID IN(");
    final int _inputSize = serviceID.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound here, at call time, so changing the caller's array afterwards does not
    // change what later recomputations query.
    for (int _item : serviceID) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return new ComputableLiveData<List<AddsONModel>>() {
      private Observer _observer;

      @Override
      protected List<AddsONModel> compute() {
        if (_observer == null) {
          _observer = new Observer("AddsONModel") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // As in getAll, registration happens once per LiveData, and any write to AddsONModel
          // triggers a rerun with the same bound IDs.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChannelID = _cursor.getColumnIndexOrThrow("ChannelID");
          final int _cursorIndexOfServiceID = _cursor.getColumnIndexOrThrow("ServiceID");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Type");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfIsOpted = _cursor.getColumnIndexOrThrow("IsOpted");
          final List<AddsONModel> _result = new ArrayList<AddsONModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddsONModel _item_1;
            _item_1 = new AddsONModel();
            final int _tmpChannelID;
            _tmpChannelID = _cursor.getInt(_cursorIndexOfChannelID);
            _item_1.setChannelID(_tmpChannelID);
            final int _tmpServiceID;
            _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
            _item_1.setServiceID(_tmpServiceID);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final int _tmpIsOpted;
            _tmpIsOpted = _cursor.getInt(_cursorIndexOfIsOpted);
            _item_1.setIsOpted(_tmpIsOpted);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<AddsONModel> getDatalist(String serviceID) {
    // The IN list holds a single placeholder, so the whole string is bound as one value: "3,5" is
    // not split into 3 and 5. A null argument binds NULL, and IN(NULL) matches no row.
    final String _sql = "Select *From AddsONModel where ServiceID IN(?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceID);
    }
    // Runs on the calling thread and blocks until the rows are read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChannelID = _cursor.getColumnIndexOrThrow("ChannelID");
      final int _cursorIndexOfServiceID = _cursor.getColumnIndexOrThrow("ServiceID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Type");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIsOpted = _cursor.getColumnIndexOrThrow("IsOpted");
      final List<AddsONModel> _result = new ArrayList<AddsONModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddsONModel _item;
        _item = new AddsONModel();
        final int _tmpChannelID;
        _tmpChannelID = _cursor.getInt(_cursorIndexOfChannelID);
        _item.setChannelID(_tmpChannelID);
        final int _tmpServiceID;
        _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
        _item.setServiceID(_tmpServiceID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIsOpted;
        _tmpIsOpted = _cursor.getInt(_cursorIndexOfIsOpted);
        _item.setIsOpted(_tmpIsOpted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released together with the cursor because nothing reuses it after this
      // call.
      _statement.release();
    }
  }
}
