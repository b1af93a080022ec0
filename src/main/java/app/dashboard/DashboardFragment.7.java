package app.dashboard;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.adapter.OnlyForUAdapter;
import app.adapter.OnlyForUOfferAdapter;
import dealer.DealerInfo;
import util.PrefKeys;
import app.util.DialogHelper2;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.MapAddOnEligbilityResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.DishSmart.DishSmartEligibilityResponse;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.models.GetAttendanceResponse;
import in.evrolor.models.IsdDataRequest;
import in.evrolor.models.faceverification.GetTechCoordinatorPicResponse;
import in.evrolor.models.faceverification.GetTechCoordinatorRequest;
import in.evrolor.models.instant_script.InstantScriptRequest;
import in.evrolor.models.instant_script.InstantScriptResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import listener.OnQuestionOptionSelectedListener;
import listener.ActionListener;

public class DashboardFragment extends Fragment implements View.OnClickListener,
        RequestCallback,
        VcItemsCallback,
        OnQuestionOptionSelectedListener,
        ActionListener,
        FaceVerificationActivity.FaceVerificationListener {

    private i6.b_2 locationClient;
    private Button actionButton;
    public LinearLayout contentLayout2;
    private EditText amountEdit;
    BaseDashboardActivity dashboardActivity;
    private TextView scriptMarqueeText;
    private TextView scriptMessageText;
    FrameLayout containerLayout;
    private EditText commentEdit;
    private DialogHelper2 dialogHelper;
    private ImageView backImageView;
    private AlertDialog alertDialog2;
    private SessionManager preferenceStore;
    LinearLayout loadingLayout;
    int dealerId;
    private Context context;
    private TradeAppService apiService;
    String dealerCode;
    private TextView titleView;
    private AppCompatTextView dishSmartValueText;
    private Button submitButton3;
    private ImageView dishSmartInfoIcon;
    private Button submitButton2;
    private ImageView dishSmartSendIcon;
    ArrayList<BitmapClass> bitmapList = new ArrayList<>();
    private AlertDialog alertDialogTwo = null;
    String addOnLabel;
    ArrayList<Integer> pendingIds;

    private void checkDishSmartEligibility(String msisdn, String service) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SMSID", service);
        map.put("MobileNo", msisdn);
        map.put("Organization", "Northwind");

        f9.e_2 json = new f9.e_2();
        String jsonStr1 = json.t(map);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr1));

        ApiClientFactory.createVoucherClient4().b(TradeAppService.class)
                .obtbSubscriberEligibility(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void onSubscribe(pb.b_2 d) {
                    }

                    @Override
                    public void b(String responseString) {
                        try {
                            if (responseString != null) {

                                AY nativeDes = new AY();
                                String decryptResponse = new String(nativeDes.desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);

                                f9.e_2 json = new f9.e_2();
                                DishSmartEligibilityResponse response = json.j(decryptResponse, DishSmartEligibilityResponse.class);


                                if (response.getErrorCode() == 0) {

                                    if (response.getData() != null && response.getData().getEligibleFlag() == 0) {
                                        dishSmartValueText.setText("Not Eligible");

                                        dishSmartValueText.setBackgroundColor(Color.parseColor("#FAE7E2"));
                                        dishSmartValueText.setTextColor(Color.parseColor("#AA4F33"));
                                        dishSmartInfoIcon.setVisibility(View.VISIBLE);
                                        dishSmartSendIcon.setVisibility(View.GONE);
                                        dishSmartInfoIcon.setOnClickListener(v -> {
                                            dashboardActivity.showAlert(response.getData().getRemark());
                                        });
                                        setInfoViewsVisible(true);
                                    } else if (response.getData() != null && response.getData().getEligibleFlag() == 1) {
                                        dishSmartValueText.setText("Eligible");

                                        dishSmartValueText.setBackgroundColor(Color.parseColor("#EDFBDC"));
                                        dishSmartValueText.setTextColor(Color.parseColor("#659C24"));
                                        dishSmartInfoIcon.setVisibility(View.GONE);
                                        dishSmartSendIcon.setVisibility(View.VISIBLE);
                                        dishSmartSendIcon.setEnabled(true);
                                        dishSmartSendIcon.setOnClickListener(v -> {
                                            DialogHelper2.showSendSmsDialog(response.getData().getRemark(), dashboardActivity, () -> {
                                                if (response.getData() != null && response.getData().getMobileno().length() >= 10) {
                                                    dishSmartSendIcon.setEnabled(false);
                                                    sendSmsToRmn(response.getData().getMobileno(), service, response.getData().getSMSTEXT());
                                                } else {
                                                    dashboardActivity.showAlert("Please update your mobile number.");
                                                }
                                            });
                                        });
                                        setInfoViewsVisible(true);
                                    } else if (response.getData() != null && response.getData().getEligibleFlag() == 2) {
                                        dishSmartValueText.setText("Availed");

                                        dishSmartValueText.setBackgroundColor(Color.parseColor("#EDFBDC"));
                                        dishSmartValueText.setTextColor(Color.parseColor("#659C24"));
                                        dishSmartInfoIcon.setVisibility(View.GONE);
                                        dishSmartSendIcon.setVisibility(View.GONE);
                                        setInfoViewsVisible(true);
                                    } else {
                                        setInfoViewsVisible(false);
                                    }

                                }

                            } else {
                                setInfoViewsVisible(false);
                            }
                        } catch (Exception ex) {
                            setInfoViewsVisible(false);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        setInfoViewsVisible(false);
                    }

                    @Override
                    public void a() {
                    }
                });
    }

    private void showEligibilityDialog(MapAddOnEligbilityResponse.Result result) {

        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        builder.setMessage("Customer are eligible for subscription of any " + result.getRequiredPack() + " Mera Apna Pack channels FREE. Tap OK to choose now. ")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                        if (dashboardActivity.checkInternet()) {
                            openAddonPicker(result);
                        } else {
                            dashboardActivity.showAlert(j0().getString(R.string.msg_no_Internet));
                        }
                    }
                });
        AlertDialog mAlertDialog = builder.create();
        try {
            mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadTechCoordinatorPic() {

        GetTechCoordinatorRequest request = new GetTechCoordinatorRequest();
        request.setUserID(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey()));
        request.setUsertype(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));
        request.setOrganization(1);

        f9.e_2 json = new f9.e_2();
        String jsonStr1 = json.t(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr1));

        ApiClientFactory.createVoucherClient4().b(TradeAppService.class)
                .getDstUserPic(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void onSubscribe(pb.b_2 d) {

                    }

                    @Override
                    public void b(String responseString) {
                        if (responseString != null) {
                            try {
                                dialogHelper.dismissProgress();

                                AY nativeDes = new AY();
                                String decryptResponse = new String(nativeDes.desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);
                                f9.e_2 json = new f9.e_2();
                                GetTechCoordinatorPicResponse response = json.j(decryptResponse, GetTechCoordinatorPicResponse.class);
                                if (response.getErrorCode() == 0) {
                                    Log.d("hycdbb", "profileimage: " + response.getData().get(0).getImage());
                                    if (!response.getData().isEmpty()) {
                                        preferenceStore.putString(PrefKeys.profileImageKey(), response.getData().get(0).getImage());
                                    }
                                } else {
                                    dashboardActivity.showAlert(response.getErrorMsg());
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void a() {

                    }
                });
    }

    private void showMpegOffersDialog(ArrayList<String> specialOffsersList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        LayoutInflater inflater = dashboardActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_listview_mpeg_offers, null);

        builder.setView(dialogView);
        ListView listView = dialogView.findViewById(R.id.attendeesListView);
        TextView offerTypeView = dialogView.findViewById(R.id.txtofferType);

        offerTypeView.setText("MPEG2 Offers");

        OnlyForUAdapter onlyForUAdapter = new OnlyForUAdapter(dashboardActivity, specialOffsersList);
        listView.setAdapter(onlyForUAdapter);


        builder.setPositiveButton("OK", (dialog, which) -> {
            dismissDialog(dialog, which);
        });

        try {
            alertDialogTwo = builder.create();
            if (dashboardActivity != null && alertDialogTwo != null) {
                if (z0() || H0()) {
                    if (!dashboardActivity.isFinishing())
                        alertDialogTwo.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showAlertIfActive(String message) {

        if (dashboardActivity != null && !dashboardActivity.isFinishing())
            dashboardActivity.showAlert(message);

    }

    private void fetchLocationIfOnline(final String code, int brand) {
        if (dashboardActivity.checkInternet())
            withLocation(code, brand);
        else
            dialogHelper.showDialogBox(dashboardActivity.getResources().getString(R.string.no_internet));
    }

    private void showOfferListDialog(ArrayList<OfferOnlyforU> offers) {

        if (dashboardActivity.isFinishing())
            return;

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dashboardActivity);
        LayoutInflater inflater = dashboardActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_listview_ofu, null);

        builder.setView(dialogView);

        ListView listView = dialogView.findViewById(R.id.attendeesListView);
        TextView offerTypeView = dialogView.findViewById(R.id.txtofferType);

        if (offers.size() > 0 && offers.get(0) != null && offers.get(0).getOfferType() != null) {
            offerTypeView.setText(offers.get(0).getOfferType() + " Offer");

        }
        amountEdit.setEnabled(true);
        amountEdit.setClickable(true);
        submitButton3.setEnabled(true);
        submitButton3.setClickable(true);
        submitButton3.setBackgroundColor(j0().getColor(R.color.orange));

        listView.setAdapter(new OnlyForUOfferAdapter(dashboardActivity, offers, 3));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                alertDialogTwo.dismiss();

                try {
                    amountEdit.setText("" + (int) offers.get(position).getAmount());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (loadingLayout != null)
                    loadingLayout.setVisibility(View.GONE);

            }
        });

        try {
            alertDialogTwo = builder.create();
            if (dashboardActivity != null && alertDialogTwo != null) {

                if (z0() || H0()) {

                    if (!dashboardActivity.isFinishing())
                        alertDialogTwo.show();
                }

            }
        } catch (Exception e) {

        }
    }

    // Loads today's attendance record to cache the user's name and profile image.
    private void fetchAttendanceProfile() {
        DialogHelper2 helper = dialogHelper;
        if (helper != null) {
            helper.showProgress();
        }
        String androidId = Settings.Secure.getString(dashboardActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Calendar calendar = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        WifiManager wifiManager = (WifiManager) dashboardActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ipAddress = wifiManager != null ? Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress())
                : null;
        dealerId = DealerInfo.getDealerId(dashboardActivity);
        dealerCode = DealerInfo.getDealerCode(dashboardActivity);
        IsdDataRequest request = new IsdDataRequest(dealerId, dealerCode, androidId, ipAddress, today + " 00:00:00.000",
                today + " 23:59:59", "1", "MT");

        f9.e_2 json = new f9.e_2();
        String jsonStr1 = json.t(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr1));

        ApiClientFactory.createVoucherClient4().b(TradeAppService.class)
                .getAttendance(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void a() {
                        if (dialogHelper != null) {
                            dialogHelper.dismissProgress();
                        }
                    }

                    @Override
                    public void b(String responseString) {
                        try {
                            if (dialogHelper != null) {
                                dialogHelper.dismissProgress();
                            }
                            if (responseString != null) {
                                dialogHelper.dismissProgress();
                                String decryptResponse = new String(new AY().desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);
                                GetAttendanceResponse response = new f9.e_2().j(decryptResponse, GetAttendanceResponse.class);
                                int errorCode = response.getErrorCode();
                                String empty = "";
                                if (errorCode == 0 && response.getData() != null) {
                                    preferenceStore.putString(PrefKeys.userNameKey(),
                                            response.getData().get(0).getName() != null
                                                    ? response.getData().get(0).getName() : "");
                                }
                                if (response.getErrorCode() == 0 && response.getData() != null) {
                                    preferenceStore.putString(PrefKeys.profileImageKey(),
                                            response.getData().get(0).getImageData() != null
                                                    ? response.getData().get(0).getImageData() : empty);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (dialogHelper != null) {
                                dialogHelper.dismissProgress();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (dialogHelper != null) {
                            dialogHelper.dismissProgress();
                        }
                    }

                    @Override
                    public void onSubscribe(pb.b_2 d) {
                    }
                });
    }

    private void loadInstantScript() {
        InstantScriptRequest request = new InstantScriptRequest();
        String userId = SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey());
        if (userId != null && !userId.isBlank()) {
            int id = 0;
            try {
                id = Integer.parseInt(userId.trim());
            } catch (Exception e) {
            }
            request.setUserID(id);
        }
        request.setUserType(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));
        request.setSource("MT");
        request.setBrand(1);

        f9.e_2 json = new f9.e_2();
        String jsonStr1 = json.t(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr1));

        ApiClientFactory.createApiClient().b(TradeAppService.class)
                .getInstantScript(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void b(String responseString) {
                        if (responseString != null) {
                            try {
                                String decryptResponse = new String(new AY().desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);
                                InstantScriptResponse response = new f9.e_2().j(decryptResponse, InstantScriptResponse.class);
                                if (response != null && response.getErrorCode() == 0) {
                                    if (response.getResult() != null && response.getResult().getResponseCode() == 200) {
                                        if (response.getResult().getScriptData() != null
                                                && response.getResult().getScriptData().size() > 0) {
                                            containerLayout.setVisibility(View.VISIBLE);
                                            if (response.getResult().getScriptData().get(0).getScrollMessage() != null) {
                                                scriptMessageText.setText(response.getResult().getScriptData().get(0).getScrollMessage());
                                                scriptMarqueeText.setText(response.getResult().getScriptData().get(0).getScrollMessage());
                                            } else {
                                                containerLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            containerLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    containerLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                containerLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("error", "error: " + t.getMessage());
                        containerLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void a() {
                    }

                    @Override
                    public void onSubscribe(pb.b_2 d) {
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void withLocation(final String code, int brand) {
        if (isLocationEnabled()) {
            dialogHelper.showProgress();
            locationClient.u().e(task -> sendLocation(code, brand, task));
        } else {
            Toast.makeText(dashboardActivity, "Please turn on location", Toast.LENGTH_LONG).show();
            o2(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
