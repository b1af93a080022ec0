package app.store;

import androidx.room.RoomDatabase;

import e1.a_2;
import e1.b_2;
import e1.e_2;
import h1.f_2;

import in.evrolor.model.SelectionModel;

import java.util.List;

public final class SelectionDaoImpl implements SelectionDao {
  private final RoomDatabase __db;

  private final b_2<SelectionModel> __insertAdapterOfSelectionModel;

  private final a_2<SelectionModel> __deletionAdapterOfSelectionModel;

  private final e_2 __preparedStmtOfDeleteAll;

  public SelectionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSelectionModel = new b_2<SelectionModel>(__db) {
      @Override
      public String d() {
        // OR REPLACE overwrites a row that collides on a unique or primary key; nullif stores an
        // id of 0 as NULL.
        return "INSERT OR REPLACE INTO `SelectionModel` (`ChannelID`,`BouquetID`,`PackageId`,`ServiceId`,`SelectedPrice`,`PackageName`,`PackageType`,`PackageCategory`,`id`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void g(final f_2 statement, final SelectionModel entity) {
        // Positions 1 to 10 must follow the column order in the INSERT text. Each of the eight
        // text columns may be null.
        if (entity.getChannelID() == null) {
          statement.A0(1);
        } else {
          statement.x(1, entity.getChannelID());
        }
        if (entity.getBouquetID() == null) {
          statement.A0(2);
        } else {
          statement.x(2, entity.getBouquetID());
        }
        if (entity.getPackageId() == null) {
          statement.A0(3);
        } else {
          statement.x(3, entity.getPackageId());
        }
        if (entity.getServiceId() == null) {
          statement.A0(4);
        } else {
          statement.x(4, entity.getServiceId());
        }
        if (entity.getSelectedPrice() == null) {
          statement.A0(5);
        } else {
          statement.x(5, entity.getSelectedPrice());
        }
        if (entity.getPackageName() == null) {
          statement.A0(6);
        } else {
          statement.x(6, entity.getPackageName());
        }
        if (entity.getPackageType() == null) {
          statement.A0(7);
        } else {
          statement.x(7, entity.getPackageType());
        }
        if (entity.getPackageCategory() == null) {
          statement.A0(8);
        } else {
          statement.x(8, entity.getPackageCategory());
        }
        statement.V(9, entity.getId());
        // isSelected is stored as 1 or 0. SelectionRepository.readRow reads only 1 back as true.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.V(10, _tmp);
      }
    };
    this.__deletionAdapterOfSelectionModel = new a_2<SelectionModel>(__db) {
      @Override
      public String d() {
        // Rows are matched by id alone; the other fields of the passed model are not compared.
        return "DELETE FROM `SelectionModel` WHERE `id` = ?";
      }

      @Override
      public void g(final f_2 statement, final SelectionModel entity) {
        statement.V(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new e_2(__db) {
      @Override
      public String d() {
        // Removes every row of the table.
        return "DELETE  FROM SelectionModel";
      }
    };
  }

  @Override
  public void delete(final SelectionModel model) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfSelectionModel.h(model);
      __db.r();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insertAll(final List<SelectionModel> modelList) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfSelectionModel.h(modelList);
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
