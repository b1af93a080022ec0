/*
 * Shows the installation confirmation screen and submits the installation request built from the
 * choices passed in the fragment arguments. When the view is created, the arguments are read into
 * fields, optional regional packs and selected alacarte details are merged into one list, and a
 * server call refreshes the total amount in the background. Pressing Continue assembles a
 * pipe-separated add-on string from free-pack, HDMI cable, popular HD opt-in and IU choices. For
 * one combination of connection type, parent type and language zone, a simulcrypt check runs first
 * and may stop, ask for confirmation or pass straight on; otherwise InstallationTask posts the
 * installation at once. The host activity captured in onAttach supplies alerts, network checks and
 * API clients throughout.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.ChannelPackageAdapter2;
import app.adapter.PickChannelAdapter;
import app.api.ApiService;
import app.api.DishApiClient;
import app.api.ApiClientFactory;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import io.reactivex.Observer;
import request.RequestParams;
import app.session.PreferenceReader;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AddOnParent;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetSimulcryptInfoMsgRequest;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.SelectedAlacarteTotalAmountResponse;
import in.evrolor.model.Simulcrypt;
import in.evrolor.model.SimulcryptResponse;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

/**
 * Lifecycle order matters: onAttach stores the host activity before onCreateView, which binds
 * views and runs initContent, so every later step can rely on activity and the argument fields.
 */
public class InstallationConfirmationFragment extends Fragment {

    private LinearLayout mainLayout;
    private ListView listView;
    private Button btnCancel;
    private TextView txtOffer, txtPackage, txtRequiredKitty, txtHdAddons;
    ArrayList<OfferPackageDetail> offerPackages = null;
    String message = "";

    int[] packIds = {382, 384, 385, 386, 387, 405, 407, 408, 409, 410, 427, 429, 430, 431, 432, 438, 439, 441};

    private BaseDashboardActivity activity;
    private SessionManager prefStore;
    private Bundle arguments;
    private View rootView;
    private Button continueButton = null;
    private String entAlacartePackList = "";
    private String addOnPackList = "";
    private String regionalAddOnPackList = "";
    private String offerName;
    private GeoLocation geoLocation = null;
    private GDInstallation customerInfo = null;
    private int schemeId;
    private int langZoneId;
    private String regionalWithEntList = "";
    private String excludeHdRegionalStr;
    private int entPackCount = 0, extraCount = 0;
    private String alacarteAddons = "";
    private int taxDisplayFlag;
    private LinearLayout progressBox;
    private String taxMessage;
    private int flag = 0;
    private ArrayList<OfferPackageDetail> selectedPacks = null;
    private ArrayList<OfferPackageDetail> sdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> hdRegionalMandatory = null;
    private ArrayList<OfferPackageDetail> hdRegionalOptional = null;
    private float extraAmount = (float) 0.00;
    private ArrayList<OfferPackageDetail> regionalChannelOptional = null;
    /**
     * Total sent as the second task argument. It starts from the arguments and is replaced by
     * fetchAlacarteTotal when that response parses, so its value depends on whether that call has
     * finished when Continue is pressed.
     */
    private int amount = 0;
    private boolean pendingFlag = false;
    private ArrayList<InstSelectedAlacartePackDetails> extraPacks = null;
    /**
     * Holds the last non-null result returned by the installation submission.
     */
    private String savedResponse = "";
    private int pendingIndex = 0;
    /**
     * Passed to submitInstallation as the extra charge; nothing in this class changes it from 0.
     */
    private float extraCharge = (float) 0.00;
    private IsBindFreeMAP freeMapInfo = null;
    private ArrayList<OfferPackageDetail> freeMeraApnaPacks = null;
    private TextView freeMeraApnaLabel, infoLabel;
    private ListView freeMeraApnaList, popularHdList;
    private PickChannelAdapter freeMeraApnaSelector = null;
    private LinearLayout freeMeraApnaLayout, paytermDiscountLayout, popularHdLayout;
    /**
     * When false, InstallationTask overwrites advanceSchemeId with the customer's selected advance
     * pack id before submitting.
     */
    private boolean isAdvanceRequest = false;
    private String advanceAddonStr = "";
    private int advanceSchemeId;
    private ArrayList<AddOnOffer> popularHdAddOns;
    private ArrayList<OfferPackageDetail> popularHdPacks;
    private AdvPackageInfo advPackageInfo = null;
    private ChannelPackageAdapter2 optInSelector = null;
    /**
     * Set to 1 when popular HD opt-in packages are checked and to 0 when none are, at the moment
     * Continue appends the PH entry.
     */
    private int optInFlag = 0;
    private ArrayList<InstSelectedAlacartePackDetails> alacartePacksMap;
    /**
     * Filled by appending in initContent: regional optional packs first, then the passed alacarte
     * details.
     */
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = new ArrayList<>();
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacarteDetails = null;

