/*
 * Requests the user's notification message list through DishApiClient, using the stored user id,
 * user type, channel id and IMEI. It parses the reply's Data.MsgList into MsgList objects and
 * replaces the local NotificationMsg table with them through ORMLite. It then stops
 * NotificationCounterUpdateService. fetchNotifications hands back the shared response object at
 * once; its fields are set only inside the callback, so they are filled only after onResponse has
 * run. The class also sends a device registration and logs any failure message.
 */
package app.api;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.config2.ChannelIds;
import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.DishApiClient;
import app.network.ResponseCallback;
import app.session.PreferenceReader;
import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import in.evrolor.activity.R;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.DeviceRegistration;
import in.evrolor.model.MsgList;
import in.evrolor.model.NotificationMsg;
import in.evrolor.model.NotificationMsgResponse;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.notification.NotificationCounterUpdateService;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFetcher {
    private Context context;
    /**
     * Single instance reused across fetchNotifications calls, so later fetches overwrite the
     * earlier fields.
     */
    private NotificationMsgResponse response;
    private SessionManager preferences;
    private View view;
    private LinearLayout progressBox;
    public NotificationFetcher(Context context, View view){
        this.context = context;
        response = new NotificationMsgResponse();
        if (view != null) {
            this.view = view;
            // progressBox stays null without a view, so callers passing a null view must use a
            // progressFlag other than 1.
            progressBox = (LinearLayout)view.findViewById(R.id.loadProgressBarBox);
        }
        preferences = SessionManager.obtain(context);
    }

    /**
     * Parses fields such as CreatedOn in the device's default time zone. An unparseable string
     * falls back to the current time instead of null. Text after the seconds is ignored by
     * DateFormat.parse.
     */
    private Date parseDate(String dateString){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException ignored) {
            //do nothing
        }
        return new Date();
    }
    private MsgList parseMessage(JSONObject jsonObject){
        MsgList msgList = new MsgList();
        // Fields are read in this order. The first missing or mistyped key stops the rest, but the
        // partly filled MsgList is still returned. For example, a missing "Details" keeps
        // MsgRowID, Title and Description and leaves Details onward at their defaults.
        try {
            msgList.setMsgRowID(jsonObject.getInt("MsgRowID"));
            msgList.setTitle(jsonObject.getString("Title"));
            msgList.setDescription(jsonObject.getString("Description"));
            msgList.setDetails(jsonObject.getString("Details"));
            msgList.setTnC(jsonObject.getString("TnC"));
            msgList.setCreatedOn(parseDate(jsonObject.getString("CreatedOn")));
            msgList.setReadOn(parseDate(jsonObject.getString("ReadOn")));
            msgList.setStatus(jsonObject.getInt("Status"));
            msgList.setIsRead(jsonObject.getInt("IsRead"));
            msgList.setLinkType(jsonObject.getString("LinkType"));
            msgList.setModuleName(jsonObject.getString("ModuleName"));
        }catch(JSONException ignored){
            //do nothing
        }
        return msgList;
    }
    /**
     * A missing MsgList key gives an empty list. A JSONException partway through keeps the items
     * parsed before it.
     */
    private List<MsgList> parseMessageList(JSONObject json){
        List<MsgList> msgListData = new ArrayList<>();
        try {
            if (json.has("MsgList")) {
                JSONArray msgList = json.getJSONArray("MsgList");
                if (msgList.length() > 0) {
                    for (int i = 0; i < msgList.length(); i++) {
                        JSONObject jsonMsg = msgList.getJSONObject(i);
                        msgListData.add(parseMessage(jsonMsg));
                    }
                }
            }
        }catch(JSONException ignored){
            //do nothing
        }
        return msgListData;
    }
    //save NotificationMessages into database

    private void saveMessages(List<MsgList> msgList){
        DatabaseHelper dbHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

        try {
            Dao<NotificationMsg, Integer> qsDao = dbHelper.getNotificationMsgDao();
            for (int i = 0; i < msgList.size(); i++) {
                NotificationMsg msg = new NotificationMsg();
                msg.setMsgRowID(msgList.get(i).getMsgRowID());
                msg.setTitle(msgList.get(i).getTitle());
                msg.setDescription(msgList.get(i).getDescription());
                msg.setIsRead(msgList.get(i).getIsRead());
                qsDao.create(msg);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Both branches save. Stored rows are deleted only when some exist, so the net effect is that
     * the table holds exactly msgList. loadMessages returning null is treated as empty.
     */
    private void refreshMessages(List<MsgList> msgList){
        if (loadMessages() != null && loadMessages().size() > 0){
            deleteAllMessages();
            saveMessages(msgList);
        }
        else{
            saveMessages(msgList);
        }
    }
    /**
     * Compares each running service's class name with the counter service's fully qualified name.
     * Any match makes the result true.
     */
    private boolean isCounterServiceRunning() {
        Boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("in.evrolor.notification.NotificationCounterUpdateService".equals(service.service.getClassName())){
                isServiceRunning = true;
            }
        }
        return isServiceRunning;
    }

    //delete old notifications from database

    public int deleteAllMessages(){
        DatabaseHelper dbHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        int deletedRows = 0;
        try {
            Dao<NotificationMsg, Integer> msgDao = dbHelper.getDao(NotificationMsg.class);

            DeleteBuilder<NotificationMsg, Integer> deleteList = msgDao.deleteBuilder();
            deletedRows = deleteList.delete();
        }
        catch (SQLException ignored) {
        //do nothing
        }
        return deletedRows;
    }
    /**
     * Returns null, not an empty list, when the query throws. Callers such as refreshMessages
     * check for this.
     */
    public ArrayList<NotificationMsg> loadMessages(){
        DatabaseHelper dbHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        ArrayList<NotificationMsg> messages = null;
        try {
            Dao<NotificationMsg, Integer> msgDao = dbHelper.getDao(NotificationMsg.class);
            messages = (ArrayList<NotificationMsg>) msgDao.queryBuilder().query();

        }
        catch (SQLException ignored) {
        //do nothing
        }
        return messages;
    }
    public NotificationMsgResponse fetchNotifications(final int progressFlag){
        if (progressFlag == 1)
         progressBox.setVisibility(View.VISIBLE);
        String cellIMEINo;
        // A null stored IMEI is sent as "".
        if (preferences.getDecryptedString(PrefKeys.imeiKey()) != null)  cellIMEINo = preferences.getDecryptedString(PrefKeys.imeiKey());
        else cellIMEINo = "";
        Map<String, Object> input = new HashMap<>();
        input.put("userId",PreferenceReader.getStoredInt(context));
        input.put("userType",PreferenceReader.getStoredStringThree(context));
        input.put("appTypeId",ChannelIds.retryLimit);
        input.put("cellIMEINo",cellIMEINo);

        DishApiClient apiClient = new DishApiClient();
        apiClient.sendRequest( input, ApiDomain.PHOENIX_DOMAIN, ApiEndpoint.GetNotificationMsgList.name(), new ResponseCallback() {
            @Override
            public void onResponse(ResponseBuilder responseBuilder) {
                // Success is a response code equal to DialogUtils.getSuccessStatus().
                if (responseBuilder.getResponseCode() == DialogUtils.getSuccessStatus()) {
                        try {
                            JSONObject json = new JSONObject(responseBuilder.getResponse().toString());
                            // A missing ErrorCode throws JSONException and is swallowed, leaving
                            // response unchanged. A non-zero code also leaves it unchanged.
                            if (json.getInt("ErrorCode") == 0 ){
                                List<MsgList> msgList = parseMessageList(json.getJSONObject("Data"));
                                response.setErrorCode(json.getString("ErrorCode"));
                                response.setErrorMsg(json.getString("ErrorMsg"));
                                response.setMsgList(msgList);
                                response.setResult(json.getString("Result"));
                                // An empty list leaves the stored rows untouched rather than
                                // clearing them.
                                if (msgList != null && !msgList.isEmpty()) refreshMessages(msgList);
                            }

                        } catch (JSONException ignored) {
                            //do nothing
                        }
                        // On success the service is stopped only if found running. On failure it
                        // is stopped unconditionally.
                        if (isCounterServiceRunning()) context.stopService(new Intent(context, NotificationCounterUpdateService.class));
                } else {
                        if ( responseBuilder.getResponseMessage() != null) Logger.getLogger( NotificationFetcher.class.getName() ).warning( responseBuilder.getResponseMessage() );
                        context.stopService(new Intent(context, NotificationCounterUpdateService.class));
                }
                // Runs after both branches, so the progress box is hidden whether the call
                // succeeded or failed.
                if (progressFlag == 1)
                    progressBox.setVisibility(View.GONE);
            }
        } );

        // Returned before the callback fills it, unless sendRequest invokes the callback before
        // returning.
        return response;
    }
    public void registerDevice(String deviceRegistrationId, String cellIMEINo, String cellModelNo, String cellManufacturerName){


        DeviceRegistration input = new DeviceRegistration();
        input.setUserID( PreferenceReader.getStoredInt(context) );
        input.setSubUserType( PreferenceReader.getStoredStringThree(context) );
        input.setDeviceRegisterationID(deviceRegistrationId);
        input.setCellIMEINo(cellIMEINo);
        input.setCellMFRName(cellManufacturerName);
        input.setCellMODELNo(cellModelNo);
        // Concatenation with "" sends the channel id as a string here, while fetchNotifications
        // sends it as a number.
        input.setAppTypeID(ChannelIds.retryLimit+"");

        DishApiClient apiClient = new DishApiClient();
        apiClient.sendRequest( input, ApiDomain.PHOENIX_DOMAIN, ApiEndpoint.DeviceRegistration.name(), new ResponseCallback() {
            @Override
            public void onResponse(ResponseBuilder responseBuilder) {
                // A failed registration is only logged, and only when it has a message. Nothing is
                // retried or stored.
                if (responseBuilder.getResponseCode() != DialogUtils.getSuccessStatus()
                        && responseBuilder.getResponseMessage() != null) {
                    Logger.getLogger( NotificationFetcher.class.getName() ).warning( responseBuilder.getResponseMessage() );
                }
            }
        } );

    }
}
