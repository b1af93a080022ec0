/*
 * Listener for notification loading: a message list on success, a counter value, or error text.
 */
package in.evrolor.notification;

import in.evrolor.model.MsgList;

import java.util.List;

public interface NotificationCounterListner {
     void success(List<MsgList> msgString);
     void notificationCounter(int counter);
     void error(String string);
}
