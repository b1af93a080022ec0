/*
 * Walks a subscriber through choosing a new channel pack and sends a pack-change request for them.
 * onCreate reads the Subscriber from the intent, clears and then refills the static AppConstants
 * fields from it, and clears the SelectionRepository. It then either keeps the forwarded summary
 * values or shows one of three fragments (best-fit, recommended or FTA) in the frame layout, and
 * sends the request if a connection is reported. onDetailsReady and onResult add values to the
 * shared extras bundle and start the add-ons or summary screen. The toolbar buttons and the back
 * key move between the fragments.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.config2.AppConstants;

import util.ConnectionHelper;
import app.util.DebugLog;
import app.util.NullSafe;
import app.util.StringResultListener;
import app.util.TransactionCallback;

import com.google.gson.Gson;

import app.session.PreferenceReader;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.SubmitPackChange.RequestSubmitPackChange;
import in.evrolor.Model.SubmitPackChange.result.ResponseLockInPolicyPackChange;
import in.evrolor.Model.SubmitPackChange.result.ResultLockinPolicy;
import in.evrolor.fragment.FragmentPackChangeBestFit;
import in.evrolor.fragment.FragmentPackChangeDishRecommendedPack;
import in.evrolor.fragment.FragmentPackChangeFTA;
import in.evrolor.model.Subscriber;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PackChangeRequestActivity extends AppCompatActivity implements View.OnClickListener , TransactionCallback, StringResultListener {
private FragmentTransaction fragmentTransaction;
/**
 * Bundle taken from the launching intent in onCreate. Later callbacks keep adding keys to this
 * same object and pass it on, so a value set in one step is still in it for any intent built
 * afterwards.
 */
