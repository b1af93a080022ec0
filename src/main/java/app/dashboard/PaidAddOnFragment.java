/*
 * Lets the user pick paid add-on packs for an installation, then combines those picks with
 * regional and popular HD packs received in the fragment arguments into a tagged pack string, a
 * list of pack details and a price total. On first view creation, loadArguments reads the bundle,
 * wires the buttons and starts one of three pack-list requests (chosen from scheme code,
 * connection type and parent type) plus a subscription-amount request. Each request is sent as
 * encoded JSON on the io scheduler and answered on the main thread, where showPackList fills the
 * list adapter. Continue checks rules keyed on the scheme id, may run a package or scheme swap
 * check, and then opens AddOnChannelFragment or submits InstallationTask. The continue handler and
 * the async callbacks share state through fields such as alacarteAddons, amount and selectedPacks,
 * and every subscription joins one CompositeDisposable that onDestroy clears.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.PaidPackageAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.session.PackageSwapService;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnInstallation;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AlacarteMatrix.GetAlacarteMatrixResponse;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequest;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequestV2;
import in.evrolor.model.SchemeSwap.SchemeSwapRequest;
import in.evrolor.model.SchemeSwap.SchemeSwapResponse;
import in.evrolor.model.SubscriptionAmtRequest;
import in.evrolor.model.SubscriptionAmtResponse;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.HashMap;

public class PaidAddOnFragment extends BaseFragment {
    /**
     * Inflated once and kept for the life of the fragment instance. onCreateView returns this same
     * view on later calls, so the list, adapter and click listeners survive a return from the back
     * stack without loading again.
     */
    private View rootView;
    private ListView channelList;
    private LinearLayout loadProgressBox;
    private TextView headingView;
    private Button continueButton;
    /**
     * Host activity cast in onAttach. Every alert, network check, dialog builder and API client
     * factory call in this class goes through it.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * The bundle from getArguments, kept as a field because InstallationTask passes it as the last
     * argument of submitInstallation.
     */
    private Bundle arguments;
    /**
     * Replaced on each successful showPackList call. It stays null until a pack-list fetch
     * succeeds, and the continue handler then treats the selection as empty with a count of zero.
     */
    private PaidPackageAdapter packAdapter;
    private SessionManager securePrefs;
    private String offerName;
    private int langZoneId;
    private ArrayList<AddOnOffer> popularHdAddOnOffers;
    /**
     * Rebuilt by mergePackLists on each continue click. openRequestOptionFragment appends the
     * popular HD packs to it before passing it on as "SelectedPack".
     */
    ArrayList<OfferPackageDetail> selectedPacks = null;
    private TableRow advanceRequestRow;
    private RadioGroup advanceRadioGroup;
    /**
     * Raw concatenation of entPackList, rgnlPackList and apPackList made on continue, before any
     * trailing commas are trimmed. PackageSwapTask and requestSchemeSwap receive it as the pack id
     * list.
     */
    String selectedPackIds="";
    private boolean loadingFlag=false;
    /**
     * Set to true here and again in every onResume. While it is true, each path that passes
     * validation opens the next fragment. While it is false, those paths submit InstallationTask
     * instead.
     */
    private boolean directNextStep=true;
    /**
     * Scheme id read from the "subscriberSchemeID" argument. The continue handler compares it with
     * fixed values to pick a validation or swap path, and fetchSubscriptionAmount sends it.
     */
    private int subscriberSchemeId=0;
    /**
     * Comma-joined ids of popularHdPacks, built in loadArguments and sent under the "AO" tag of
     * alacarteAddons.
     */
    private String aoPackIds="";
    /**
     * The three pack lists below are comma-separated id strings. entPackList and rgnlPackList come
     * from arguments, and apPackList is refilled from the adapter on each continue. The continue
     * handler strips one trailing comma from each when it builds the tagged string.
     */
    private String entPackList= "";
    private String apPackList= "";
    private String rgnlPackList= "";
    private GeoLocation geoLocation=null;
    private GDInstallation customerInfo=null;
    private String rgnAddOnWithEntPackList="";
    /**
     * entPackCount comes from the "countEntPack" argument. selectedAddOnCount is parsed from the
     * adapter's selection result. Both feed the minimum-three check for scheme 531.
     */
    private int entPackCount=0;
    private int selectedAddOnCount=0;
    
    /**
     * Pipe-separated groups, each shaped "TAG:ids", rebuilt on every continue click. It is passed
     * forward as "alacarteAddons" or as params[0] of InstallationTask.
     */
    private String alacarteAddons="";
    /**
     * Read from the "Flag" argument. With scheme 531, a value of 1 sends continue through
     * PackageSwapTask, and a value of 0 turns on the minimum-three entertainment pack check.
     */
    private int requestFlag=0;
    private ArrayList<OfferPackageDetail> subscriptionPacks=null;
    private ArrayList<OfferPackageDetail> sdRegionalPacks=null;
    private ArrayList<OfferPackageDetail> hdRegionalCompulsoryPacks=null;
    private ArrayList<OfferPackageDetail> hdRegionalOptionalPacks=null;
    private ArrayList<OfferPackageDetail> popularHdPacks=null;
    /**
     * Set from the subscription-amount response only when its result is non-blank and parses as a
     * float; otherwise it keeps its previous value.
     */
    private float subscriptionAmount=0;
    /**
     * Integer sum of the prices of selectedPacks and popularHdPacks, recomputed from zero on each
     * continue click that passes the scheme 531 check.
     */
    private int amount=0;
    private String taxMessage="";
    private String sdRegionalIds="";
    private String hdRegionalOptionalIds="";
    private String hdRegionalCompulsoryIds="";
    /**
     * Read from "excludeListhdregionalstr". It is sent as the exclusive or renewal package list in
     * the pack-list requests and is forwarded unchanged to the next fragment.
     */
    private String excludeList="";
    /**
     * When the value is 1, the tax row is shown with taxMessage. Any other value hides the row and
     * clears its label.
     */
    private int taxDisplayFlag=0;
    private LinearLayout taxLayout;
    private TextView taxLabel;
    /**
     * Detail rows for every chosen pack: checked, subscription and SD regional packs, the HD
     * regional add-on and the popular HD packs. Each row records its add-on type.
     */
    private ArrayList<InstSelectedAlacartePackDetails> selectedDetails=null;
    private IsBindFreeMAP freeMapBinding=null;
    private ArrayList<OfferPackageDetail> freeMeraApnaList=null;
    /**
     * Holds the Disposable of every Rx request started here so onDestroy can cancel any still
     * running. Without this, a late reply could update views of a destroyed fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a BaseDashboardActivity. Every
        // later call through dashboardActivity relies on this cast.
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call. Later calls, such as after popping back from
        // AddOnChannelFragment, reuse the inflated view and skip reloading arguments and
        // refetching packs.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_paid_addons, container, false);
            channelList = (ListView) rootView.findViewById(R.id.channelBlock);
            loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
            headingView = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = (Button) rootView.findViewById(R.id.btnContinue);
            advanceRequestRow = (TableRow) rootView.findViewById(R.id.advanceRequestLayout);
            advanceRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioAdvanceRequest);
            taxLayout=(LinearLayout)rootView.findViewById(R.id.layoutTax);
            taxLabel=(TextView)rootView.findViewById(R.id.txtTaxLabel);
            headingView.setText("Select the Paid Add-On Pack(s)");
            continueButton.setText(getResources().getString(R.string.add_on_channel_heading));
            // loadArguments needs the views found above, because it sets listeners and toggles the
            // progress and tax rows. It also starts the network requests. securePrefs is assigned
            // only afterwards, which is enough because only InstallationTask reads it, and that
            // runs later from a click.
            loadArguments();
            securePrefs = SessionManager.obtain(getActivity());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending subscription, so no onNext or onError callback touches
        // views after the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Background submission of the full installation request. params[0] is the tagged add-on
     * string and params[1] is the amount as a decimal string. A non-null result opens the payment
     * dialog; a failure or a null result shows an alert.
     */
    class InstallationTask extends AsyncTask<String, Void, String> {
        private boolean failed;
        private String errorMessage;

        @Override
        protected void onPreExecute() {
            loadProgressBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // params[1] is built as "" + amount by the callers, so for an amount of 65 this
                // parses to 65. A non-numeric value throws and is caught below as a failure.
                String addonAmount = params[1];
                int finalAmount = Integer.parseInt(addonAmount);
                // If the key accessor returns null, an empty key is looked up instead of passing
                // null to the prefs reader.
                String authToken = securePrefs.getDecryptedString(PrefKeys.authTokenKey() != null ? PrefKeys.authTokenKey() : "");
                DishApiClient dishApiClient = new DishApiClient(getActivity(), authToken);
                // The stored promoter id is parsed as an integer, and 0 is used when no value is
                // stored. A stored value that is not numeric throws NumberFormatException, which
                // the generic catch turns into an alert.
                int promoterId = securePrefs.getDecryptedString(PrefKeys.promoterIdKey()) != null ? Integer.parseInt(securePrefs.getDecryptedString(PrefKeys.promoterIdKey())) : 0;

                // A long positional argument list whose order must match submitInstallation
                // exactly. Most values come from customerInfo, the city row id from geoLocation,
                // the add-on string and amount from params, and the bundle comes last.
                return dishApiClient.submitInstallation(dashboardActivity,customerInfo.getConnectionType(),
                        customerInfo.getVoucherFlag(),customerInfo.getVoucherNo(),customerInfo.getVoucherPin(),customerInfo.getVcNo(),
                        customerInfo.getStbNo(),customerInfo.getBoxType(),customerInfo.getParentType(),customerInfo.getParentVCTokenNo(),
                        customerInfo.getSpokenWith(),customerInfo.getCustomerName(),customerInfo.getMobileNo(),customerInfo.getAltMNo(),
                        customerInfo.getTelOff(),""+geoLocation.getCityNameRowId(),customerInfo.getPinCode(),customerInfo.getAddress1(),
                        customerInfo.getAddress2(),customerInfo.getOfferPackageID(),customerInfo.getParentOfferPackageID(),""+customerInfo.getAddMore(),
                        customerInfo.getIsODU(),customerInfo.getRemarks(),customerInfo.getPromoterID(),customerInfo.getEwcAmount(),customerInfo.getReqAmount(),
                        customerInfo.getKittyAmount(),params[0],customerInfo.getIsEMIChecked(),
                        finalAmount,customerInfo.getLocalityRowId(),customerInfo.getSelectedNonStopPkgSchemaId(),customerInfo.getNonStopOfferPrice(),
                        customerInfo.getSelectedLangZoneId(),customerInfo.getSelectedAdvPackId(),customerInfo.getSelectedAdvAddOnPackId(),
                        customerInfo.getOfferCategory(),"",customerInfo.getNonStopKittyPrice(),customerInfo.getPayTermId(),
                        customerInfo.getPayTermName(),"",customerInfo.getLandmark(),promoterId,"","",
                        customerInfo.getSelectedOfferID(),customerInfo.getSchemeCode(),customerInfo.getSchemeDesc(),
                        0,customerInfo.getOnBehalfType(),customerInfo.getOnBehalfId(),customerInfo.isWhatsAppConsent(),
                        customerInfo.getLanguageName(),"","",0,null,arguments);
            } catch (CustomException e) {
                // Both catch branches record the same two fields. onPostExecute reads failed
                // first, so the exception message wins over the null return below.
                failed = true;
                errorMessage = e.getMessage();
            } catch (Exception e) {
                failed = true;
                errorMessage = e.getMessage();
            }

            // Reached only after an exception. Success returns from inside the try.
            return null;

        }

        @Override
        protected void onPostExecute(String responseData) {
            // Three outcomes in order: an exception message as an alert, a non-null response
            // passed to the payment dialog, or a fixed retry message when the call returned null
            // without failing.
            if (failed) {
                dashboardActivity.showAlert(errorMessage);
            } else {
                if (responseData != null) {
                    dashboardActivity.showPaymentRequestDialog(responseData);
                } else {
                    dashboardActivity.showAlert("Installation request has not saved.Please try again.");
                }
            }
            // The progress box is hidden after every outcome, including failures.
            loadProgressBox.setVisibility(View.GONE);

        }
    }
    /**
     * Requests the add-on pack list for a standard installation. Every argument is sent as a
     * string through "" + value, so a null exclPackId2 becomes the text "null". On a successful
     * reply with at least one pack, the list is shown; otherwise an alert says none are available.
     */
    public void fetchPaidAlacartesV2(final int schemeCode, final int langZoneId, final int stateId,
         final int oprId, final String exclPackId2, final int isHDByStb, final int VCPack, final int VCPackAddOnMandatory,
                                     final String offerPackId, final String oprCode, final int toc){

        loadProgressBox.setVisibility(View.VISIBLE);
        // Each setter below takes a String, so ints are stringified, for example stateId 12
        // becomes "12".
        PaidAlacartePackRequestV2 request = new PaidAlacartePackRequestV2();
        request.setSchemeID(""+schemeCode);
        request.setZoneID(""+langZoneId);
        request.setStateID(""+stateId);
        request.setOperationtyperid(""+oprId);
        request.setExclusivePackageID2(""+exclPackId2);
        request.setIsHD(""+isHDByStb);
        request.setVirtualPackId(""+VCPack);
        request.setVirtualPackAddOnMandatory(""+VCPackAddOnMandatory);
        request.setOfferPackageId(""+offerPackId);
        request.setOfferCode(""+oprCode);
        request.setToc(""+toc);
        // The same Gson instance is captured by the observer below to parse the reply.
        Gson mapper = new Gson();
        String jsonString = mapper.toJson(request);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        // The request JSON is passed through desENC, and that output, not the plain JSON, becomes
        // the input data sent to the service.
        encodedRequestt.setInputData(new AY().desENC(jsonString));
        // This request is built with createSvcClientAlt. fetchPaidAlacartesByVc and
        // fetchAddOnMatrix use createApiClientWithSvc.
        TradeAppService restClient = ApiClientFactory.createSvcClientAlt(dashboardActivity).create(TradeAppService.class);
        // subscribeOn moves the network call to the io scheduler, and observeOn brings the
        // callbacks back to the main thread, which they need because they touch views and show
        // dialogs.
        restClient.getAlaCarteListForInstallation(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering here lets onDestroy cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // Both onComplete and onError only hide the progress box. A failed call
                        // shows no alert and leaves the previous list, or an empty list, in place.
                        if (dashboardActivity != null) {
                         loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String responseString) {
                        // The reply string is passed through desDC, and the bytes are turned into
                        // text with the platform default charset before JSON parsing.
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                //decrypt
                                byte[] decodedData = new AY().desDC((responseString));
                                String plainText = new String(decodedData);
                                GetAlacarteMatrixResponse alacarteMatrixResponse =
                                        mapper.fromJson(plainText,GetAlacarteMatrixResponse.class);

                                // Success needs a parsed response, an error code of 0 and a
                                // non-empty pack list. A non-zero code, a null list or an empty
                                // list all lead to the same "not available" alert.
                                if(alacarteMatrixResponse!=null && alacarteMatrixResponse.getErrorCode() ==0 && (alacarteMatrixResponse.getOfferPackageDetails() !=null
                                        && alacarteMatrixResponse.getOfferPackageDetails().size() > 0) ){

                                    showPackList(alacarteMatrixResponse.getOfferPackageDetails());
                                }else{
                                    dashboardActivity.showAlert("No Add-On Pack(s) is available.");
                                }

                            }

                        } catch (Exception e) {
                            // A decode or parse failure is only printed, and the progress box has
                            // already been hidden above.
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Variant used when the parent is a "V" connection whose hardware type differs from the box
     * type. It sends the parent VC number with the scheme, zone, state and operation values and
     * handles the reply the same way as fetchPaidAlacartesV2.
     */
    public void fetchPaidAlacartesByVc(final int schemeCode, final int langZoneId, final int stateId,
                                                 final int oprId, final String exclPackId2, final String vcNo){

        loadProgressBox.setVisibility(View.VISIBLE);
        PaidAlacartePackRequest request = new PaidAlacartePackRequest();
        request.setSchemeID(""+schemeCode);
        request.setZoneID(""+langZoneId);
        request.setStateID(""+stateId);
        request.setOperationtyperid(""+oprId);
        request.setExclusivePackageID2(""+exclPackId2);
        // The VC number is a String, so "" + vcNo only turns null into "null".
        request.setvCNo(""+vcNo);
        Gson mapper = new Gson();
        String jsonString = mapper.toJson(request);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(jsonString));
        // Uses the createApiClientWithSvc factory, unlike fetchPaidAlacartesV2.
        TradeAppService restClient = ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(TradeAppService.class);
        restClient.getAlaCarteListForInstallationWithVcNo(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                //decrypt
                                byte[] decodedData = new AY().desDC((responseString));
                                String plainText = new String(decodedData);
                                GetAlacarteMatrixResponse alacarteMatrixResponse =
                                        mapper.fromJson(plainText,GetAlacarteMatrixResponse.class);

                                // Same success rule: error code 0 and at least one pack. Otherwise
                                // the "no add-on" alert is shown.
                                if(alacarteMatrixResponse!=null && alacarteMatrixResponse.getErrorCode() ==0 && (alacarteMatrixResponse.getOfferPackageDetails() !=null
                                        && alacarteMatrixResponse.getOfferPackageDetails().size() > 0) ){

                                    showPackList(alacarteMatrixResponse.getOfferPackageDetails());
                                }else{
                                    dashboardActivity.showAlert("No Add-On Pack(s) is available.");
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, including a pop back from AddOnChannelFragment,
        // so the toolbar title and button text are restored each time.
        dashboardActivity.setToolbarContent("Paid Add-On Pack(s)");
        // Restoring true means a continue after returning again leads to the next fragment rather
        // than a direct submission.
        directNextStep=true;
        continueButton.setText(getResources().getString(R.string.add_on_channel_heading));
        loadingFlag=false;
    }
    /**
     * Requests packs for a "V" parent connection whose hardware type matches the box type. The
     * only caller passes 0 for both base pack ids, the parent VC number as vcNo and excludeList as
     * renewalPackIdList.
     */
    private void fetchAddOnMatrix(final int zoneId ,final int schemeCode,final int isHDByStb,
                                    final int schemeBasePackId,final int zoneBasePackId,final String renewalPackIdList,
                                    final String vcNo,final int stateId)
    {
        loadProgressBox.setVisibility(View.VISIBLE);
        AddOnInstallation addOnInstallation = new AddOnInstallation();
        addOnInstallation.setZoneID(zoneId);
        addOnInstallation.setSchemeID(schemeCode);
        addOnInstallation.setIsHDSub(isHDByStb);
        // Parameter names do not line up with fields: zoneBasePackId fills ExclusivePackageID1,
        // renewalPackIdList fills ExclusivePackageID2 and schemeBasePackId fills Smsid.
        addOnInstallation.setExclusivePackageID1(zoneBasePackId);
        addOnInstallation.setExclusivePackageID2(renewalPackIdList);
        addOnInstallation.setOldVcNo(vcNo);
        addOnInstallation.setSmsid(schemeBasePackId);
        addOnInstallation.setStateId(stateId);
        // The request object is wrapped in a map so the JSON has the single top-level key
        // "oBoAddOnInstallation" around it, rather than being the root object as in the other
        // requests.
        HashMap<String,Object> map = new HashMap<>();
        map.put("oBoAddOnInstallation" ,addOnInstallation);
        Gson mapper = new Gson();
        String jsonString = mapper.toJson(map);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        //encrypt
        encodedRequestt.setInputData(new AY().desENC(jsonString));
        TradeAppService restClient = ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(TradeAppService.class);
        // Sent to the renewal-matrix endpoint. Scheduling, disposal and reply handling are the
        // same as in the other pack-list fetches.
        restClient.getAlaCarteListForInstallationWithRenewalMatrix(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                //decrypt
                                byte[] decodedData = new AY().desDC((responseString));
                                String plainText = new String(decodedData);
                                GetAlacarteMatrixResponse alacarteMatrixResponse =
                                        mapper.fromJson(plainText,GetAlacarteMatrixResponse.class);

                                // Same success rule as the other fetches. Any reply that fails it
                                // shows the "no add-on" alert.
                                if(alacarteMatrixResponse!=null && alacarteMatrixResponse.getErrorCode() ==0 && (alacarteMatrixResponse.getOfferPackageDetails() !=null
                                        && alacarteMatrixResponse.getOfferPackageDetails().size() > 0) ){

                                    showPackList(alacarteMatrixResponse.getOfferPackageDetails());
                                }else{
                                    dashboardActivity.showAlert("No Add-On Pack(s) is available.");
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the adapter rows. Packs whose AlaCarteType is EP, RP or HR are dropped, packs of Type
     * AS go to a trailing VAS group, and the rest stay in input order. An HD or SD header is
     * inserted once, just before the first pack of that kind. Example: [A sd, B hd, C type AS, D
     * alacarte EP] gives [SD header, A, HD header, B, VAS header, C].
     */
    private void showPackList(ArrayList<OfferPackageDetail> alaCarteList) {
        ArrayList<OfferPackageDetail> list = new ArrayList<>();
        ArrayList<OfferPackageDetail> vasList = new ArrayList<>();
        int sdCount = 0;
        int hdCount = 0;
        int vasCount=0;
        for(int i=0;i<alaCarteList.size();i++) {
            // All comparisons ignore case. An AS item never enters the main list, even when its
            // AlaCarteType is not excluded. An item typed AS with AlaCarteType EP still reaches
            // the VAS group through the second check.
            if(!alaCarteList.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !alaCarteList.get(i).getAlaCarteType().equalsIgnoreCase("RP") && !alaCarteList.get(i).getAlaCarteType().equalsIgnoreCase("HR") && !alaCarteList.get(i).getType().equalsIgnoreCase("AS")) {

                // Headers follow the order of first appearance, not grouping. For input [sd1, hd1,
                // sd2], sd2 comes after the HD header, giving [SD header, sd1, HD header, hd1,
                // sd2].
                if (alaCarteList.get(i).getIsHD() == 1) {

                    if (hdCount == 0) {
                        OfferPackageDetail sectionHeader = new OfferPackageDetail();
                        sectionHeader.setOfferPackageName("HD");
                        // Header rows are marked by isSectionHeader 1 and carry isInLockin 30.
                        // They are new objects, not server packs, so they never appear in the
                        // adapter's checked items unless the adapter allows it.
                        sectionHeader.setIsInLockin(30);
                        sectionHeader.setIsSectionHeader(1);
                        list.add(sectionHeader);
                        hdCount = hdCount + 1;
                    }

                } else {

                    if (sdCount == 0) {
                        OfferPackageDetail sectionHeader = new OfferPackageDetail();
                        sectionHeader.setOfferPackageName("SD");
                        sectionHeader.setIsInLockin(30);
                        sectionHeader.setIsSectionHeader(1);
                        list.add(sectionHeader);
                        sdCount = sdCount + 1;
                    }

                }

                // The original server object is added, not a copy, so selections made through the
                // adapter act on these same objects.
                list.add(alaCarteList.get(i));
            }

            if (alaCarteList.get(i).getType().equalsIgnoreCase("AS")) {
                if (vasCount == 0) {
                    OfferPackageDetail sectionHeader = new OfferPackageDetail();
                    sectionHeader.setOfferPackageName("VAS");
                    sectionHeader.setIsInLockin(30);
                    sectionHeader.setIsSectionHeader(1);
                    vasList.add(sectionHeader);
                    vasCount = vasCount + 1;
                }
                vasList.add(alaCarteList.get(i));
            }
        }

        // VAS rows always come after every HD and SD row, whatever their input position.
        list.addAll(vasList);

        // A new adapter replaces any earlier one, so a second fetch discards the previous checked
        // state.
        this.packAdapter = new PaidPackageAdapter(this.dashboardActivity, list);
        channelList.setAdapter(this.packAdapter);


    }

    /**
     * Reads the bundle into fields, builds comma-joined id strings, wires the buttons, chooses and
     * starts the pack-list request, sets the tax row and starts the subscription-amount request.
     * Any exception while reading the bundle is swallowed, leaving the fields at their defaults.
     */
    private void loadArguments() {
        this.arguments = getArguments();
        if (this.arguments != null) {
            try {
                // The keys must match the ones the previous screen wrote.
                // openRequestOptionFragment writes many of the same keys for AddOnChannelFragment.
                this.geoLocation = (GeoLocation)this.arguments.getSerializable("GEOLOCATION");
                this.customerInfo = (GDInstallation)this.arguments.getSerializable("CUSTOMER_INFO");
                // Raw ArrayList casts with no element check. A value of another type fails only
                // when an element is read.
                this.subscriptionPacks = (ArrayList)this.arguments.getSerializable("SelectedPack");
                this.popularHdPacks = (ArrayList)this.arguments.getSerializable("SelectedPopularHDPack");
                this.sdRegionalPacks = (ArrayList)this.arguments.getSerializable("selectedSDRegionalPack");
                this.hdRegionalCompulsoryPacks = (ArrayList)this.arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                this.hdRegionalOptionalPacks = (ArrayList)this.arguments.getSerializable("selectedHDRgnlPackList_Optional");
                this.subscriberSchemeId = this.arguments.getInt("subscriberSchemeID", 0);
                this.langZoneId = this.arguments.getInt("langZoneID", 0);
                // getString without a default returns null when a key is missing. The continue
                // handler calls length() on these strings, and a NullPointerException there
                // reaches its first catch and shows the generic error alert.
                this.rgnlPackList = this.arguments.getString("RgnlAddOnPackList");
                this.entPackList = this.arguments.getString("EntAlacartePackList");
                this.rgnAddOnWithEntPackList = this.arguments.getString("RgnAddOnWithEntPackList");
                this.excludeList =  this.arguments.getString("excludeListhdregionalstr");
                this.entPackCount = this.arguments.getInt("countEntPack", 0);
                this.requestFlag = this.arguments.getInt("Flag", 0);
                this.taxMessage =  this.arguments.getString("taxMessage", "");
                this.offerName = this.arguments.getString("offerName", "");
                this.taxDisplayFlag = this.arguments.getInt("isTAXDisplayFlag", 0);
                this.freeMapBinding = (IsBindFreeMAP)this.arguments.getSerializable("IsBindFreeMAP");
                this.freeMeraApnaList = (ArrayList)this.arguments.getSerializable("SelectedFreeMeraApnaObjectList");
                this.popularHdAddOnOffers = (ArrayList)this.arguments.getSerializable("popularHdAddOnOffer");

                // One scratch list is reused for the four id strings. The clear before each block
                // keeps ids from one list out of the next.
                ArrayList<String> idList = new ArrayList<>();
                if(this.sdRegionalPacks != null && this.sdRegionalPacks.size()>0){
                    for(int i=0;i<this.sdRegionalPacks.size();i++){
                        idList.add(""+this.sdRegionalPacks.get(i).getOfferPackageDetailId());
                    }
                    // TextUtils.join leaves no trailing comma, for example ids 11 and 12 become
                    // "11,12". That is why the continue handler does not trim sdRegionalIds. If
                    // the list is absent or empty, the field stays "".
                    this.sdRegionalIds = TextUtils.join(",", idList);
                }
                idList.clear();
                if(this.hdRegionalCompulsoryPacks != null && this.hdRegionalCompulsoryPacks.size()>0){
                    for(int i=0;i<this.hdRegionalCompulsoryPacks.size();i++){
                        idList.add(""+this.hdRegionalCompulsoryPacks.get(i).getOfferPackageDetailId());
                    }
                    this.hdRegionalCompulsoryIds = TextUtils.join(",", idList);
                }
                idList.clear();
                if(this.hdRegionalOptionalPacks != null && this.hdRegionalOptionalPacks.size()>0){
                    for(int i=0;i<this.hdRegionalOptionalPacks.size();i++) {
                        idList.add(""+this.hdRegionalOptionalPacks.get(i).getOfferPackageDetailId());
                    }
                    this.hdRegionalOptionalIds = TextUtils.join(",", idList);
                }
                idList.clear();
                // aoPackIds starts without a trailing comma, but the continue handler still trims
                // one if it is present.
                if(this.popularHdPacks != null && this.popularHdPacks.size()>0){
                    for(int i=0;i<this.popularHdPacks.size();i++){
                        idList.add(""+this.popularHdPacks.get(i).getOfferPackageDetailId());
                    }
                    this.aoPackIds = TextUtils.join(",", idList);
                }
            }
            catch (Exception localException){}
        }
        // Continue builds the tagged add-on string, the selected pack list and detail rows, and
        // the amounts, then runs the scheme-based checks to choose the next step.
        this.continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // Cleared on each click so groups from an earlier click do not carry over when
                // sources are now empty.
                PaidAddOnFragment.this.alacarteAddons = "";
                PaidAddOnFragment.this.selectedPackIds= "";
                ArrayList<OfferPackageDetail> checkedList = null;

                try
                {
                    // position of the first "PP" section, 0 when there is none
                    int index = 0;
                    // With no list or no "PP" entry, index stays 0. The "PP" check further down
                    // then reads entry 0, which is "PP" only if the list's first entry is.
                    if ((PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList() != null) && (PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList().size() > 0))
                    {
                        for (int i = 0; i < (PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList()).size(); i++)
                        {
                            if (((AllowPackSelection)PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList().get(i)).getSectionName().equalsIgnoreCase("PP"))
                            {
                                index = i;
                                break;
                            }
                        }
                    }
                    // collectSelection is read as [comma ids, count]. Without an adapter, the
                    // selection is treated as empty with a count of "0".
                    String[] apResult = PaidAddOnFragment.this.packAdapter == null ? new String[] { "", "0" } : PaidAddOnFragment.this.packAdapter.collectSelection();
                    checkedList = PaidAddOnFragment.this.packAdapter == null ? null : PaidAddOnFragment.this.packAdapter.getCheckedItems();
                    try
                    {
                        // Nested try: if the count does not parse, apPackList is already updated
                        // but selectedAddOnCount keeps its value from the previous click.
                        PaidAddOnFragment.this.apPackList = apResult[0];
                        PaidAddOnFragment.this.selectedAddOnCount = Integer.parseInt(apResult[1]);

                    }
                    catch (Exception e)
                    {
                    }
                    // The tagged string is built only when at least one source is non-empty.
                    // Otherwise alacarteAddons stays "" and selectedPackIds stays "".
                    if ((PaidAddOnFragment.this.apPackList.length() > 0) || (PaidAddOnFragment.this.rgnlPackList.length() > 0) || (PaidAddOnFragment.this.entPackList.length() > 0) || (PaidAddOnFragment.this.hdRegionalCompulsoryIds.length() > 0) || (PaidAddOnFragment.this.hdRegionalOptionalIds.length() > 0) || (PaidAddOnFragment.this.customerInfo.getHdRegionalAddOnID() > 0) || (PaidAddOnFragment.this.sdRegionalIds.length() > 0) || (PaidAddOnFragment.this.aoPackIds.length() > 0))
                    {
                        // Joined before any trimming, so comma-ended parts chain into one list.
                        // For example "5,6," + "7," + "9," gives "5,6,7,9,".
                        PaidAddOnFragment.this.selectedPackIds =PaidAddOnFragment.this.entPackList+PaidAddOnFragment.this.rgnlPackList+PaidAddOnFragment.this.apPackList;
                        // The entertainment group is added only when entPackList ends with a
                        // comma, which is then dropped. The tag is "PP" when the allow list is
                        // non-empty and the entry at index is "PP", "EP" when the allow list is
                        // null or empty, and nothing otherwise.
                        if (PaidAddOnFragment.this.entPackList.length() > 0 && PaidAddOnFragment.this.entPackList.endsWith(","))
                        {
                            if ((PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList() != null) && (PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList().size() > 0))
                            {
                                if (((AllowPackSelection)PaidAddOnFragment.this.customerInfo.getAllowPackSelectionList().get(index)).getSectionName().equalsIgnoreCase("PP")) {
                                    PaidAddOnFragment.this.alacarteAddons = ("PP:" + PaidAddOnFragment.this.entPackList.substring(0, PaidAddOnFragment.this.entPackList.length() - 1));
                                }
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("EP:" + PaidAddOnFragment.this.entPackList.substring(0, PaidAddOnFragment.this.entPackList.length() - 1));
                            }
                        }
                        if (PaidAddOnFragment.this.rgnlPackList.length() > 0)
                        {
                            // Trimming writes back to the field itself, so on a later click
                            // rgnlPackList is already trimmed when it is joined into
                            // selectedPackIds.
                            if (PaidAddOnFragment.this.rgnlPackList.endsWith(",")) {
                                PaidAddOnFragment.this.rgnlPackList = PaidAddOnFragment.this.rgnlPackList.substring(0, PaidAddOnFragment.this.rgnlPackList.length() - 1);
                            }
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|RP:" + PaidAddOnFragment.this.rgnlPackList);
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("RP:" + PaidAddOnFragment.this.rgnlPackList);
                            }
                        }
                        // apPackList is trimmed in the same way. Groups after the first get a "|"
                        // before their tag, so the order of the tagged groups is fixed. Example:
                        // entPackList "5,6," with no allow list, rgnlPackList "7,", apPackList
                        // "9," and sdRegionalIds "11" give "EP:5,6|RP:7|AP:9|SD:11".
                        if (PaidAddOnFragment.this.apPackList.length() > 0)
                        {
                            if (PaidAddOnFragment.this.apPackList.endsWith(",")) {
                                PaidAddOnFragment.this.apPackList = PaidAddOnFragment.this.apPackList.substring(0, PaidAddOnFragment.this.apPackList.length() - 1);
                            }
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|AP:" + PaidAddOnFragment.this.apPackList);
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("AP:" + PaidAddOnFragment.this.apPackList);
                            }
                        }
                        // SD, FH and HR groups use the ids joined in loadArguments, which have no
                        // trailing comma, so they are appended as they are.
                        if (PaidAddOnFragment.this.sdRegionalIds.length() > 0)
                        {
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|SD:" + PaidAddOnFragment.this.sdRegionalIds);
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("SD:" + PaidAddOnFragment.this.sdRegionalIds);
                            }
                        }
                        if (PaidAddOnFragment.this.hdRegionalCompulsoryIds.length() > 0)
                        {
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|FH:" + PaidAddOnFragment.this.hdRegionalCompulsoryIds);
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("FH:" + PaidAddOnFragment.this.hdRegionalCompulsoryIds);
                            }
                        }
                        if (PaidAddOnFragment.this.hdRegionalOptionalIds.length() > 0)
                        {
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|HR:" + PaidAddOnFragment.this.hdRegionalOptionalIds);
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("HR:" + PaidAddOnFragment.this.hdRegionalOptionalIds);
                            }
                        }
                        // The HD group carries a single id taken from customerInfo rather than a
                        // list, for example "|HD:42".
                        if (PaidAddOnFragment.this.customerInfo.getHdRegionalAddOnID() > 0)
                        {
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|HD:" + PaidAddOnFragment.this.customerInfo.getHdRegionalAddOnID());
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("HD:" + PaidAddOnFragment.this.customerInfo.getHdRegionalAddOnID());
                            }
                        }
                        // The AO group always comes last, after any HD group.
                        if (PaidAddOnFragment.this.aoPackIds.length() > 0)
                        {
                            if (PaidAddOnFragment.this.aoPackIds.endsWith(",")) {
                                PaidAddOnFragment.this.aoPackIds = PaidAddOnFragment.this.aoPackIds.substring(0, PaidAddOnFragment.this.aoPackIds.length() - 1);
                            }
                            if (PaidAddOnFragment.this.alacarteAddons.length() > 0) {
                                PaidAddOnFragment.this.alacarteAddons = (PaidAddOnFragment.this.alacarteAddons + "|AO:" + PaidAddOnFragment.this.aoPackIds);
                            } else {
                                PaidAddOnFragment.this.alacarteAddons = ("AO:" + PaidAddOnFragment.this.aoPackIds);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any failure while building the string shows the generic error alert and ends
                    // the click, so no amount is computed and nothing is opened or submitted.
                    e.printStackTrace();
                    PaidAddOnFragment.this.dashboardActivity.showAlert(PaidAddOnFragment.this.getString(R.string.something_wrong));
                    return;
                }
                try
                {
                    // The old list is emptied before the field is pointed at a new merged list.
                    if ((PaidAddOnFragment.this.selectedPacks != null) && (PaidAddOnFragment.this.selectedPacks.size() > 0)) {
                        PaidAddOnFragment.this.selectedPacks.clear();
                    }
                    // Merged order: adapter-checked packs first, then subscriptionPacks, then
                    // sdRegionalPacks.
                    PaidAddOnFragment.this.selectedPacks = PaidAddOnFragment.this.mergePackLists(checkedList);
                    PaidAddOnFragment.this.selectedDetails = new ArrayList();
                    int k;
                    InstSelectedAlacartePackDetails instSelectedPack ;
                    // One detail row per merged pack. Its add-on type is copied from the pack, and
                    // the pack's detail id is stored as the package code.
                    for (k = 0; k < PaidAddOnFragment.this.selectedPacks.size(); k++)
                    {
                        instSelectedPack = new InstSelectedAlacartePackDetails();
                        instSelectedPack.setOfferPackageName((PaidAddOnFragment.this.selectedPacks.get(k)).getOfferPackageName());
                        instSelectedPack.setSwPackageCodeZT((PaidAddOnFragment.this.selectedPacks.get(k)).getOfferPackageDetailId());
                        instSelectedPack.setPrice((PaidAddOnFragment.this.selectedPacks.get(k)).getPrice());
                        instSelectedPack.setPackageType((PaidAddOnFragment.this.selectedPacks.get(k)).getPackageType());
                        instSelectedPack.setAlaCarteType((PaidAddOnFragment.this.selectedPacks.get(k)).getAlaCarteType());
                        instSelectedPack.setAddOnType((PaidAddOnFragment.this.selectedPacks.get(k)).getAddOnType());
                        PaidAddOnFragment.this.selectedDetails.add(instSelectedPack);
                    }
                    // A regional pack gets an extra "SD" row only when selectedPacks does not
                    // contain it. Since mergePackLists already adds sdRegionalPacks, this depends
                    // on how OfferPackageDetail.equals compares them.
                    if ((PaidAddOnFragment.this.sdRegionalPacks != null) && (PaidAddOnFragment.this.sdRegionalPacks.size() > 0))
                    {
                        InstSelectedAlacartePackDetails sdRegionalPack;
                        for (k = 0; k < PaidAddOnFragment.this.sdRegionalPacks.size(); k++)
                        {
                            sdRegionalPack = new InstSelectedAlacartePackDetails();
                            sdRegionalPack.setOfferPackageName((PaidAddOnFragment.this.sdRegionalPacks.get(k)).getOfferPackageName());
                            sdRegionalPack.setSwPackageCodeZT((PaidAddOnFragment.this.sdRegionalPacks.get(k)).getOfferPackageDetailId());
                            sdRegionalPack.setPrice((PaidAddOnFragment.this.sdRegionalPacks.get(k)).getPrice());
                            sdRegionalPack.setPackageType((PaidAddOnFragment.this.sdRegionalPacks.get(k)).getPackageType());
                            sdRegionalPack.setAlaCarteType((PaidAddOnFragment.this.sdRegionalPacks.get(k)).getAlaCarteType());
                            sdRegionalPack.setAddOnType("SD");
                            if (!PaidAddOnFragment.this.selectedPacks.contains(PaidAddOnFragment.this.sdRegionalPacks.get(k))) {
                                PaidAddOnFragment.this.selectedDetails.add(sdRegionalPack);
                            }
                        }
                    }
                    // The HD regional add-on is added as a row with empty name and type fields,
                    // carrying only the id, the price from customerInfo and the type "HD".
                    if (PaidAddOnFragment.this.customerInfo.getHdRegionalAddOnID() > 0)
                    {
                        InstSelectedAlacartePackDetails hdRegionalPack;
                        hdRegionalPack = new InstSelectedAlacartePackDetails();
                        hdRegionalPack.setOfferPackageName("");
                        hdRegionalPack.setSwPackageCodeZT(PaidAddOnFragment.this.customerInfo.getHdRegionalAddOnID());
                        hdRegionalPack.setPrice(PaidAddOnFragment.this.customerInfo.getSelectedHdReginoalAddonPrice());
                        hdRegionalPack.setPackageType("");
                        hdRegionalPack.setAlaCarteType("");
                        hdRegionalPack.setAddOnType("HD");
                        PaidAddOnFragment.this.selectedDetails.add(hdRegionalPack);
                    }
                    // Popular HD packs are added with no duplicate check and with add-on type
                    // "AO". They are the only rows that also carry a discounted price.
                    if ((PaidAddOnFragment.this.popularHdPacks != null) && (PaidAddOnFragment.this.popularHdPacks.size() > 0))
                    {
                        for (k = 0; k < PaidAddOnFragment.this.popularHdPacks.size(); k++)
                        {
                            InstSelectedAlacartePackDetails popularHdPack = new InstSelectedAlacartePackDetails();
                            popularHdPack.setOfferPackageName((PaidAddOnFragment.this.popularHdPacks.get(k)).getOfferPackageName());
                            popularHdPack.setSwPackageCodeZT((PaidAddOnFragment.this.popularHdPacks.get(k)).getOfferPackageDetailId());
                            popularHdPack.setPrice((PaidAddOnFragment.this.popularHdPacks.get(k)).getPrice());
                            popularHdPack.setPackageType((PaidAddOnFragment.this.popularHdPacks.get(k)).getPackageType());
                            popularHdPack.setAlaCarteType((PaidAddOnFragment.this.popularHdPacks.get(k)).getAlaCarteType());
                            popularHdPack.setAddOnType("AO");
                            popularHdPack.setDiscountedPrice((PaidAddOnFragment.this.popularHdPacks.get(k)).getDiscountedPrice());
                            PaidAddOnFragment.this.selectedDetails.add(popularHdPack);
                        }
                    }
                    // Scheme 531 without the "Flag" argument needs at least three entertainment
                    // packs once any paid add-on is picked. For example, entPackCount 2 with
                    // selectedAddOnCount 1 shows the alert and nothing else runs.
                    if ((PaidAddOnFragment.this.subscriberSchemeId == 531) && (PaidAddOnFragment.this.selectedAddOnCount > 0) && (PaidAddOnFragment.this.entPackCount < 3) && (PaidAddOnFragment.this.requestFlag == 0))
                    {
                        PaidAddOnFragment.this.dashboardActivity.showAlert("Please go back and select at least three Entertainment Add-On Pack(s).");
                    }
                    else
                    {
                        // amount is reset to zero, then every merged pack price and every popular
                        // HD pack price is added. Example: merged prices 20 and 30 plus one
                        // popular pack at 15 give 65.
                        PaidAddOnFragment.this.amount = 0;
                        for (int i = 0; i < PaidAddOnFragment.this.selectedPacks.size(); i++)
                        {
                            PaidAddOnFragment localAddOnChannelFragment = PaidAddOnFragment.this;
                            localAddOnChannelFragment.amount += (PaidAddOnFragment.this.selectedPacks.get(i)).getPrice();
                        }
                        // popularHdPacks is read here without a null check, unlike the blocks
                        // above. When it is null, the exception reaches the catch at the end of
                        // this handler.
                        for (int i = 0; i < PaidAddOnFragment.this.popularHdPacks.size(); i++)
                        {
                            PaidAddOnFragment localAddOnChannelFragment = PaidAddOnFragment.this;
                            localAddOnChannelFragment.amount += (PaidAddOnFragment.this.popularHdPacks.get(i)).getPrice();
                        }
                        // totalAmount starts from the request amount. Flag "1" subtracts the offer
                        // discount and may add the install amount; flag "2" adds the discount.
                        // Example: 500 with flag "1", discount 50 and install amount 100 gives
                        // 550; 500 with flag "2" and discount 50 also gives 550.
                        float totalAmount = PaidAddOnFragment.this.customerInfo.getReqAmount();
                        if ((PaidAddOnFragment.this.customerInfo.isIDUOfferSelected().equalsIgnoreCase("1")))
                        {
                            totalAmount -= PaidAddOnFragment.this.customerInfo.getIDUOfferDiscount();
                            if (PaidAddOnFragment.this.customerInfo.isISInstlByCustAvlbl())
                            {
                                int reqAmount = PaidAddOnFragment.this.customerInfo.getISInstlByCustAmount();
                                totalAmount += reqAmount;
                            }
                        }
                        else if (PaidAddOnFragment.this.customerInfo.isIDUOfferSelected().equalsIgnoreCase("2"))
                        {
                            int offerDiscount = PaidAddOnFragment.this.customerInfo.getIDUOfferDiscount();
                            totalAmount += offerDiscount;
                        }
                        // The checks below run in this order and only the first match acts: scheme
                        // 531 with flag 1, scheme 530 under 50, the four kitty schemes, the six
                        // swap schemes, then the directNextStep choice.
                        if ((PaidAddOnFragment.this.subscriberSchemeId == 531) && (PaidAddOnFragment.this.requestFlag == 1))
                        {
                            if (PaidAddOnFragment.this.dashboardActivity.checkInternet()) {
                                new PaidAddOnFragment.PackageSwapTask().execute(new String[] { PaidAddOnFragment.this.selectedPackIds });
                            } else {
                                PaidAddOnFragment.this.dashboardActivity.showAlert(PaidAddOnFragment.this.getString(R.string.no_internet));
                            }
                        }
                        else if ((PaidAddOnFragment.this.subscriberSchemeId == 530) && (PaidAddOnFragment.this.amount < 50))
                        {
                            // For scheme 530 with amount below 50, the user must confirm before
                            // moving on.
                            PaidAddOnFragment.this.showAddOnPriceDialog();
                        }
                        else if (((PaidAddOnFragment.this.subscriberSchemeId == 670) || (PaidAddOnFragment.this.subscriberSchemeId == 715) || (PaidAddOnFragment.this.subscriberSchemeId == 716) || (PaidAddOnFragment.this.subscriberSchemeId == 721)) && (PaidAddOnFragment.this.customerInfo.getExcludeKittyValidate() == 0) && (PaidAddOnFragment.this.customerInfo.getKittyAmount() < PaidAddOnFragment.this.amount + totalAmount))
                        {
                            // The comparison uses amount plus totalAmount, while the message also
                            // adds the HD regional price. Example: kitty 600, amount 65 and
                            // totalAmount 550 give 615 > 600, so the alert shows and nothing
                            // proceeds. A customer whose kitty validation flag is not 0 skips this
                            // check.
                            PaidAddOnFragment.this.dashboardActivity.showAlert("Not Sufficient Kitty Amount!!. Kitty Amount to be Submitted is Rs." + (totalAmount + PaidAddOnFragment.this.amount + PaidAddOnFragment.this.customerInfo.getSelectedHdReginoalAddonPrice()) + " and current Kitty balance is Rs." + PaidAddOnFragment.this.customerInfo.getKittyAmount());
                        }
                        else if ((PaidAddOnFragment.this.subscriberSchemeId == 586) || (PaidAddOnFragment.this.subscriberSchemeId == 587) || (PaidAddOnFragment.this.subscriberSchemeId == 588) || (PaidAddOnFragment.this.subscriberSchemeId == 589) || (PaidAddOnFragment.this.subscriberSchemeId == 590) || (PaidAddOnFragment.this.subscriberSchemeId == 601))
                        {
                            // For schemes 586 to 590 and 601, the swap check runs on the server
                            // before moving on, and its response decides the next step.
                            if (PaidAddOnFragment.this.dashboardActivity.checkInternet())
                            {
                                int userType = PaidAddOnFragment.this.subscriberSchemeId;
                                int operatorId = PaidAddOnFragment.this.langZoneId;
                                // Passes smsId 0, the scheme id, langZoneId as the zone, the raw
                                // selectedPackIds, an empty renewal id, process type "I", the
                                // state row id and 0 for both conversion values.
                                PaidAddOnFragment.this.requestSchemeSwap(0, userType, operatorId, PaidAddOnFragment.this.selectedPackIds, "", "I", PaidAddOnFragment.this.geoLocation.getStateNameRowId(), 0, 0);
                            }
                            else
                            {
                                PaidAddOnFragment.this.dashboardActivity.showAlert(PaidAddOnFragment.this.getString(R.string.no_internet));
                            }
                        }
                        else if (PaidAddOnFragment.this.directNextStep)
                        {
                            // Reached when no earlier rule applied. The bundle for the next
                            // fragment is built from the fields just computed.
                            PaidAddOnFragment.this.openRequestOptionFragment();
                        }
                        else if (PaidAddOnFragment.this.dashboardActivity.checkInternet())
                        {
                            // Only reached when directNextStep is false. The amount travels as
                            // text and is parsed back in doInBackground.
                            new PaidAddOnFragment.InstallationTask().execute(new String[] { PaidAddOnFragment.this.alacarteAddons, "" + PaidAddOnFragment.this.amount });
                        }
                        else
                        {
                            PaidAddOnFragment.this.dashboardActivity.showAlert(PaidAddOnFragment.this.getString(R.string.no_internet));
                        }
                    }
                }
                catch (Exception createRequest)
                {
                    // Failures after the tagged string is built are only printed, so the click
                    // then has no visible effect.
                    createRequest.printStackTrace();
                }
            }
        });
        Button cancelButton = (Button)rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel pops this fragment off the host's back stack.
                PaidAddOnFragment.this.dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // With no connection, only an alert is shown. The pack list stays empty and continue falls
        // back to an empty selection.
        if (dashboardActivity.checkInternet())
        {
            PackageSwapService packageSwapService = new PackageSwapService();
            ArrayList<PackageSwap> packageSwapList = new ArrayList();
            // excludeList doubles as the renewal pack id list for fetchAddOnMatrix.
            String renewalPackIdList =excludeList;
            int isHD= 0;
            // isHD is 1 when the box type equals "HD" or either AppConstants value, ignoring case;
            // otherwise it is 0.
            if ((this.customerInfo.getBoxType().equalsIgnoreCase("HD")) || (this.customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)) || (this.customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType))) {
                isHD = 1;
            }
            // The scheme code from customerInfo, not subscriberSchemeId, decides which pack-list
            // endpoint is called.
            int connectionType = this.customerInfo.getSchemeCode();
            int virtualPackAddOn = 0;
            int hasVirtualPack = 0;
            // A positive virtual pack id is sent as the virtual pack together with a flag of 1.
            // Otherwise both are sent as 0.
            if (this.customerInfo.getVirtualPackId() > 0)
            {
                virtualPackAddOn = this.customerInfo.getVirtualPackId();
                hasVirtualPack = 1;
            }
            // The VC-based endpoints need all three: a scheme code in this set, a connection type
            // of 29 and a parent type of "V". parseInt is not guarded here, so a non-numeric
            // connection type throws out of loadArguments.
            if (((connectionType == 531) || (connectionType == 555) || (connectionType == 507) || (connectionType == 586) || (connectionType == 587) || (connectionType == 588) || (connectionType == 589) || (connectionType == 590) || (connectionType == 597) || (connectionType == 598) || (connectionType == 599) || (connectionType == 600) || (connectionType == 601) || (connectionType == 602) || (connectionType == 603) || (connectionType == 604) || (connectionType == 605)) && (Integer.parseInt(this.customerInfo.getConnectionType()) == 29) &&  (this.customerInfo.getParentType().equalsIgnoreCase("V"))){
                // A matching hardware type uses the matrix request with the parent VC number. A
                // different type uses the VC request.
                if (this.customerInfo.getParentHWType().equalsIgnoreCase(this.customerInfo.getBoxType())){
                    fetchAddOnMatrix(this.customerInfo.getSelectedLangZoneId(), this.customerInfo.getSchemeCode(),isHD, 0,0, renewalPackIdList, this.customerInfo.getParentVCTokenNo(),this.geoLocation.getStateNameRowId());
                } else {
                    fetchPaidAlacartesByVc(this.customerInfo.getSchemeCode(), this.customerInfo.getSelectedLangZoneId(), this.geoLocation.getStateNameRowId(), AppSession.getInstance().pageCount, excludeList,this.customerInfo.getParentVCTokenNo());
                }
            } else {
                // Every other case uses the standard request. It sends the session's pageCount as
                // the operation type id, the offer package id and code, and a fixed toc of 6.
                fetchPaidAlacartesV2(this.customerInfo.getSchemeCode(), this.customerInfo.getSelectedLangZoneId(), this.geoLocation.getStateNameRowId(), AppSession.getInstance().pageCount, excludeList, isHD, virtualPackAddOn, hasVirtualPack, this.customerInfo.getOfferPackageID(), this.customerInfo.getOfferCode(), 6);
            }
        }
        else
        {
            // This alert uses net_prob_msg, while the continue handler uses no_internet for the
            // same condition.
            this.dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
        // The tax row's visibility and text follow taxDisplayFlag and taxMessage from the
        // arguments.
        if (this.taxDisplayFlag == 1)
        {
            this.taxLayout.setVisibility(View.VISIBLE);
            this.taxLabel.setText("" + this.taxMessage);
        }
        else
        {
            this.taxLayout.setVisibility(View.GONE);
            this.taxLabel.setText("");
        }

        // Runs whether or not the connection check passed, and sends subscriberSchemeId, not the
        // customer's scheme code.
        this.fetchSubscriptionAmount(this.subscriberSchemeId);
    }

    private void openRequestOptionFragment()
    {
        // Opens AddOnChannelFragment with the current selection state in a new bundle. Its keys
        // mirror those read in loadArguments, plus the tagged string, amount, offer name and
        // detail rows.
        final Fragment packRequestFragment = new AddOnChannelFragment();
        final FragmentManager manager = getFragmentManager();

        FragmentTransaction fragmentTransaction = null;
            Bundle arguments = new Bundle ();
            arguments.putString("alacarteAddons", this.alacarteAddons);
            arguments.putString("offerName", this.offerName);
            arguments.putInt("amount", this.amount);
            arguments.putSerializable("GEOLOCATION", this.geoLocation);
            arguments.putSerializable("CUSTOMER_INFO", this.customerInfo);
            arguments.putInt("isTAXDisplayFlag", this.taxDisplayFlag);
            arguments.putString("taxMessage", this.taxMessage);
            arguments.putString("excludeListhdregionalstr", this.excludeList);
            // popularHdPacks must not be null here. Appending changes the selectedPacks field
            // itself, but the next continue click rebuilds it through mergePackLists before it is
            // read again.
            if (this.popularHdPacks.size() > 0)
            {
                this.selectedPacks.addAll(this.popularHdPacks);
            }
            arguments.putSerializable("SelectedPopularHDPack", this.popularHdPacks);
            // The bundle holds the list objects themselves, so selectedPacks already contains the
            // popular HD packs when it is stored here.
            arguments.putSerializable("SelectedPack", this.selectedPacks);
            arguments.putSerializable("selectedSDRegionalPack", this.sdRegionalPacks);
            arguments.putSerializable("selectedHDRgnlPackList_Cumpulsory", this.hdRegionalCompulsoryPacks);
            arguments.putSerializable("selectedHDRgnlPackList_Optional", this.hdRegionalOptionalPacks);
            // The detail rows go forward under their own key along with the source lists, so the
            // next screen gets both forms.
            arguments.putSerializable("InstSelectedAlacartePackDetails", this.selectedDetails);
             arguments.putSerializable("IsBindFreeMAP", this.freeMapBinding);
            arguments.putSerializable("SelectedFreeMeraApnaObjectList", this.freeMeraApnaList);
        arguments.putSerializable("popularHdAddOnOffer", this.popularHdAddOnOffers);
            packRequestFragment.setArguments(arguments);
            fragmentTransaction = manager.beginTransaction();
            // Replacing the container means a back press restores this fragment, and the reused
            // rootView keeps its list.
            fragmentTransaction.replace(R.id.container_place_holder, packRequestFragment, "FragmentSingleAlacartePackageRequestOption");
            // The back stack entry uses the same name as the fragment tag.
            fragmentTransaction.addToBackStack("FragmentSingleAlacartePackageRequestOption");


        fragmentTransaction.commit();
    }

    /**
     * Asks the server whether the chosen packs require a scheme swap. A non-empty validation
     * message asks the user to confirm. Any other reply proceeds to the next step directly.
     */
    public void requestSchemeSwap(final int smsId, int schemeId, int zoneId, String alacarteIds, String renewalAlacartId,
                                  String flag,int stateId,int oBoSubSchemeConversion,int oBoSubPackConversion){
        // The progress box is hidden again in onNext, onError and onComplete.
        loadProgressBox.setVisibility(View.VISIBLE);
        SchemeSwapRequest request = new SchemeSwapRequest();
        request.setSMSID(""+smsId);
        request.setSchemeID(""+schemeId);
        request.setZoneID(""+zoneId);
        request.setAlacarteList(""+alacarteIds);
        request.setAddtionalRegionalID(""+renewalAlacartId);
        request.setProcessType(""+flag);
        request.setStateId(""+stateId);
        request.setOfferID(""+oBoSubSchemeConversion);
        // Both conversion values are sent as the offer id and offer package id. The only caller
        // passes 0 for each.
        request.setOfferPackageID(""+oBoSubPackConversion);
        Gson jsonMapper = new Gson();
        String requestJson = jsonMapper.toJson(request);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        //encrypt
        encodedRequestt.setInputData(new AY().desENC(requestJson));
        // Uses the createApiClientWithSvc factory and the schemeSwapV1 endpoint.
        TradeAppService restClient = ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(TradeAppService.class);
        restClient.schemeSwapV1(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                //decrypt
                                byte[] decodedData = new AY().desDC((responseString));
                                String result = new String(decodedData);
                                SchemeSwapResponse schemeSwapResponse = jsonMapper.fromJson(result,SchemeSwapResponse.class);

                                // A confirmation is shown only for error code 0 with a non-empty
                                // validation message. The message is compared ignoring case
                                // against the empty string, so a null message throws and is caught
                                // below.
                                if(schemeSwapResponse!=null && schemeSwapResponse.getErrorCode() ==0 &&
                                        (schemeSwapResponse.getPackageSwap() !=null &&
                                                !schemeSwapResponse.getPackageSwap().getValidateMessage().equalsIgnoreCase(""))) {

                                    // Yes closes the dialog and then continues the same way as an
                                    // accepted reply would. No only closes it, leaving the user on
                                    // this screen.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                                    builder.setMessage(schemeSwapResponse.getPackageSwap().getValidateMessage()).setCancelable(true)
                                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.cancel();
                                                                    if (directNextStep) {
                                                                        openRequestOptionFragment();
                                                                    } else {
                                                                        if (dashboardActivity.checkInternet()) {
                                                                            new PaidAddOnFragment.InstallationTask().execute(new String[]{alacarteAddons, "" + amount});
                                                                        } else {
                                                                            dashboardActivity.showAlert(getString(R.string.no_internet));
                                                                        }
                                                                    }
                                                }
                                            })
                                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.cancel();
                                                }
                                            });
                                    AlertDialog alertDialog = builder.create();
                                    // show is guarded so that a failure to display the dialog is
                                    // printed instead of crashing the callback.
                                    try{
                                            alertDialog.show();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }else{
                                    // A null response, a non-zero error code, a missing swap
                                    // object or an empty message all continue without asking. Only
                                    // a transport error, handled in onError, stops the flow.
                                    if (directNextStep) {

                                        openRequestOptionFragment();
                                    } else {
                                        if (dashboardActivity.checkInternet()) {
                                            new PaidAddOnFragment.InstallationTask().execute(new String[]{alacarteAddons, "" + amount});
                                        } else {
                                            dashboardActivity.showAlert(getString(R.string.no_internet));
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Decode or parse failures are only printed, and the user gets no
                            // feedback.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the subscription amount for a scheme and stores it in subscriptionAmount. A response
     * error message is shown as an alert when one is present.
     */
    public void fetchSubscriptionAmount(final int scheme) {
        loadProgressBox.setVisibility(View.VISIBLE);
        SubscriptionAmtRequest request = new SubscriptionAmtRequest();
        request.setScehmeID(""+scheme);
        // The brand is a fixed text value sent with every request.
        request.setBrand("DISHTV");
        Gson mapper = new Gson();
        String jsonString = mapper.toJson(request);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        //encrypt
        encodedRequestt.setInputData(new AY().desENC(jsonString));
        // Uses the createSvcClientAlt factory, like fetchPaidAlacartesV2.
        TradeAppService restClient = ApiClientFactory.createSvcClientAlt(dashboardActivity).create(TradeAppService.class);
        restClient.getSubscriptionAmount(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                //decrypt
                                byte[] decodedData = new AY().desDC((responseString));
                                String plainText = new String(decodedData);
                                SubscriptionAmtResponse subscriptionAmtResponse =
                                        mapper.fromJson(plainText,SubscriptionAmtResponse.class);

                                // Success needs error code 0 and a non-null result. For example, a
                                // result of "199.5" stores 199.5f.
                                if(subscriptionAmtResponse!=null && subscriptionAmtResponse.getErrorCode() ==0 && subscriptionAmtResponse.getResult() !=null){
                                    // A blank result leaves the stored amount unchanged. A
                                    // non-numeric result throws in parseFloat and is caught below.
                                    if(!subscriptionAmtResponse.getResult().trim().equalsIgnoreCase("")){
                                        subscriptionAmount = Float.parseFloat(subscriptionAmtResponse.getResult());
                                    }
                                }else{
                                    // A null response also reaches this branch. Reading its error
                                    // message then throws, and the catch below only prints it.
                                    if(subscriptionAmtResponse.getErrorMsg()!=null){
                                        dashboardActivity.showAlert(subscriptionAmtResponse.getErrorMsg());
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Confirmation for scheme 530 when the add-on total is under 50. It cannot be dismissed
     * without choosing a button, and Yes continues the same way as the other confirmations.
     */
    private void showAddOnPriceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        // No only closes the dialog, and the user stays on this screen to change the selection.
        builder.setMessage("Add-On Pack(s) should be Rs.50 ").setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is closed before moving on, so it does not remain over the
                        // next fragment.
                        dialogInterface.cancel();
                                    if (directNextStep) {
                                        openRequestOptionFragment();
                                    } else {
                                        if (dashboardActivity.checkInternet()) {
                                            new PaidAddOnFragment.InstallationTask().execute(new String[]{alacarteAddons, "" + amount});
                                        } else {
                                            dashboardActivity.showAlert(getString(R.string.no_internet));
                                        }
                                    }
                    }
                });
        AlertDialog alertDialog = builder.create();
        // Guarded like the swap confirmation, so a failure to show the dialog is only printed.
        try{
            alertDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Background package swap check for scheme 531 with flag 1. It receives selectedPackIds in
     * params[0] and confirms with the user only when the service returns at least one swap entry.
     */
    class PackageSwapTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {
        private boolean failed = false;
        private String errorMessage;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress box is looked up again from rootView before it is shown.
            loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
            loadProgressBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<PackageSwap> doInBackground(String... params) {
            PackageSwapService packageSwapService = new PackageSwapService();
            try {
                // Sends 0, the scheme id, the language zone, the raw pack ids, an empty value,
                // process type "I" and 0. A CustomException or any other exception is recorded as
                // a failure with its message.
                ArrayList<PackageSwap> packageSwapList = packageSwapService.fetchPackageSwaps(0, subscriberSchemeId, langZoneId,params[0], "", "I", 0);
                return packageSwapList;

            } catch (CustomException e) {
                failed = true;
                errorMessage = e.getMessage();
            } catch (Exception e) {
                failed = true;
                errorMessage = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<PackageSwap> packageSwapList) {

            // Hidden first, so the spinner is gone before any alert, dialog or navigation that
            // follows.
            loadProgressBox.setVisibility(View.GONE);

            // A failure shows the recorded message and stops. A null message produces an alert
            // with no text.
            if (failed) {
                dashboardActivity.showAlert(errorMessage);
            } else if (packageSwapList != null && packageSwapList.size() > 0){
                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                // Only the first entry's validation message is shown, whatever the number of
                // entries. Yes continues the same way as an empty result, and No only closes the
                // dialog.
                builder.setMessage(packageSwapList.get(0).getValidateMessage()).setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.cancel();
                                                                    if (directNextStep) {
                                                                        openRequestOptionFragment();
                                                                    } else {
                                                                        if (dashboardActivity.checkInternet()) {
                                                                            new PaidAddOnFragment.InstallationTask().execute(new String[]{alacarteAddons, "" + amount});
                                                                        } else {
                                                                            dashboardActivity.showAlert(getString(R.string.no_internet));
                                                                        }
                                                                    }
                                                    }
                                                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }else{
                // A null or empty list, without a failure, continues without asking.
                if (directNextStep) {
                    openRequestOptionFragment();
                } else {
                    if (dashboardActivity.checkInternet()) {
                        new PaidAddOnFragment.InstallationTask().execute(new String[]{alacarteAddons, "" + amount});
                    } else {
                        dashboardActivity.showAlert(getString(R.string.no_internet));
                    }
                }
            }
        }
    }

    /**
     * Returns a new list holding the given packs, then subscriptionPacks, then sdRegionalPacks, in
     * that order. Null or empty sources are skipped and duplicates are kept. Example: [A], [B] and
     * [C] give [A, B, C], and a null packs argument with empty stored lists gives an empty list.
     */
    private ArrayList<OfferPackageDetail> mergePackLists(final ArrayList<OfferPackageDetail> packs){
        ArrayList<OfferPackageDetail> list=new ArrayList<>();
        if(packs != null && packs.size() >0){
            for(int i=0;i<packs.size();i++){
                list.add(packs.get(i));
            }
        }
        if(this.subscriptionPacks != null && this.subscriptionPacks.size() > 0){
            for(int i=0;i<this.subscriptionPacks.size();i++){
                list.add(this.subscriptionPacks.get(i));
            }
        }
        if(this.sdRegionalPacks != null && this.sdRegionalPacks.size() > 0){
            for(int i=0;i<this.sdRegionalPacks.size();i++){
                list.add(this.sdRegionalPacks.get(i));
            }
        }
        // The returned list is never null, so callers can read its size right away.
        return list;
    }
}
