/*
 * Shows a chosen virtual pack with its add-ons, asks the server for the add-on price, and submits
 * the pack when the user continues. The host activity is captured in onCreate. The view is
 * inflated once in onCreateView, which then calls setupFromArguments. That method reads the
 * Bundle, fills the rows, wires both buttons and starts submitAlacartePrice, whose reply adds to
 * the shared virtualPack price. The continue button later sends that same virtualPack through
 * submitVirtualPack. Both requests go through AY's desENC/desDC and register with one
 * CompositeDisposable, which onDestroy clears.
 */
package app.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiClientFactory;
import app.api.ApiService;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import app.session.PreferenceReader;
import request.RequestParams;
import io.reactivex.schedulers.Schedulers;
import app.config2.AppSession;
import app.config2.ChannelIds;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnParent;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.SelectedAlacarteTotalAmountResponse;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.model.VirtualPackListResponse;

import java.util.ArrayList;

public class SelectedVirtualPackFragment extends Fragment {
    /**
     * Cached after the first inflate so that view setup and the price request run only once per
     * fragment instance.
     */
    private View rootView;
    private BaseDashboardActivity activity;
    ArrayList<OfferPackageDetail> offerPackages = null;

    String pageMessage = "";

    private Button continueButton = null;
    private String entAlacartePackList = "", addOnPackList = "";
    private LinearLayout loadProgressBox;
    private String regionalAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation customerInfo = null;
    private String regionalAddOnWithEntPackList = "", excludeHdRegionalList;
    private int entPackCount = 0, alacartePackCount = 0, subscriberSchemeId, langZoneId;
    private Bundle arguments = null;
    private String alacarteAddons = "";
    private int flag = 0;
    private int taxDisplayFlag;
    private ArrayList<OfferPackageDetail> selectedPacks = null, selectedSdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> compulsoryHdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> optionalHdRegionalPacks = null;
    private float taxRate = 0;
    private ArrayList<OfferPackageDetail> optionalRegionalChannelPacks = null;
    private TextView virtualPackNameView;
    private TextView packageNameView;
    private Button cancelButton;
    private String taxMessage;
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
    private String virtualPackCode = "";
    private LinearLayout addOnContainer;
    /**
     * Running sum of optional regional channel prices, each cast to int before it is added; it is
     * only written, never shown or sent.
     */
    private int totalPrice = 0;
    private String offerName;
    private String offerPackageName = "";
    private String virtualPackName = "";
    private ArrayList<VirtualPackDetail> virtualPackDetails = null;
    /**
     * Shared mutable pack: the price response adds to its pack price, and the continue button
     * submits this same object, so a submit made after the price reply carries the raised price.
     */
    private VirtualPack virtualPack = null;
    private AdvPackageInfo advPackageInfo;
    /**
     * Holds every network subscription made here so onDestroy can dispose them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    private void submitAlacartePrice(final int userId, int purchaseId, final int subscriberSchemeId, final int zoneId, final int stateId, final int offerPackageId, int pckTermId, final String alacarteAddonPacks, final String strNewAddOnListstr,
                                     final ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks2, final String boxType,
                                     final int offerId, final String pinCode, final int payTermId, final String strPTermName,final int isEMIint
                                     , final String offerCode, final ArrayList<AddOnParent> mAddOnParentList) {
        // One Gson instance is captured by the observer below and used to parse the reply.
        final Gson jsonMapper = new Gson();
        // SD = 1, SD+ = 2, HD = 3, anything else 0
        int intBox = boxType.equalsIgnoreCase("SD") ? 1 : boxType.equalsIgnoreCase("SD+") ? 2 : boxType.equalsIgnoreCase("HD") ? 3 : 0;
        // Every value is turned into a string by concatenation, so a null pinCode or offerCode is
        // sent as the text "null", not left out.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserID", userId + "");
        requestParams.put("InternalID", "" + purchaseId);
        requestParams.put("SchemeId", subscriberSchemeId + "");
        requestParams.put("ZoneId", zoneId + "");
        requestParams.put("StateId", stateId + "");
        requestParams.put("OfferPackageID", offerPackageId + "");
        requestParams.put("ParentOfferPackageID", "" + pckTermId);
        requestParams.put("SelectedAlacartePacks", "" + strNewAddOnListstr);
        requestParams.put("OfferId", offerId + "");
        requestParams.put("PinCode", pinCode + "");
        requestParams.put("PayTermId", payTermId + "");
        requestParams.put("PayTermName", strPTermName + "");
        requestParams.put("BizOps", AppSession.getInstance().pageCount + "");
        requestParams.put("IsEMI", isEMIint + "");
        requestParams.put("BoxType", "" + intBox);
        requestParams.put("TOC", "" + alacarteAddonPacks);
        requestParams.put("OfferCode", offerCode + "");
        requestParams.put("AppTypeID", ChannelIds.retryLimit + "");
        requestParams.put("Brand", "ExampleBrand");


        // The request body is the params' toString output passed through AY.desENC and wrapped in
        // an EncodedRequestt; the reply is reversed with desDC in onNext.
        ApiService apiService = ApiClientFactory.createSvcClientAlt(activity).create(ApiService.class);
        EncodedRequestt mEncodedRequestModel = new EncodedRequestt();
        mEncodedRequestModel.setInputData(new AY().desENC(requestParams.toString()));
        // Work runs on the io scheduler and callbacks on the main thread, so onNext and onError
        // may touch the activity and the views.
        apiService.getSelectedAlacarteTotalAmount(mEncodedRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed price call shows an alert through showAlertAndGoBack, but only
                        // while the activity reference is set.
                        if (activity != null) {
                            activity.showAlertAndGoBack("Unable to fetch add-on amount. Please try again.");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel a call still in
                        // flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String responseString) {
                        // Any exception in decoding or parsing is printed and dropped, and the
                        // pack price stays as it was.
                        try {
                            if (activity != null) {
                                String jsonResponse = new String(new AY().desDC(responseString));
                                SelectedAlacarteTotalAmountResponse obj = jsonMapper.fromJson(jsonResponse, SelectedAlacarteTotalAmountResponse.class);
                                if (obj != null) {
                                    try {
                                        // Price is added only for error code 0 with a non-blank
                                        // result. For example, result "150.5" on a pack priced 300
                                        // gives 450.5.
                                        if (obj.getErrorCode() == 0 && obj.getResult() != null && !obj.getResult().trim().equalsIgnoreCase("")) {
                                            double price = 0;
                                            try {
                                                // A result that cannot be parsed, such as "abc",
                                                // leaves price at 0, so the pack price is rewritten
                                                // unchanged.
                                                price = Double.parseDouble(obj.getResult());
                                            } catch (NumberFormatException ex) {

                                            }
                                            // Adds to the existing price rather than replacing it,
                                            // so each successful reply would raise the price
                                            // again.
                                            virtualPack.setPackPrice(virtualPack.getPackPrice() + price);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * Needs the views bound in onCreateView, since it writes to them directly. If the Bundle is
     * null, every field keeps its default.
     */
    private void setupFromArguments() {
        arguments = getArguments();
        if (arguments != null) {
            alacarteAddons = arguments.getString("alacarteAddons");
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            // Unchecked casts: a value stored under these keys with a different type fails here
            // with a ClassCastException.
            selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");
            compulsoryHdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            optionalHdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Optional");
            optionalRegionalChannelPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedRgnlPackChannelList_Optional");
            // The numeric keys fall back to 0 when they are absent.
            subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
            langZoneId = arguments.getInt("langZoneID", 0);
            regionalAddOnPackList = arguments.getString("RgnlAddOnPackList");
            entAlacartePackList = arguments.getString("EntAlacartePackList");
            regionalAddOnWithEntPackList = arguments.getString("RgnAddOnWithEntPackList");
            excludeHdRegionalList = arguments.getString("excludeListhdregionalstr");
            entPackCount = arguments.getInt("countEntPack", 0);
            flag = arguments.getInt("Flag", 0);
            taxMessage = arguments.getString("taxMessage", "");
            offerName = arguments.getString("offerName", "");

            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            offerPackageName = arguments.getString("OfferPackageName", "");
            virtualPackName = arguments.getString("VirtualPackName", "");
            virtualPackDetails = (ArrayList<VirtualPackDetail>) arguments.getSerializable("virtualPackDetailArrayList");
            virtualPack = (VirtualPack) arguments.getSerializable("VirtualPack");
            advPackageInfo = (AdvPackageInfo) arguments.getSerializable("AdvPackageInfo");
        }

        // Any exception while filling views or wiring buttons is caught and ignored, so the price
        // request at the end still runs.
        try {


            virtualPackNameView.setText(virtualPackName);
            packageNameView.setText(offerPackageName);


            // Cancel simply pops this fragment off the activity's back stack.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            });

            // Adds a heading row, then one plain row per virtual pack detail showing its add-on
            // name.
            if (virtualPackDetails != null && virtualPackDetails.size() > 0) {
                final TextView textView = new TextView(activity);
                textView.setPadding(25, 25, 25, 25);

                textView.setTextSize(16);
                textView.setText("Selected Add-On List:");
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#EF4623"));
                addOnContainer.addView(textView);
                final TextView[] myTextViews = new TextView[virtualPackDetails.size()];
                for (int i = 0; i < virtualPackDetails.size(); i++) {
                    final String packageName = virtualPackDetails.get(i).getAddOnName();
                    final TextView rowTextView = new TextView(activity);

                    rowTextView.setText(packageName);
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);
                    rowTextView.setTextColor(Color.parseColor("#000000"));
                    addOnContainer.addView(rowTextView);

                }

            }
                // Only the first SD regional pack is listed. Its heading is added only when
                // selectedPacks is non-null and empty; a null selectedPacks gets the row with no
                // heading.
                if (selectedSdRegionalPacks != null && selectedSdRegionalPacks.size() > 0) {
                    if (selectedPacks != null && selectedPacks.size() == 0) {
                        final TextView textView = new TextView(activity);
                        textView.setPadding(25, 25, 25, 25);

                        textView.setTextSize(16);
                        textView.setText("Selected Add-On List:");
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setBackgroundColor(Color.parseColor("#EF4623"));
                        addOnContainer.addView(textView);

                    }

                    final TextView rowTextView = new TextView(activity);
                    rowTextView.setText("" + selectedSdRegionalPacks.get(0).getOfferPackageName());
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);

                    rowTextView.setTextColor(Color.parseColor("#000000"));
                    addOnContainer.addView(rowTextView);
                }