Bundle extras;
private Subscriber subscriber;
    /**
     * requestType is set by onDetailsReady. The other three are filled only when the launching
     * intent carried a non-empty "type", and onResult forwards all four.
     */
    private String requestType,strExcluded,strPackageid,strType;

    @BindView(R.id.tool_back)
    public TextView mToolBack;
    @BindView(R.id.new_toolbarTitle)
    public TextView mTextView_ToolBarTitle;

    @BindView(R.id.tool_next)
    public TextView mToolNext;

    @BindView(R.id.framelayout)
    FrameLayout mFramelayout;
    private Activity activity;
    /**
     * Copies subscriber fields into static AppConstants through the NullSafe helpers so other code
     * can read them. It needs subscriber to be set, and onCreate calls it right after
     * resetStaticParams.
     */
    private void initAppConstants(){
        AppConstants.smsId=NullSafe.toIntOrMinusOne(subscriber.getSmsId());
        AppConstants.langZoneId=NullSafe.toIntOrMinusOne(subscriber.getLangZoneId());
        AppConstants.packIdCsv=NullSafe.nullToZero(subscriber.getPackIdCSV());
        AppConstants.st2Flag=NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag()));
        AppConstants.schemeCode=NullSafe.nullToZero(subscriber.getSchemeCode());
        AppConstants.vcNo=NullSafe.nullToZero(subscriber.getVcNo());
    }

    /**
     * Shows a progress dialog the user cannot dismiss and turns buildSubmitRequest's model into
     * JSON with Gson. The JSON goes through desENC of an AY instance, and the result becomes the
     * input data of an EncodedRequestt sent through the client from createPinnedClientWithContext.
     * The reply body goes through desDC of the same AY instance before Gson parses it.
     */
    private void submitPackChange(){
        final ProgressDialog progressDialog=new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();

        AY nativeDes=new AY();
        Gson jsonMapper=new Gson();

        RequestSubmitPackChange requestSubmitPackChange =buildSubmitRequest();
        // The category is set here and not in buildSubmitRequest, so other callers of that method
        // get a model without it.
        requestSubmitPackChange.setMsgTypeCategory("I");
        String strJson=jsonMapper.toJson(requestSubmitPackChange);

        EncodedRequestt encodedRequest =new EncodedRequestt();
        encodedRequest.setInputData(nativeDes.desENC(strJson));

        ApiClientFactory.createPinnedClientWithContext(activity)
                .create(TradeAppService.class)
                .showMessageForRequest(encodedRequest)
                .clone()
                .enqueue(new ApiCallback<String>(){
                    @Override
                    public void onFailure(ApiCall<String> call, Throwable throwable){
                        if (activity==null || activity.isFinishing()){
                            return;
                        }
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        String errMsg= NullSafe.serverMessageOrDefault(throwable.getLocalizedMessage());
                        showMessageDialog(errMsg,null);
                    }
                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response){
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        if (activity==null || activity.isFinishing()){
                            return;
                        }
                        // Outcomes: an unsuccessful HTTP reply or a null body shows
                        // response.message(). A parsed result with isMsgToBeDisplayed equal to 1
                        // shows its msgText. A result with any other flag shows nothing. A missing
                        // result shows the generic error text.
                        if(response.isSuccessful()){
                            String body =response.body();
                            if(body!=null) {
                                String strResponse = new String(nativeDes.desDC(body));
                                DebugLog.logWarning("plain String result", strResponse);
                                ResponseLockInPolicyPackChange responseLockInPolicyPackChange =new Gson().fromJson(strResponse, ResponseLockInPolicyPackChange.class);
                                ResultLockinPolicy resultLockinPolicy = responseLockInPolicyPackChange.getResult();
                                if (resultLockinPolicy != null) {
                                    if (resultLockinPolicy.getIsMsgToBeDisplayed()==1) {
                                        String optionalMsg= resultLockinPolicy.getMsgText();
                                        showMessageDialog(optionalMsg,null);
                                    }
                                } else {
                                    showMessageDialog("Couldn't process the request!",null);
                                }
                            }else {
                                showMessageDialog(response.message(),null);
                            }
                        } else {
                            showMessageDialog(response.message(),null);
                        }
                    }
                });
    }

    /**
     * Clears four of the static pack-change fields. schemeCode and vcNo are not cleared here; they
     * are only overwritten by initAppConstants, which runs right after.
     */
    private void resetStaticParams(){
        AppConstants.smsId=0;
        AppConstants.langZoneId=0;
        AppConstants.packIdCsv="";
        AppConstants.st2Flag="";
    }
    /**
     * Dismisses first, then calls the listener with a null view, so a listener given to
     * showMessageDialog must not use its view argument.
     */
    private static void onOkClicked(View.OnClickListener listener, DialogInterface dialog, int id){
        dialog.dismiss();
        if(listener!=null){
            listener.onClick(null);
        }
    }
    private static void onNoClicked(DialogInterface dialog, int id){
        dialog.dismiss();
    }

    /**
     * Replaces whatever is in the frame layout and passes subscriber under "data". It adds the
     * transaction to the back stack under the fragment's tag. commitAllowingStateLoss lets the
     * change go through even after state was saved, but then the change may be lost if the
     * activity is restored.
     */
    private void showBestFitFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        FragmentPackChangeBestFit smsFragment = new FragmentPackChangeBestFit();
        bundle.putSerializable("data", subscriber);
        smsFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.framelayout, smsFragment, "FragmentPackChangeBestFit");
        fragmentTransaction.addToBackStack("FragmentPackChangeBestFit");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same pattern as showBestFitFragment, for the FTA fragment.
     */
    private void showFtaFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        FragmentPackChangeFTA smsFragment = new FragmentPackChangeFTA();
        bundle.putSerializable("data", subscriber);
        smsFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.framelayout, smsFragment, "FragmentPackChangeFTA");
        fragmentTransaction.addToBackStack("FragmentPackChangeFTA");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Writes subscriber and the four stored strings into extras and builds the summary intent
     * before it checks s. The value "button_back" goes through onBackPressed, and any other value
     * starts ActivitySummaryNew.
     */
    @Override
    public void onResult(String s) {
        Intent intent = new Intent(this, ActivitySummaryNew.class);
        extras.putSerializable("data", subscriber);
        extras.putString("type", requestType);
        extras.putString("strExcluded", strExcluded);
        extras.putString("strPackageid", strPackageid);
        extras.putString("strType", strType);
        intent.putExtras(extras);
        if (s.equals("button_back")) {
            onBackPressed();
        } else {
            startActivity(intent);
        }
    }
    /**
     * Stores pack_req_type as requestType, then picks the next screen by condition, ignoring case.
     * "BroadcasterPackage" opens PackChangeAddsOnActivity_new with the whole bundle nested under
     * "mBundle". "Payment" opens ActivitySummaryNew with the bundle as its top-level extras. Any
     * other condition only updates requestType.
     */
    @Override
    public void onDetailsReady(String condition, String excluded, String packName, String pack_req_type, String finalTotalAmt, String NcfText) {
       this.requestType=pack_req_type;
        if(condition.equalsIgnoreCase("BroadcasterPackage")){
            Intent intent=new Intent(this, PackChangeAddsOnActivity_new.class);
            // excluded is written under both "excluded" and "strPackageid" in this branch, and
            // under "strExcluded" and "packageid" in the Payment branch.
            extras.putString("excluded",excluded);
            extras.putSerializable("data", subscriber);
            extras.putString("strPackageid", excluded);
            extras.putString("strType", requestType);
            intent.putExtra("mBundle",extras);
            startActivity(intent);
        } else if(condition.equalsIgnoreCase("Payment")){
            Intent intent=new Intent(this, ActivitySummaryNew.class);
            extras.putString("strExcluded", excluded);
            extras.putString("packageid", excluded);
            extras.putString("selectedPackName", packName);
            extras.putString("strPriceWithoutTax", finalTotalAmt);
            extras.putString("NCF", NcfText);
            extras.putString("strType", requestType);
            extras.putSerializable("data", subscriber);
            intent.putExtras(extras);
            startActivity(intent);
        }

    }

    /**
     * Fills a RequestSubmitPackChange from subscriber, the stored user id and fixed codes. The
     * package list is always empty and both amounts are "0.0". subscriber must already be set,
     * because its getters run before the null check further down.
     */
    public RequestSubmitPackChange buildSubmitRequest(){
        ArrayList<in.evrolor.Model.SubmitPackChange.Package> arrayListChosenPacks=new ArrayList<>();
        RequestSubmitPackChange model=new RequestSubmitPackChange();
        model.setSMSID(String.valueOf(NullSafe.objectOrZero(subscriber.getSmsId())));
        model.setVCNo(NullSafe.nullToZero(subscriber.getVcNo()));
        model.setMobileNo("");
        model.setZoneID(String.valueOf(NullSafe.objectOrZero(subscriber.getLangZoneId())));
        model.setApplicableOfferID(String.valueOf(NullSafe.objectOrZero(subscriber.getOfferId())));
        // A null or empty AppConstants.schemeId becomes "0".
        if(!NullSafe.nullToEmpty(AppConstants.schemeId).isEmpty()){
            model.setSchemeID(AppConstants.schemeId);
        }
        else{
            model.setSchemeID("0");
        }
        // A positive offerId is sent as text, for example 12 gives "12". Zero or a negative value
        // sends "7".
        if(subscriber.offerId>0){
            model.setOfferPackageID(subscriber.offerId+"");
        }
        else{
            model.setOfferPackageID("7");
        }

        model.setTotalAmount(NullSafe.nullToEmpty(String.valueOf(0.0)));
        model.setWishToPayAmount(NullSafe.nullToEmpty(String.valueOf(0.0)));
        // The form number has the form "UA-yyyy-MM-dd-", with a trailing dash. Locale.ENGLISH
        // keeps ASCII digits whatever the device locale is.
        model.setFormNo("UA-"+new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime())+"-");
        model.setPaymentModeID("18");
        model.setPaymentType("R");
        model.setRenewalProcessType("1");
        model.setProcessID("1");
        model.setProcessFlag("R");

        // The user id and the internal user id both come from the same stored int.
        model.setUserID(String.valueOf(NullSafe.objectOrZero(PreferenceReader.getStoredInt(this))));
        model.setInternalUserID(String.valueOf(NullSafe.objectOrZero(PreferenceReader.getStoredInt(this))));
        model.setEntitySubType("DL");
        model.setSource("MT");
        model.setIPAddress("0.0.0.0");
        model.setBrowserDetail("APP -1");

        model.setCopyToAll(0);
        // The child flag is 0 only when subscriber exists and its parent VC number is null or
        // empty; it is 1 otherwise.
        if(subscriber!=null && NullSafe.nullToEmpty(subscriber.getParentVCNo()).isEmpty()){
            model.setIsRequestForChild(0);
        }
        else{
            model.setIsRequestForChild(1);
        }
        model.setPackages(arrayListChosenPacks);

        return model;
    }

    /**
     * Same pattern as showBestFitFragment, for the recommended-pack fragment. It is reached from
     * onClick, onBackPressed and onCreate.
     */
    public void showDishRecommendedFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        FragmentPackChangeDishRecommendedPack fragmentPackChangeDish = new FragmentPackChangeDishRecommendedPack();
        bundle.putSerializable("data", subscriber);
        fragmentPackChangeDish.setArguments(bundle);
        fragmentTransaction.replace(R.id.framelayout, fragmentPackChangeDish, "FragmentPackChangeDishRecommendedPack");
        fragmentTransaction.addToBackStack("FragmentPackChangeDishRecommendedPack");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDetailsConfirmed(String packageid, String packagename, String selectedDays,String selectedMonth, String selectedPackIDS, String packagePrice, String minimumServicePeriod) {
    }

    /**
     * A null model still writes the "flexi_addon" key, with a null value, so later intents built
     * from extras always carry that key.
     */
    public void setFlexiAddons(AddWatchoPlanResModel flexiAdds){
        if (flexiAdds==null){
            extras.putParcelableArrayList("flexi_addon",null);
        }else {
            extras.putParcelableArrayList("flexi_addon",flexiAdds.getResult());
        }
    }

    /**
     * Does nothing while activity is null. The dialog cannot be cancelled. "Okay" dismisses it and
     * calls the listener. "No" is added only when a listener is given, and it only dismisses.
     * Every call in this class passes null, so only "Okay" appears.
     */
    public void showMessageDialog(String message, final View.OnClickListener listener){
        if(activity!=null) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton("Okay", (dialog, isChecked) -> onOkClicked(listener, dialog, isChecked));
            if (listener != null) {
                alertDialog.setNegativeButton("No", (dialog, id) -> {
                    onNoClicked(dialog, id);
                });
            }
            alertDialog.show();
        }
    }

    /**
     * With back stack entries, the choice depends on the fragment in the frame. FTA with
     * hideShowScreenControl equal to 2 finishes. Any other FTA case goes to the recommended
     * fragment. Recommended with a control value other than 2 goes to best-fit. Everything else
     * finishes. Each step back commits a new transaction instead of popping one, so the back stack
     * grows as the user steps back.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);
            if (currentFragment instanceof FragmentPackChangeFTA && subscriber.getHideShowScreenControl()==2) {
                finish();
            }
            else if (currentFragment instanceof  FragmentPackChangeFTA){
                showDishRecommendedFragment();
            }
            else if (currentFragment instanceof FragmentPackChangeDishRecommendedPack && subscriber.getHideShowScreenControl()!=2) {
                showBestFitFragment();
            }
            else if (currentFragment instanceof FragmentPackChangeBestFit) {
                finish();
            }
            else{
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Next moves best-fit to recommended, and recommended to FTA. On FTA, or with no fragment, it
     * does nothing.
     */
    @OnClick({R.id.tool_back, R.id.tool_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                onBackPressed();
                break;
            case R.id.tool_next:
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);
                if (currentFragment!=null && currentFragment instanceof FragmentPackChangeBestFit) {
                    showDishRecommendedFragment();
                }
                else if (currentFragment!=null && currentFragment instanceof  FragmentPackChangeDishRecommendedPack){
                    showFtaFragment();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pack_change_request);
        ButterKnife.bind(this);
        activity=this;
        if(subscriber==null){
            subscriber=(Subscriber)getIntent().getSerializableExtra("data");
        }
        // Clearing before copying means the static fields reflect only this subscriber.
        resetStaticParams();
        initAppConstants();

       new SelectionRepository(this).deleteAll();
        String type=getIntent().getStringExtra("type");
        extras= getIntent().getExtras();
        // A non-empty type means the intent carries forwarded values: they are stored and no
        // fragment is shown. An empty type picks the first screen. isNewRegime "0" gives best-fit;
        // otherwise a schemeType of "FTA", in any case, gives FTA; anything else gives
        // recommended.
        if (!type.isEmpty()){
            strExcluded =getIntent().getStringExtra("strExcluded");
            strPackageid = getIntent().getStringExtra("strPackageid");
            strType=getIntent().getStringExtra("strType");
        }else {
            if (subscriber!=null && subscriber.getIsNewRegime()!=null && subscriber.getIsNewRegime().equals("0")) {
                showBestFitFragment();
            }else if(subscriber!=null && subscriber.getSchemeType()!=null && subscriber.getSchemeType().equalsIgnoreCase("FTA")){
                showFtaFragment();
            }
            else {
                showDishRecommendedFragment();
            }
        }
        // Runs on every onCreate, whichever branch was taken. Without a connection no request is
        // sent and no message is shown.
        boolean is_netconnected=new ConnectionHelper(activity).isConnected();
                if (is_netconnected){
                    submitPackChange();
                }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ignores a null or empty message. The alert can be cancelled, and a failure while showing it
     * is only logged.
     */
    public void showAlert(String message) {
        if (message != null && !message.equalsIgnoreCase("")) {
            // server messages carry the readable text after the '|' separator
            if (message.contains("CustomErrMsg")) {
                // Keeps only the second segment: "CustomErrMsg|Pack not found" becomes "Pack not
                // found", and any text after a second '|' is dropped.
                message = message.split("\\|")[1];
            } else if (message.contains("CustomErrCode")) {
                message = message.split("\\|")[1];
            } else if (message.contains("CustomErrorCode")) {
                message = message.split("\\|")[1];
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            if (alert != null) {
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
