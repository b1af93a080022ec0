package app.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SliderAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppSession;
import app.ids.RmtDealerListFragment;
import app.json.JsonMapper;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.NullSafe;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import reactive.io.IoScheduler;
import reactive.observer.ResponseObserver;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import reactive.mainthread.MainScheduler;
import reactive.disposable.Disposable;
import app.listener.ActionListener;
import app.listener.OnQuestionOptionSelectedListener;

import in.evrolor.Model.BSPAutoRenewal.BSPAutoRenewalRequest;
import in.evrolor.Model.BSPAutoRenewal.BSPAutoRenewalResponse;
import in.evrolor.Model.BSPAutoRenewal.BSPAutoRenewalResult;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.EPRSKittyRechargeActivity;
import in.evrolor.activity.EPRSRechargeActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RMTCustomerStatusActivity;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.SliderImge_New;
import in.evrolor.model.Subscriber;
import in.evrolor.utilities.CustomException;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceStatusListener {

    private DialogHelper2 dialogHelper;

    private RelativeLayout updateLayout;
    private TextInputEditText vcNumberInput;

    private EditText vcNumberInput2;

    private ImageView logoImage;

    // --- View Hooks ---
    private TextView titleText, hotelNameText, addressText, discountView, activeConnectionText;
    private Button submitButton1, submitButton2;
    private Button onlyForYouButton;
    String entityType = "";
    String messageText;
    ProgressBar sliderProgressBar;


    private TextView packageNameView, autoRenewText;
    Button refreshButton;
    private String lastRequest;
    private Boolean lastResult;
    String hotelName, hotelAddress, hotelRooms, activeConnectionValue;

    private AutoScrollViewPager sliderPager;

    String appliedOffer;

    ArrayList<BitmapClass> bitmapList = new ArrayList<>();

    LinearLayout bottomLayout, vcStatusLayout, checkLayout, buttonLayout,
            bottomLayout2, footerLayout, completeLayout, extraLayout, loadingLayout;

    ImageView vcStatusIcon;
    TextView vcStatusText;
    private AlertDialog alertDialog2;

    private Context context;
    private TradeAppService apiService;
    private SessionManager preferenceStore;

    BaseDashboardActivity dashboardActivity;
    int dealerId;

    // --- State Objects ---
    private ArrayList<SliderImge_New> sliderImages = null;
    private Subscriber subscriber = null;

    DishApiClient accountResponse;

    private String lastVcNumber = "";
    private String errorDescription = "";

    private View rootView2;
    private String[] permissionsArray;
    double pendingAmount;


    /**
     * Binds VC search input, validates entered number, fetches hotel details,
     * and updates UI when VC changes or searching hotel information.
     */
    private void bindVcSearchViews(View rootView)
    {
        vcNumberInput = rootView.findViewById(R.id.etVcNumber);
        packageNameView = rootView.findViewById(R.id.ivSearchHotel);

        hotelNameText = rootView.findViewById(R.id.txthotelname);
        addressText = rootView.findViewById(R.id.txthotelAddress);
        discountView = rootView.findViewById(R.id.txthotelrooms);
        activeConnectionText = rootView.findViewById(R.id.txthotelactiveconn);
        refreshButton = rootView.findViewById(R.id.btnRefresh);
        bottomLayout = rootView.findViewById(R.id.details_layout);
        vcStatusLayout = rootView.findViewById(R.id.ll_vc_status);
        vcStatusText = rootView.findViewById(R.id.vcstatustxt);
        vcStatusIcon = rootView.findViewById(R.id.ivstatus);
        bottomLayout.setVisibility(View.GONE);
        vcNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (lastResult && lastRequest != null && !lastRequest.isEmpty() && lastRequest.equals(s.toString())) {
                    hotelNameText.setText(hotelName);
                    addressText.setText(hotelAddress);
                    discountView.setText(hotelRooms);
                    activeConnectionText.setText(activeConnectionValue);
                    bottomLayout.setVisibility(View.VISIBLE);
                    vcStatusLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    vcStatusLayout.setVisibility(View.GONE);
                    hotelNameText.setText("");
                    addressText.setText("");
                    discountView.setText("");
                    activeConnectionText.setText("");
                }
            }
        });
        packageNameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (vcNumberInput.getText() != null && !vcNumberInput.getText().toString().isEmpty() && isValidVcNumber(vcNumberInput.getText().toString())) {
                    loadHotelDetails(vcNumberInput.getText().toString());
                } else {
                    dashboardActivity.showAlert("Please enter a valid VC Number");
                }
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hotelNameText.getText().toString() != null && !hotelNameText.getText().toString().isEmpty()) {
                    submitSurvey();
                } else {
                    dashboardActivity.showAlert("Please search hotel details first");
                }
            }
        });

    }

    /**
     * Setup menu click before marking attendance,
     * Validates camera permission status and either
     * starts Face Verification or shows permission dialogs.
     */
    private void setupMenuButtons(View rootView)
    {
        bottomLayout2 = rootView.findViewById(R.id.lyMarkAttandance);
        footerLayout = rootView.findViewById(R.id.lynewInstallation);
        buttonLayout = rootView.findViewById(R.id.lyEprsLogin);
        checkLayout = rootView.findViewById(R.id.lyEprsRecharge);
        completeLayout = rootView.findViewById(R.id.lyRmtlead);
        extraLayout = rootView.findViewById(R.id.lyKittyRecharge);

        if (preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()).equalsIgnoreCase("ISDRT") || preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()).equalsIgnoreCase("ISDRO")) {
            completeLayout.setVisibility(View.VISIBLE);
        } else {
            completeLayout.setVisibility(View.GONE);
        }

        // Request permission at runtime if not already granted
        if (ContextCompat.checkSelfPermission(dashboardActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(dashboardActivity, new String[]{Manifest.permission.CAMERA}, 100);
        }


        bottomLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(dashboardActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // If permission is denied, check if we should show a rationale
                    if (ActivityCompat.shouldShowRequestPermissionRationale(dashboardActivity, Manifest.permission.CAMERA)) {
                        // If we should show a rationale, ask for permission again
                        ActivityCompat.requestPermissions(dashboardActivity, new String[]{Manifest.permission.CAMERA}, 100);
                    } else {
                        // User denied with "Don’t ask again", show dialog to guide to app settings
                        new AlertDialog.Builder(dashboardActivity)
                                .setMessage("Camera permission is needed, but you've denied it permanently. Please enable it from the app settings.")
                                .setPositiveButton("Go to Settings", (dialog, which) -> openAppSettings(dialog, which))
                                .setNegativeButton("Cancel", (dialog, which) -> showCameraRequiredMessage(dialog, which))
                                .create()
                                .show();
                    }
                } else {
                    // Permission is granted, proceed with marking attendance
                    if (preferenceStore.getDecryptedString(PrefKeys.profilePicKey())!=null && !preferenceStore.getDecryptedString(PrefKeys.profilePicKey()).trim().isEmpty()) {
                        openFaceVerification(false, "isISDUser");
                    } else {
                        DialogHelper2.showErrorDialog("Please Upload your profile pic first.", dashboardActivity);
                    }
                }
            }

            // Function to open app settings
            private void openAppSettings(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", dashboardActivity.getPackageName(), null));
                startActivity(intent);
            }

            // Function to show message if user cancels
            private void showCameraRequiredMessage(DialogInterface dialog, int which) {
                Toast.makeText(dashboardActivity, "Camera permission is required to use this feature.", Toast.LENGTH_SHORT).show();
            }
        });


        footerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentManager fem = getParentFragmentManager();
                Fragment toFragment = new RmtDealerListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("entityType", entityType);
                toFragment.setArguments(bundle);
                if (fem != null) {
                    fem.beginTransaction().replace(R.id.container_place_holder, toFragment, "FragmentRMTDL").
                            addToBackStack("FragmentRMTDL").commit();

                }


            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dashboardActivity != null) {
                    startActivity(new Intent(dashboardActivity, EPRSRechargeActivity.class));
                }
            }
        });
        buttonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment toFragment = new SettingFragment();
                FragmentManager fragmentManager = getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("EntityType", "ISD");
                toFragment.setArguments(bundle);
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, toFragment, "FragmentSetting").addToBackStack("FragmentSetting").commit();
                }
            }
        });

        extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PinStore.hasSavedIndex(dashboardActivity)) {
                    dashboardActivity.showAlertEPRSSetting(getString(R.string.account_not_configured));
                }
                startActivity(new Intent(dashboardActivity, EPRSKittyRechargeActivity.class));
            }
        });


        completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(dashboardActivity, RMTCustomerStatusActivity.class));
            }
        });
        loadAttendance();
    }

    /**
     * Refreshes data for the current subscriber, or shows an invalid VC message
     * when no usable VC number is available.
     */
    private void refreshSubscriberStatus()
    {
        if (AppSession.getInstance().pageCount == 1 && subscriber != null) {
            if (NullSafe.nullToZero(subscriber.getVcNo()).equalsIgnoreCase("0")) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                Toast.makeText(getContext(), getString(R.string.invalid_vc), Toast.LENGTH_SHORT).show();
            } else {
                fetchPackageChangeInfo(subscriber.getVcNo(), subscriber.getBizOperationType());
            }
        } else {
            if (subscriber != null && subscriber.getVcNo().length() > 0) {
                loadOnlyForUOffers("" + NullSafe.nullToZero(subscriber.getVcNo()), 3);
            } else {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
            }
        }
        loadSubscriberDetails();

    }

    /**
     * Binds dashboard UI components, loads slider images, and sets up click listeners for various dashboard actions.
     */
    private void bindDashboardViews(View rootView)
    {
        try {
            updateLayout = rootView.findViewById(R.id.newupdateLayout);
            TextView tvMarkAttandance = rootView.findViewById(R.id.attendance_tv);
            TextView tvInstallation = rootView.findViewById(R.id.installation_tv);

            RecyclerView recyclerDash = rootView.findViewById(R.id.recycler_dashboard);
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
            shimmerLayout.setVisibility(View.VISIBLE);
            recyclerDash.setVisibility(View.GONE);

            sliderProgressBar = rootView.findViewById(R.id.loadProgressBarSlider);

            loadActivations(recyclerDash, shimmerLayout);

            tvMarkAttandance.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    FragmentManager fragmentManager = getParentFragmentManager();
                    MarkAttendanceFragment markAttendanceFragment2 = MarkAttendanceFragment.newInstance();
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder, markAttendanceFragment2,
                                "ISDMarkAttendanceFragment").addToBackStack("ISDMarkAttendanceFragment").commit();
                    }

                }
            });
            tvInstallation.setOnClickListener(view2 -> onStockTypeClick(view2));
            rootView2 = rootView;


            setupImageSlider(rootView); // Setup image slider


            if (sliderImages != null && dashboardActivity != null) {
                if (sliderImages.size() > 0) {
                    SliderAdapter adapter = new SliderAdapter(dashboardActivity, sliderImages);
                    sliderPager.setAdapter(adapter);
                }

                // Load banner data for the dashboard
                loadBannerDashboard(dealerId, appliedOffer);

            } else {
                // Load banner data for the dashboard
                loadBannerDashboard(dealerId, appliedOffer);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Validates the entered VC or mobile number and starts the matching subscriber lookup.
     */
    private void searchSubscriber()
    {
        submitButton2.setEnabled(false);
        setInfoViewsVisible(false);

        if (autoRenewText != null) {
            autoRenewText.setVisibility(View.GONE);
        }
        clearForm();

        String lookupKey = vcNumberInput2.getText().toString().trim();

        if (lookupKey.length() >= 11 && lookupKey.length() <= 30) {
            new SubscriberLookupTask().execute("", lookupKey);
        } else if ((lookupKey.startsWith("0") || lookupKey.startsWith("1")) && lookupKey.length() >= 11) {
            new SubscriberLookupTask().execute("", lookupKey);
        } else if ((lookupKey.startsWith("9") || lookupKey.startsWith("8") || lookupKey.startsWith("7") || lookupKey.startsWith("6")) &&
                lookupKey.length() == 10) {
            try {
                accountResponse.loadVcItemsByNumber(lookupKey, this);
            } catch (CustomException e) {
                throw new RuntimeException(e);
            }
        } else {
            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
            submitButton2.setEnabled(true);
        }
    }

    /**
     * Calls API to insert non-contactable subscriber details and processes the response.
     */
    private void submitNonContactableUpdate(String subscriberId,
                                            String subscriberItemNo,
                                            String mobileNo,
                                            String alternateMobileNo,
                                            String address1,
                                            String address2,
                                            String landmark,
                                            String pinCodeId,
                                            String cityId) {

        if (dashboardActivity.checkInternet()) {
            if (context != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                HashMap<String, String> valuesMap = new HashMap<>();
                valuesMap.put("NonContactableSubsID", subscriberId);
                valuesMap.put("SubscriberItemNo", subscriberItemNo);
                valuesMap.put("EntityType", PreferenceReader.getStoredStringThree(dashboardActivity));
                valuesMap.put("EntityID", "" + (PreferenceReader.getStoredInt(dashboardActivity)));
                valuesMap.put("TranSource", "M");
                valuesMap.put("SubscriberMobileNo", mobileNo);
                valuesMap.put("SubscriberAlternateMobileNo", alternateMobileNo);
                valuesMap.put("SubscriberAddress1", address1);
                valuesMap.put("SubscriberAddress2", address2);
                valuesMap.put("SubscriberLandmark", landmark);
                valuesMap.put("SubscriberPinCodeID", pinCodeId);
                valuesMap.put("SubscriberCityID", cityId);

                AY nativeDes = new AY();
                String json = new JsonMapper().toJson(valuesMap);

                EncodedRequestt encodedRequest = new EncodedRequestt();
                encodedRequest.setInputData(nativeDes.desENC(json));

                ApiCall<String> call = ApiClientFactory
                        .createApiCallClientAltHttps(context)
                        .create(TradeAppService.class)
                        .insertNonContactableSubsDetails(encodedRequest);

                call.enqueue(new ApiCallback<String>() {

                    @Override
                    public void onResponse(ApiCall<String> apiCall, ApiResponse<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && !response.body().isEmpty()) {

                                String encrypted = response.body();
                                String decrypted = new String(nativeDes.desDC(encrypted));

                                try {
                                    JSONObject jsonObject = new JSONObject(decrypted);
                                    if(jsonObject.getInt("ErrorCode")==0)
                                    {
                                        String resultData = jsonObject.getJSONObject("Result").getJSONObject("Data").getInt("ErrorCode") + "";
                                        if (resultData.equalsIgnoreCase("0")) {
                                            errorDescription = jsonObject.getJSONObject("Result").getJSONObject("Data").getString("ErrorDescription");
                                            if (!errorDescription.isEmpty()) {
                                                permissionsArray = errorDescription.split(",");
                                                onlyForYouButton.setEnabled(true);
                                                onlyForYouButton.setClickable(true);
                                                onlyForYouButton.setBackgroundColor(getResources().getColor(R.color.orange));
                                                if (permissionsArray != null && permissionsArray[0].equalsIgnoreCase("Success") && alertDialog2 != null) {
                                                    alertDialog2.dismiss();
                                                    Toast.makeText(getContext(), getString(R.string.request_successfull), Toast.LENGTH_SHORT).show();

                                                }
                                            } else {
                                                if (alertDialog2 != null) {
                                                    alertDialog2.dismiss();
                                                }
                                                dialogHelper.showDialogOnly(getString(R.string.unable_to_process));
                                            }

                                        } else {
                                            dialogHelper.showDialogOnly(jsonObject.getString("ResultDesc"));
                                        }
                                    } else {
                                        dialogHelper.showDialogOnly(jsonObject.getString("ResultDesc"));
                                    }

                                } catch (JSONException e) {
                                }
                            } else {
                                showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                        }
                        loadingLayout.setVisibility(View.GONE);
                        onlyForYouButton.setEnabled(true);
                        onlyForYouButton.setClickable(true);
                        onlyForYouButton.setBackgroundColor(getResources().getColor(R.color.orange));
                        refreshSubscriberStatus();
                        sendAmountRequest(0);
                    }

                    @Override
                    public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                        loadingLayout.setVisibility(View.GONE);
                        showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                    }
                });
            }
        } else {
            showAlertIfActive(context.getResources().getString(R.string.Check_internet));
        }
    }

    public static boolean isValidVcNumber(String phone) {
        if (phone.startsWith("015") || phone.startsWith("01") || phone.startsWith("02") || phone.startsWith("03") || phone.startsWith("07")) {
            if (isNumeric(phone))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    public static boolean isValidMobileNumber(CharSequence phone) {
        if (phone.length() != 10) {
            return false;
        }
        if ((phone.toString().startsWith("9") || phone.toString().startsWith("8") || phone.toString().startsWith("7") || phone.toString().startsWith("6")) && phone.toString().length() == 10) {
            return android.util.Patterns.PHONE.matcher(phone)
                    .matches();
        } else {
            return false;
        }
    }

    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return java.util.regex.Pattern.compile("[0-9]+").matcher(str).matches();
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) dashboardActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void sendAutoRenewalRequest(Double balanceCheck) {
        BSPAutoRenewalRequest request = new BSPAutoRenewalRequest();

        if (subscriber != null) {
            request.setSmsid(String.valueOf(subscriber.smsId));
        } else {
            request.setSmsid(DialogHelper2.lastMessage);
        }
        request.setOrganization("DishTV");
        request.setCurrentBalance(balanceCheck);
        JsonMapper mapper = new JsonMapper();
        String json = mapper.toJson(request);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));

        ApiClientFactory
                .createServiceRequestClient()
                .create(TradeAppService.class)
                .getBspRenewalRemainingDay(encodedRequest)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (subscriber != null) {
                                DialogHelper2.lastMessage = String.valueOf(subscriber.smsId);
                                String decrypted = new String(new AY().desDC(response));

                                BSPAutoRenewalResponse apiResponse = mapper.fromJson(decrypted, BSPAutoRenewalResponse.class);

                                if (apiResponse.getErrorCode() == 0) {
                                    if (apiResponse.getData() != null) {
                                        BSPAutoRenewalResult data = apiResponse.getData();
                                        if (data.getMsg() != null && !data.getMsg().isEmpty()) {
                                            autoRenewText.setVisibility(View.VISIBLE);
                                            autoRenewText.setText(data.getMsg());
                                        } else {
                                            autoRenewText.setVisibility(View.GONE);
                                        }
                                    } else {
                                        autoRenewText.setVisibility(View.GONE);
                                    }
                                } else {
                                    autoRenewText.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        autoRenewText.setVisibility(View.GONE);
                    }
                });
    }

}
