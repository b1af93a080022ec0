/*
 * Drives a confirmation screen for a package recharge, upgrade or downgrade. It reads the chosen
 * scheme, packs and amounts from the launching intent and shows them. It then fetches an offer
 * message and next recharge date in the background. On confirm it runs a swap lookup that may
 * rewrite the a-la-carte code list and may ask the user to agree to a validation message. After
 * that it submits the request through one of several RechargeService calls. The shared field
 * bgFlag tells PaymentDataTask which phase to run, and layoutContinue.isConsumeTouch with the
 * progress box blocks input while a task is pending.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Most fields are filled once from intent extras in getDataFromIntent and then read by both
 * background tasks, so they must be set before any task starts.
 */
public class RechargeUpgradePaymentActivity extends BaseActivity {
    private TextView txtBasePack, txtLangZone;
    private TextView txtRegionalPack1, txtRegionalPack2, txtRegionalPacks, txtEntertaimentPacks, txtAlacartePacks, txtoptionalAlacartePacks;
    /**
     * These start as empty strings so setData shows blank text when no pack list extra arrives;
     * alacartePackList is overwritten from the intent and later by the swap step.
     */
    private String regionalPack1 = "", regionalPack2 = "", alacartePacks = "", entPacks = "", regionalPacks = "", optionalAlacarte = "", alacartePackList = "";
    private String subscriberSchemeName, selectedOptionalAlacarte, selectedAdditionalPackageList, rechargeType, rechargeProcessType;
    private String langZoneName, regionalPackName1, regionalPackName2, optionalAlacarteName = "", custAltMobileNo = "",rechargeOfferType = "";
    public TextView txtNextRechargeDate;

    /**
     * paytermID starts at 1, and a value above 1 routes the submission to the V3 service call.
     */
    private int subscriberSchemeID, subscriberCurrentSchemeID, offerPackageID, applicableOfferID, langZoneID, totalAmnt, amntWishToPay, zonalPackID, paytermID = 1;
    private String tobeFreealaCarteID = "";
    private int tobeFreeAlacarteAmnt = 0;
    private ScreenLinearLayout layoutContinue;
    private Context mContext;
    private int basePackPrice = 0, bonusPoint = 0,virtualPackID,bizOperationType=0;

    private ArrayList<OfferPackageDetail> mSelectedRegionalPackList = null;

    TextView txtWishPay;
    private LinearLayout loadProgressBarBox,layoutNextRecharge;
    /**
     * 0 makes PaymentDataTask fetch the offer message and 1 makes it submit the recharge;
     * doPayment switches it to 1 just before executing.
     */
    private int bgFlag = 0;
    private boolean isAdv;
    private String mobileNo = "";
    /**
     * Both flags below are forwarded only by the V4 submission path, used when rechargeOfferType
     * is "L".
     */
    private int isEMIChecked=0;
    private int isAnuualPackSub = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // Analytics start-up is wrapped so a failure there only prints a trace and the screen
            // still opens.
            Instrumentation.start(AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Must run first: it inflates the layout, binds views and reads the intent, which sets
        // isAdv checked just below.
        intiControl();

        // Advance requests skip the offer lookup entirely and hide the next-recharge row, since no
        // date will be fetched.
        if(!isAdv) {
            if (checkInternet()) {
                bgFlag = 0;
                // The integer argument is ignored in the bgFlag 0 branch; only the submission
                // branch reads id[0].
                new PaymentDataTask().execute(0);
                // Preventing multiple clicks
                layoutContinue.isConsumeTouch = true;
                loadProgressBarBox.setVisibility(View.VISIBLE);
            } else {
                showAlert(getString(R.string.validation_communication_failure));
            }
        }else{
            layoutNextRecharge.setVisibility(View.GONE);
        }
    }

