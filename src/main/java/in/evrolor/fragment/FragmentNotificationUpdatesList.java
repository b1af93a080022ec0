/*
 * Fetches the user's notification messages from the REST API through Retrofit and lists them.
 * Tapping a row opens NotificationDetailsActivity. onAttach stores the activity first, and the
 * later callbacks depend on it. onCreate, onCreateView and onResume each point
 * ApplicationProperties at the application context. Every onResume repeats the request, so the
 * list is rebuilt each time the screen comes back into view. The progress box is shown when a
 * request starts and hidden in the response and failure callbacks.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.NotificationDetailsActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiClients;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.component.NotificationMsgListAdapter;
import in.evrolor.model.MsgList;
import in.evrolor.model.NotificationMsg;
import in.evrolor.model.NotificationMsgResponse;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotificationUpdatesList extends BaseContainerFragment {

    private BaseDashboardActivity mBaseActivity;
    private ListView listView;
    private LinearLayout loadProgressBarBox;
    private TextView messgaeview;
    private View mView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken in onAttach so that onCreate, which runs later, already has the activity for its
        // application context.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            // Any exception from this setup is only printed, and the fragment continues.
            ApplicationProperties.getInstance().setmContext(mBaseActivity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {

        // The view and its widget references are created once and reused when the fragment is
        // shown again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_notification_updates, container, false);
            initControls(mView);

            try {
                ApplicationProperties.getInstance().setmContext(mBaseActivity.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        mBaseActivity.setToolbarContent("Latest Updates");

        try {
            ApplicationProperties.getInstance().setmContext(mBaseActivity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Running the request here rather than in onCreateView refreshes the list after returning
        // from the details screen.
        apiCallRequestGetNotificationMsgList();
    }

    public void initControls(View view) {
        listView = (ListView) view.findViewById(R.id.notification_listView);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        messgaeview = (TextView) view.findViewById(R.id.messgaeview);
    }

    private void apiCallRequestGetNotificationMsgList() {
        loadProgressBarBox.setVisibility(View.VISIBLE);
        try {

            // When no client is available, no request is made.
            if (ApiClients.getClient() != null) {

                ApiInterface apiService =
                        ApiClients.getClient().create(ApiInterface.class);

                SharedPreferences prefs = mBaseActivity.getSharedPreferences("DeviceRegistration", Context.MODE_PRIVATE);
                // The device identifier is read from the "DeviceRegistration" preferences and
                // defaults to an empty string when none was stored. It is sent as the last request
                // argument.
                String imeino_pref = prefs.getString("CellIMEINo", "");
                System.out.println("FCM IMEI no is from pref is--> " + imeino_pref);


                // User id and type come from LoginServices, and the app type is a fixed constant.
                Call<NotificationMsgResponse> call = apiService.getNotificationMsgList(LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), Constant.APP_TYPE, imeino_pref);

                // enqueue runs the call off the main thread. Retrofit on Android delivers these
                // callbacks on the main thread, so they can update views directly.
                call.enqueue(new Callback<NotificationMsgResponse>() {
                    @Override
                    public void onResponse(Call<NotificationMsgResponse> call, Response<NotificationMsgResponse> response) {

                        // Only an HTTP 200 whose errorCode equals "0", ignoring case, rebuilds the
                        // list. A 200 with any other code, or any status other than 404, changes
                        // nothing but the progress box.
                        if (response.code() == 200) {
                            if (response.body().getErrorCode().equalsIgnoreCase("0")) {
                                List<MsgList> msgList = response.body().getMsgList();
                                setListDataV1(msgList);
                            }


                        } else if (response.code() == 404) {
                            loadProgressBarBox.setVisibility(View.GONE);
                            messgaeview.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                        // This runs after every response, whatever its code.
                        loadProgressBarBox.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(Call<NotificationMsgResponse> call, Throwable t) {
                        loadProgressBarBox.setVisibility(View.GONE);
                        messgaeview.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception je) {
            je.printStackTrace();
        }
    }

    private void setListData(List<NotificationMsg> msgList) {
    }

    private void setListDataV1(final List<MsgList> msgList) {

        // A new adapter is built on each successful fetch and replaces the previous one.
        NotificationMsgListAdapter adapter = new NotificationMsgListAdapter(mBaseActivity, msgList);

        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        // The list stays visible even when empty, and the message text appears only for an empty
        // list.
        messgaeview.setVisibility(msgList.isEmpty() ? View.VISIBLE : View.GONE);

        // The listener captures this fetch's msgList, so positions map to the rows currently
        // shown.
        InstrumentationCallbacks.setOnItemClickListenerCalled(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent(mBaseActivity, NotificationDetailsActivity.class);
                intent.putExtra("Location", "FromNotificationUpdateList");
                // The "" + prefix turns each value into a String extra, so a row id of 7 is sent
                // as "7".
                intent.putExtra("msgRowID", "" + msgList.get(position).getMsgRowID());
                intent.putExtra("LinkType", "" + msgList.get(position).getLinkType());
                intent.putExtra("ModuleName", "" + msgList.get(position).getModuleName());
                startActivity(intent);


            }
        });
    }
}
