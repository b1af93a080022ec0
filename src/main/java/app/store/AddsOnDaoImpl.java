package app.store;

import androidx.room.RoomDatabase;

import e1.b_2;
import e1.e_2;
import h1.f_2;

import in.evrolor.Model.AddsONModel;

import java.util.List;

public final class AddsOnDaoImpl implements AddsOnDao {
  private final RoomDatabase __db;

  private final b_2<AddsONModel> __insertAdapterOfAddsONModel;

  private final e_2 __preparedStmtOfDeleteAll;

  public AddsOnDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAddsONModel = new b_2<AddsONModel>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a row that collides on a unique or primary key overwrite the old one;
        // nullif stores an ID of 0 as NULL.
        return "INSERT OR REPLACE INTO `AddsONModel` (`ChannelID`,`ServiceID`,`Type`,`ID`,`IsOpted`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void g(final f_2 statement, final AddsONModel entity) {
        // Positions 1 to 5 must follow the column order in the INSERT text above.
        statement.V(1, entity.getChannelID());
        statement.V(2, entity.getServiceID());
        if (entity.getType() == null) {
          statement.A0(3);
        } else {
          statement.x(3, entity.getType());
        }
        statement.V(4, entity.getId());
        statement.V(5, entity.getIsOpted());
      }
    };
    this.__preparedStmtOfDeleteAll = new e_2(__db) {
      @Override
      public String d() {
        // Removes every row; on an empty table nothing changes.
        return "DELETE  FROM AddsONModel";
      }
    };
  }

  @Override
  public void insertAll(final List<AddsONModel> modelList) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfAddsONModel.h(modelList);
      __db.r();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.F();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }
}