            // Stays 0 when the optional list is null, so the loop below is skipped.
            int packCount = 0;
            if (optionalRegionalChannelPacks != null) {
                packCount = optionalRegionalChannelPacks.size();
            }
            // Heading text comes from the add_on_channel_heading string resource, not a literal
            // like the other headings.
            if (optionalRegionalChannelPacks != null && optionalRegionalChannelPacks.size() > 0) {
                final TextView textView = new TextView(activity);
                textView.setPadding(25, 25, 25, 25);

                textView.setTextSize(16);
                textView.setText("" + activity.getResources().getString(R.string.add_on_channel_heading));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#EF4623"));
                addOnContainer.addView(textView);
                for (int i = 0; i < packCount; i++) {
                    // Any fractional part is dropped per pack before summing, so floating prices
                    // of 49.9 and 20.5 would add up to 69.
                    totalPrice = totalPrice + (int) optionalRegionalChannelPacks.get(i).getPrice();
                    final TextView rowTextView = new TextView(activity);
                    rowTextView.setText(optionalRegionalChannelPacks.get(i).getOfferPackageName());
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);
                    rowTextView.setTextColor(Color.parseColor("#000000"));
                    addOnContainer.addView(rowTextView);

                }
            }
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A lone base pack means no add-on has been picked
                    boolean baseOnlyFlag = (virtualPackDetails != null && virtualPackDetails.size() == 1 && virtualPackDetails.get(0).getType().equalsIgnoreCase("BP"));
                    // A single "BP" detail is refused with an alert. Otherwise the pack is
                    // submitted only when checkInternet passes, and a no-internet alert is shown
                    // if it does not.
                    if (baseOnlyFlag) {
                        activity.showAlert("Please select Add-Ons.");

                    } else {
                        if (activity.checkInternet()) {
                            submitVirtualPack(virtualPack, virtualPackDetails);
                        } else {
                            activity.showAlert(getString(R.string.no_internet));
                        }
                    }
                }
            });


        } catch (Exception ex) {

        }

        // Maps each detail to an InstSelectedAlacartePackDetails with its name, package code,
        // selected price and type. Package and a-la-carte types are set to empty strings, and the
        // list stays null when there are no details.
        ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks2 = null;
        if (virtualPackDetails != null && virtualPackDetails.size() > 0) {
            selectedAlacartePacks2 = new ArrayList<>();
            if (selectedAlacartePacks2.size() > 0) {
                selectedAlacartePacks2.clear();
            }
            for (int x = 0; x < virtualPackDetails.size(); x++) {

                InstSelectedAlacartePackDetails ins = new InstSelectedAlacartePackDetails();
                ins.setOfferPackageName(virtualPackDetails.get(x).getAddOnName());
                ins.setSwPackageCodeZT(virtualPackDetails.get(x).getPackageCode());
                ins.setPrice(virtualPackDetails.get(x).getSelectedAddOnPrice());
                ins.setPackageType("");
                ins.setAlaCarteType("");
                ins.setAddOnType(virtualPackDetails.get(x).getType());
                selectedAlacartePacks2.add(ins);
            }
        }
        // Runs outside the try block, so the Bundle must hold VirtualPack, AdvPackageInfo and
        // CUSTOMER_INFO or this line throws. The stored user id is sent with purchase and parent
        // ids of 0, "6" as TOC, alacarteAddons as the selected packs, pay term 1 named "1", and
        // IsEMI 0.
        submitAlacartePrice(PreferenceReader.getStoredInt(activity), 0, virtualPack.getSchemeID(), virtualPack.getZoneID(),
                virtualPack.getStateID(), advPackageInfo.getOfferPackageId(), 0, "6", alacarteAddons, selectedAlacartePacks2,
                customerInfo.getBoxType(), advPackageInfo.getOfferId(), customerInfo.getPinCode(), 1, "1", 0, customerInfo.getOfferCode(),
                customerInfo.getmAddOnParentList());


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseDashboardActivity, or this cast throws a ClassCastException.
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the fragment comes back from the back stack, the cached view is returned as is,
        // which avoids duplicate rows and a second price request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_selected_virtual_pack, container, false);
            addOnContainer = (LinearLayout) rootView.findViewById(R.id.mLinearLayout);
            continueButton = (Button) rootView.findViewById(R.id.btnContinue);
            virtualPackNameView = (TextView) rootView.findViewById(R.id.txtVirtualPackName);
            packageNameView = (TextView) rootView.findViewById(R.id.txtPackage);
            cancelButton = (Button) rootView.findViewById(R.id.btnCancel);
            loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
            setupFromArguments();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar title is reset on every resume, since the host activity shares one toolbar.
        activity.setToolbarContent(activity.getResources().getString(R.string.virtual_pack_title));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from calling into the activity
        // after the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }


    /**
     * Unlike the price request, the whole RequestParams object is serialized with Gson, and the
     * pack and its detail list are nested as objects. It uses the client from
     * createApiClientWithSvc instead of createSvcClientAlt.
     */
    public void submitVirtualPack(final VirtualPack objVirtualPack, final ArrayList<VirtualPackDetail> arrayList) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("BizOps", AppSession.getInstance().pageCount + "");
        requestParams.put("VirtualPack", objVirtualPack);
        requestParams.put("VirtualPackDetails", arrayList);
        final Gson jsonMapper = new Gson();
        String JSON = jsonMapper.toJson(requestParams);
        EncodedRequestt mEncodedRequestModel = new EncodedRequestt();
        mEncodedRequestModel.setInputData(new AY().desENC(JSON));
        ApiService mService = ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class);
        mService.createVirtualPack(mEncodedRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    // A transport or server failure shows the same "not saved" alert as a non-zero
                    // error code.
                    @Override
                    public void onError(Throwable e) {
                        if (activity != null) {
                            activity.showAlert("Installation request has not saved.Please try again.");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (activity != null) {
                                String jsonResponse = new String(new AY().desDC(responseString));
                                VirtualPackListResponse obj = jsonMapper.fromJson(jsonResponse, VirtualPackListResponse.class);
                                // The error code is checked for null before comparison, so a reply
                                // without one counts as failure. On success the error message
                                // field is shown as the reference id.
                                if (obj != null && obj.getErrorCode() != null && obj.getErrorCode() == 0) {
                                    activity.showSuccessAlert("Virtual Pack Successfully Created. Reference Id is " + obj.getErrorMsg() + ".");
                                } else {
                                    activity.showAlert("Installation request has not saved.Please try again.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
