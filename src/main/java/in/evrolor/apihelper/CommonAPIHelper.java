/*
 * Registers this device with the server and keeps a local ORMLite table of notification messages
 * in line with the server's message list. Retrofit requests are enqueued, so their results arrive
 * later in callbacks. A successful reply goes through insertIntoNotificationTbl, which deletes
 * every stored row and then inserts each received MsgList as a NotificationMsg. Screens read the
 * table back for the full list or the unread count, and mark single messages read by their message
 * row id. The progress box is touched only when notificationCountUpdate gets 1, and a fetch ends
 * by stopping NotificationCounterUpdateService.
 */
package in.evrolor.apihelper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.CommonResponse;
import in.evrolor.model.DeviceRegistration;
import in.evrolor.model.MsgList;
import in.evrolor.model.NotificationMsg;
import in.evrolor.model.NotificationMsgResponse;
import in.evrolor.notification.NotificationCounterUpdateService;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.Constant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonAPIHelper {

    private Context mContext;
    private NotificationMsgResponse notificationMsgResponse;
    private View mView;
    private LinearLayout loadProgressBarBox;
    private BaseDashboardActivity mBaseActivity;

    /**
     * loadProgressBarBox is looked up only when a view is given; with a null view it stays null,
     * so such callers must not pass 1 to notificationCountUpdate. The response field starts as an
     * empty object, so notificationCountUpdate never returns null.
     */
    public CommonAPIHelper(Context context,View view){
        this.mContext=context;
        notificationMsgResponse=new NotificationMsgResponse();
        if(view!=null) {
            this.mView = view;
            loadProgressBarBox=(LinearLayout)mView.findViewById(R.id.loadProgressBarBox);
        }
    }

    /**
     * add token to server
     */
    public void sendDeviceTokenToServer(final String deviceToken, final String imeiNumber,
                                        final String modelNumber, final String manufacture) {

        // The payload takes the logged-in user's id and type from LoginServices and the device
        // details from the arguments; the app type is turned into a String by concatenating it
        // with an empty string.
        DeviceRegistration deviceRegistration = new DeviceRegistration();

        deviceRegistration.setUserID(LoginServices.getUserId(mContext));
        deviceRegistration.setSubUserType(LoginServices.getUserType(mContext));
        deviceRegistration.setDeviceRegisterationID(deviceToken);
        deviceRegistration.setCellIMEINo(imeiNumber);
        deviceRegistration.setCellMFRName(manufacture);
        deviceRegistration.setCellMODELNo(modelNumber);
        deviceRegistration.setAppTypeID(Constant.APP_TYPE + "");

        // When no client is available, nothing is sent and neither callback runs.
        if (ApiClients.getClient() != null) {
            ApiInterface apiInterface = ApiClients.getClient().create(ApiInterface.class);
            apiInterface.deviceRegistrationToServer(deviceRegistration).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                    // Only a 200 reply is logged; any other status code passes without a trace.
                    if (response.code() == 200) {
                        Log.i("DeviceRegistration", response.body() + "");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                    Log.e("DeviceRegistration", t.getMessage() + "", t);
                }

            });
        }
    }

    /**
     * Fetch notification messages from the server and store them locally
     */
    public NotificationMsgResponse notificationCountUpdate(final int showProgressbar) {
        // The returned object is the field as it stands when the request is enqueued: the body
        // saved by an earlier successful callback on this helper, or the empty one from the
        // constructor. This request's reply only reaches the field later, in onResponse.
        Log.i("notificationCountUpdate","insert called");
        // Only the value 1 shows the box. Any other value leaves the UI untouched in both
        // callbacks.
        if(showProgressbar==1) {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("DeviceRegistration", Context.MODE_PRIVATE);
        // The value stored under "CellIMEINo" in the "DeviceRegistration" preferences is sent as
        // the device token, or an empty string if nothing was stored.
        String deviceTokenNo = sharedPreferences.getString("CellIMEINo", "");
        try {
            if (ApiClients.getClient() != null) {
                ApiInterface apiInterface = ApiClients.getClient().create(ApiInterface.class);
                apiInterface.getNotificationMsgList(LoginServices.getUserId(mContext),LoginServices.getUserType(mContext),
                        Constant.APP_TYPE,deviceTokenNo).enqueue(new Callback<NotificationMsgResponse>() {
                    @Override
                    public void onResponse(Call<NotificationMsgResponse> call, Response<NotificationMsgResponse> response) {
                        // Replies other than 200 skip storing and the service stop, and only hide
                        // the progress box.
                        if (response.code() == 200) {
                            // An error code of "0", compared ignoring case, marks success; the
                            // body is read without a null check.
                            if(response.body().getErrorCode().equalsIgnoreCase("0")){
                                List<MsgList> msgList = response.body().getMsgList();
                                // The field is replaced on every successful reply, even one with
                                // an empty list, so the next call returns it.
                                notificationMsgResponse = response.body();
                                // A null or empty list leaves the stored rows as they are, instead
                                // of wiping them.
                                if(msgList!=null && !msgList.isEmpty() ) {
                                    insertIntoNotificationTbl(msgList);
                                }
                            }
                            else{
                                Log.i("Error","Error="+response.body().getErrorMsg());
                            }
                            // The service is stopped on any 200 reply, whatever the error code,
                            // and only if it shows up among the running services.
                            if(isTrackServiceRunning()){
                                mContext.stopService(new Intent(mContext, NotificationCounterUpdateService.class));
                            }
                        }
                        if(showProgressbar==1) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NotificationMsgResponse> call, @NonNull Throwable t) {
                        if(showProgressbar==1) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                        // A failed request stops the service without first checking whether it
                        // runs.
                        mContext.stopService(new Intent(mContext, NotificationCounterUpdateService.class));

                    }
                });
            }
        } catch (Exception exception) {
            // Only exceptions raised while building or enqueueing the request land here. The
            // callbacks run later, outside this try block.
            exception.printStackTrace();
        }
        return notificationMsgResponse;
    }

    /**
     * The table ends up holding exactly the given list. For example, 3 stored rows and 5 received
     * items lead to 3 deletes and 5 inserts. The emptiness check runs a full query, and a second
     * one when the first finds rows.
     */
    private void insertIntoNotificationTbl(List<MsgList> msgList){
        if(getNotificationMsgListFromTable()!=null && getNotificationMsgListFromTable().size()>0){
            deleteNotificationDataFromDataBase();
            insertIntoNotificationTable(msgList);
        }else{
            insertIntoNotificationTable(msgList);
        }
    }


    private void insertIntoNotificationTable(List<MsgList> msgList){
        Dao<NotificationMsg,Integer>notificationMsgDao=null;
        DatabaseHelper databaseHelper=OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
        try {
            notificationMsgDao=databaseHelper.getNotificationMsgDao();
            // Each item is copied field by field into a new row, and create inserts one row per
            // item with no duplicate check. A SQLException ends the loop, and rows inserted before
            // it stay.
            for(int i=0;i<msgList.size();i++) {
                NotificationMsg notificationMsg = new NotificationMsg();
                notificationMsg.setMsgRowID(msgList.get(i).getMsgRowID());
                notificationMsg.setTitle(msgList.get(i).getTitle());
                notificationMsg.setDescription(msgList.get(i).getDescription());
                notificationMsg.setIsRead(msgList.get(i).getIsRead());
                notificationMsgDao.create(notificationMsg);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored message, an empty list when the table is empty, or null when the query
     * throws.
     */
    public ArrayList<NotificationMsg> getNotificationMsgListFromTable(){
        ArrayList<NotificationMsg> notificationMsgs=null;
        QueryBuilder qb;
        Dao<NotificationMsg,Integer>notificationMsgDao=null;
        DatabaseHelper databaseHelper=OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
        try {
            Log.d("getting","get List");
            notificationMsgDao=databaseHelper.getDao(NotificationMsg.class);
            qb = notificationMsgDao.queryBuilder();
            notificationMsgs=(ArrayList<NotificationMsg>)qb.query();
        } catch (SQLException e) {
            Logger.getLogger(e.getMessage());
        }
        return  notificationMsgs;
    }

    public int getUnreadNotificationCount(){
        ArrayList<NotificationMsg> notificationMsgs=null;
        QueryBuilder qb;
        Dao<NotificationMsg,Integer>notificationMsgDao=null;
        DatabaseHelper databaseHelper=OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
        try {
            Log.d("Highlight","get highlights");
            notificationMsgDao=databaseHelper.getDao(NotificationMsg.class);
            qb = notificationMsgDao.queryBuilder();
            // Counts rows whose IsRead column equals 0, by fetching them and taking the list size.
            qb.where().eq("IsRead", 0);
            notificationMsgs=(ArrayList<NotificationMsg>)qb.query();
        } catch (SQLException e) {
            Logger.getLogger(e.getMessage());
        }
        // A failed query gives a count of 0.
        return  notificationMsgs!=null?notificationMsgs.size():0;
    }


    /**
     * The delete builder has no where clause, so every row is removed. The return value is the
     * number of rows deleted, or 0 on SQLException.
     */
    public int deleteNotificationDataFromDataBase(){
        int deleteStatus=0;
        // Logging the current size runs one extra full query before the delete.
        Log.i("Notification","NotificationFromTable="+getNotificationMsgListFromTable().size());
        DeleteBuilder<NotificationMsg,Integer> deleteBuilder=null;
        Dao<NotificationMsg,Integer>notificationMsgDao=null;
        DatabaseHelper databaseHelper=OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
        try {
            notificationMsgDao=databaseHelper.getDao(NotificationMsg.class);
            deleteBuilder=notificationMsgDao.deleteBuilder();
            deleteStatus=deleteBuilder.delete();
            Log.i("deleteStatus","deleteStatus="+deleteStatus);
        } catch (SQLException e) {
            Logger.getLogger(e.getMessage());
        }
        return deleteStatus;
    }


    /**
     * Sets isRead to 1 on every row whose msgRowID equals rowId. The method returns 0 whatever the
     * update changed.
     */
    public int updateNotificationDataFromDataBase(int rowId){
        UpdateBuilder<NotificationMsg,Integer> updateBuilder=null;
        Dao<NotificationMsg,Integer>notificationMsgDao=null;
        DatabaseHelper databaseHelper=OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
        try {
            notificationMsgDao=databaseHelper.getDao(NotificationMsg.class);
            updateBuilder=notificationMsgDao.updateBuilder();

            updateBuilder.updateColumnValue("isRead", 1);
            updateBuilder.where().eq("msgRowID", rowId);
            updateBuilder.update();
        } catch (SQLException e) {
            Logger.getLogger(e.getMessage());
        }
        return 0;
    }

    /**
     * Fetches the same list as notificationCountUpdate but shows no progress box, leaves the
     * response field alone and stops no service.
     */
    public void apiCallRequestGetNotificationMsgList() {
        if (ApiClients.getClient() != null) {
            ApiInterface apiInterface = ApiClients.getClient().create(ApiInterface.class);
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("DeviceRegistration", Context.MODE_PRIVATE);
            String deviceTokenNo = sharedPreferences.getString("CellIMEINo", "");
            apiInterface.getNotificationMsgList(LoginServices.getUserId(mContext),LoginServices.getUserType(mContext),
                    Constant.APP_TYPE,deviceTokenNo).enqueue(new Callback<NotificationMsgResponse>() {
                @Override
                public void onResponse(Call<NotificationMsgResponse> call, Response<NotificationMsgResponse> response) {
                    if (response.code() == 200) {

                        if(response.body().getErrorCode().equalsIgnoreCase("0")){
                            List<MsgList> msgList = response.body().getMsgList();

                            if(msgList != null){
                                ArrayList<NotificationMsg> notificationMsgList = getNotificationMsgListFromTable();
                                // The table is replaced only when it holds fewer rows than the
                                // server sent. For example, 4 stored rows and 6 received items
                                // lead to a replace, while 6 and 6 keep the table. A null result
                                // from a failed query skips the insert.
                                if(notificationMsgList != null && notificationMsgList.size() < msgList.size()){
                                    insertIntoNotificationTbl(msgList);
                                }
                            }
                        }else{
                            Log.i("Error","Error=" + response.body().getErrorMsg());
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<NotificationMsgResponse> call, @NonNull Throwable t) {
                    Logger.getLogger(t.getMessage());
                }
            });
        }
    }

    /**
     * Checks every running service reported by ActivityManager and reports true when any of them
     * has the class name of NotificationCounterUpdateService.
     */
    private boolean isTrackServiceRunning() {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        Boolean isTrackServiceRunning = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotificationCounterUpdateService.class.getName().equals(service.service.getClassName())) {
                isTrackServiceRunning = true;
            }
        }
        return isTrackServiceRunning;
    }

}
