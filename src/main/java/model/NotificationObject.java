package model;

import notificationdata.NotificationDataEntity;

/**
 * The data payload of an FCM message, read by Gson under the column names and stored as a
 * notification_data_table row.
 */
public class NotificationObject extends NotificationDataEntity {
}
