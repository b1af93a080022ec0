package in.evrolor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.Subscriber;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utility.UserValidation;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment sends the chosen pack and the subscriber's recharge state on to the ala-carte
 * screens. As the radio button listener of MultiVCSelectionAdapter, it also receives selection
 * callbacks from the multi-VC list.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner {

    public Subscriber subscriber;
    private BaseDashboardActivity mBaseActivity;
    private Context mContext;

    private Button btn_rechargeUpgrade_PackChange;
    private EditText mobileNoETxt;
    private String subscriberSchemeName = "";
    private Integer subscriberSchemeID = 0, subscriberCurrentSchemeID = 0;
    private int applicableOfferID = 0;
    private int langZoneID = 0;
    private int zonalPackID = 0;
    private int offerPackageID = 0;
    private int virtualPackID = 0;
    private String langZoneName = "";
    private PackagePriceDetails mPackagePriceDetails = null;

    private boolean isAdv;
    private String rechargeProcessType = "";
    private String rechargeType = "";
    private String regionalPackName1 = "-", regionalPackName2 = "-";
    /**
     * The payterm defaults to 1 until one is chosen.
     */
    private Integer paytermID = 1;
    private double paytermDiscount = 0.00;

    private int isEMIChecked = 0;
    private int isAnuualPackSub = 0;
    private double totalRemainingEMIAmnt = 0.00;
    private double currentAmntBalance = 0.00;

    private double taxAmount = 0.00;
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    private int isCustomerTypeID = 0;
    private ApiInterface apiInterface;
    private LinearLayout loadProgressBarBox;


    /**
     * Confirmation dialog for a downgrade that loses channels; confirming registers a complaint.
     *
     * @param actid activation id
     */
    private void ChannelLossInfoAlert(int actid) {

        final Dialog paytermConfirmationDialog = new Dialog(mBaseActivity);
        paytermConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, or Android throws when the window
        // feature is requested.
        paytermConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paytermConfirmationDialog.setContentView(R.layout.dialog_downgrade);
        paytermConfirmationDialog.setTitle("");

        TextView text = (TextView) paytermConfirmationDialog.findViewById(R.id.dialog_tv);
        text.setText("You are about to move to " + subscriberSchemeName + " By doing this you will Loss Channels.");

        final TextView linkurl = (TextView) paytermConfirmationDialog.findViewById(R.id.linkurlclick);
        linkurl.setPaintFlags(linkurl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Button optButton = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_positive_btn);
        Button cancelButton = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_negative_btn);

        cancelButton.setTextSize(12);
        optButton.setTextSize(12);

        linkurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Encoded String
                String encoded_subscriberSchemeID = "";
                String encoded_subscriberSmsID = "";
                String encoded_subscriberSchemename= "";

                //Encode Subcriber Schemeid.
                byte[] data = new byte[0];
                // UTF-8 is a charset every Java platform must support, so this catch does not run
                // in practice. If it did, the encoded value would stay "" and the URL parameter
                // would be empty.
                try {
                    data= String.valueOf(subscriberSchemeID).getBytes("UTF-8");
                    // NO_WRAP keeps the Base64 text on one line, so no line break ends up inside
                    // the query string.
                    encoded_subscriberSchemeID = Base64.encodeToString(data, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //Encode Subscriber Sms ID.
                byte[] data1 = new byte[0];
                try {
                    data1= String.valueOf(subscriberSMSID).getBytes("UTF-8");
                    encoded_subscriberSmsID = Base64.encodeToString(data1, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //Encode Subscriber Scheme name.
                byte[] data2 = new byte[0];
                try {
                    data2= String.valueOf(subscriberSchemeName).getBytes("UTF-8");
                    encoded_subscriberSchemename = Base64.encodeToString(data2, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The scheme ID, pack name and SMS ID are sent as Base64 values in the query
                // parameters f, packname and smsid.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Configuration.GainLossChannel_page+"f="+encoded_subscriberSchemeID+"&packname="+encoded_subscriberSchemename+"&smsid="+encoded_subscriberSmsID));
                mBaseActivity.startActivity(browserIntent);

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paytermConfirmationDialog.dismiss();

            }
        });

        optButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, then the downgrade complaint task is started. The
                // task is not started when the user cancels.
                paytermConfirmationDialog.dismiss();

                new ComplainAgainstDowngradeDataTask().execute();
            }
        });

        // The dialog is shown only while the activity is alive, because showing a dialog on a
        // finishing activity fails. It cannot be cancelled, so only the two buttons close it.
        // Tapping the link leaves it open.
        if (!mBaseActivity.isFinishing()) {
            paytermConfirmationDialog.setCancelable(false);
            paytermConfirmationDialog.show();
        }
    }

    /**
     * Builds the full argument bundle for the next screen and replaces the container with it. The
     * transaction is added to the back stack, so pressing back returns here.
     */
    public void MakeDowngrade() {

        String selectedAdditionalPackageList = "0";

        // The second regional pack name is always sent as "", whatever it held before.
        regionalPackName2 = "";
        if (langZoneID != 11) {
            selectedAdditionalPackageList = GetSelectedAdditionalPackageList();

            // With SWITCH_APP 2, the list from GetSelectedAdditionalPackageList is replaced by the
            // Zing additional IDs, and the ala-carte price is set. This is the only place in this
            // method where mSelectedAlacartePrice changes, so with other switch values it keeps
            // its earlier value.
            if(ApplicationProperties.getInstance().SWITCH_APP==2) {
                mSelectedAlacartePrice=getSelectedAlacarteRPWithPrice();
                selectedAdditionalPackageList=getselectedZingAdditionalID();
            }

        } else {
            // langZoneID 11 takes the plain additional package list and never the SWITCH_APP 2
            // override.
            if(langZoneID == 11) {
                selectedAdditionalPackageList = GetSelectedAdditionalPackageList();
            }
        }


        FragmentRechargeUpgradeOptionalAlaCarte mFragmentRechargeUpgradeOptionalAlaCarte = new FragmentRechargeUpgradeOptionalAlaCarte();

        FragmentManager fmgr = mBaseActivity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("vcno", subscriber.getVcNo());
        bundle.putInt("smsID", subscriber.getSmsId());
        // subscriberSchemeID is an Integer that putInt unboxes, so it must never be null here.
        bundle.putInt("subscriberSchemeID", subscriberSchemeID);
        bundle.putInt("virtualPackID", virtualPackID);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        bundle.putInt("langZoneID", langZoneID);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferID);
        bundle.putInt("zonalPackID", zonalPackID);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putInt("offerPackageID", offerPackageID);
        bundle.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        bundle.putString("rechargeOfferType", rechargeOfferType);


        double mmSelectedAlacartePrice=0.0;
        if(mSelectedAlacartePrice>0){
            mmSelectedAlacartePrice=mSelectedAlacartePrice;
        }

        // The total passed on is the ala-carte price, counted only when positive, plus the net
        // base pack charge. For example, 50.0 + 299.0 gives 349.0; a price of 0 or below adds
        // nothing.
        bundle.putDouble("totalAmnt", mmSelectedAlacartePrice + oBOOfferPackage.SubscriptionChargeNet());
        bundle.putString("selectedOptionalAlacarte", "");
        // The mobile number is added only for process type "D" or for advance recharge. Otherwise
        // the key is absent and the next screen reads its default.
        if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
            bundle.putString("mobileNo", mobileNoETxt.getText().toString().trim());
        }
        bundle.putBoolean("isAdv", isAdv);
        bundle.putInt("schemeid", subscriberSchemeID);
        bundle.putParcelable("PackagePriceDetails", mPackagePriceDetails);
        bundle.putInt("paytermID", paytermID);

        bundle.putDouble("BasePackPrice", oBOOfferPackage.SubscriptionChargeNet());
        bundle.putInt("bizOperationType", bizOperationType);
        bundle.putInt("SubscriberStateID", SubscriberStateID);

        Log.d("SubscriberStateID", "SubscriberStateID==" + SubscriberStateID);

        bundle.putInt("isAnuualPackSub", isAnuualPackSub);
        bundle.putInt("isEMIChecked", isEMIChecked);
        bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
        bundle.putDouble("currentAmntBalance", currentAmntBalance);

        bundle.putSerializable("oSubscriber", subscriber);

        //tax calculation
        Log.d("SubscriptionChargeNet", "SubscriptionChargeNet==" + oBOOfferPackage.getSubscriptionChargeNetWithoutTax() + "/" + oBOOfferPackage.SubscriptionChargeNet());

        // The tax is the gap between the net charge with and without tax. For example, 354.0 -
        // 300.0 gives 54.0. It is worked out again on every call from the current oBOOfferPackage,
        // so a stored value from an earlier pack is overwritten.
        taxAmount = oBOOfferPackage.SubscriptionChargeNet() - oBOOfferPackage.getSubscriptionChargeNetWithoutTax();
        bundle.putDouble("taxAmount", taxAmount);
        bundle.putDouble("basePackPriceWithoutTax", oBOOfferPackage.getSubscriptionChargeNetWithoutTax());
        bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putDouble("paytermDiscount", paytermDiscount);

        // isCustomerTypeID is set and passed on only when the VC/STB check result exists.
        // Otherwise the key is left out of the bundle.
        if (oBOCheckVCSTB != null) {
            isCustomerTypeID = oBOCheckVCSTB.CustomerTypeID();
            bundle.putInt("isCustomerTypeID", isCustomerTypeID);
        }
        // SWITCH_APP 1 opens the optional ala-carte screen, and any other value opens the
        // ala-carte selection screen. Both receive the same bundle. Each back stack entry is named
        // the same as its fragment tag.
        if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
            mFragmentRechargeUpgradeOptionalAlaCarte.setArguments(bundle);
            fmgr.beginTransaction()
                    .replace(R.id.container_place_holder, mFragmentRechargeUpgradeOptionalAlaCarte, "FragmentRechargeUpgradeOptionalAlaCarte")
                    .addToBackStack("FragmentRechargeUpgradeOptionalAlaCarte")
                    .commit();
        } else {
            FragmentRechargeUpgradeSelAlacarte fragment = new FragmentRechargeUpgradeSelAlacarte();
            fragment.setArguments(bundle);
            fmgr.beginTransaction()
                    .replace(R.id.container_place_holder, fragment, "FragmentRechargeUpgradeSelAlacarte")
                    .addToBackStack("FragmentRechargeUpgradeSelAlacarte")
                    .commit();
        }

    }

    private BOCheckVCSTB oBOCheckVCSTB;

    private int SubscriberStateID = 0, bizOperationType = 0;

    private BOOfferPackage oBOOfferPackage;
    private int subscriberSMSID = 0;
    private double mSelectedAlacartePrice = 0.0;
    private String rechargeOfferType = "";


    /**
     * Fetches the subscriber's details for a package change and stores them in the subscriber.
     *
     * @param vcNo subscriber VC number
     */
    private void getSubscriberPackageInfo(String vcNo) {
        final SubscriberInfoForPackageChangeRequest mSubscriberInfoForPackageChangeRequest = new SubscriberInfoForPackageChangeRequest();
        // The request uses fixed values: SMS ID "0", source "MT", and process and renewal type
        // "10". Only the biz operation, VC number, user ID and IP vary.
        mSubscriberInfoForPackageChangeRequest.setBizOperationID(String.valueOf(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(subscriber.getBizOperationType()))));
        mSubscriberInfoForPackageChangeRequest.setVcNo(UserValidation.validateResponseAndCheckEmpty(vcNo));
        mSubscriberInfoForPackageChangeRequest.setSmsID("0");
        mSubscriberInfoForPackageChangeRequest.setEntitySubType("");
        mSubscriberInfoForPackageChangeRequest.setInternalUserID("0");
        mSubscriberInfoForPackageChangeRequest.setSource("MT");
        mSubscriberInfoForPackageChangeRequest.setProcessID("10");
        mSubscriberInfoForPackageChangeRequest.setRenewalProcessType("10");
        mSubscriberInfoForPackageChangeRequest.setUserID(UserValidation.validateResponseAndCheckEmpty(String.valueOf(LoginServices.getUserId(mContext))));
        WifiManager wm = (WifiManager) mBaseActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        mSubscriberInfoForPackageChangeRequest.setIPAddress(ip);

        System.out.println("Request --->" + mSubscriberInfoForPackageChangeRequest.toString());

        Call<GetSubscriberInfoForPackageChange> mCallback = apiInterface.getSubscriberInfoForPackageChange(mSubscriberInfoForPackageChangeRequest);
        mCallback.enqueue(new Callback<GetSubscriberInfoForPackageChange>() {
            @Override
            public void onResponse(@NonNull Call<GetSubscriberInfoForPackageChange> call, @NonNull Response<GetSubscriberInfoForPackageChange> response) {
                GetSubscriberInfoForPackageChange mGetSubscriberInfoForPackageChange = response.body();
                if (response.isSuccessful() && response.code() == 200) {
                    // The button is hidden on every response path, whether the call succeeds or
                    // fails.
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    // A missing body or result does not fill the subscriber. An alert is shown
                    // only when the result code is -100; otherwise only the progress box is
                    // hidden.
                    if (mGetSubscriberInfoForPackageChange != null && mGetSubscriberInfoForPackageChange.getResult()!=null) {
                        System.out.println("mGetSubscriberInfoForPackageChange :" + mGetSubscriberInfoForPackageChange.toString());
                        // A new Subscriber is created if none was passed in, so the setters below
                        // always have a target.
                        if (subscriber == null) {
                            subscriber = new Subscriber();
                        }
                        subscriber.setSchemeCode(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getScheme().getSchemeID()));
                        subscriber.setOfferId((Integer) UserValidation.validateResponseAndCheckEmptyForObject(mGetSubscriberInfoForPackageChange.getResult().getOfferID()));
                        subscriber.setPayterm(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getPayTermID()));
                        subscriber.setStateId(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getCommunication().getAddress().getState().getStateID())));
                        subscriber.setTRAIBestFit(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getTraiMigrationStatus()));
                        subscriber.setFTA(mGetSubscriberInfoForPackageChange.getResult().getIsFTASub());
                        subscriber.setSmsId(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getSMSID())));
                        subscriber.setChildCount(mGetSubscriberInfoForPackageChange.getResult().getChildVCCount());
                        subscriber.setScreenSecquence(mGetSubscriberInfoForPackageChange.getResult().getScreenSequence());
                        subscriber.setSchemeCodeParentVC(UserValidation.validateResponseAndCheckEmpty(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSchemeCode())));
                        subscriber.setEligibilityFlag(mGetSubscriberInfoForPackageChange.getResult().getEligibilityFlag());
                        subscriber.setStbNo(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getIDU().getSTBNo());
                        subscriber.setStatus(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusID());
                        subscriber.setStatusName(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusName());
                        subscriber.setSmsId(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getSMSID())));
                        subscriber.setUserMessage(mGetSubscriberInfoForPackageChange.getResult().getUserMessage());
                        subscriber.setDealerId(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getDealerID());
                        subscriber.setHideShowScreenControl(mGetSubscriberInfoForPackageChange.getResult().getHideShowScreenControl());
                        subscriber.setSchemeType(UserValidation.validateStringSendEmpty(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getScheme().getSchemeType()));
                        // The account balance goes through a string and then into an int check, so
                        // only the whole-number form is stored.
                        subscriber.setCurrentBalance(UserValidation.validateResponseAndCheckEmptyForInt(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getAccountBalance())));

                        if (mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getIsHDSub() == 1) {
                            subscriber.setIsHDSubs(true);
                        } else {
                            subscriber.setIsHDSubs(false);
                        }

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-dd-MM'T'hh:mm:ss");

                        SimpleDateFormat ddMMyyyyhhmmss = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS");

                        // If the next recharge date cannot be parsed, the renewal date keeps its
                        // previous value.
                        try {
                            subscriber.setRenewalDate(sdf.parse(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getNextRechargeDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // After this block the parent VC is never null. A parent VC already set
                        // and non-empty is kept. Otherwise the response's parent VC is used when
                        // it is non-empty, else "".
                        if (subscriber.getParentVCNo() != null) {
                            if (subscriber.getParentVCNo().isEmpty()) {
                                if (mGetSubscriberInfoForPackageChange.getResult().getParentVC() != null && !mGetSubscriberInfoForPackageChange.getResult().getParentVC().isEmpty()) {
                                    subscriber.setParentVCNo(mGetSubscriberInfoForPackageChange.getResult().getParentVC());
                                } else
                                    subscriber.setParentVCNo("");
                            }
                        } else {
                            if (mGetSubscriberInfoForPackageChange.getResult().getParentVC() != null && !mGetSubscriberInfoForPackageChange.getResult().getParentVC().isEmpty()) {
                                subscriber.setParentVCNo(mGetSubscriberInfoForPackageChange.getResult().getParentVC());
                            } else
                                subscriber.setParentVCNo("");
                        }

                        // Both VC fields take the number that was asked for, not one from the
                        // response.
                        subscriber.setVc(vcNo);
                        subscriber.setVcNo(vcNo);

                        // Only status 1 or 2 goes on to load subscriber details. Any other status
                        // shows the terminated alert and stops here.
                        if (mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusID() == 1 || mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusID() == 2) {
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                            getSubscriberDetail();
                        } else {
                            mBaseActivity.showAlert(mBaseActivity.getString(R.string.terminated));
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        }

                    } else {
                        loadProgressBarBox.setVisibility(View.GONE);

                        if ((response.code() == -100 || (response.body() != null && response.body().getResultCode() == -100)) && response.body() != null) {
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                            mBaseActivity.showAlert(response.body().getResultDesc());
                        }

                    }

                } else {
                    loadProgressBarBox.setVisibility(View.GONE);

                    // A non-success response with code -100 shows the server communication
                    // message. Any other code shows "Invalid data."
                    if (response.code() == -100) {
                        btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        mBaseActivity.showAlert(mBaseActivity.getString(R.string.server_communication));
                    } else {
                        btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        mBaseActivity.showAlert("Invalid data.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetSubscriberInfoForPackageChange> call, @NonNull Throwable t) {
                // A network failure hides the progress box and the button, then shows the
                // throwable's message.
                loadProgressBarBox.setVisibility(View.GONE);
                btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                mBaseActivity.showAlert(t.getLocalizedMessage());
            }
        });
    }

}
