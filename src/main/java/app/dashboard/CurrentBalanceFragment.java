/*
 * Shows an account balance screen: on first view creation it inflates the layout, binds its views
 * and, when the device is online, requests balance data for company 1 and the entity id stored in
 * preferences. The request object is serialized with Gson, passed through AY's desENC and sent via
 * ApiService; the string reply is passed through desDC, parsed, copied into a list and handed to
 * showBalances. That list is read by position: entry 0 fills the header and the "Normal" column,
 * entry 1 the "High" column, entry 2 only the total balance. The subscription is kept so onDestroy
 * can dispose it.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiClientFactory;
import api.ApiService;
import com.google.gson.Gson;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.EntityAccountBalanceRequest;
import in.evrolor.model.EntityAccountBalanceResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every callback reaches the host through the activity field, so the fragment only works inside a
 * BaseDashboardActivity.
 */
public class CurrentBalanceFragment extends BaseFragment {

    /**
     * Cached so onCreateView inflates and binds only once per fragment instance; later calls
     * return the same view, so bindViews and the balance request do not run again when the view is
     * reattached.
     */
    private View rootView;

    /**
     * Assigned in onAttach, which runs before onCreateView, so bindViews and the network callbacks
     * can rely on it being set.
     */
    private BaseDashboardActivity activity;
    private LinearLayout progressBox;

    /**
     * Set in onSubscribe and disposed in onDestroy; it stays null when no request was started, for
     * example when the device was offline.
     */
    private Disposable balanceDisposable;

    private ScreenLinearLayout continueLayout;

    /**
     * The views whose names end in "Normal" are filled from list entry 0 and those ending in
     * "High" from entry 1.
     */
    TextView entityType,entityId,bonusPoint,totalAccountBalance,walletBalanceNormal,lastSecondaryOnNormal,lastSecondaryAmountNormal,lastTertiaryOnNormal,lastTertiaryAmountNormal,
            transferToFosNormal,transferFosAmountNormal,walletBalanceHigh,lastSecondaryOnHigh,lastSecondaryAmountHigh,lastTertiaryOnHigh,lastTertiaryAmountHigh,
            transferToFosHigh,transferFosAmountHigh;

    private LinearLayout transferFosAmountHighLayout,transferToFosHighLayout,transferFosAmountNormalLayout,transferToFosNormalLayout;

    private View transferFosHighView,transferFosNormalView,transferFosAmountHighView,transferFosAmountNormalView,lastPrimaryAmountHighView,lastPrimaryAmountNormalView;

    private LinearLayout lastPrimaryOnHighLayout,lastPrimaryAmountHighLayout,lastPrimaryAmountHighRow,lastPrimaryAmountNormalLayout;

    private TextView lastPrimaryOnHigh,lastPrimaryAmountHigh,lastPrimaryOnNormal,lastPrimaryAmountNormal;


    /**
     * Looks up every view first and starts the request last, because fetchBalance shows
     * progressBox and its result writes into the bound text views.
     */
    private void bindViews(View rootView) {

        continueLayout = (ScreenLinearLayout) rootView.findViewById(R.id.layoutContinue);

        entityType = (TextView) rootView.findViewById(R.id.txtEntityType);
        entityId = (TextView) rootView.findViewById(R.id.txtEntityID);
        bonusPoint = (TextView) rootView.findViewById(R.id.txtBonusPoint);
        totalAccountBalance = (TextView) rootView.findViewById(R.id.txtTotalAcBal);

        walletBalanceNormal = (TextView) rootView.findViewById(R.id.txtAccountBalNormal);
        lastSecondaryOnNormal = (TextView) rootView.findViewById(R.id.txtLastSecondryOnNormal);
        lastSecondaryAmountNormal = (TextView) rootView.findViewById(R.id.txtLstSecondryAmntNormal);
        lastTertiaryOnNormal = (TextView) rootView.findViewById(R.id.txtTertiaryOnNormal);
        lastTertiaryAmountNormal = (TextView) rootView.findViewById(R.id.txtTertiaryAmntNormal);
        transferToFosNormal = (TextView) rootView.findViewById(R.id.txtTransferToFosNormal);
        transferFosAmountNormal = (TextView) rootView.findViewById(R.id.txtTransferFosAmntNormal);

        walletBalanceHigh = (TextView) rootView.findViewById(R.id.txtAccountBalHigh);
        lastSecondaryOnHigh = (TextView) rootView.findViewById(R.id.txtLastSecondryOnHigh);
        lastSecondaryAmountHigh = (TextView) rootView.findViewById(R.id.txtLstSecondryAmntHigh);
        lastTertiaryOnHigh = (TextView) rootView.findViewById(R.id.txtTertiaryOnHigh);
        lastTertiaryAmountHigh = (TextView) rootView.findViewById(R.id.txtTertiaryAmntHigh);
        transferToFosHigh = (TextView) rootView.findViewById(R.id.txtTransferToFosHigh);
        transferFosAmountHigh = (TextView) rootView.findViewById(R.id.txtTransferFosAmntHigh);

        transferFosAmountHighLayout = (LinearLayout) rootView.findViewById(R.id.layoutTransferFosAmntHigh);
        transferToFosHighLayout = (LinearLayout) rootView.findViewById(R.id.layoutTransferToFosHigh);

        transferFosAmountNormalLayout = (LinearLayout) rootView.findViewById(R.id.layoutTransferFosAmntNormal);
        transferToFosNormalLayout = (LinearLayout) rootView.findViewById(R.id.layoutTransferToFosNormal);

        progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);

