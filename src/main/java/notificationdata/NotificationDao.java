package notificationdata;

/**
 * Room DAO of notification_data_table. Reads go through NotificationDatabaseHelper's own queries.
 */
public interface NotificationDao {
    void insert(NotificationDataEntity notification);
}