    private void intiControl() {
        mContext = this;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated screen is added at index 0 of the drawer layout so it becomes its first
        // child, beneath any views added later.
        View contentView = inflater.inflate(R.layout.package_confirmation, null,
                false);
        mDrawerLayout.addView(contentView, 0);
        toActivity = BaseActivity.class;
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        // Lock the drawer closed
        mDrawerLayout.setDrawerLockMode(1);

        layoutContinue = (ScreenLinearLayout) findViewById(R.id.layoutContinue);
        txtBasePack = (TextView) findViewById(R.id.txtBasePack);
        txtLangZone = (TextView) findViewById(R.id.txtLangZone);
        txtWishPay = (TextView) findViewById(R.id.txtWishPay);
        txtRegionalPack1 = (TextView) findViewById(R.id.txtRegionalPack1);
        txtRegionalPack2 = (TextView) findViewById(R.id.txtRegionalPack2);
        txtRegionalPacks = (TextView) findViewById(R.id.txtRegionalPacks);
        txtEntertaimentPacks = (TextView) findViewById(R.id.txtEntertainmentPacks);
        txtAlacartePacks = (TextView) findViewById(R.id.txtAlacartePacks);
        txtoptionalAlacartePacks = (TextView) findViewById(R.id.txtoptionalAlacartePacks);
        txtNextRechargeDate = (TextView)findViewById(R.id.txtNextRechargeDate);
        loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        layoutNextRecharge = (LinearLayout) findViewById(R.id.layoutNextRecharge);
        // Order matters: setData reads the fields and pack strings that getDataFromIntent fills.
        getDataFromIntent();
        setData();

        Button btnOKConfrm = (Button) findViewById(R.id.btnOKConfrm);
        InstrumentationCallbacks.setOnClickListenerCalled(btnOKConfrm, new View.OnClickListener() {
            public void onClick(View v) {
                // Stays 0 when the optional a-la-carte value is null or not numeric, for example
                // "150" gives 150 but null gives 0, because the parse exception is caught.
                int optionalAlacarteAmnt = 0;
                try {
                    optionalAlacarteAmnt = Integer.parseInt(selectedOptionalAlacarte);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (checkInternet()) {
                    // Payment is not started here; the swap task starts it from its onPostExecute
                    // through doPayment, after any confirmation.
                    new SwapPackageDataTask().execute(optionalAlacarteAmnt);
                    // Preventing multiple clicks
                    layoutContinue.isConsumeTouch = true;
                    loadProgressBarBox.setVisibility(View.VISIBLE);
                } else {
                    showAlert(getString(R.string.validation_communication_failure));
                }
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancelConfrm);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel closes the screen without sending any request.
                finish();
            }
        });
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Integer extras default to 0 and string extras to null when the caller omits them.
            subscriberSchemeID = getIntent().getIntExtra("subscriberSchemeID", 0);
            virtualPackID = getIntent().getIntExtra("virtualPackID", 0);
            subscriberSchemeName = getIntent().getStringExtra("subscriberSchemeName");
            subscriberCurrentSchemeID = getIntent().getIntExtra("subscriberCurrentSchemeID", 0);
            langZoneID = getIntent().getIntExtra("langZoneID", 0);
            langZoneName = getIntent().getStringExtra("langZoneName");
            optionalAlacarteName = getIntent().getStringExtra("selectedOptionalAlacarteName");
            offerPackageID = getIntent().getIntExtra("offerPackageID", 0);
            zonalPackID = getIntent().getIntExtra("zonalPackID", 0);
            applicableOfferID = getIntent().getIntExtra("applicableOfferID", 0);
            selectedAdditionalPackageList = getIntent().getStringExtra("selectedAdditionalPackageList");
            selectedOptionalAlacarte = getIntent().getStringExtra("selectedOptionalAlacarte");
            rechargeProcessType = getIntent().getStringExtra("rechargeProcessType");
            rechargeType = getIntent().getStringExtra("rechargeType");
            totalAmnt = getIntent().getIntExtra("totalAmnt", 0);
            amntWishToPay = getIntent().getIntExtra("amntWishToPay", 0);
            alacartePackList = getIntent().getStringExtra("alacartePackList");
            regionalPackName1 = getIntent().getStringExtra("regionalPackName1");
            regionalPackName2 = getIntent().getStringExtra("regionalPackName2");
            custAltMobileNo = getIntent().getStringExtra("custMobileNo");
            // A missing offer type becomes "" so the later equalsIgnoreCase checks on this field
            // never see null.
            rechargeOfferType = (getIntent().getStringExtra("rechargeOfferType") == null) ? "" : getIntent().getStringExtra("rechargeOfferType");
            tobeFreealaCarteID = getIntent().getStringExtra("tobeFreeAlacarteId");
            tobeFreeAlacarteAmnt = getIntent().getIntExtra("tobeFreeAlacarteAmnt", 0);
            basePackPrice = getIntent().getIntExtra("BasePackPrice", 0);
            bonusPoint = getIntent().getIntExtra("bonusPoint", 0);
            // Defaults to 1, which keeps the submission off the V3 path.
            paytermID = getIntent().getIntExtra("paytermID", 1);
            isAdv = getIntent().getBooleanExtra("isAdv", false);
            bizOperationType = getIntent().getIntExtra("bizOperationType", 0);
            isEMIChecked=getIntent().getIntExtra("isEMIChecked",0);
            isAnuualPackSub = getIntent().getIntExtra("isAnuualPackSub",0);
            // rechargeProcessType is dereferenced here, so the caller must supply it; mobileNo is
            // read only for "D" or advance requests and otherwise stays "".
            if(rechargeProcessType.equalsIgnoreCase("D") || isAdv)
                mobileNo = getIntent().getStringExtra("mobileNo");

            // When this list extra is absent the three pack strings keep their empty defaults.
            mSelectedRegionalPackList = (ArrayList<OfferPackageDetail>) getIntent().getExtras().getSerializable("SelectedEntertainmentObjectList");
            if(mSelectedRegionalPackList!=null)
                getAllAlacarteString(mSelectedRegionalPackList);
        }
    }

    private void setData() {
        // When SWITCH_APP is 2 the first regional name moves into the regional packs line and its
        // own slot shows "-"; this replaces any value getAllAlacarteString set.
        if (ApplicationProperties.getInstance().SWITCH_APP == 2)
        {
            regionalPacks = regionalPackName1;
            regionalPackName1 = "-";
        }
        txtBasePack.setText(subscriberSchemeName);
        txtLangZone.setText(langZoneName);
        txtRegionalPack1.setText(regionalPackName1);
        txtRegionalPack2.setText(regionalPackName2);
        // The name is parsed as HTML so any markup in it renders; when null the view keeps its
        // layout text.
        if (optionalAlacarteName != null)
            txtoptionalAlacartePacks.setText(Html.fromHtml(optionalAlacarteName));
        txtRegionalPacks.setText(regionalPacks);
        txtEntertaimentPacks.setText(entPacks);
        txtAlacartePacks.setText(alacartePacks);
        // Concatenating with "" passes a String, because setText(int) would treat the number as a
        // resource id.
        txtWishPay.setText(amntWishToPay + "");
    }

    /**
     * Sorts each pack's name into one of three comma lists by its a-la-carte type, compared
     * case-insensitively; types "RP" A, "EP" B and "RP" C give regionalPacks "A,C", entPacks "B"
     * and alacartePacks "". Entries with any other type are dropped.
     */
    private void getAllAlacarteString(ArrayList<OfferPackageDetail> packData) {
        ArrayList<String> tempRegionalPackList = new ArrayList<String>();
        ArrayList<String> tempEntertainmentPackList = new ArrayList<String>();
        ArrayList<String> tempNormalPackList = new ArrayList<String>();
        for (int i = 0; i < packData.size(); i++) {
            if (packData.get(i).getAlaCarteType().equalsIgnoreCase("RP"))
                tempRegionalPackList.add(packData.get(i).getOfferPackageName());
            if (packData.get(i).getAlaCarteType().equalsIgnoreCase("EP"))
                tempEntertainmentPackList.add(packData.get(i).getOfferPackageName());
            if (packData.get(i).getAlaCarteType().equalsIgnoreCase("NP"))
                tempNormalPackList.add(packData.get(i).getOfferPackageName());
        }
        entPacks = TextUtils.join(",", tempEntertainmentPackList);
        regionalPacks = TextUtils.join(",", tempRegionalPackList);
        alacartePacks = TextUtils.join(",", tempNormalPackList);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before the base call leaves this screen with no option items.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected boolean tabHost() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to this screen while SWITCH_APP is 0 closes it at once.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0)
            finish();
    }

    /**
     * Runs one of two phases chosen by bgFlag when doInBackground reads it; each instance keeps
     * its own error flag and message for onPostExecute.
     */
    class PaymentDataTask extends AsyncTask<Integer, Void, String> {
        private boolean isError = false;
        private String errorStr;

        /**
         * Runs on the UI thread before the work, blocking further taps on the continue area while
         * the request is pending.
         */
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
            layoutContinue.isConsumeTouch = true;
        }

        protected String doInBackground(Integer... id) {
            String msgPackageUpgDwnGrade = "";
            if (bgFlag == 0) {
                RechargeService rechargeserv = new RechargeService();
                try {
                    // Phase 0 asks for the offer text for the selected scheme, zone, current
                    // scheme and amount.
                    msgPackageUpgDwnGrade = rechargeserv.getRechargeOfferMessage(Constant.SMSID, subscriberSchemeID, langZoneID, subscriberCurrentSchemeID, amntWishToPay);
                    // The lazy pattern strips each tag separately, so "<b>Save</b> now|x" becomes
                    // "Save now|x" and the "|" separator is kept for onPostExecute.
                    msgPackageUpgDwnGrade=msgPackageUpgDwnGrade.replaceAll("\\<.*?>","");
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else if (bgFlag == 1) {
                // Stored credentials fall back to "" when reading them fails, and the request is
                // still sent.
                String accNo = "",passwrd="";
                try {
                    accNo = SettingsServices.getAccNo(mContext);
                    passwrd = SettingsServices.getPasswrd(mContext);
                }catch (Exception e){ e.printStackTrace();}
                // These defaults describe a plain recharge: pay mode 9, operation code "9",
                // request type "TRADE_ODA_RU" and mode "RECHARGE".
                Integer tranWalletID = 0, adjustmentFlag = 0;
                Integer tranOdapayMode = 9;
                String tranRequestType = "TRADE_ODA_RU", tranOdaOperationCode = "9", rechargeMode = "RECHARGE";
                // The field itself is rewritten, so later checks, including the success dialog,
                // see "R" instead of "HS".
                if(rechargeProcessType.equalsIgnoreCase("HS"))
                    rechargeProcessType = "R";

                if(isAdv){
                    tranRequestType = "ADV_REQUEST_DE";
                    rechargeMode = "RECHARGE";
                    tranOdaOperationCode = "9";
                }else {
                    // The first matching branch wins. "D" with ISHDPACK false gives pay mode 18
                    // and "DOWNGRADE". "R" with both HD flags gives "HDRECHARGE", then
                    // rechargeType "T" gives "TITANIUM". "D" with ISHDPACK true but ISHDSUBS false
                    // and a type other than "T" matches nothing and keeps the recharge defaults.
                    if (rechargeProcessType.equals("D") && !Constant.ISHDPACK) {
                        tranOdapayMode = 18;
                        tranOdaOperationCode = "18";
                        tranRequestType = "TRADE_ODA_RD";
                        rechargeMode = "DOWNGRADE";
                    } else if (rechargeProcessType.equals("R") && Constant.ISHDSUBS && Constant.ISHDPACK){
                        tranRequestType = "TRADE_ODA_RU";
                        rechargeMode = "HDRECHARGE";
                    }else if (rechargeType.equalsIgnoreCase("T")) {
                        tranRequestType = "TRADE_ODA_RU";
                        rechargeMode = "TITANIUM";
                    } else if (rechargeProcessType.equals("D") && Constant.ISHDSUBS && Constant.ISHDPACK) {
                        tranOdapayMode = 18;
                        tranOdaOperationCode = "18";
                        tranRequestType = "TRADE_ODA_RD";
                        rechargeMode = "HDDOWNGRADE";
                    }
                }

                // The one-click flag sent to the server follows ISHDSUBS alone, whatever branch
                // chose the mode.
                int oneClickRecharge = 0;
                if(Constant.ISHDSUBS){
                    oneClickRecharge = 1;
                }

                String dthVersion;
                try {
                    // The installed app version name is sent with the request; "1.0.0" is used if
                    // the package lookup fails.
                    dthVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    dthVersion = "1.0.0";
                }

                try {
                    RechargeService rechargeserv = new RechargeService();
                    // Removes one trailing comma, so "12,15," becomes "12,15"; because the field
                    // is updated, a later submit sees the already trimmed list.
                    if(selectedAdditionalPackageList.endsWith(","))
                        selectedAdditionalPackageList = selectedAdditionalPackageList.substring(0,selectedAdditionalPackageList.length()-1);

                    // Service selection: advance requests first, then a pay term above 1 uses V3,
                    // then offer type "L" uses V4, else V2; id[0] is the value doPayment passed.
                    if(isAdv){
                        msgPackageUpgDwnGrade = rechargeserv.submitAdvanceUpgradeDowngradeRequest(applicableOfferID, offerPackageID, Constant.SMSID, LoginServices.getUserId(mContext), tranRequestType, Constant.VCNO, id[0], langZoneID,selectedAdditionalPackageList, zonalPackID,
                                alacartePackList, LoginServices.getUserType(mContext), oneClickRecharge, adjustmentFlag, mobileNo,  dthVersion, LoginServices.getIMEINo(mContext), ApplicationProperties.getInstance().SWITCH_APP);
                    }else if(paytermID>1)
                        msgPackageUpgDwnGrade = rechargeserv.submitRechagreRequestV3(applicableOfferID, offerPackageID, Constant.SMSID, tranOdapayMode, LoginServices.getUserId(mContext), amntWishToPay, tranWalletID, tranRequestType, Constant.VCNO, id[0],
                                langZoneID, selectedAdditionalPackageList, zonalPackID, alacartePackList, tobeFreealaCarteID, tobeFreeAlacarteAmnt, rechargeProcessType, LoginServices.getUserType(mContext), tranOdaOperationCode,
                                oneClickRecharge, adjustmentFlag, mobileNo, 0, rechargeMode,accNo ,passwrd , dthVersion, LoginServices.getIMEINo(mContext), Constant.WINBACKSUBS, Constant.STATUS, ApplicationProperties.getInstance().SWITCH_APP,custAltMobileNo,paytermID, bonusPoint,basePackPrice,virtualPackID);
                    else if(rechargeOfferType.equalsIgnoreCase("L"))
                        msgPackageUpgDwnGrade = rechargeserv.submitRechagreRequestV4(applicableOfferID, offerPackageID, Constant.SMSID, tranOdapayMode, LoginServices.getUserId(mContext), amntWishToPay, tranWalletID, tranRequestType, Constant.VCNO, id[0],
                                langZoneID, selectedAdditionalPackageList, zonalPackID, alacartePackList, tobeFreealaCarteID, tobeFreeAlacarteAmnt, rechargeProcessType, LoginServices.getUserType(mContext), tranOdaOperationCode,
                                oneClickRecharge, adjustmentFlag, mobileNo, 0, rechargeMode,accNo ,passwrd , dthVersion, LoginServices.getIMEINo(mContext), Constant.WINBACKSUBS, Constant.STATUS, ApplicationProperties.getInstance().SWITCH_APP,custAltMobileNo,paytermID, bonusPoint,basePackPrice,isEMIChecked,isAnuualPackSub,totalAmnt);
                    else
                        msgPackageUpgDwnGrade = rechargeserv.submitRechagreRequestV2(applicableOfferID, offerPackageID, Constant.SMSID, tranOdapayMode, LoginServices.getUserId(mContext), amntWishToPay, tranWalletID, tranRequestType, Constant.VCNO, id[0], langZoneID,
                                selectedAdditionalPackageList, zonalPackID, alacartePackList, rechargeProcessType, LoginServices.getUserType(mContext),tranOdaOperationCode,    oneClickRecharge, adjustmentFlag, mobileNo, 0, rechargeMode,accNo ,passwrd , dthVersion, LoginServices.getIMEINo(mContext), Constant.WINBACKSUBS, Constant.STATUS, ApplicationProperties.getInstance().SWITCH_APP,custAltMobileNo,virtualPackID);
                } catch (CustomException e) {
                    // A CustomException is logged before its message is kept; any other exception
                    // only records its message for the error dialog.
                    Log.d("submitRechagreRequest", "CustomException: " + e.getMessage());
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            // On a failed call this is still "", and onPostExecute shows errorStr instead.
            return msgPackageUpgDwnGrade;
        }

        protected void onPostExecute(String msgPackageUpgDwnGrade) {
            // Any error from either phase shows a dialog that only its Ok button closes; showing
            // is guarded so a failure there only prints a trace.
            if (isError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RechargeUpgradePaymentActivity.this);
                builder.setMessage(errorStr).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bgFlag == 0) {
                // Phase 0 expects exactly "message|date"; any other number of parts leaves
                // offerMsg empty and the date text unchanged.
                String[] arr = msgPackageUpgDwnGrade.split("\\|");
                String offerMsg = "";
                if (arr.length == 2) {
                    offerMsg = arr[0];
                    try {
                        SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                        // The server date is read as MM/dd/yyyy hh:mm:ss a in English and shown as
                        // dd/MM/yyyy; a parse failure leaves the date text as it was but the
                        // message is still shown.
                        Date newDate = spf.parse(arr[1]);
                        spf = new SimpleDateFormat("dd/MM/yyyy");
                        txtNextRechargeDate.setText(spf.format(newDate));
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                }

                // An empty message hides the whole offer block.
                if (!offerMsg.equalsIgnoreCase("")) {
                    findViewById(R.id.offerMsgBlock).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txtOfferForU)).setText(offerMsg);
                } else
                    findViewById(R.id.offerMsgBlock).setVisibility(View.GONE);
            } else if (bgFlag == 1) {
                // Phase 1 expects "status|text"; with no "|" the whole reply is both status and
                // text, so "1|Done" shows "Done" in a success dialog.
                String[] strArr = msgPackageUpgDwnGrade.split("\\|");
                String status = strArr[0];
                String str = strArr.length > 1 ? strArr[1] : strArr[0];
                // Only status "1" counts as success; other replies show the text or go to the
                // update screen.
                if (status.equals("1")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(RechargeUpgradePaymentActivity.this);
                    builder.setMessage(str).setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent;
                                	if (rechargeProcessType.equalsIgnoreCase("R") ) {
                                		intent = new Intent(RechargeUpgradePaymentActivity.this, BaseActivity.class);
                                	} else {
                                		intent = new Intent(RechargeUpgradePaymentActivity.this, BaseActivity.class);
                                	}

                                    // CLEAR_TOP removes activities above an existing BaseActivity
                                    // in the task before it is shown, and this screen then
                                    // finishes.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (str.toLowerCase().contains("old version")) {
                    Intent intent = new Intent(getApplicationContext(), ApplicationUpdate.class);
                    startActivity(intent);
                    finish();
                } else
                    showAlert(str);
            }

            // Enabling again layout
            layoutContinue.isConsumeTouch = false;
            // Runs after every outcome of both phases, including errors, so input is always
            // re-enabled.
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server which selected a-la-carte codes must be swapped for the target package
     * before payment; its argument is the optional a-la-carte amount from the confirm button.
     */
    class SwapPackageDataTask extends AsyncTask<Integer, Void, ArrayList<PackageSwap>> {
        private boolean isError = false;
        private String errorStr;

        protected ArrayList<PackageSwap> doInBackground(Integer... id) {
            ArrayList<PackageSwap> response = null;
            RechargeService rechargeserv = new RechargeService();

            try {
                // Only "D" is sent as a downgrade; every other process type, including "R" and
                // "HS", is sent as "U".
                String packageType = rechargeProcessType.equalsIgnoreCase("D")? "D":"U";
                response = rechargeserv.getPackageSwap(Constant.SMSID, subscriberSchemeID,  langZoneID, alacartePackList, selectedAdditionalPackageList, packageType, id[0]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return response;
        }

        protected void onPostExecute(ArrayList<PackageSwap> response) {
            // Input is re-enabled before any dialog; doPayment blocks it again when it starts the
            // submission.
            layoutContinue.isConsumeTouch = false;
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                showAlert(errorStr);
            } else if(response!=null && response.size()>0){
                // Each whole code in the comma list is replaced by its swap code, once.
                String[] codes = alacartePackList.split(",", -1);
                // For "A,B,C" with swaps A to X and C to Y the list becomes "X,B,Y"; the first
                // matching response entry wins for each code.
                for(int c=0;c<codes.length;c++){
                    for(int i=0;i<response.size();i++){
                        if(codes[c].equals(response.get(i).getPackageCode())){
                            codes[c] = response.get(i).getSwapPackageCode();
                            break;
                        }
                    }
                }
                // The field itself changes, so the submission sends swapped codes, and a second
                // confirm press swaps the already swapped list.
                alacartePackList = TextUtils.join(",", codes);

                // Only the first entry's validation message is checked; a non-empty one needs Yes
                // to pay, while No or back dismisses without paying.
                if(!response.get(0).getValidateMessage().equalsIgnoreCase("")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(RechargeUpgradePaymentActivity.this);
                    builder.setMessage(response.get(0).getValidateMessage()).setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    doPayment();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else
                    doPayment();
            }else {
                // A null or empty swap reply without an error goes straight to payment.
                doPayment();
            }
        }
    }

    /**
     * Sets bgFlag to 1 before executing so the new PaymentDataTask runs the submission phase
     * instead of the offer lookup.
     */
    protected void doPayment() {
        if (checkInternet()) {
            bgFlag = 1;
            // This scheme id becomes id[0] in the submission: the current scheme for offer type
            // "L", otherwise the selected one.
            int optionalAlacarteAmnt = (rechargeOfferType.equalsIgnoreCase("L")) ? subscriberCurrentSchemeID : subscriberSchemeID;
            new PaymentDataTask().execute(optionalAlacarteAmnt);
            // Preventing multiple clicks
            layoutContinue.isConsumeTouch = true;
            loadProgressBarBox.setVisibility(View.VISIBLE);
        } else {
            showAlert(getString(R.string.validation_communication_failure));
        }
    }

}