        transferFosHighView = rootView.findViewById(R.id.tranferFosViewHigh);
        transferFosNormalView = rootView.findViewById(R.id.tranferFosViewNormal);
        transferFosAmountHighView = rootView.findViewById(R.id.layoutTransferFosAmntHighView);
        transferFosAmountNormalView = rootView.findViewById(R.id.layoutTransferFosAmntNormalview);

        lastPrimaryOnHighLayout = (LinearLayout) rootView.findViewById(R.id.layouLastPrimaryOnHigh);
        lastPrimaryAmountHighLayout = (LinearLayout) rootView.findViewById(R.id.layouLastPrimaryAmntHigh);
        lastPrimaryAmountHighView = rootView.findViewById(R.id.layouLastPrimaryAmntHighView);
        lastPrimaryOnHigh = (TextView) rootView.findViewById(R.id.txtLastPrimaryOnHigh);
        lastPrimaryAmountHigh = (TextView) rootView.findViewById(R.id.txtLastPrimaryAmntHigh);
        lastPrimaryAmountHighRow = (LinearLayout) rootView.findViewById(R.id.layouLastPrimaryAmntHigh);
        lastPrimaryAmountNormalLayout = (LinearLayout) rootView.findViewById(R.id.layouLastPrimaryAmntNormal);
        lastPrimaryAmountNormalView = rootView.findViewById(R.id.layouLastPrimaryAmntNormalView);

        lastPrimaryAmountNormal = (TextView) rootView.findViewById(R.id.txtLastPrimaryAmntNormal);
        lastPrimaryOnNormal = (TextView) rootView.findViewById(R.id.txtLastPrimaryOnNormal);

