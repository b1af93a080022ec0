package notificationdata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's implementation of NotificationDao. The bind indexes follow the column list of the insert.
 */
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationDataEntity> __insertionAdapterOfNotificationDataEntity;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDataEntity = new EntityInsertionAdapter<NotificationDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh key.
        return "INSERT OR ABORT INTO `notification_data_table` (`MessageRowID`,`Type`,`Title`,`Message`,`ImageUrl`,`RedirectionName`,`RedirectionType`,`Expireunixtime`,`NotificationType`,`ButtonTitle`,`UTMKeyword`,`priority`,`isFav`,`isRead`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDataEntity value) {
        if (value.getMessageRowID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMessageRowID());
        }
        bindText(stmt, 2, value.getType());
        bindText(stmt, 3, value.getTitle());
        bindText(stmt, 4, value.getMessage());
        bindText(stmt, 5, value.getImageUrl());
        bindText(stmt, 6, value.getRedirectionName());
        bindText(stmt, 7, value.getRedirectionType());
        if (value.getExpireunixtime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExpireunixtime());
        }
        bindText(stmt, 9, value.getNotificationType());
        bindText(stmt, 10, value.getButtonTitle());
        bindText(stmt, 11, value.getUtmKeyword());
        bindText(stmt, 12, value.getPriority());
        if (value.getIsFav() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getIsFav());
        }
        stmt.bindLong(14, value.getIsRead());
        stmt.bindLong(15, value.getId());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  @Override
  public void insert(NotificationDataEntity notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationDataEntity.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
