/*
 * Implements SelectionModelDao over a RoomDatabase by building, in the constructor, one insertion
 * adapter, one deletion adapter and two reusable delete statements, all tied to the same database.
 * Each write method wraps its statement in a transaction that is marked successful only after the
 * statement completes, so a throw rolls it back. getAll maps every cursor row onto a new
 * SelectionModel and wraps the query in LiveData that recomputes whenever Room reports a change to
 * the SelectionModel table.
 */
package in.evrolor.dbhelper;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;
import androidx.annotation.NonNull;

import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectionModelDao_Impl implements SelectionModelDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfSelectionModel;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSelectionModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserDetail;

    public SelectionModelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelectionModel = new EntityInsertionAdapter<SelectionModel>(__db) {
            public String createQuery() {
                // INSERT OR REPLACE overwrites any row with the same key. nullif(?, 0) stores an
                // id of 0 as NULL, so SQLite assigns a new key, while a non-zero id replaces the
                // row that already has it.
                return "INSERT OR REPLACE INTO `SelectionModel`(`ChannelID`,`BouquetID`,`PackageId`,`ServiceId`,`SelectedPrice`,`PackageName`,`PackageType`,`PackageCategory`,`id`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            // Placeholders are 1-based and follow the column order in createQuery; each string
            // getter that returns null is bound as SQL NULL.
            public void bind(SupportSQLiteStatement statement, SelectionModel value) {
                if (value.getChannelID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getChannelID());
                }

                if (value.getBouquetID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBouquetID());
                }

                if (value.getPackageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPackageId());
                }

                if (value.getServiceId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getServiceId());
                }

                if (value.getSelectedPrice() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSelectedPrice());
                }

                if (value.getPackageName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPackageName());
                }

                if (value.getPackageType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPackageType());
                }

                if (value.getPackageCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPackageCategory());
                }

                statement.bindLong(9, (long)value.getId());
                // isSelected is stored as 1 or 0 and read back in getAll as true for any non-zero
                // value.
                statement.bindLong(10, value.isSelected() ? 1L : 0L);
            }
        };
        this.__deletionAdapterOfSelectionModel = new EntityDeletionOrUpdateAdapter<SelectionModel>(__db) {
            public String createQuery() {
                // Deletes match on id alone; the other fields of the passed object play no part,
                // so the row removed is whichever one carries that id.
                return "DELETE FROM `SelectionModel` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, SelectionModel value) {
                statement.bindLong(1, (long)value.getId());
            }
        };
        // Shared statements are compiled once and handed out by acquire; release gives the
        // statement back for reuse, which is why it sits in finally.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE  FROM SelectionModel";
            }
        };
        this.__preparedStmtOfDeleteUserDetail = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE  FROM SelectionModel WHERE ServiceId = ? ";
            }
        };
    }

    /**
     * All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
     * and endTransaction rolls back the whole list.
     */
    public void Insert(List<SelectionModel> mSelectionModel) {
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfSelectionModel.insert(mSelectionModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void deleteUser(SelectionModel mSelectionModel) {
        this.__db.beginTransaction();

        try {
            // handle binds the object's id into the DELETE and executes it.
            this.__deletionAdapterOfSelectionModel.handle(mSelectionModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void deleteAll() {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    public void deleteUserDetail(String ServiceId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUserDetail.acquire();
        this.__db.beginTransaction();

        try {
            // A null ServiceId is bound as NULL; since SQL's = never matches NULL, that call
            // deletes no rows.
            if (ServiceId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, ServiceId);
            }

            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUserDetail.release(_stmt);
        }

    }

    public LiveData<List<SelectionModel>> getAll() {
        // The query takes no arguments, hence 0 bindings.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("Select * FROM SelectionModel ", 0);
        return (new ComputableLiveData<List<SelectionModel>>() {
            private InvalidationTracker.Observer _observer;

            // ComputableLiveData runs compute off the main thread when the LiveData is active and
            // has been invalidated, and posts the returned list to observers.
            protected List<SelectionModel> compute() {
                // The table observer is registered once, on the first compute; it is added as a
                // weak observer and on any change to SelectionModel calls invalidate, which
                // schedules a fresh compute.
                if(this._observer == null) {
                    this._observer = new InvalidationTracker.Observer(new String[]{"SelectionModel"}) {
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    SelectionModelDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }

                Cursor _cursor = SelectionModelDao_Impl.this.__db.query(_sql);
                List<SelectionModel> resultList;
                try {
                    // Column indexes are resolved once before the loop; getColumnIndexOrThrow
                    // throws if a column is missing from the result set.
                    int _cursorIndexOfChannelID = _cursor.getColumnIndexOrThrow("ChannelID");
                    int _cursorIndexOfBouquetID = _cursor.getColumnIndexOrThrow("BouquetID");
                    int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("PackageId");
                    int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("ServiceId");
                    int _cursorIndexOfSelectedPrice = _cursor.getColumnIndexOrThrow("SelectedPrice");
                    int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("PackageName");
                    int _cursorIndexOfPackageType = _cursor.getColumnIndexOrThrow("PackageType");
                    int _cursorIndexOfPackageCategory = _cursor.getColumnIndexOrThrow("PackageCategory");
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
                    // Presized to the cursor's row count so the list does not grow while rows are
                    // added.
                    List<SelectionModel> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        SelectionModel _item = new SelectionModel();
                        _item.setChannelID(_cursor.getString(_cursorIndexOfChannelID));
                        _item.setBouquetID(_cursor.getString(_cursorIndexOfBouquetID));
                        _item.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
                        _item.setServiceId(_cursor.getString(_cursorIndexOfServiceId));
                        _item.setSelectedPrice(_cursor.getString(_cursorIndexOfSelectedPrice));
                        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                        _item.setPackageType(_cursor.getString(_cursorIndexOfPackageType));
                        _item.setPackageCategory(_cursor.getString(_cursorIndexOfPackageCategory));
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                        _item.setSelected(_tmp);
                        _result.add(_item);
                    }

                    resultList = _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                }

                return resultList;
            }

            protected void finalize() {
                // The pooled RoomSQLiteQuery is returned only when this object is finalized,
                // because the same _sql is reused by every recompute.
                _sql.release();
            }
        }).getLiveData();
    }
}