        // Only the online case sends a request; offline, an alert is shown and nothing retries it
        // here. The company id is fixed at 1 and the entity id comes from
        // PreferenceReader.getStoredInt.
        if (activity.checkInternet()){
            fetchBalance(1, PreferenceReader.getStoredInt(activity));
        }else{
            activity.showAlert(getResources().getString(R.string.net_prob_msg));
        }

    }

    /**
     * Needs a list of at least three entries, since it reads indices 0, 1 and 2. With a list of
     * two, get(2) throws IndexOutOfBoundsException; because this runs inside the try block of
     * onNext, that ends in the generic "something wrong" alert after the earlier text views were
     * already filled.
     */
    private void showBalances(ArrayList<EntityAccountBalanceInfo> entityAccountBalanceInfo) {

        // The type is trimmed and compared ignoring case, so " dl " also matches; for that type
        // the four transfer rows and their four separator views are hidden in both columns.
        // Nothing here makes them visible again.
        if(entityAccountBalanceInfo.get(0).getEntityType().trim().equalsIgnoreCase("DL")){

            transferFosAmountHighLayout.setVisibility(View.GONE);
            transferToFosHighLayout.setVisibility(View.GONE);

            transferFosAmountNormalLayout.setVisibility(View.GONE);
            transferToFosNormalLayout.setVisibility(View.GONE);

            transferFosHighView.setVisibility(View.GONE);
            transferFosNormalView.setVisibility(View.GONE);

            transferFosAmountHighView.setVisibility(View.GONE);
            transferFosAmountNormalView.setVisibility(View.GONE);

        }
        // Appending "" turns each value into a String; a null value is shown as the text "null".
        entityType.setText(entityAccountBalanceInfo.get(0).getEntityType()+"");

        entityId.setText(entityAccountBalanceInfo.get(0).getEntityID()+"");
        bonusPoint.setText(entityAccountBalanceInfo.get(0).getBonusPoint()+"");
        // The total comes from entry 2's account balance, not from adding up the wallet balances
        // of entries 0 and 1.
        totalAccountBalance.setText(entityAccountBalanceInfo.get(2).getAccountBalance()+"");


        walletBalanceNormal.setText(entityAccountBalanceInfo.get(0).getWalletAccountBalance()+"");
        lastSecondaryOnNormal.setText(entityAccountBalanceInfo.get(0).getLastSecondaryOn()+"");
        lastSecondaryAmountNormal.setText(entityAccountBalanceInfo.get(0).getLastSecondaryAmount()+"");
        lastTertiaryOnNormal.setText(entityAccountBalanceInfo.get(0).getLastTertiaryOn()+"");
        lastTertiaryAmountNormal.setText(entityAccountBalanceInfo.get(0).getLastTertiaryAmount()+"");
        transferToFosNormal.setText(entityAccountBalanceInfo.get(0).getLastTransferToFOSOn()+"");
        transferFosAmountNormal.setText(entityAccountBalanceInfo.get(0).getLastTransferToFOSAmount()+"");
        lastPrimaryOnNormal.setText(entityAccountBalanceInfo.get(0).getLastPrimaryOn()+"");
        lastPrimaryAmountNormal.setText(entityAccountBalanceInfo.get(0).getLastPrimaryAmount()+"");

        walletBalanceHigh.setText(entityAccountBalanceInfo.get(1).getWalletAccountBalance()+"");
        lastSecondaryOnHigh.setText(entityAccountBalanceInfo.get(1).getLastSecondaryOn()+"");
        lastSecondaryAmountHigh.setText(entityAccountBalanceInfo.get(1).getLastSecondaryAmount()+"");
        lastTertiaryOnHigh.setText(entityAccountBalanceInfo.get(1).getLastTertiaryOn()+"");
        lastTertiaryAmountHigh.setText(entityAccountBalanceInfo.get(1).getLastTertiaryAmount()+"");
        transferToFosHigh.setText(entityAccountBalanceInfo.get(1).getLastTransferToFOSOn()+"");
        transferFosAmountHigh.setText(entityAccountBalanceInfo.get(1).getLastTransferToFOSAmount()+"");
        lastPrimaryOnHigh.setText(entityAccountBalanceInfo.get(1).getLastPrimaryOn()+"");
        lastPrimaryAmountHigh.setText(entityAccountBalanceInfo.get(1).getLastPrimaryAmount()+"");


        // Runs after every setText above because appendDecimalZero is handed the TextViews
        // themselves, not the values; calling it earlier would let the texts set afterwards
        // replace whatever it did.
        refreshAmountStyles();
    }

    /**
     * The host is taken from getActivity() and cast, so attaching to an activity that is not a
     * BaseDashboardActivity throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The null check is what keeps the layout, the view lookups and the request to a single
        // run per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_eprs_current_balance,
                    container, false);

            bindViews(rootView);
        }

        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume so the toolbar shows this title again whenever the user comes back
        // to this screen.
        activity.setToolbarContent("Account Information");
    }

    @Override
    public void onDestroy() {
        // Null when no request was subscribed; disposing stops the callbacks from touching views
        // and the activity after destruction.
        if (balanceDisposable != null) {
            balanceDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Passes the eleven amount and balance views to appendDecimalZero; the date views ("On"),
     * entity type, entity id and bonus point are not passed.
     */
    public void refreshAmountStyles(){
        activity.appendDecimalZero(totalAccountBalance);

        activity.appendDecimalZero(walletBalanceNormal);
        activity.appendDecimalZero(lastTertiaryAmountNormal);

        activity.appendDecimalZero(transferFosAmountNormal);
        activity.appendDecimalZero(lastSecondaryAmountHigh);
        activity.appendDecimalZero(lastTertiaryAmountHigh);
        activity.appendDecimalZero(transferFosAmountHigh);

        activity.appendDecimalZero(lastPrimaryAmountHigh);
        activity.appendDecimalZero(lastPrimaryAmountNormal);

        activity.appendDecimalZero(walletBalanceHigh);
        activity.appendDecimalZero(lastSecondaryAmountNormal);

    }

    /**
     * Must be called after bindViews, since it uses progressBox at once and its result fills the
     * bound views.
     */
    public void fetchBalance(int companyID, int entityID){

        // Shown before the call and hidden again in onNext, onComplete and onError, so every
        // ending of the request clears it.
        progressBox.setVisibility(View.VISIBLE);
        HashMap<String, String> fetchMap = new HashMap<String, String>();
        fetchMap.put("CompanyID",companyID+"");
        fetchMap.put("EntityID",entityID+"");


        // Both ids are sent as decimal strings, for example entityID 42 becomes "42".
        EntityAccountBalanceRequest request = new EntityAccountBalanceRequest();
        request.setEntityID(entityID+"");
        request.setCompanyID(companyID+"");

        // The request body is sent encrypted; the response is decrypted before parsing.
        final Gson jsonMapper = new Gson();
        // The request is serialized to JSON with Gson, and that JSON string is passed through AY's
        // desENC; the result becomes the input data of the object actually sent.
        String jsonPayload = jsonMapper.toJson(request);
        final EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonPayload));


        // A new service instance is built from the factory's client on each call.
        final ApiService wrapper = ApiClientFactory
                .getClient(activity)
                .create(ApiService.class);

        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers every
        // callback on the main thread, where views may be changed.
        wrapper.getEntityAccountBalance(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {

                        try {
                            // A null or empty reply skips parsing and goes straight to the generic
                            // alert.
                            if (s != null && !s.isEmpty()) {

                                // The reply is passed through desDC, and the bytes are turned into
                                // a String with the platform's default charset before Gson parses
                                // it.
                                byte[] responseData = new AY().desDC(s);
                                String val = new String(responseData);

                                EntityAccountBalanceResponse response = jsonMapper.fromJson(val,EntityAccountBalanceResponse.class);

                                // An error code of 0 means success; for any other code the
                                // server's result description is shown if it has text, otherwise
                                // the generic message.
                                if(response != null && response.getErrorCode() == 0) {

                                    // A missing result, missing data or an empty list shows
                                    // "Details not available." instead of calling showBalances.
                                    if(response.getResult() != null && response.getResult().getData() != null && response.getResult().getData().size() > 0) {

                                        ArrayList<EntityAccountBalanceInfo> entityAccountBalanceInfos = new ArrayList<EntityAccountBalanceInfo>();

                                        int j=0;

                                        // Each server entry is copied field by field into a new
                                        // EntityAccountBalanceInfo in the same order, so the
                                        // positions showBalances reads (0, 1, 2) match the
                                        // server's order.
                                        while (j < response.getResult().getData().size()){
                                            EntityAccountBalanceInfo entityAccountBalanceInfo = new EntityAccountBalanceInfo();

                                            entityAccountBalanceInfo.setEntityID(response.getResult().getData().get(j).getEntityID());
                                            entityAccountBalanceInfo.setEntityID(response.getResult().getData().get(j).getEntityID());
                                            entityAccountBalanceInfo.setEntityType(response.getResult().getData().get(j).getEntityType());
                                            entityAccountBalanceInfo.setLastPrimaryOn(response.getResult().getData().get(j).getLastPrimaryOn());
                                            entityAccountBalanceInfo.setLastPrimaryAmount(response.getResult().getData().get(j).getLastPrimaryAmount());
                                            entityAccountBalanceInfo.setLastSecondaryOn(response.getResult().getData().get(j).getLastSecondaryOn());
                                            entityAccountBalanceInfo.setLastSecondaryAmount(response.getResult().getData().get(j).getLastSecondaryAmount());
                                            entityAccountBalanceInfo.setLastTertiaryOn(response.getResult().getData().get(j).getLastTertiaryOn());
                                            entityAccountBalanceInfo.setLastTertiaryAmount(response.getResult().getData().get(j).getLastTertiaryAmount());
                                            entityAccountBalanceInfo.setLastTransferToFOSOn(response.getResult().getData().get(j).getLastTransferToFOSOn());
                                            entityAccountBalanceInfo.setLastTransferToFOSAmount(response.getResult().getData().get(j).getLastTransferToFOSAmount());
                                            entityAccountBalanceInfo.setWalletName(response.getResult().getData().get(j).getWalletName());
                                            entityAccountBalanceInfo.setWalletAccountBalance(response.getResult().getData().get(j).getWalletAccountBalance());
                                            entityAccountBalanceInfo.setBonusPoint(response.getResult().getData().get(j).getBonusPoint());
                                            entityAccountBalanceInfo.setAccountBalance(response.getResult().getData().get(j).getAccountBalance());

                                            entityAccountBalanceInfos.add(entityAccountBalanceInfo);

                                            j++;
                                        }


                                        // Called inside the try, so any exception thrown while
                                        // filling the views is also turned into the generic alert.
                                        showBalances(entityAccountBalanceInfos);
                                    }else{
                                        activity.showAlert("Details not available.");
                                    }


                                }else if(response != null && response.getResultDesc() != null && !response.getResultDesc().isEmpty()){
                                    activity.showAlert(response.getResultDesc());
                                }else {
                                    activity.showAlert(getResources().getString(R.string.something_wrong));
                                }

                            }else {

                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                        }catch (Exception e){

                            // Catches parse failures, index errors and any other exception from
                            // the steps above, so a bad reply ends in an alert rather than a
                            // crash.
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }

                        // Placed after the try/catch, so it runs on every path through onNext.
                        progressBox.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {
                        // Also hides the progress box, which covers a stream that completes
                        // without delivering any item.
                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handles failures of the call itself, such as network errors, which never
                        // reach onNext.
                        progressBox.setVisibility(View.GONE);
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel a request that is still in flight.
                        balanceDisposable = d;
                    }
                });


    }

}
