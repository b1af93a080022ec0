/*
 * Shows a KPI dashboard for the entity type kept in PreferenceReader: "DS" gets four cards and
 * "DL" gets one. The first onCreateView inflates the layout and calls bindViews, which looks up
 * every view and then calls fetchKpi. fetchKpi turns company, entity type and entity id into a
 * JSON map, passes it through AY.desENC, and sends it to the DS or DL endpoint. handleKpiResponse
 * runs the reply through desDC, parses it with Gson and passes the data to showDsKpi or showDlKpi.
 * Each of these steps reads the stored type again, so all of them depend on it staying the same
 * while a request is in flight.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import com.google.gson.Gson;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DSDLDashboardKPIResponse.DLDashboardKPIResponse;
import in.evrolor.model.DSDLDashboardKPIResponse.DSDashboardKPIResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DsDlKpiFragment extends BaseFragment {

    /**
     * Cached across view recreation, so the layout is inflated and views bound only once per
     * fragment instance; later onCreateView calls return this same tree and do not fetch again.
     */
    private View rootView;
    /**
     * Set in onAttach and used by every network and display step, so any method that reads it
     * assumes the fragment has been attached.
     */
    private BaseDashboardActivity activity;
    private ScreenLinearLayout continueLayout;
    private LinearLayout loadProgressBox;
    TextView entityType, entityId;

    /**
     * The first twelve of these are filled only by showDlKpi; the five dealer-count and balance
     * views at the end are filled only by showDsKpi.
     */
    private TextView mtdSecondaryCount, mtdSecondaryAmount, mtdTertiaryCount, mtdTertiaryAmount,
            lastDaySecondaryCount, lastDaySecondaryAmount, lastDayTertiaryCount, lastDayTertiaryAmount,
            todaySecondaryCount, todaySecondaryAmount, todayTertiaryCount, todayTertiaryAmount, totalDealers, terminatedDealers, activeDealers, balance1500Dealers, totalBalance;

    /**
     * showDlKpi makes only dlCard visible, while showDsKpi hides dlCard and shows the other four.
     */
    private CardView dlCard, dlForDsCard, fosForDsCard, sofSummaryDsCard, dsCard;

    /**
     * Every view in this group is filled only by showDsKpi.
     */
    private TextView totalFos, activeFos, pendingFos, dealerTaggedFos, fosTotalBalance, sofMinOrderAmount, sofPerDayUtl,
            sofNachIntimationAmount, sofActionAmount, sofNachAutoDebit, mtdPrimaryCount, mtdPrimaryAmount,
            mtdTertiaryCountDs, mtdTertiaryAmountDs, lastDayPrimaryCount, lastDayPrimaryAmount,
            lastDayTertiaryCountDs, lastDayTertiaryAmountDs, todayPrimaryCount, todayTertiaryAmountDs, todayTertiaryCountDs, todayPrimaryAmount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host to BaseDashboardActivity, so placing this fragment in any other activity
        // throws ClassCastException on attach.
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the toolbar title comes back after another
        // screen has changed it.
        activity.setToolbarContent("My KPI");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment comes back from the back stack, rootView is still set, so the KPI
        // request is skipped and the last values stay on screen.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ds_dl_kpi, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    /**
     * companyId and entityId are ints and entityType a String; all three are sent as string values
     * under the keys CompanyID, EntityType and EntityID, and a null entityType is sent as the text
     * "null".
     */
    private void fetchKpi(int companyId, final String entityType, int entityId) {
        if (activity.checkInternet()) {
            // The progress box is hidden again only from onFailure or from handleKpiResponse, so
            // every exit of the request must go through one of those.
            loadProgressBox.setVisibility(View.VISIBLE);
            HashMap<String, String> multipleParameters = new HashMap<>();
            multipleParameters.put("CompanyID", "" + companyId);
            multipleParameters.put("EntityType", "" + entityType);
            multipleParameters.put("EntityID", "" + entityId);
            AY desObj = new AY();
            // Gson writes the map as one flat JSON object, for example with companyId 1 it holds
            // "CompanyID":"1"; HashMap does not fix the order of the keys.
            String encData = desObj.desENC(new Gson().toJson(multipleParameters));
            EncodedRequestt apiRequest = new EncodedRequestt();
            apiRequest.setInputData(encData);
            // Distributors and dealers are served by separate KPI endpoints
            if (PreferenceReader.getStoredStringThree(activity).equalsIgnoreCase("DS")) {
                ApiClientFactory.getClient(activity).create(TradeAppService.class)
                        .getDsDashboardKpi(apiRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a transport failure no parsing happens; the spinner is hidden and a
                        // generic alert is shown.
                        loadProgressBox.setVisibility(View.GONE);
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Both endpoints share one response handler, which chooses the DS or DL
                        // model by reading the stored type a second time.
                        handleKpiResponse(response);
                    }
                });
            } else {
                ApiClientFactory.getClient(activity).create(TradeAppService.class)
                        .getDlDashboardKpi(apiRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        loadProgressBox.setVisibility(View.GONE);
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        handleKpiResponse(response);
                    }
                });
            }
        } else {
            // No request is made and the spinner is never shown when checkInternet reports no
            // connection.
            activity.showAlert(getResources().getString(R.string.Check_internet));
        }
    }

    /**
     * A reply only reaches the screen if it is successful, has a non-empty body, can be decoded
     * and parsed, and carries error code 0; any other error code shows the server's result
     * description instead.
     */
    private void handleKpiResponse(Response<String> response) {
        final AY nativeDes = new AY();
        final Gson gson = new Gson();
        try {
            if (response.isSuccessful()) {
                if (response.body() != null && !response.body().isEmpty()) {
                    String requestResult = response.body();
                    // The body string is passed to desDC, and its result is made into a String
                    // before Gson parses it; if that result is not valid JSON for the chosen
                    // model, the exception goes to the catch below.
                    String decryptedResponse = new String(nativeDes.desDC(requestResult));
                    if (PreferenceReader.getStoredStringThree(activity).equalsIgnoreCase("DS")) {
                        DSDashboardKPIResponse dsKpiResult = gson.fromJson(decryptedResponse, DSDashboardKPIResponse.class);
                        // showDsKpi runs inside this try, so a null result, data or sub-section in
                        // the parsed model throws, and the catch shows "Details not available." in
                        // place of the values.
                        if (dsKpiResult.getErrorCode() == 0) {
                            showDsKpi(dsKpiResult.getResult().getData());
                        } else {
                            activity.showAlert(dsKpiResult.getResultDesc());
                        }
                    } else {
                        DLDashboardKPIResponse dlKpiResult = gson.fromJson(decryptedResponse, DLDashboardKPIResponse.class);
                        if (dlKpiResult.getErrorCode() == 0) {
                            showDlKpi(dlKpiResult.getResult().getData());
                        } else {
                            activity.showAlert(dlKpiResult.getResultDesc());
                        }
                    }
                } else {
                    activity.showAlert(getResources().getString(R.string.something_wrong));
                }
            } else {
                activity.showAlert(getResources().getString(R.string.something_wrong));
            }
            // Hides the spinner on every path of the try that does not throw; the catch hides it
            // separately.
            loadProgressBox.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any exception from decoding, parsing or filling views ends here, and the message
            // gives no detail about which step failed.
            activity.showAlert("Details not available.");
            loadProgressBox.setVisibility(View.GONE);
        }
    }

    private void bindViews(View view) {

        // Lookups use rootView, so onCreateView has to assign it before calling this method.
        continueLayout = rootView.findViewById(R.id.layoutContinue);

        entityType = rootView.findViewById(R.id.txtEntityType);
        entityId = rootView.findViewById(R.id.txtEntityID);

        /*DL  Layout KPI Ids*/
        mtdSecondaryCount = rootView.findViewById(R.id.txtmtd_secondary_count);
        mtdSecondaryAmount = rootView.findViewById(R.id.txtmtd_secondary_amount);
        mtdTertiaryCount = rootView.findViewById(R.id.txtmtd_tertiary_count);
        mtdTertiaryAmount = rootView.findViewById(R.id.txtmtd_tertiary_amount);
        lastDaySecondaryCount = rootView.findViewById(R.id.txtlastday_secondary_count);
        lastDaySecondaryAmount = rootView.findViewById(R.id.txtlastday_secondary_amount);
        lastDayTertiaryCount = rootView.findViewById(R.id.txtlastday_tertiary_count);
        lastDayTertiaryAmount = rootView.findViewById(R.id.txtlastday_tertiary_amount);
        todaySecondaryCount = rootView.findViewById(R.id.txttoday_secondary_count);
        todaySecondaryAmount = rootView.findViewById(R.id.txttoday_secondary_amount);
        todayTertiaryCount = rootView.findViewById(R.id.txttoday_tertiary_count);
        todayTertiaryAmount = rootView.findViewById(R.id.txttoday_tertiary_amount);
        totalDealers = rootView.findViewById(R.id.txtCount);
        terminatedDealers = rootView.findViewById(R.id.txtTerminated);
        activeDealers = rootView.findViewById(R.id.txtActive);
        balance1500Dealers = rootView.findViewById(R.id.txtBal1500);
        totalBalance = rootView.findViewById(R.id.txttotalBalance);
        totalFos = rootView.findViewById(R.id.txtCountFOS);
        pendingFos = rootView.findViewById(R.id.txtPendingFOS);
        activeFos = rootView.findViewById(R.id.txtActiveFOS);
        dealerTaggedFos = rootView.findViewById(R.id.txtNoofDLtaggedFOS);
        fosTotalBalance = rootView.findViewById(R.id.txttotalBalanceFOS);
        sofMinOrderAmount = rootView.findViewById(R.id.txtminorderamtSOF);
        sofPerDayUtl = rootView.findViewById(R.id.txtperdayutlSOF);
        sofNachIntimationAmount = rootView.findViewById(R.id.txtnachintimationamtSOF);
        sofActionAmount = rootView.findViewById(R.id.txtactionamtSOF);
        sofNachAutoDebit = rootView.findViewById(R.id.txtnachautodebitSOF);
        // The spinner container must be bound before fetchKpi runs, because fetchKpi makes it
        // visible straight away.
        loadProgressBox = rootView.findViewById(R.id.loadProgressBarBox);
        dlCard = rootView.findViewById(R.id.wSDashbordDL);
        dlForDsCard = rootView.findViewById(R.id.wSDashbordDLForDS);
        fosForDsCard = rootView.findViewById(R.id.wSDashbordFOSForDS);
        sofSummaryDsCard = rootView.findViewById(R.id.wSDashbordSOFSummaryDS);
        dsCard = rootView.findViewById(R.id.wSDashbordDS);
        mtdPrimaryCount = rootView.findViewById(R.id.txtmtd_primary_count);
        mtdPrimaryAmount = rootView.findViewById(R.id.txtmtd_primary_amount);
        mtdTertiaryCountDs = rootView.findViewById(R.id.txtmtd_tertiary_countDS);
        mtdTertiaryAmountDs = rootView.findViewById(R.id.txtmtd_tertiary_amountDS);
        lastDayPrimaryCount = rootView.findViewById(R.id.txtlastday_primary_count);
        lastDayPrimaryAmount = rootView.findViewById(R.id.txtlastday_primary_amount);
        lastDayTertiaryCountDs = rootView.findViewById(R.id.txtlastday_tertiary_countDS);
        lastDayTertiaryAmountDs = rootView.findViewById(R.id.txtlastday_tertiary_amountDS);
        todayPrimaryCount = rootView.findViewById(R.id.txttoday_primary_count);
        todayPrimaryAmount = rootView.findViewById(R.id.txttoday_primary_amount);
        todayTertiaryCountDs = rootView.findViewById(R.id.txttoday_tertiary_countDS);
        todayTertiaryAmountDs = rootView.findViewById(R.id.txttoday_tertiary_amountDS);

        // companyId is always passed as 1, and the entity type and id come from PreferenceReader;
        // if there is no connection, this message is shown and fetchKpi's own connection check is
        // never reached.
        if (activity.checkInternet())
            fetchKpi(1, PreferenceReader.getStoredStringThree(activity), PreferenceReader.getStoredInt(activity));
        else
            activity.showAlert(getResources().getString(R.string.net_prob_msg));
    }

    /**
     * Does nothing unless the stored type is "DL", ignoring case; for a stored type that is
     * neither DS nor DL, fetchKpi calls the DL endpoint but nothing is displayed, and the cards
     * keep the visibility set in the layout.
     */
    private void showDlKpi(DLDashboardKPIResponse.Result.Data data) {
        if (PreferenceReader.getStoredStringThree(activity).equalsIgnoreCase("DL")) {
            dlCard.setVisibility(View.VISIBLE);
            dsCard.setVisibility(View.GONE);
            fosForDsCard.setVisibility(View.GONE);
            dlForDsCard.setVisibility(View.GONE);
            sofSummaryDsCard.setVisibility(View.GONE);
            // Each value is turned into text by concatenating it with an empty string; a null
            // value shows as "null". The MTD getters fill the mtd views, YSTD the lastDay views
            // and FTD the today views.
            mtdSecondaryCount.setText("" + data.getMTDSECCount());
            mtdSecondaryAmount.setText("" + data.getMTDSECAmt());
            mtdTertiaryCount.setText("" + data.getMTDUTLCount());
            mtdTertiaryAmount.setText("" + data.getMTDUTLAmt());
            lastDaySecondaryCount.setText("" + data.getYSTDSECCount());
            lastDaySecondaryAmount.setText("" + data.getYSTDSECAmt());
            lastDayTertiaryCount.setText("" + data.getYSTDUTLCount());
            lastDayTertiaryAmount.setText("" + data.getYSTDUTLAmt());
            todaySecondaryCount.setText("" + data.getFTDSECCount());
            todaySecondaryAmount.setText("" + data.getFTDSECAmt());
            todayTertiaryCount.setText("" + data.getFTDUTLCount());
            todayTertiaryAmount.setText("" + data.getFTDUTLAmt());
        }
    }


    /**
     * Reads four sub-sections of data: the transaction summary, the dealers, the FOS and the SOF
     * summary; if any of them is null the method throws part way through, after the card
     * visibility has already been changed.
     */
    private void showDsKpi(DSDashboardKPIResponse.Result.Data data) {
        if (PreferenceReader.getStoredStringThree(activity).equalsIgnoreCase("DS")) {
            dlCard.setVisibility(View.GONE);
            dsCard.setVisibility(View.VISIBLE);
            fosForDsCard.setVisibility(View.VISIBLE);
            dlForDsCard.setVisibility(View.VISIBLE);
            sofSummaryDsCard.setVisibility(View.VISIBLE);
            // Calls getWsDashbordDSTranSummary again for each field; the MTD, YSTD and FTD getters
            // fill the mtd, lastDay and today primary and tertiary views in the same way showDlKpi
            // fills its views.
            mtdPrimaryCount.setText("" + data.getWsDashbordDSTranSummary().getMTDPRICount());
            mtdPrimaryAmount.setText("" + data.getWsDashbordDSTranSummary().getMTDPRIAmt());
            mtdTertiaryCountDs.setText("" + data.getWsDashbordDSTranSummary().getMTDUTLCount());
            mtdTertiaryAmountDs.setText("" + data.getWsDashbordDSTranSummary().getMTDUTLAmt());
            lastDayPrimaryCount.setText("" + data.getWsDashbordDSTranSummary().getYSTDPRICount());
            lastDayPrimaryAmount.setText("" + data.getWsDashbordDSTranSummary().getYSTDPRIAmt());
            lastDayTertiaryCountDs.setText("" + data.getWsDashbordDSTranSummary().getYSTDUTLCount());
            lastDayTertiaryAmountDs.setText("" + data.getWsDashbordDSTranSummary().getYSTDUTLAmt());
            todayPrimaryCount.setText("" + data.getWsDashbordDSTranSummary().getFTDPRICount());
            todayPrimaryAmount.setText("" + data.getWsDashbordDSTranSummary().getFTDPRIAmt());
            todayTertiaryCountDs.setText("" + data.getWsDashbordDSTranSummary().getFTDUTLCount());
            todayTertiaryAmountDs.setText("" + data.getWsDashbordDSTranSummary().getFTDUTLAmt());

            // Fills the dealer views with the total, active and terminated counts, the
            // BalanceDL1500 count, and the overall DL balance.
            totalDealers.setText("" + data.getWSDashbordDLForDS().getTotalDealer());
            activeDealers.setText("" + data.getWSDashbordDLForDS().getActiveDL());
            terminatedDealers.setText("" + data.getWSDashbordDLForDS().getTerminatedDL());
            balance1500Dealers.setText("" + data.getWSDashbordDLForDS().getBalanceDL1500());
            totalBalance.setText("" + data.getWSDashbordDLForDS().getDLBalance());

            // Fills the FOS card with the total, active and pending counts, the number of dealers
            // tagged, and the FOS balance.
            totalFos.setText("" + data.getWSDashbordFOSForDS().getTotalFOS());
            activeFos.setText("" + data.getWSDashbordFOSForDS().getActiveFOS());
            pendingFos.setText("" + data.getWSDashbordFOSForDS().getPendingFOS());
            dealerTaggedFos.setText("" + data.getWSDashbordFOSForDS().getNoofDealerTagged());
            fosTotalBalance.setText("" + data.getWSDashbordFOSForDS().getFOSBalance());

            // sofActionAmount shows getNACHActionAmt, and sofNachAutoDebit shows the value of
            // getNACHAutoDebitDate as it comes back from the response.
            sofMinOrderAmount.setText("" + data.getWsDashbordSOFSummaryDS().getMinOrderAmount());
            sofPerDayUtl.setText("" + data.getWsDashbordSOFSummaryDS().getPerDayUTL());
            sofNachIntimationAmount.setText("" + data.getWsDashbordSOFSummaryDS().getNACHIntimationAmt());
            sofActionAmount.setText("" + data.getWsDashbordSOFSummaryDS().getNACHActionAmt());
            sofNachAutoDebit.setText("" + data.getWsDashbordSOFSummaryDS().getNACHAutoDebitDate());
        }
    }
}