    /**
     * Asks for confirmation of a simulcrypt alignment message. The dialog can only be closed with
     * OK, which closes it and, when online, starts InstallationTask with the given add-ons, the
     * current amount, requestFrom as the third argument and the alignment flag as the fourth.
     */
    private void showConfirmDialog(String strMsg, String addons, String requestFrom, String alignmentRequired) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("" + strMsg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        if (activity.checkInternet()) {
                            // amount is read when OK is tapped, so a total that arrived after the
                            // dialog opened is the one sent.
                            new InstallationTask().execute(addons, "" + amount, requestFrom, alignmentRequired);
                        } else {
                            activity.showAlert(getString(R.string.no_internet));
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        // If showing fails, the error is only printed and nothing is submitted.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the free-pack segment of the add-on string: PF lists the ids of every pack in
     * freeMeraApnaPacks, PA the ids ticked in the selector. With control condition 1, PF is always
     * written and PA only when something is ticked; with condition 2, only PF is written and only
     * when something is ticked; any other condition yields an empty string. A leading pipe is
     * added when alacarteAddons is non-empty, e.g. packs 11,12 with 12 ticked, condition 1 and
     * add-ons present gives |PF:11,12|PA:12.
     */
    private String buildFreeMapParam() {
        ArrayList<OfferPackageDetail> passedObjects = null;
        ArrayList<String> passedPacks = new ArrayList<>();
        String passedStr = "";
        ArrayList<String> packedPacks = new ArrayList<>();
        String packedStr = "";
        String joinedValue = "";

        if (freeMeraApnaPacks != null && freeMeraApnaPacks.size() > 0) {

            // Selection is collected from the selector before it is read; both steps happen only
            // when free packs were passed in, so passedObjects stays null otherwise.
            freeMeraApnaSelector.collectSelected();
            passedObjects = freeMeraApnaSelector.getSelectedOffers();

            for (int i = 0; i < freeMeraApnaPacks.size(); i++) {
                packedPacks.add("" + freeMeraApnaPacks.get(i).getOfferPackageDetailId());
            }

            packedStr = TextUtils.join(",", packedPacks);
        }

        if (passedObjects != null && passedObjects.size() > 0) {
            for (int i = 0; i < passedObjects.size(); i++) {
                passedPacks.add("" + passedObjects.get(i).getOfferPackageDetailId());
            }
            passedStr = TextUtils.join(",", passedPacks);
        }

        // freeMapInfo comes from the IsBindFreeMAP argument and must be non-null here; the only
        // caller reaches this method when the customer's free-map visibility flag is 1.
        if (freeMapInfo.getControlCondition() == 1) {
            if (passedStr.length() > 0) {
                // Strips a trailing comma so the PA list ends on an id.
                if (passedStr.endsWith(",")) {
                    passedStr = passedStr.substring(0, passedStr.length() - 1);
                }
                if (alacarteAddons.length() > 0)
                    joinedValue = "|PF:" + packedStr + "|PA:" + passedStr;
                else
                    joinedValue = "PF:" + packedStr + "|PA:" + passedStr;

            } else {
                if (alacarteAddons.length() > 0)
                    joinedValue = "|PF:" + packedStr;
                else
                    joinedValue = "PF:" + packedStr;
            }

        } else if (freeMapInfo.getControlCondition() == 2) {
            // Under condition 2 the ticked ids decide whether the segment appears but are not
            // themselves written; with nothing ticked the result stays empty.
            if (passedStr.length() > 0) {
                if (passedStr.endsWith(",")) {
                    passedStr = passedStr.substring(0, passedStr.length() - 1);
                }
                if (alacarteAddons.length() > 0)
                    joinedValue = "|PF:" + packedStr;
                else
                    joinedValue = "PF:" + packedStr;
            }
        }

        return joinedValue;

    }

    /**
     * Copies each argument into a field. Serializable lookups are cast unchecked, so a wrong type
     * under a key surfaces as a ClassCastException inside initContent's try block. Keys read
     * without defaults, such as EntAlacartePackList and selecetedAdvanceAddonStr, leave their
     * field null when absent; the Continue handler checks advanceAddonStr for null.
     */
    private void readArguments() {
        arguments = getArguments();
        if (arguments != null) {

            alacarteAddons = arguments.getString("alacarteAddons", "");
            // Starting total, 0 when the key is absent, later replaced by the alacarte total
            // response if it parses.
            amount = arguments.getInt("amount");
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            sdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");
            hdRegionalMandatory = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            hdRegionalOptional = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Optional");
            regionalChannelOptional = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedRgnlPackChannelList_Optional");
            schemeId = arguments.getInt("subscriberSchemeID", 0);
            langZoneId = arguments.getInt("langZoneID", 0);
            regionalAddOnPackList = arguments.getString("RgnlAddOnPackList", "");
            entAlacartePackList = arguments.getString("EntAlacartePackList");
            regionalWithEntList = arguments.getString("RgnAddOnWithEntPackList", "");
            excludeHdRegionalStr = arguments.getString("excludeListhdregionalstr", "");
            entPackCount = arguments.getInt("countEntPack", 0);
            flag = arguments.getInt("Flag", 0);
            taxMessage = arguments.getString("taxMessage", "");
            offerName = arguments.getString("offerName", "");
            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            freeMapInfo = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
            freeMeraApnaPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedFreeMeraApnaObjectList");
            isAdvanceRequest = arguments.getBoolean("IscomesForAdvanceRequest");
            advanceAddonStr = arguments.getString("selecetedAdvanceAddonStr");
            advanceSchemeId = arguments.getInt("selectedAdvanceschemeId", 0);
            advPackageInfo = (AdvPackageInfo) arguments.getSerializable("AdvPackageInfo");
            popularHdAddOns = (ArrayList<AddOnOffer>) arguments.getSerializable("popularHdAddOnOffer");
            popularHdPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPopularHDPack");
            alacartePacksMap = (ArrayList<InstSelectedAlacartePackDetails>) arguments.getSerializable("InstSelectedAlacartePackDetailsMAP");
            selectedAlacarteDetails = (ArrayList<InstSelectedAlacartePackDetails>) arguments.getSerializable("InstSelectedAlacartePackDetails");

        }
    }

    /**
     * Bind widgets
     */
    private void bindViews(View view) {

        mainLayout = (LinearLayout) view.findViewById(R.id.mLinearLayout);
        continueButton = (Button) view.findViewById(R.id.btnContinue);
        txtOffer = (TextView) view.findViewById(R.id.txtOffer);
        txtPackage = (TextView) view.findViewById(R.id.txtPackage);
        txtRequiredKitty = (TextView) view.findViewById(R.id.txtRequiredKitty);
        txtHdAddons = (TextView) view.findViewById(R.id.txtHDAddOns);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        listView = (ListView) view.findViewById(R.id.listview);
        paytermDiscountLayout = (LinearLayout) view.findViewById(R.id.paytermDiscountLayout);
        freeMeraApnaList = (ListView) view.findViewById(R.id.listFreeMeraApnaPacks);
        freeMeraApnaLayout = (LinearLayout) view.findViewById(R.id.layoutFreeMeraApnaPacks);
        infoLabel = (TextView) view.findViewById(R.id.txtinfoLabel);
        freeMeraApnaLabel = (TextView) view.findViewById(R.id.lblFreeMeraApnaPacks);


        popularHdList = (ListView) view.findViewById(R.id.listPopularHdAddons);
        popularHdLayout = (LinearLayout) view.findViewById(R.id.layoutpopularHdInfo);


        // Content setup runs only after every widget is bound, because initContent attaches
        // listeners to btnCancel and continueButton.
        initContent();
    }

    /**
     * Asks the server for the total of the selected alacarte packs and stores it in amount. Box
     * type text maps SD to 1, SD+ to 2 and HD to 3, and any other value to 0; the codes 4 and 6
     * used by requestSimulcrypt are not produced here. The parameters are serialized into an
     * EncodedRequestt and sent on the io scheduler, with results delivered on the main thread.
     * Errors and non-zero error codes are ignored, leaving amount unchanged.
     */
    private void fetchAlacarteTotal(int userId, int internalId, int schemeCode, int zoneId, int stateId, int offerPackageId, int parentOfferPackageId, String connectionType, String alacartePacks, ArrayList<InstSelectedAlacartePackDetails> packDetailsList, String boxType, int offerId, String pinCode, int payTermId, String payTermName, int isEmi, String offerCode, ArrayList<AddOnParent> addOnParents) {
        int type = 0;
        Gson jsonMapper = new Gson();
        ApiService svcCTimer;

        // boxType must be non-null; matching ignores case, so hd also maps to 3.
        if (boxType.equalsIgnoreCase("SD")) {
            type = 1;
        } else if (boxType.equalsIgnoreCase("SD+")) {
            type = 2;
        } else if (boxType.equalsIgnoreCase("HD")) {
            type = 3;
        }


        RequestParams params = new RequestParams();
        params.put("UserID", "" + userId);
        params.put("InternalID", "" + internalId);
        params.put("SchemeId", "" + schemeCode);
        params.put("ZoneId", "" + zoneId);
        params.put("StateId", "" + stateId);
        params.put("OfferPackageID", "" + offerPackageId);
        params.put("ParentOfferPackageID", "" + parentOfferPackageId);
        params.put("SelectedAlacartePacks", "" + alacartePacks);
        params.put("OfferId", "" + offerId);
        params.put("PinCode", "" + pinCode);
        params.put("PayTermId", "" + payTermId);
        params.put("PayTermName", "" + payTermName);
        params.put("BizOps", "" + AppSession.getInstance().pageCount);
        params.put("IsEMI", "" + isEmi);
        params.put("BoxType", "" + type);

        // The connection type is sent under the TOC key.
        params.put("TOC", "" + connectionType);

        params.put("OfferCode", "" + offerCode);
        params.put("AppTypeID", "" + ChannelIds.retryLimit);
        params.put("Brand", "DishTV");
        AY nativedes = new AY();
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(nativedes.desENC(params.toString()));
        // Uses the alt service client, whereas requestSimulcrypt builds its client through the
        // HTTPS factory.
        svcCTimer = ApiClientFactory.createSvcClientAlt(activity).create(ApiService.class);
        svcCTimer.getSelectedAlacarteTotalAmountV1(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                        }
                    }

                    @Override
                    public void onNext(final String response) {
                        try {
                            // The response is processed only while activity is set.
                            if (activity != null) {
                                String desRes = new String(new AY().desDC(response));
                                SelectedAlacarteTotalAmountResponse r = jsonMapper.fromJson(desRes, SelectedAlacarteTotalAmountResponse.class);

                                if (r != null && r.getErrorCode() == 0) {
                                    // A blank or null result leaves amount unchanged.
                                    if (r.getResult() != null && !r.getResult().trim().equalsIgnoreCase("")) {
                                        double value;
                                        try {
                                            // A non-numeric result becomes 0; fractional totals
                                            // are then truncated by the int cast, e.g. 349.75
                                            // gives amount 349.
                                            value = Double.parseDouble(r.getResult());
                                        } catch (NumberFormatException e) {
                                            value = 0.00;
                                        }

                                        amount = (int) value;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parsing failure, including a null body, is only printed and
                            // amount keeps its previous value.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (activity != null) {
                        }
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                    }
                });
    }


    /**
     * Reads arguments, builds the pack list, starts the total request and wires both buttons
     * inside one try, so an exception such as a null customerInfo or geoLocation or a non-numeric
     * OfferPackageID is only printed, and buttons wired after the failing step keep no listener.
     */
    private void initContent() {
        try {
            readArguments();

            // Each optional regional channel pack is copied into an alacarte detail marked PB and
            // placed ahead of the passed alacarte details.
            if (regionalChannelOptional != null && regionalChannelOptional.size() > 0) {
                for (int i = 0; i < regionalChannelOptional.size(); i++) {
                    InstSelectedAlacartePackDetails packDetails = new InstSelectedAlacartePackDetails();
                    packDetails.setOfferPackageName(regionalChannelOptional.get(i).getOfferPackageName());
                    packDetails.setSwPackageCodeZT(regionalChannelOptional.get(i).getSwPackageCodeZT());
                    packDetails.setPrice(regionalChannelOptional.get(i).getPrice());
                    packDetails.setPackageType(regionalChannelOptional.get(i).getPackageType());
                    packDetails.setAlaCarteType(regionalChannelOptional.get(i).getAlaCarteType());
                    packDetails.setAssociatedPkgPrice(regionalChannelOptional.get(i).getAssociatedPkgPrice());
                    packDetails.setAssociatedPkgId(regionalChannelOptional.get(i).getAssociatedPkgID());
                    packDetails.setAddOnType("PB");
                    selectedAlacartePacks.add(packDetails);
                }
            }

            if (selectedAlacarteDetails != null && selectedAlacarteDetails.size() > 0) {
                for (int i = 0; i < selectedAlacarteDetails.size(); i++) {
                    selectedAlacartePacks.add(selectedAlacarteDetails.get(i));
                }
            }

            int userId = PreferenceReader.getStoredInt(activity);
            // The total arrives asynchronously; the listeners below are attached without waiting,
            // so Continue can run with the argument amount.
            fetchAlacarteTotal(userId, 0, customerInfo.getSchemeCode(), customerInfo.getSelectedLangZoneId(),
                    geoLocation.getStateNameRowId(), Integer.parseInt(customerInfo.getOfferPackageID()),
                    customerInfo.getParentOfferPackageID(), customerInfo.getConnectionType(),
                    alacarteAddons, selectedAlacartePacks, customerInfo.getBoxType(), customerInfo.getSelectedOfferID(),
                    customerInfo.getPinCode(), customerInfo.getPayTermId(), customerInfo.getPayTermName(),
                    customerInfo.getIsEMIChecked(), customerInfo.getOfferCode(), customerInfo.getmAddOnParentList());


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel returns to the previous screen through the back stack without
                    // submitting anything.
                    activity.getSupportFragmentManager().popBackStack();
                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Free-pack data is added only when the customer's free-map visibility flag is
                    // 1.
                    String freeMapParam = "";

                    if (customerInfo.getFreeMapVisibiityFlag() == 1) {
                        freeMapParam = buildFreeMapParam();
                    }

                    String addonsStr;
                    // Joins with a pipe only when both parts are non-empty.
                    if (alacarteAddons.length() > 0 && freeMapParam.length() > 0)
                        addonsStr = alacarteAddons + "|" + freeMapParam;
                    else
                        addonsStr = alacarteAddons + freeMapParam;


                    String advanceAddons;
                    // A null or empty advance add-on string becomes empty text, sent as the third
                    // task argument.
                    if (advanceAddonStr != null && advanceAddonStr.length() > 0) {
                        advanceAddons = advanceAddonStr;
                    } else {
                        advanceAddons = "";
                    }

                    // Collapses the double pipe formed when the free-pack segment already starts
                    // with one, e.g. A1 plus |PF:11|PA:11 first gives A1||PF:11|PA:11, which
                    // becomes A1|PF:11|PA:11.
                    addonsStr = addonsStr.replace("||", "|");

                    // With an HDMI cable chosen and not skipped, its price is appended truncated
                    // to an int, e.g. 199.9 gives HM:199; a positive skip flag sends HM:0; an
                    // empty cable value adds nothing. getHdMICable must not return null.
                    if (!customerInfo.getHdMICable().equalsIgnoreCase("") && customerInfo.getHdMISkipFlag() == 0) {
                        if (addonsStr.length() > 0)
                            addonsStr = addonsStr + "|HM:" + (int) customerInfo.getHdMIPrice();
                        else
                            addonsStr = addonsStr + "HM:" + (int) customerInfo.getHdMIPrice();
                    } else if (!customerInfo.getHdMICable().equalsIgnoreCase("") && customerInfo.getHdMISkipFlag() > 0) {
                        if (addonsStr.length() > 0)
                            addonsStr = addonsStr + "|HM:0";
                        else
                            addonsStr = addonsStr + "HM:0";
                    }


                    // The PH entry is written only when both popular HD lists exist, the first
                    // offer shows the opt-in, packs were passed and optInSelector is set;
                    // popularHdAddOns must then hold at least one element.
                    if (popularHdAddOns != null && popularHdPacks != null) {
                        if (popularHdAddOns.get(0).getShowOptIn() == 1 && popularHdPacks.size() > 0) {
                            if (optInSelector != null) {
                                // Selections are gathered before the checked list is read; PH:1
                                // means at least one checked package, PH:0 none, and a null list
                                // adds nothing.
                                optInSelector.collectSelection();
                                ArrayList<OfferPackageDetail> passedObjects = optInSelector.getCheckedPackages();
                                if (passedObjects != null && passedObjects.size() > 0) {
                                    optInFlag = 1;
                                    if (addonsStr.length() > 0)
                                        addonsStr = addonsStr + "|PH:1";
                                    else
                                        addonsStr = addonsStr + "PH:1";

                                } else if (passedObjects != null && passedObjects.size() == 0) {
                                    optInFlag = 0;
                                    if (addonsStr.length() > 0)
                                        addonsStr = addonsStr + "|PH:0";
                                    else
                                        addonsStr = addonsStr + "PH:0";
                                }
                            }
                        }
                    }


                    // IU entries: IDU selection 1 gives IU:1, selection 2 gives IU:2, and ODU 2
                    // with IDU 0 gives IU:3; IU:1 and IU:3 also carry IN:1 or IN:0 from whether
                    // installation by the customer is available. A pipe is prefixed only when the
                    // string already has content, e.g. empty add-ons, selection 1 and availability
                    // give IU:1|IN:1.
                    if (customerInfo.isIDUOfferSelected().equalsIgnoreCase("1") && !addonsStr.equalsIgnoreCase("") && addonsStr.length() > 0) {
                        if (customerInfo.isISInstlByCustAvlbl()) {
                            addonsStr = addonsStr + "|IU:1|IN:1";
                        } else {
                            addonsStr = addonsStr + "|IU:1|IN:0";
                        }
                    } else if (customerInfo.isIDUOfferSelected().equalsIgnoreCase("1") && addonsStr.equalsIgnoreCase("")) {
                        if (customerInfo.isISInstlByCustAvlbl()) {
                            addonsStr = addonsStr + "IU:1|IN:1";
                        } else {
                            addonsStr = addonsStr + "IU:1|IN:0";
                        }
                    } else if (customerInfo.isIDUOfferSelected().equalsIgnoreCase("2") && !addonsStr.equalsIgnoreCase("") && addonsStr.length() > 0) {
                        addonsStr = addonsStr + "|IU:2";
                    } else if (customerInfo.isIDUOfferSelected().equalsIgnoreCase("2") && addonsStr.equalsIgnoreCase("")) {
                        addonsStr = addonsStr + "IU:2";
                    } else if (customerInfo.getIsODU().equalsIgnoreCase("2") && customerInfo.isIDUOfferSelected().equalsIgnoreCase("0") && !addonsStr.equalsIgnoreCase("") && addonsStr.length() > 0) {
                        if (customerInfo.isISInstlByCustAvlbl()) {
                            addonsStr = addonsStr + "|IU:3|IN:1";
                        } else {
                            addonsStr = addonsStr + "|IU:3|IN:0";
                        }
                    } else if (customerInfo.getIsODU().equalsIgnoreCase("2") && customerInfo.isIDUOfferSelected().equalsIgnoreCase("0") && addonsStr.equalsIgnoreCase("")) {
                        if (customerInfo.isISInstlByCustAvlbl()) {
                            addonsStr = addonsStr + "IU:3|IN:1";
                        } else {
                            addonsStr = addonsStr + "IU:3|IN:0";
                        }
                    }

                    // For connection type 29 with parent type V outside language zone 11,
                    // submission waits for the simulcrypt check; every other case submits at once
                    // with alignment flag 0.
                    if (customerInfo.getConnectionType().equalsIgnoreCase("29") && customerInfo.getParentType().equalsIgnoreCase("V")
                            && customerInfo.getSelectedLangZoneId() != 11) {
                        requestSimulcrypt(addonsStr, advanceAddons);
                    } else {
                        if (activity.checkInternet()) {

                            // Task arguments are, in order: add-on string, amount as text, advance
                            // add-on string and alignment flag.
                            new InstallationTask().execute(addonsStr, "" + amount, advanceAddons, "0");
                        } else {
                            activity.showAlert(getString(R.string.no_internet));
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides what follows a successful simulcrypt response. When getSubsIsOnST2 is 0, a
     * replacement-required value of 1 only shows its message and stops, an alignment-required
     * value of 1 asks for confirmation first, and otherwise the request is sent at once; any other
     * ST2 value sends at once. Every submitting branch passes the alignment-required text as the
     * fourth task argument.
     */
    private void handleSimulcrypt(Simulcrypt simulcrypt, String addOnPackList, String pendingStr) {
        if (simulcrypt.getSubsIsOnST2() == 0) {
            // Replacement is checked before alignment, so when both are 1 only the replacement
            // message appears.
            if (simulcrypt.getStbReplacementRequired().equalsIgnoreCase("1")) {
                activity.showAlert(simulcrypt.getStbReplacementReqMessage());
            } else if (simulcrypt.getAllignmentRequired().equalsIgnoreCase("1")) {
                showConfirmDialog("" + simulcrypt.getAllignmentRequiredMessage(), addOnPackList, pendingStr, simulcrypt.getAllignmentRequired());
            } else if (activity.checkInternet()) {
                new InstallationTask().execute(addOnPackList, "" + amount, pendingStr, simulcrypt.getAllignmentRequired());
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        } else {
            if (activity.checkInternet()) {
                new InstallationTask().execute(addOnPackList, "" + amount, pendingStr, simulcrypt.getAllignmentRequired());
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        }

    }

    /**
     * Stores the host as BaseDashboardActivity, so hosting this fragment in any other activity
     * fails here with a ClassCastException. The field has to be set before onCreateView, which
     * reads it through initContent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseDashboardActivity) getActivity();
    }

    /**
     * Fetches simulcrypt information for the current customer and box, then hands a usable result
     * to handleSimulcrypt with the add-on string and the advance add-on text, which becomes the
     * third task argument. The progress box is shown for the call and hidden on every outcome. Box
     * types SD, SD+, HD, AppConstants.platformName and AppConstants.deviceType map to 1, 2, 3, 4
     * and 6, checked in that order ignoring case; anything else sends 0.
     */
    public void requestSimulcrypt(String packList, String isEligible) {
        progressBox.setVisibility(View.VISIBLE);
        int boxType = 0;

        if (customerInfo.getBoxType().equalsIgnoreCase("SD")) {
            boxType = 1;
        } else if (customerInfo.getBoxType().equalsIgnoreCase("SD+")) {
            boxType = 2;
        } else if (customerInfo.getBoxType().equalsIgnoreCase("HD")) {
            boxType = 3;
        } else if (customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)) {
            boxType = 4;
        } else if (customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
            boxType = 6;
        }

        GetSimulcryptInfoMsgRequest mSimulcryptRequest = new GetSimulcryptInfoMsgRequest();
        mSimulcryptRequest.setUserID(PreferenceReader.getStoredInt(activity));
        mSimulcryptRequest.setSchemeID(customerInfo.getSchemeCode());
        mSimulcryptRequest.setZoneID(customerInfo.getSelectedLangZoneId());
        mSimulcryptRequest.setStateID(geoLocation.getStateNameRowId());
        mSimulcryptRequest.setOfferPackageID(Integer.parseInt(customerInfo.getOfferPackageID()));
        mSimulcryptRequest.setParentOfferPackageId(customerInfo.getParentOfferPackageID());
        mSimulcryptRequest.setOfferId(customerInfo.getSelectedOfferID());
        mSimulcryptRequest.setBoxType(boxType);
        mSimulcryptRequest.setPinCode(customerInfo.getPinCode());
        mSimulcryptRequest.setParentVCNo(customerInfo.getParentVCTokenNo());
        mSimulcryptRequest.setVCNO(customerInfo.getVcNo());

        final Gson jsonMapper = new Gson();
        String reqJson = jsonMapper.toJson(mSimulcryptRequest);

        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(new AY().desENC(reqJson));

        ApiService svcCTimer;
        svcCTimer = ApiClientFactory.createApiCallClientAltHttps(activity).create(ApiService.class);
        svcCTimer.getSimulcryptInfoMessage(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(final String response) {
                        try {
                            if (activity != null) {
                                progressBox.setVisibility(View.GONE);
                                String desRes = new String(new AY().desDC(response));
                                SimulcryptResponse r = jsonMapper.fromJson(desRes, SimulcryptResponse.class);
                                // Only error code 0 with a simulcrypt block proceeds; otherwise
                                // the server's error text is shown, or a generic message when that
                                // text is null or empty.
                                if (r.getErrorCode() == 0 && r.getSimulcrypt() != null) {
                                    handleSimulcrypt(r.getSimulcrypt(), packList, isEligible);
                                } else if (r.getErrorMsg() != null && !r.getErrorMsg().equals("")) {
                                    activity.showAlert(r.getErrorMsg());
                                } else {
                                    activity.showAlert(getResources().getString(R.string.something_wrong));
                                }
                            } else {
                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                        } catch (Exception e) {
                            // Parsing failures are only printed; the progress box has already been
                            // hidden by this point.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Network or HTTP failures show the generic message and submit nothing.
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                            activity.showAlert(activity.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                    }
                });
    }


    /**
     * The layout is inflated once and reused when the view is recreated, but bindViews runs every
     * time, re-reading arguments, requesting the total again and re-attaching listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_selected_alacarte_pack_list_data, container, false);
        bindViews(rootView);
        // prefStore is set after bindViews; it is first read by InstallationTask, which starts
        // only after a button tap.
        prefStore = SessionManager.obtain(getActivity());
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the screen returns to the foreground.
        activity.setToolbarContent("Installation Confirmation");
    }

    /**
     * Posts the installation off the main thread. Its arguments are, in order, the add-on string,
     * the amount as text, the advance add-on or pending string, and the alignment flag. Failures
     * are recorded in fields during doInBackground and reported by onPostExecute on the main
     * thread.
     */
    class InstallationTask extends AsyncTask<String, Void, String> {
        private boolean failed;
        private String errorMessage;


        @Override
        protected String doInBackground(String... args) {
            try {
                // Outside advance requests the fragment's advanceSchemeId is overwritten with the
                // customer's selected advance pack before sending.
                if (!isAdvanceRequest)
                    advanceSchemeId = customerInfo.getSelectedAdvPackId();


                //args[1] is amount
                int totalAmount = Integer.parseInt(args[1]);
                // The bind flag defaults to 0; a stored non-numeric value throws and is reported
                // as a failure, as is a non-numeric args[1].
                int isBinded = 0;
                if (prefStore.getDecryptedString(PrefKeys.isBindedKey()) != null)
                    isBinded = Integer.parseInt(prefStore.getDecryptedString(PrefKeys.isBindedKey()));
                // Reads the stored value under the authorization key name and hands it to
                // DishApiClient for this submission.
                String authorizationKeyCaptcha = prefStore.getDecryptedString(PrefKeys.authorizationKey() != null ? PrefKeys.authorizationKey() : "");


                DishApiClient dishApiClnt = new DishApiClient(getActivity(), authorizationKeyCaptcha);
                // Most values come from customerInfo; the city id comes from geoLocation, args
                // fill the add-on, amount, advance and alignment slots, and the whole arguments
                // bundle is passed last.
                String result = dishApiClnt.submitInstallation(activity, customerInfo.getConnectionType(), customerInfo.getVoucherFlag(), customerInfo.getVoucherNo(),
                        customerInfo.getVoucherPin(), customerInfo.getVcNo(), customerInfo.getStbNo(), customerInfo.getBoxType(),
                        customerInfo.getParentType(), customerInfo.getParentVCTokenNo(), customerInfo.getSpokenWith(),
                        customerInfo.getCustomerName(), customerInfo.getMobileNo(), customerInfo.getAltMNo(),
                        customerInfo.getTelOff(), "" + geoLocation.getCityNameRowId(), customerInfo.getPinCode(),
                        customerInfo.getAddress1(), customerInfo.getAddress2(), customerInfo.getOfferPackageID(),
                        customerInfo.getParentOfferPackageID(), "" + customerInfo.getAddMore(), customerInfo.getIsODU(),
                        customerInfo.getRemarks(), customerInfo.getPromoterID(), customerInfo.getEwcAmount(),
                        extraCharge, customerInfo.getKittyAmount(), args[0],
                        customerInfo.getIsEMIChecked(), totalAmount, customerInfo.getLocalityRowId(),
                        customerInfo.getSelectedNonStopPkgSchemaId(), customerInfo.getNonStopOfferPrice(), customerInfo.getSelectedLangZoneId(),
                        advanceSchemeId, customerInfo.getSelectedAdvAddOnPackId(), customerInfo.getOfferCategory(), args[2],
                        customerInfo.getNonStopKittyPrice(), customerInfo.getPayTermId(), customerInfo.getPayTermName(), args[3],
                        customerInfo.getLandmark(), isBinded, "",
                        "", customerInfo.getSelectedOfferID(), customerInfo.getSchemeCode(), customerInfo.getSchemeDesc(), 0,
                        customerInfo.getOnBehalfType(), customerInfo.getOnBehalfId(), customerInfo.isWhatsAppConsent(),
                        customerInfo.getLanguageName(), "", "", 0, null,
                        arguments);
                return result;

            } catch (CustomException e) {
                // Both exception kinds are handled the same way: failed is set and the message
                // kept for onPostExecute.
                failed = true;
                errorMessage = e.getMessage();
                return null;
            } catch (Exception e) {
                failed = true;
                errorMessage = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            if (progressBox != null)
                progressBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            // Failure is checked first; a null result without failure gives the retry prompt.
            if (failed) {
                activity.showAlert(errorMessage);
            } else if (result != null) {
                // A successful result is kept in savedResponse and handed to the activity's
                // redirecting dialog.
                savedResponse = result;
                activity.showErrorDialogWithRedirect(result);
            } else {
                activity.showAlert("Installation request has not saved.Please try again.");
            }

            // The progress box is hidden after every outcome.
            if (progressBox != null)
                progressBox.setVisibility(View.GONE);
        }
    }

}
