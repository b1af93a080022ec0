/*
 * Builds the offer step of an installation request. It reads customer and location data from the
 * fragment arguments, loads offers in the background, and narrows them through cascading spinners:
 * offer, language zone, package, regional count and add-ons. Each spinner listener clears the
 * choices below it, stores the picked values in shared fields and starts the next background task,
 * whose result fills the following widget. The ODU, installation, EMI and FTA boxes adjust kitty,
 * amount and non-stop fields along the way. On save the fields are checked, then packed into a
 * bundle for the add-ons activity or sent directly as an installation request.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.component.InstSDRegionalLanguagesAdapter;
import in.evrolor.model.AddOnParent;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.VirtualPack;

import java.util.ArrayList;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;
import in.evrolor.Model.GetChannelCountChildVcList;
import in.evrolor.Model.GetChildChannelCount;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.apihelper.ApiClients;
import in.evrolor.model.BONonStopPackage;
import in.evrolor.model.CommonItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GetRegionalLanguages;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.KittyEMI;
import in.evrolor.model.NonStopPackListResult;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.OffersDetails;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.Simulcrypt;
import in.evrolor.model.Zone;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;
import in.evrolor.utility.Package;
import in.evrolor.utility.UserValidation;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance carries the whole selection as fields. Spinner and checkbox listeners write them,
 * AsyncTask doInBackground methods read them on a worker thread, and onPostExecute methods and
 * Retrofit callbacks write them back on the main thread. bindDataForNextScreen and
 * InsertInstallationRequestDataTask read the final values, so any new selection step must set its
 * fields before save is pressed.
 */
@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {
    private CheckBox checkbox_NoinstByComp, chkFTA, chkEMI,
            checkbox_idu, checkbox_migrade, checkbox_mirror_sd, checkbox_mirror_hd, checkbox_make_own_pack;


    /**
     * Static fields, so all instances of this class share whichever views initControl assigned
     * last. The HD add-on flow writes this label's text and visibility, and GetEnableEPRPNP clears
     * both labels.
     */
    public static TextView textViewhdaddonsonebyone, textViewsdaddonsonebyone;

    private Button btnCancel, btnSave, btnReset;

    private ImageView reset;

    private TextView odulbl, textinstInfoMsg, instByComplbl, txtInfofree, txtParentAddOn;

    /**
     * Customer data read from the arguments under "CUSTOMER_INFO". Most code reads it without a
     * null test, so the fragment needs it in its arguments. The ODU flag and the installation-by
     * choice and amount are also written back into it and travel with it.
     */
    private CustomerInfoItem mCustomerInfoItem;
    /**
     * Location data read from the arguments under "GEOLOCATION"; state, city and pin code, and the
     * parent regime and parent scheme fields for connection type 29, come from here.
     */
    private GeoLocation mGeoLocation;

    private Spinner hdAddOnsSpinner, spnPackageDetails, spnLanguageZone;

    private LinearLayout layoutPaymentBox, loadProgressBarBox, ll_mirror_sd, ll_mirror_hd, ll_copy_parent, ll_make_own_pack;

    /**
     * Shared by the channel-count calls. The package listener and
     * getNCFAmountNewUpdateForMultiConnectionForTokenBased each create a new dialog.
     * getOptmizePack and getOptmizePriceForToken show it and dismiss it in their callbacks, so a
     * dialog must exist before either call.
     */
    ProgressDialog mProgressDialog;

    ApiInterface apiInterface;

    /**
     * Package chosen in spnPackageDetails, set in the package listener before any lookup that
     * reads its scheme code. The token lookup, GetInfoMessageListDataTask,
     * SDRegionalAlacarteListDataTask and bindEPRPAP call it, so it must be set when they run. It
     * also goes to the next screen as "CUSTOMER_SCHEME".
     */
    public InstPackageDetails instPackageDetails = null;

    private ListView sdAddOnsListview;

    private RadioGroup radioAdvanceRequest, rghdMI;

    private RadioButton rgbhdMI;

    private TableRow installByCompLayout, tableRowHDMICable,
            freeMapInfoLayout, freeMapLayout, instInfoMsgRow, fullAddonLayout, rgnlAddonLayout,
            nonStopPkgRowLayout, emiTableRow, nonStopOfferTableRow, hdAddonTableview,
            sdAddonTableview, parentAddOnLayout;

    private LinearLayout oduLayout;

    private Spinner spnOfferName, spnRgnlCount, spnAddOnPackageList, spnAdvancePackage, spnAdvanceAddOnPackage, nonStopPKGSpinner;
    private CheckBox checkbox_instByComp, freeMapChk;
    private EditText txtRemarks, search_by_stb, search_by_vc;
    private TextView txtKittyReq;
    private RelativeLayout partnerInstallation;

    private BaseDashboardActivity mBaseActivity;

    private View mView;

    private float kittyAmount;
    /**
     * Required amount sent with the request. packageOfferDetailsList sets it from the package,
     * checking EMI replaces it with the swap amount, and unchecking EMI restores it from
     * reqAmountPrevious.
     */
    private float reqAmount;

    /**
     * Package amount saved at package selection so that unchecking EMI can undo the swap. With a
     * package amount of 1200 and an EMI amount of 400, reqAmount is 400 while EMI is checked and
     * returns to 1200 on uncheck.
     */
    private float reqAmountPrevious;
    /**
     * Sent as the EWC amount. It is set from the package amount and reset to 0 whenever the offer,
     * zone or package changes.
     */
    private float ewcAmount;
    private int selectedOfferId;
    private int selectedLangZoneId;

    /**
     * ID of the picked HD regional add-on, 0 when none. bindEPRPAP takes the HD add-on path only
     * when this is above 0, is not 1, and mandatecountforHdAddOns is above 0.
     */
    int selectedHdReginoalAddonId = 0;

    /**
     * Member packs of the chosen virtual pack. Its "RP" entries add regional codes in
     * SDRegionalAlacarteListDataTask, and the whole list goes to the next screen.
     */
    ArrayList<VirtualPack> mVirtualPackList = null;

    String bookingType = "";

    /**
     * Pack-selection rules from AllowPackSelectionDataTask. The field starts as an empty list, and
     * that task only stores a non-empty result or a new empty list, so readers get an empty list
     * rather than null.
     */
    ArrayList<AllowPackSelection> packSelectionDetailsList = new ArrayList<>();


    private int selectedAddMore;
    /**
     * Running kitty total for the "Kitty Req." label. Package selection sets it from the package.
     * The ODU and installation-by-company boxes add and remove their amounts. An offer change
     * resets it to 0 unless the ODU box is shown and checked.
     */
    float kittyreuired = 0;
    /**
     * Sum of child channel counts from getOptmizePack, sent to the next screen for connection type
     * 29. An empty server list leaves the previous sum in place.
     */
    int childChannelCount = 0;
    /**
     * Spinner position of the parent's package, found in languageOfferList. Checking the
     * copy-parent box selects it.
     */
    int parentSelection = 0;

    private String ModuleType;


    private String PinCode;
    private String voucherFlag = "";
    /**
     * selectedAddOnSchemeID is zeroed on package change and later set from the built installation
     * in goForNextActivity. parentChannalCountForToken sums the parent pack channel counts from
     * getOptmizePriceForToken and is sent for token parents ("T").
     */
    private int selectedAddOnSchemeID = 0, parentChannalCountForToken = 0;
    /**
     * Scheme code of the chosen package. packageOfferDetailsList sets it, and GetSchemeIDDataTask
     * and GetAllVirtualPackListTask may replace it. Many branches compare it with fixed codes and
     * most tasks send it, so the value at save time is the last one written.
     */
    private int SchemeCode = 0;
    private String SchemeDesc = "";
    private String SourceName;
    /**
     * Number of regional packs the package needs. The regional count spinner uses it, and so does
     * the save-time check that compares it with the number of SD packs chosen.
     */
    private int reqRegionalCount = 0;

    /**
     * Free regional pack text from the package, trimmed. The part before the first "|" is sent as
     * free regional pack IDs. An empty value means none, and it is one of the conditions that let
     * the SD add-on table appear.
     */
    private String freeRegionalPack = "";

    /**
     * Mostly 0/1 flags and IDs taken from the offer and package. selectedPackageSchemeID and
     * selectedPackageSchemeCode feed GetSchemeIDDataTask. The non-stop fields are set by the
     * non-stop spinner and cleared when FTA is unchecked or the new offer does not allow non-stop
     * packs.
     */
    private int selectedPackageSchemeID = 0, bizOperationID = 0, isEMI = 0, isEMIChecked = 0, isTAXDisplayFlag = 0, isNonStopOfferAllowedFlag = 0,
            isNonStopOfferAllowed = 0, nonStopOfferPrice = 0, selectedAdvPackId = 0, selectedAdvAddOnPackId = 0, selectedPreviousAdvPackId = 0,
            selectedPackageSchemeCode = 0;
    private int selectedSchemeCode;
    private String taxMessage = "", offerCategory = "";
    private double taxPercent = 0;
    private int StateId = 0, BoxType = 0;
    private String selectedOfferCategory = "";
    private int payTermId = 0;
    private String payTermName = "";
    private String[] strSdData = null;
    /**
     * Regional count of the picked HD add-on. It is sent to the next screen as "mandateselection"
     * and takes part in bindEPRPAP's path choice.
     */
    private int mandatecountforHdAddOns = 0;
    private InstSDRegionalLanguagesAdapter instSdRegionalLanguagesAdapter = null;
    private int selectedHdReginoalAddonPrice = 0;
    private String offerCode = "";
    /**
     * IDU status of the picked offer, as text. "1" and "2" show the ODU box, each with its own
     * kitty and installation-row rules; any other value hides the box.
     */
    private String selectedOfferIduStatus = "0";
    /**
     * Whether the picked offer allows installation by customer. With ODU status "1", the ODU
     * listener needs this true to show the installation row.
     */
    private boolean selectedOfferIduStatusSecondCheck = false;
    /**
     * iSInstlByCustAmount is the installation amount from the offer, added to the kitty while
     * installation by company is checked. allowNorthReagnal becomes 1 when an RP à la carte pack
     * allows SD regional, and is reset when that flag opens the SD table.
     */
    private int iSInstlByCustAmount = 0, allowNorthReagnal = 0;
    private int selectedNonPkgSchemaId = 0;
    /**
     * Non-stop kitty price, held as a whole number because the non-stop spinner casts the pack's
     * price to int.
     */
    private int nonStopKittyPrice = 0;
    private int isBareBoxOffer = 0;
    private double activationChargeNet = 0, subscriptionChargeNet = 0;
    private String hdAddOnName = "";


    /**
     * The scheme code when it lies strictly between 10000 and 500000, else 0. A non-zero value
     * sets the virtual flag in the à la carte request and is sent to the next screen.
     */
    private int virtualPackId = 0;

    /**
     * Last non-null free pack grid result, passed to the next screen as "IsBindFreeMAP". A null
     * result hides the free-pack rows but keeps the earlier value here.
     */
    private IsBindFreeMAP mIsBindFreeMAP = null;

    /**
     * 1 when the free pack is wanted. The click listener updates it, and bindDataForNextScreen
     * recomputes it from the checkbox's visibility and state.
     */
    private int freeMapVisibiityFlag = 1;

    /**
     * Choices for connection type 29. The mirror and own-pack click handlers refuse to turn on
     * while another of the four is on, and resetFields clears all four. They decide the "NTO"
     * extra sent to NewAdsOnsScreenActivity.
     */
    private boolean isCopyParent = false, isMirrorSD = false, isMirrorHD = false, isOwnPack = false;
    private String eprpnpFlag = "0";
    /**
     * Cable text from the offer. An empty value means no cable row, no cable price in the remarks
     * and no "HM:" value in the request. hdMIPrice is the cable's price, and hdMISkipFlag is 1
     * when the Skip radio is chosen at save.
     */
    private String hdMICable = "";

    private double hdMIPrice = 0;

    private int hdMISkipFlag = 0;

    /**
     * 1 sends save to the next screen and labels the button "Next". Any other value labels it
     * "Save" and submits from this screen.
     */
    private int isAllowEPRPNP = 1;
    /**
     * ODU choice as "0", "1" or "2". GetAllOfferDetailsDataTask parses it with Integer.parseInt
     * when offers reload, so only numeric text may be stored here.
     */
    private String isIDUOfferSelected = "0";
    private String box_type_flag = "";

    /**
     * Amount added to the kitty for ODU status "2". It is reset to 0 when offers load without ODU,
     * and for three fixed offer codes.
     */
    private int idUOfferDiscount = 0;

    /**
     * Parent add-ons from AddOnParentDataTask, kept for the next screen.
     */
    private ArrayList<AddOnParent> mAddOnParentListList = null;
    /**
     * Offer flag. With 0 on connection type 29, bindEPRPAP always opens NewAdsOnsScreenActivity
     * itself, choosing NTO from the mirror and copy-parent flags.
     */
    private int allowAddonOnChild = 0;

    /**
     * True only while installation by company is checked. When a package is picked with ODU status
     * "1", the installation amount is added to the kitty only if this is true.
     */
    private boolean isInstByCompSelected = false;

    /**
     * Index in the offer list of selectedOfferId. When offers reload with ODU checked, it
     * reselects that offer; the spinner position is offerIndex + 1 because of the empty row.
     */
    private int offerIndex = 0;
    private boolean isEditAllow = true;

    /**
     * Casts the host activity, so this fragment only works inside a BaseDashboardActivity; any
     * other host throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout only once and reuse it on later calls
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_inst_offerdetails, container, false);
            // initControl runs only for the first view, so listeners and the first offer load are
            // set up once per instance even if the view is requested again.
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the toolbar title each time the fragment returns to the foreground.
        mBaseActivity.setToolbarContent("Installation");
    }


    /**
     * Reads the arguments, binds every view, attaches all listeners, and starts three loads:
     * offers, the tax label, and, for connection type 29, the parent add-ons. Views must be bound
     * before any listener or task uses them, and the arguments must be read before the offer load,
     * which sends customer and location fields.
     */
    private void initControl(View mView) {

        // Without arguments, mCustomerInfoItem and mGeoLocation stay null and the ODU visibility
        // check below cannot run, so the caller must always supply "CUSTOMER_INFO" and
        // "GEOLOCATION".
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCustomerInfoItem = (CustomerInfoItem) bundle.getSerializable("CUSTOMER_INFO");
            mGeoLocation = (GeoLocation) bundle.getSerializable("GEOLOCATION");
            box_type_flag = bundle.getString("box_type_flag");
        }
        // Retrofit interface used only by getOptmizePack and getOptmizePriceForToken; the other
        // lookups go through InstallationRequest in AsyncTasks.
        apiInterface = ApiClients.getClientAnother().create(ApiInterface.class);
        btnCancel = mView.findViewById(R.id.btnCancel);
        btnSave = mView.findViewById(R.id.btnSave);
        btnReset = mView.findViewById(R.id.btnReset);

        spnOfferName =  mView.findViewById(R.id.spnOfferName);
        spnLanguageZone =  mView.findViewById(R.id.spnLanguageZone);
        spnPackageDetails =  mView.findViewById(R.id.spnPackageDetails);
        spnAddOnPackageList =  mView.findViewById(R.id.spnAddOnPackageList);

        fullAddonLayout=mView.findViewById(R.id.fullAddonLayout);
        // Add-on rows start hidden; later tasks show them when their data arrives.
        fullAddonLayout.setVisibility(View.GONE);

        sdAddonTableview=mView.findViewById(R.id.sdAddonTableview);
        sdAddonTableview.setVisibility(View.GONE);

        hdAddonTableview=mView.findViewById(R.id.HDAddonstableview);
        hdAddonTableview.setVisibility(View.GONE);

        txtRemarks =  mView.findViewById(R.id.txtRemarks);

        loadProgressBarBox = mView.findViewById(R.id.loadProgressBarBox);
        layoutPaymentBox = mView.findViewById(R.id.layoutPayment);
        rgnlAddonLayout= mView.findViewById(R.id.RgnlAddonLayout);
        spnRgnlCount =  mView.findViewById(R.id.spnRgnlCount);

        emiTableRow =  mView.findViewById(R.id.emiTableRow);
        chkEMI= mView.findViewById(R.id.chkEMI);

        checkbox_idu= mView.findViewById(R.id.checkbox_idu);
        oduLayout = mView.findViewById(R.id.oduLayout);
        odulbl = mView.findViewById(R.id.odulbl);

        checkbox_instByComp = mView.findViewById(R.id.checkbox_installationBy);
        checkbox_NoinstByComp = mView.findViewById(R.id.checkbox_NoinstallationBy);
        installByCompLayout= mView.findViewById(R.id.installationByLayout);
        partnerInstallation = mView.findViewById(R.id.partnerInstallation);
        instByComplbl= mView.findViewById(R.id.installationBy);
        nonStopOfferTableRow= mView.findViewById(R.id.nonStopOfferTableRow);
        nonStopOfferTableRow.setVisibility(View.GONE);

        chkFTA= mView.findViewById(R.id.chkFTA);

        //for advance Package
        spnAdvancePackage= mView.findViewById(R.id.spnAdvancePackage);
        spnAdvanceAddOnPackage= mView.findViewById(R.id.spnAdvanceAddOnPackage);

        //for hd and sd addons
        sdAddOnsListview = mView.findViewById(R.id.sdaddonlistview);
        // Multiple choice lets several SD regional add-ons stay checked at once; the save-time
        // count check compares that number with reqRegionalCount.
        sdAddOnsListview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        hdAddOnsSpinner = mView.findViewById(R.id.hdAddonsSpinner);


        //text view instruction for addons select
        textViewsdaddonsonebyone = mView.findViewById(R.id.textViewsdaddonsonebyone);
        textViewhdaddonsonebyone = mView.findViewById(R.id.textViewhdaddonsonebyone);

        //non stop pkg
        nonStopPkgRowLayout = mView.findViewById(R.id.nonstoppkgrow);
        nonStopPKGSpinner = mView.findViewById(R.id.nonstoppkgspinner);

        //Installation Info msg


        instInfoMsgRow = mView.findViewById(R.id.instInfoMsgRow);
        textinstInfoMsg = mView.findViewById(R.id.textinstInfoMsg);
        freeMapLayout = mView.findViewById(R.id.freeMapLayout);
        freeMapChk= mView.findViewById(R.id.freeMapChk);

        checkbox_migrade = mView.findViewById(R.id.checkbox_migrade);
        checkbox_mirror_hd = mView.findViewById(R.id.checkbox_mirror_hd);
        checkbox_mirror_sd = mView.findViewById(R.id.checkbox_mirror_sd);
        checkbox_make_own_pack = mView.findViewById(R.id.checkbox_make_own_pack);

        ll_copy_parent = mView.findViewById(R.id.ll_copy_parent);
        ll_mirror_hd = mView.findViewById(R.id.ll_mirror_hd);
        ll_mirror_sd = mView.findViewById(R.id.ll_mirror_sd);
        ll_make_own_pack = mView.findViewById(R.id.ll_make_own_pack);

        freeMapInfoLayout = mView.findViewById(R.id.freeMapInfoLayout);
        txtInfofree = mView.findViewById(R.id.txtInfofree);

        tableRowHDMICable= mView.findViewById(R.id.tableRowHDMICable);

        rghdMI= mView.findViewById(R.id.rghdMI);
        rgbhdMI= mView.findViewById(R.id.rgbhdMI);

        txtKittyReq= mView.findViewById(R.id.txtKittyReq);

        //Parent AddOn Layout control
        parentAddOnLayout = mView.findViewById(R.id.parentAddOnLayout);
        txtParentAddOn= mView.findViewById(R.id.txtParentAddOn);

        //initialising control
        search_by_stb=mView.findViewById(R.id.search_by_stb);
        search_by_vc=mView.findViewById(R.id.search_by_vc);
        reset=mView.findViewById(R.id.reset);
        // Clears both partner search fields and reopens them after a lookup filled and locked
        // them.
        reset.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                isEditAllow=true;
                search_by_vc.setText("");
                search_by_stb.setText("");
                search_by_stb.setBackgroundColor(Color.LTGRAY);
                search_by_vc.setBackgroundColor(Color.LTGRAY);
                search_by_vc.setEnabled(true);
                search_by_stb.setEnabled(true);
            }
        });
        search_by_stb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space as it is typed. setText calls this watcher again, but the
                // second pass finds no space and leaves the text alone, so there is no endless
                // loop.
                String comments = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(comments)) {
                    search_by_stb.setText(comments);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text re-enables both fields. Any text clears isEditAllow and keeps only
                // this field enabled; the other field's state is left to its own listeners.
                if (s.toString().isEmpty()) {
                    isEditAllow = true;
                    search_by_stb.setEnabled(true);
                    search_by_vc.setEnabled(true);
                } else {
                    isEditAllow = false;
                    search_by_stb.setEnabled(true);
                }
            }
        });
        search_by_vc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String comments = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(comments)) {
                    search_by_vc.setText(comments);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty())
                {
                    isEditAllow=true;
                    search_by_stb.setEnabled( true );
                    search_by_vc.setEnabled( true );
                }
                else
                {
                    isEditAllow=false;
                    search_by_vc.setEnabled( true );
                }
            }
        });
        // Fires on IME Next, or with a key event on Enter or Done; Done without an event does not
        // count. A non-blank STB number locks the VC field and looks up the matching VC. Returning
        // false lets the keyboard continue its default action.
        search_by_stb.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("TAG", "");
                if ((actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)))) {
                    if (search_by_stb.getText().toString().trim().length() > 0) {
                        search_by_vc.setEnabled( false );
                        isEditAllow=false;
                        new ValidateSTbVcDataTask("",search_by_stb.getText().toString()).execute();
                    }
                }
                return false;
            }
        });
        search_by_vc.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("TAG", "");
                if ((actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)))) {
                    // A VC needs at least 11 characters after trimming; shorter input only shows a
                    // toast. Returning true consumes the action, unlike the STB handler.
                    if (search_by_vc.getText().toString().trim().length() >= 11) {
                        search_by_stb.setEnabled( false );
                        isEditAllow=false;
                        new ValidateSTbVcDataTask(search_by_vc.getText().toString().trim(),"").execute();
                    }else{
                        Toast.makeText(mBaseActivity, "Please enter valid VC", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                return false;
            }
        });


        // Runs on both gaining and losing focus. Any text in the STB field starts another lookup
        // each time, so the same number can be checked more than once.
        search_by_stb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange (View v,boolean hasFocus)
            {
                if (search_by_stb.getText().toString().length() > 0)
                {
                    search_by_vc.setEnabled( false );
                    new ValidateSTbVcDataTask( "",search_by_stb.getText().toString()).execute();
                }
            }
        });

        search_by_vc.setOnFocusChangeListener( new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange (View v,boolean hasFocus)
            {
                if (search_by_vc.getText().toString().length() > 0)
                {
                    search_by_stb.setEnabled( false );
                    new ValidateSTbVcDataTask(search_by_vc.getText().toString(),"").execute();
                }
            }
        } );

        // The mirror and own-pack boxes and the partner search stay hidden until a package is
        // picked on connection type 29, or installation by customer is chosen.
        checkbox_mirror_hd.setVisibility(View.GONE);
        checkbox_mirror_sd.setVisibility(View.GONE);
        checkbox_make_own_pack.setVisibility(View.GONE);
        partnerInstallation.setVisibility(View.GONE);

        // Connection type 29 hides the ODU row. Otherwise the customer's ODU availability decides;
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        if(mCustomerInfoItem!=null && mCustomerInfoItem.getConnectionType()==29)
        {
            oduLayout.setVisibility(View.GONE);
        }
        else if(mCustomerInfoItem.isODUAvailable())
        {
            checkbox_idu.setVisibility(View.VISIBLE);
            oduLayout.setVisibility(View.VISIBLE);
            odulbl.setVisibility(View.VISIBLE);
        }
        else
        {
            oduLayout.setVisibility(View.INVISIBLE);
            odulbl.setVisibility(View.INVISIBLE);
            checkbox_idu.setVisibility(View.INVISIBLE);
        }
        //calling on click listeners

        checkbox_migrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                if(ch.isChecked()) {
                    checkbox_migrade.setChecked(true);
                    isCopyParent=true;
                    spnPackageDetails.setSelection(parentSelection);
                    spnPackageDetails.setClickable(false);//add clickable
                    spnPackageDetails.setFocusable(false);//add focusable
                    spnPackageDetails.setEnabled(false);//add enabled

                }
                else {
                    checkbox_migrade.setChecked(false);
                    isCopyParent = false;
                    spnPackageDetails.setSelection(0);
                    spnPackageDetails.setClickable(true);//add clickable
                    spnPackageDetails.setFocusable(true);//add focusable
                    spnPackageDetails.setEnabled(true);//add enabled
                }

            }
        });

        // Turns on only while own pack, mirror SD and copy parent are all off; otherwise the box
        // is forced back unchecked with a toast.
        checkbox_mirror_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                if(!isOwnPack&&!isMirrorSD&&!isCopyParent){
                    if(ch.isChecked()) {
                        checkbox_mirror_hd.setChecked(true);
                        isMirrorHD=true;
                    }
                    else {
                        checkbox_mirror_hd.setChecked(false);
                        isMirrorHD=false;
                    }
                }
                else {
                    checkbox_mirror_hd.setChecked(false);
                    isMirrorHD=false;
                    Toast.makeText(mBaseActivity, "You can select only one Option.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        checkbox_mirror_sd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                if(!isOwnPack&&!isMirrorHD&&!isCopyParent){
                    if(ch.isChecked()) {
                        checkbox_mirror_sd.setChecked(true);
                        isMirrorSD=true;
                    }
                    else {
                        checkbox_mirror_sd.setChecked(false);
                        isMirrorSD=false;
                    }
                }
                else {
                    checkbox_mirror_sd.setChecked(false);
                    isMirrorSD=false;
                    Toast.makeText(mBaseActivity, "You can select only one Option.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same one-option rule as the mirror boxes, checked against both mirror flags and copy
        // parent.
        checkbox_make_own_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                if(!isMirrorSD&&!isMirrorHD&&!isCopyParent){
                    if(ch.isChecked()) {
                        checkbox_make_own_pack.setChecked(true);
                        isOwnPack=true;
                    }
                    else {
                        checkbox_make_own_pack.setChecked(false);
                        isOwnPack=false;
                    }
                }
                else {
                    checkbox_make_own_pack.setChecked(false);
                    isOwnPack=false;
                    Toast.makeText(mBaseActivity, "You can select only one Option.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While a finger is down the parent may not intercept touches, so the list can scroll
        // inside the scrolling form. The event is then handed to the list itself and always
        // reported as consumed.
        sdAddOnsListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                v.onTouchEvent(event);
                return true;
            }
        });

        // Entry point for save. It reads the HDMI choice, enforces the installation-by rule, then
        // hands over to validateOfferDetails.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button)v;
                String selectedButton = btn.getText().toString();

                // The HDMI radio group needs a checked button. With none, the id is -1,
                // findViewById returns null and reading the text throws.
                int selectedId = rghdMI.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) mView.findViewById(selectedId);
                String radioButtonMI = radioButton.getText().toString();
                // "Skip", in any case, sets hdMISkipFlag to 1. That keeps the cable price out of
                // the remarks and sends "HM:0" instead of the price.
                if(radioButtonMI.equalsIgnoreCase("Skip")){hdMISkipFlag=1;}else{hdMISkipFlag=0;}
                // When the installation-by row is visible, one of its two boxes must be checked
                // first. When the row is GONE, validation runs straight away.
                if(installByCompLayout.getVisibility() == View.VISIBLE && (checkbox_instByComp.isChecked() || checkbox_NoinstByComp.isChecked()))
                {
                    validateOfferDetails(v);
                }
                else if(installByCompLayout.getVisibility() == View.GONE)
                {
                    validateOfferDetails(v);
                }
                else
                {
                    Toast.makeText(mBaseActivity, "Please select any installation by Company Option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Leaves by popping this fragment; nothing typed here is kept.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFields();
            }
        });
        // First offer load. Without a connection only an alert shows and the offer spinner stays
        // empty until the ODU box is toggled.
        try {
            if (mBaseActivity.checkInternet()) {
                new GetAllOfferDetailsDataTask().execute();
            } else {
                mBaseActivity.showAlert("No Internet Connection");
            }
        } catch (Exception e) {
            mBaseActivity.showAlert("All Offer Details problem:" + e.getMessage());
        }
        // These calls only attach click listeners; nothing runs until the boxes are clicked.
        isEMIRequiredChk();
        isFTARequiredChk();

        // Loads the tax footer text and flag, which bindEPRPAP and goForNextActivity pass on.
        new GetLabelTextTask().execute();

        //Free Map check
        isFreeMapChk();

        // Toggling ODU changes which offers apply, so both branches end by reloading offers.
        // GetAllOfferDetailsDataTask then filters them by isIDUOfferSelected, and
        // offerDetailsDisplay reselects the earlier offer when ODU is checked.
        checkbox_idu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    //unchecking checkbox "installationBy"
                    checkbox_instByComp.setChecked(false);

                    //unchecking checkbox "No installationBy"
                    checkbox_NoinstByComp.setChecked(false);

                    // Status "1" shows the installation row only when the offer also allows
                    // installation by customer. Status "2" shows it only for hardware scheme 1294
                    // and adds the ODU discount to the kitty: 500 plus 100 gives 500 + 100 = 600.
                    if (selectedOfferIduStatus.equalsIgnoreCase("1")&&selectedOfferIduStatusSecondCheck)
                    {
                        installByCompLayout.setVisibility(View.VISIBLE);
                        isIDUOfferSelected="1";
                    }
                    else if (selectedOfferIduStatus.equalsIgnoreCase("2"))
                    {
                        isIDUOfferSelected="2";
                        if(mCustomerInfoItem.getHardwareSchemeId()==1294)
                        {
                            installByCompLayout.setVisibility(View.VISIBLE);
                        }
                        kittyreuired +=idUOfferDiscount;
                        txtKittyReq.setText("Kitty Req. : Rs."+ kittyreuired);
                    }
                    else
                    {
                        installByCompLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    isIDUOfferSelected="0";
                    // Unchecking with status "2" takes the discount off again, but only while the
                    // kitty is above 0: 600 minus 100 gives 500. Both installation boxes are then
                    // cleared.
                    if(selectedOfferIduStatus.equalsIgnoreCase("2"))
                    {
                        if(kittyreuired > 0)
                        {
                            kittyreuired -= idUOfferDiscount;
                            txtKittyReq.setText("Kitty Req. : Rs."+kittyreuired);
                        }
                    }
                    installByCompLayout.setVisibility(View.GONE);
                    checkbox_idu.setText("Without ODU");
                    installByCompLayout.setVisibility(View.GONE);
                    checkbox_instByComp.setChecked(false);
                    checkbox_NoinstByComp.setChecked(false);
                }


                if (mBaseActivity.checkInternet()) {
                    new GetAllOfferDetailsDataTask().execute();
                } else {
                    mBaseActivity.showAlert("No Internet Connection");
                }
            }
        });

        // Works only after a real package is picked: an adapter with items and a selected position
        // above 0. Otherwise the box is forced off and a toast asks for a package first.
        checkbox_instByComp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                partnerInstallation.setVisibility(View.GONE);
                if(spnPackageDetails != null && spnPackageDetails.getAdapter() != null && spnPackageDetails.getAdapter().getCount() > 0 && spnPackageDetails.getSelectedItemPosition() > 0){
                    if(isChecked){
                        isInstByCompSelected = true;
                        // Checking adds the installation amount to the kitty and records the
                        // choice on the customer item. Unchecking subtracts it only while the
                        // kitty is above 0. With a kitty of 500 and an amount of 150, checking
                        // gives 650 and unchecking returns to 500.
                        kittyreuired += iSInstlByCustAmount;
                        txtKittyReq.setText("Kitty Req. : Rs."+ kittyreuired);
                        // Clearing the other box keeps the two options exclusive; its own listener
                        // runs as well.
                        checkbox_NoinstByComp.setChecked(false);
                        mCustomerInfoItem.setISInstlByCustAvlbl(isInstByCompSelected);
                        mCustomerInfoItem.setISInstlByCustAmount(iSInstlByCustAmount);
                    }else{
                        isInstByCompSelected = false;
                        mCustomerInfoItem.setISInstlByCustAvlbl(isInstByCompSelected);
                        mCustomerInfoItem.setISInstlByCustAmount(iSInstlByCustAmount);
                        if(kittyreuired > 0){
                            kittyreuired -= iSInstlByCustAmount;
                            txtKittyReq.setText("Kitty Req. : Rs."+ kittyreuired);
                        }
                    }
                }else{
                    checkbox_instByComp.setChecked(false);
                    Toast.makeText(mBaseActivity,"Select Offer any package first",Toast.LENGTH_SHORT).show();
                }
            }
        });

        /*************************New Installation By Customer*********************************/
        checkbox_NoinstByComp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(spnPackageDetails != null && spnPackageDetails.getAdapter() != null && spnPackageDetails.getAdapter().getCount() > 0 && spnPackageDetails.getSelectedItemPosition() > 0){
                    if(isChecked){
                        isInstByCompSelected = false;
                        mCustomerInfoItem.setISInstlByCustAvlbl(isInstByCompSelected);
                        mCustomerInfoItem.setISInstlByCustAmount(0);
                        checkbox_instByComp.setChecked(false);
                        if(mCustomerInfoItem.getHardwareSchemeId()==1294) {
                            partnerInstallation.setVisibility( View.VISIBLE );
                            search_by_stb.setText( "" );
                            search_by_vc.setText( "" );
                            search_by_stb.setEnabled( true );
                            search_by_vc.setEnabled( true );
                            search_by_vc.setBackgroundColor( Color.LTGRAY );
                            search_by_stb.setBackgroundColor( Color.LTGRAY );
                        }
                    }else{
                        partnerInstallation.setVisibility(View.GONE);
                    }
                }else{
                    partnerInstallation.setVisibility(View.GONE);
                    checkbox_NoinstByComp.setChecked(false);
                    Toast.makeText(mBaseActivity,"Select Offer any package first",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // For connection type 29 the parent's add-ons are fetched and listed; other types hide
        // that section.
        if(mCustomerInfoItem.getConnectionType() == 29){
            new AddOnParentDataTask().execute();
        }else{
            parentAddOnLayout.setVisibility(View.GONE);
            txtParentAddOn.setVisibility(View.GONE);
        }
    }
	
	/**
	 * Keeps freeMapVisibiityFlag in step with clicks. bindDataForNextScreen recomputes it from the
	 * checkbox before use.
	 */
	private void isFreeMapChk() {
		freeMapChk.setOnClickListener(new View.OnClickListener() {
	 		public void onClick(View v) {
	 			if(((CheckBox) v).isChecked() == true) {
	 				freeMapVisibiityFlag = 1;
	 			} else {
	 				freeMapVisibiityFlag = 0;
	 			}
	 			
	 		}
	 	});
		
	}
	
	/**
	 * Checking EMI fetches the EMI kitty amount, which replaces reqAmount when it arrives.
	 * Unchecking restores the package amount saved in reqAmountPrevious. If the fetch fails,
	 * reqAmount keeps the package amount while isEMIChecked stays 1.
	 */
	private void isEMIRequiredChk() {
		chkEMI.setOnClickListener(new View.OnClickListener() {
	 		public void onClick(View v) {
	 			if(((CheckBox) v).isChecked() == true) {
	 				isEMIChecked = 1;

	 				new SwapOfferPAckageIDKittyEMIDataTask().execute();

	 			} else {
	 				//restore the amount from before EMI was selected
	 				reqAmount = reqAmountPrevious;
	 				isEMIChecked = 0;
	 			}
	 		}
	 	});
		
	}
	
	/**
	 * Checking FTA opens the non-stop pack row, captures box type, pin code, state, source "M" and
	 * module "NS", and loads the pack list with them. Unchecking hides the row and zeroes the
	 * non-stop price, kitty price and scheme ID, so nothing from it is sent.
	 */
	private void isFTARequiredChk(){
		chkFTA.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("unused")
			@SuppressLint("NewApi")
			public void onClick(View v) {

				if(((CheckBox) v).isChecked() == true) {

					//if "FTA" then only visible dropdown for offer
					isNonStopOfferAllowedFlag = 1;

					nonStopPkgRowLayout.setVisibility(View.VISIBLE);

					//reset value of offercode and pack1id by default 0
					selectedAdvPackId = 0;
					// Clearing offerCategory matters: while FTA is on, bindDataForNextScreen sends
					// this field instead of selectedOfferCategory.
					offerCategory = "";
					// Installation types other than SD, SD+ and HD leave BoxType at its last
					// value.
					if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD")) {
						BoxType = 1;
					} else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD+")) {
						BoxType = 2;
					} else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD")) {
						BoxType = 3;
					}
					PinCode = mCustomerInfoItem.getPinCode();
					StateId = mGeoLocation.getStateNameRowId();
					SourceName = "M";
					ModuleType = "NS";
					if (mBaseActivity.checkInternet()) {
						new GetNonStopPackListDataTask().execute();
					} else {
						mBaseActivity.showAlert("No Internet Connection");
					}

				} else {

					//hide
					nonStopPkgRowLayout.setVisibility(View.GONE);

					//by default this flag has value 0
					isNonStopOfferAllowedFlag = 0;
					nonStopKittyPrice = 0;
					nonStopOfferPrice = 0;
					selectedNonPkgSchemaId = 0;
				}
			}
		});
	}

	//index of the item whose name equals titleValue, or -1
	private int getIndexByProperty(String titleValue, ArrayList<CommonItem> mainitemsList) {
	    // Matching is exact and case-sensitive, and the first equal name wins. ddlRgnlCountList
	    // looks up the count "3" this way when reqRegionalCount is 3.
	    for (int i = 0; i < mainitemsList.size(); i++) {
	       	if(mainitemsList != null) {
	       		if (mainitemsList.get(i).getItemName().equals(titleValue)) {
	       			return i;
	       		}
	       	}
	    }
	    return -1;
	}

	/**
	 * Fills the regional count spinner from the server list, trims or locks it using the RP rules
	 * in packSelectionDetailsList, and attaches the listener that turns a chosen count into a
	 * scheme through GetSchemeIDDataTask.
	 */
	private void ddlRgnlCountList(ArrayList<CommonItem> regionalList) {
		ArrayAdapter<CommonItem> regionalAdapter = new ArrayAdapter<CommonItem>(mBaseActivity, R.layout.custom_spinner_item_bold, regionalList);
		regionalAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

		spnRgnlCount.setAdapter(regionalAdapter);
		spnRgnlCount.setEnabled(true);
		spnRgnlCount.setClickable(true);

		//index of the "RP" section, 0 if there is none
		int rpSectionIndex = 0;
		// If no section is named "RP", rpSectionIndex stays 0. The checks below then fail on the
		// name test unless section 0 is itself RP, and the else branch runs.
		if(packSelectionDetailsList != null && packSelectionDetailsList.size() > 0) {
			for(int i = 0; i< packSelectionDetailsList.size(); i++) {
				if(packSelectionDetailsList.get(i).getSectionName().equalsIgnoreCase("RP")) {
					rpSectionIndex = i;
					break;
				}
			}
		}

		// Both trim branches need the RP section's free count to exceed its minimum, and only act
		// on a list of exactly 3 entries; longer or shorter lists are left whole.
		if(packSelectionDetailsList != null && packSelectionDetailsList.size() > 0 && packSelectionDetailsList.get(rpSectionIndex).getSectionName().equalsIgnoreCase("RP") && packSelectionDetailsList.get(rpSectionIndex).getMinCount() > 0 && (packSelectionDetailsList.get(rpSectionIndex).getFreeCount() > packSelectionDetailsList.get(rpSectionIndex).getMinCount())) {
			//minimum regional count above zero: drop the first entry

			if(regionalList.size() == 3) {
				// A minimum above 0 drops the first entry: [a, b, c] becomes [b, c].
				regionalList.remove(0);
				regionalAdapter.notifyDataSetChanged();
			}

		} else if(packSelectionDetailsList != null && packSelectionDetailsList.size() > 0 && packSelectionDetailsList.get(rpSectionIndex).getSectionName().equalsIgnoreCase("RP") && packSelectionDetailsList.get(rpSectionIndex).getMinCount() == 0 && (packSelectionDetailsList.get(rpSectionIndex).getFreeCount() > packSelectionDetailsList.get(rpSectionIndex).getMinCount())) {
			//minimum regional count of zero: trim the list

			if(regionalList.size() == 3) {
				// The second remove works on the already shortened list, so it drops the original
				// third entry: [a, b, c] becomes [b, c] and then [b].
				regionalList.remove(0);
				regionalList.remove(1);
				regionalAdapter.notifyDataSetChanged();
			}

		} else {
			//for these scheme codes the regional count is fixed to the required one

			if(SchemeCode == 693 || SchemeCode == 695 || SchemeCode == 696 || SchemeCode == 697 || SchemeCode == 698 || SchemeCode == 699) {

				// The spinner is set to reqRegionalCount and locked. If that count is not in the
				// list, the index is -1 and the spinner stays as set above, enabled.
				int index = getIndexByProperty("" + reqRegionalCount, regionalList);
				if(index > -1) {
					spnRgnlCount.setSelection(index);
					spnRgnlCount.setEnabled(false);
					spnRgnlCount.setClickable(false);
				}

			} else {
				spnRgnlCount.setEnabled(true);
				spnRgnlCount.setClickable(true);
			}

		}

		spnRgnlCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@SuppressWarnings("unused")
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// A non-numeric item leaves reqRegionalCount at its previous value.
					reqRegionalCount = Integer.parseInt("" + spnRgnlCount.getSelectedItem());
				} catch(Exception e){}

				// The SD add-on table shows only when the package has no free regional pack and at
				// least one holds: the chosen count is not "1", reqRegionalCount is above 1, or
				// the scheme is one of the four listed.
				if(freeRegionalPack.equalsIgnoreCase("") && ((spnRgnlCount.getSelectedItem() != null && !spnRgnlCount.getSelectedItem().toString().equalsIgnoreCase("1")) || reqRegionalCount > 1  || SchemeCode == 686  || SchemeCode == 687 || SchemeCode == 688 || SchemeCode == 696)) {
					sdAddonTableview.setVisibility(View.VISIBLE);
				} else {
					sdAddonTableview.setVisibility(View.GONE);
				}

				if (mBaseActivity.checkInternet()) {
					// Sends the package scheme ID, the chosen count and the offer package ID; the
					// reply replaces SchemeCode and selectedSchemeCode.
					new GetSchemeIDDataTask().execute(selectedPackageSchemeID, Integer.parseInt("" + spnRgnlCount.getSelectedItem()), selectedPackageSchemeCode);
				} else {
					mBaseActivity.showAlert("No Internet Connection");
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	/**
	 * Text containing "CustomErrMsg" or "CustomErrCode" is cut to the part between the first and
	 * second "|": "CustomErrMsg|Offer expired|x" shows "Offer expired". Pressing Ok also pops this
	 * fragment, so errors shown here end the screen.
	 */
	public void showAlertFragmentPreviousScreen(String resultString) {
		if(resultString != null && resultString.contains("CustomErrMsg")) {
			resultString = resultString.split("\\|")[1];
		} else if(resultString != null && resultString.contains("CustomErrCode")) {
			resultString = resultString.split("\\|")[1];
		}

		AlertDialog.Builder mBuilderBaseUrlError = new AlertDialog.Builder(mBaseActivity);
		mBuilderBaseUrlError.setMessage(resultString)
		.setCancelable(false)
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int id) {
						dialog.cancel();
						mBaseActivity.getSupportFragmentManager().popBackStack();
					}
				});
		AlertDialog mAlertDialogUrlError = mBuilderBaseUrlError.create();
		// Any exception from show() is only printed, and the fragment stays open.
		try {
			mAlertDialogUrlError.show();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

    /**
     * Puts the offers in spnOfferName behind a "nothing selected" row, so the listeners map
     * spinner position p to list index p - 1. Picking an offer resets the zone, package and add-on
     * spinners and copies the offer's flags into fields. It then updates the ODU, HDMI and
     * non-stop rows, starts the free-pack lookup and fills the language-zone spinner from the
     * offer's zones.
     */
    private void offerDetailsDisplay(final ArrayList<OffersDetails> offersDetailsResultList) {
        partnerInstallation.setVisibility(View.GONE);
        try {
            ArrayAdapter<OffersDetails> offerDetailsArrayAdapter = new ArrayAdapter<OffersDetails>(
                    mBaseActivity, R.layout.spinner_item, android.R.id.text1, offersDetailsResultList) {
                // Turns off single-line mode after the row is laid out, so long offer names wrap
                // in the drop-down.
                public View getDropDownView(int position,
                                            View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            tv.setSingleLine(false);
                        }
                    });
                    return v;
                }
            };

            offerDetailsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Finds the last offer with the previously chosen ID. When none matches, offerIndex
            // keeps its old value.
            for (int i = 0; i < offersDetailsResultList.size(); i++) {
                if (selectedOfferId > 0 && selectedOfferId == offersDetailsResultList.get(i).getOfferID()) {
                    offerIndex = i;
                }
            }

            spnOfferName.setAdapter(new NothingSelectedSpinnerAdapter(
                    offerDetailsArrayAdapter, R.layout.nothingselected, mBaseActivity));

            // The earlier offer is reselected only with ODU checked, at offerIndex + 1 because of
            // the empty row. Otherwise the spinner starts at the empty row.
            if (checkbox_idu.isChecked()) {
                spnOfferName.setSelection(offerIndex + 1);
            } else {
                spnOfferName.setSelection(0);
            }
            // Touching the spinner takes focus from the STB/VC fields. That runs their focus
            // listeners, which start a lookup if they hold text.
            spnOfferName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (search_by_vc.isEnabled() || search_by_stb.isEnabled()) {
                        search_by_vc.clearFocus();
                        search_by_stb.clearFocus();
                    }
                    return false;
                }
            });
            spnOfferName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int pos, long id) {
                    fullAddonLayout.setVisibility(View.GONE);
                    spnLanguageZone.setSelection(0);
                    spnPackageDetails.setSelection(0);
                    spnAddOnPackageList.setSelection(0);

                    // With ODU shown and checked, the kitty keeps the ODU discount already added
                    // by the ODU listener; otherwise it restarts at 0.
                    if (checkbox_idu.getVisibility() == View.VISIBLE && checkbox_idu.isChecked()) {
                    } else {
                        kittyreuired = 0;
                    }

                    txtKittyReq.setText("Kitty Req. : Rs." + kittyreuired);
                    ewcAmount = 0;
                    // Position 0 is the empty row and leaves all offer fields as they were.
                    if (pos > 0) {

                        int selectedIndex = pos - 1;

                        final ArrayList zoneList = offersDetailsResultList.get(selectedIndex).getZoneList();
                        selectedOfferId = offersDetailsResultList.get(selectedIndex).getOfferID();
                        selectedOfferIduStatusSecondCheck = offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl();
                        selectedOfferIduStatus = offersDetailsResultList.get(selectedIndex).getIsIDUOffer();

                        // Status "2": the installation row shows when ODU is unchecked, or for
                        // hardware scheme 1294, and in both cases only if the offer allows
                        // installation by customer. The customer item's ODU flag becomes "2" and
                        // is sent on.
                        if (selectedOfferIduStatus.equalsIgnoreCase("2")) {
                            if (checkbox_idu.isChecked()) {
                                isIDUOfferSelected = "2";
                            }
                            if ((!checkbox_idu.isChecked()) && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                                iSInstlByCustAmount = offersDetailsResultList.get(selectedIndex).getISInstlByCustAmount();
                            } else if ((mCustomerInfoItem.getHardwareSchemeId() == 1294) && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                                iSInstlByCustAmount = offersDetailsResultList.get(selectedIndex).getISInstlByCustAmount();
                            } else {
                                installByCompLayout.setVisibility(View.GONE);
                            }

                            checkbox_idu.setText((offersDetailsResultList.get(selectedIndex).getChkIDUText()));
                            mCustomerInfoItem.setIsODU("2");
                        } else if (selectedOfferIduStatus.equalsIgnoreCase("1")) {
                            // Status "1": the installation row shows when ODU is checked, or for
                            // hardware scheme 1294, again only if the offer allows installation by
                            // customer. The box text falls back to "Without ODU" when the offer
                            // gives none.
                            if (checkbox_idu.isChecked()) {
                                isIDUOfferSelected = "1";
                            }
                            if (checkbox_idu.isChecked() && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                            } else if ((mCustomerInfoItem.getHardwareSchemeId() == 1294) && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                            } else {
                                installByCompLayout.setVisibility(View.GONE);
                            }
                            if (offersDetailsResultList.get(selectedIndex).getChkIDUText() != null && !offersDetailsResultList.get(selectedIndex).getChkIDUText().isEmpty()) {
                                checkbox_idu.setText((offersDetailsResultList.get(selectedIndex).getChkIDUText()));
                            } else {
                                checkbox_idu.setText("Without ODU");
                            }
                            mCustomerInfoItem.setIsODU("1");
                            iSInstlByCustAmount = offersDetailsResultList.get(selectedIndex).getISInstlByCustAmount();
                        } else {
                            // Offers without ODU status reset the choice to "0" only while the box
                            // is unchecked, so a checked box keeps its earlier value.
                            if (!checkbox_idu.isChecked()) {
                                isIDUOfferSelected = "0";
                            }
                            checkbox_idu.setText("Without ODU");
                        }

                        // These offer values are read later by the package flow,
                        // bindDataForNextScreen and the request task. selectedOfferCategory keeps
                        // the offer's category even after FTA clears offerCategory.
                        isEMI = offersDetailsResultList.get(selectedIndex).getIsEMI();
                        isNonStopOfferAllowed = offersDetailsResultList.get(selectedIndex).getIsNonStopOfferAllowed();
                        offerCategory = offersDetailsResultList.get(selectedIndex).getOfferCategory();
                        selectedOfferCategory = offerCategory;
                        payTermId = offersDetailsResultList.get(selectedIndex).getPayTermId();
                        payTermName = offersDetailsResultList.get(selectedIndex).getPayTermName();
                        isBareBoxOffer = offersDetailsResultList.get(selectedIndex).getIsBareBoxOffer();
                        bookingType = String.valueOf(offersDetailsResultList.get(selectedIndex).getBookingType());
                        offerCode = offersDetailsResultList.get(selectedIndex).getOfferCode();
                        allowAddonOnChild = offersDetailsResultList.get(selectedIndex).getAllowAddonOnChild();

                        // Outside connection type 29, the ODU row follows the offer: it is shown
                        // for status "1" or "2" and hidden otherwise.
                        if ((mCustomerInfoItem != null && mCustomerInfoItem.getConnectionType() == 29)) {
                            oduLayout.setVisibility(View.GONE);
                        } else {
                            if (offersDetailsResultList.get(selectedIndex).getIsIDUOffer().equalsIgnoreCase("1") || offersDetailsResultList.get(selectedIndex).getIsIDUOffer().equalsIgnoreCase("2")) {
                                checkbox_idu.setVisibility(View.VISIBLE);
                                oduLayout.setVisibility(View.VISIBLE);
                                odulbl.setVisibility(View.VISIBLE);
                            } else {
                                checkbox_idu.setVisibility(View.GONE);
                                oduLayout.setVisibility(View.GONE);
                                odulbl.setVisibility(View.GONE);
                            }
                        }

                        // The HDMI row appears when the offer names a cable. Its radio label joins
                        // the cable text and price: "HDMI Cable " and 199.0 give "HDMI Cable
                        // 199.0".
                        idUOfferDiscount = offersDetailsResultList.get(selectedIndex).getIdUOfferDiscount();
                        hdMICable = "";
                        hdMIPrice = 0;
                        hdMICable = offersDetailsResultList.get(selectedIndex).getHdMICable();
                        hdMIPrice = offersDetailsResultList.get(selectedIndex).getHdMIPrice();
                        if (!hdMICable.equalsIgnoreCase("")) {
                            tableRowHDMICable.setVisibility(View.VISIBLE);
                            rgbhdMI.setText(hdMICable + hdMIPrice);
                        } else {
                            tableRowHDMICable.setVisibility(View.GONE);
                        }
                        // A new offer clears FTA. setChecked does not call the click listener, so
                        // the non-stop fields are only zeroed below when the offer does not allow
                        // non-stop packs; when it does, earlier values stay.
                        if (chkFTA.isChecked()) {
                            chkFTA.setChecked(false);
                            nonStopOfferTableRow.setVisibility(View.GONE);
                        }
                        if (isNonStopOfferAllowed == 1) {
                            nonStopPkgRowLayout.setVisibility(View.GONE);
                            nonStopOfferTableRow.setVisibility(View.GONE);
                        } else {
                            nonStopOfferTableRow.setVisibility(View.GONE);
                            nonStopPkgRowLayout.setVisibility(View.GONE);
                            isNonStopOfferAllowed = 0;
                            nonStopOfferPrice = 0;
                            selectedNonPkgSchemaId = 0;
                        }

                        // For these three offer codes the ODU discount is forced to 0, so ODU adds
                        // nothing to the kitty.
                        if (offerCode.equalsIgnoreCase("SPTRS1808071551") || offerCode.equalsIgnoreCase("SPTRI1808071630") || offerCode.equalsIgnoreCase("SPTRI1808071629")) {
                            idUOfferDiscount = 0;
                        }
                        // Hides every add-on, info and free-pack row left from the earlier offer,
                        // and turns the free-pack flag off; the task below shows the free-pack
                        // rows again if the server returns data.
                        if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                            sdAddonTableview.setVisibility(View.GONE);
                        }
                        if (hdAddonTableview.getVisibility() == View.VISIBLE) {
                            hdAddonTableview.setVisibility(View.GONE);
                            textViewhdaddonsonebyone.setText("");
                            textViewhdaddonsonebyone.setVisibility(View.GONE);
                        }
                        if (rgnlAddonLayout.getVisibility() == View.VISIBLE) {
                            rgnlAddonLayout.setVisibility(View.GONE);
                        }
                        if (instInfoMsgRow.getVisibility() == View.VISIBLE) {
                            instInfoMsgRow.setVisibility(View.GONE);
                            textinstInfoMsg.setText("");
                        }
                        if (freeMapLayout.getVisibility() == View.VISIBLE) {
                            freeMapLayout.setVisibility(View.GONE);
                        }
                        if (freeMapChk.getVisibility() == View.VISIBLE) {
                            freeMapChk.setVisibility(View.GONE);
                            freeMapVisibiityFlag = 0;
                        }
                        if (freeMapInfoLayout.getVisibility() == View.VISIBLE) {
                            freeMapInfoLayout.setVisibility(View.GONE);
                        }
                        if (txtInfofree.getVisibility() == View.VISIBLE) {
                            txtInfofree.setVisibility(View.GONE);
                            txtInfofree.setText("");
                        }
                        // Runs before any package of this offer is picked, so it sends SchemeCode
                        // and bizOperationID from the previous package, or 0 on the first offer,
                        // together with this offer's ID and booking type.
                        BindFreeMeraApanPackGridDataTask bindFreeMeraApanPackGridDataTask = new BindFreeMeraApanPackGridDataTask();
                        bindFreeMeraApanPackGridDataTask.execute();
                        // Drops the old regional count adapter so a count from the previous offer
                        // is not kept; this is skipped when nothing is selected.
                        if (spnRgnlCount != null &&
                                spnRgnlCount.getSelectedItem() != null) {
                            spnRgnlCount.setAdapter(null);
                        }
                        // The zone list is an unchecked raw ArrayAdapter; each zone shows through
                        // its toString, and languageOfferList reads the list as Zone objects.
                        ArrayAdapter subScriptionPkgWiseLangZone = new ArrayAdapter<>(
                                mBaseActivity, R.layout.custom_spinner_item_bold,
                                zoneList);
                        subScriptionPkgWiseLangZone
                                .setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                        spnLanguageZone.setPrompt("Select Language Zone");
                        spnLanguageZone.setAdapter(new NothingSelectedSpinnerAdapter(
                                subScriptionPkgWiseLangZone,
                                R.layout.nothingselected, mBaseActivity));

                        spnLanguageZone.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (search_by_vc.isEnabled() || search_by_stb.isEnabled()) {
                                    search_by_vc.clearFocus();
                                    search_by_stb.clearFocus();
                                }
                                return false;
                            }
                        });
                        // Each zone pick resets ewcAmount and the SD add-on adapter, then
                        // languageOfferList builds the package spinner for that zone.
                        spnLanguageZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                      public void onItemSelected(
                                                                              AdapterView<?> parent, View view,
                                                                              int pos, long id) {

                                                                          ewcAmount = 0;
                                                                          instSdRegionalLanguagesAdapter = null;
                                                                          languageOfferList(pos, zoneList);

                                                                      }

                                                                      public void onNothingSelected(
                                                                              AdapterView<?> parent) {
                                                                      }
                                                                  }
                        );

                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ignores position 0. For the zone at index languageSelection - 1 it lists only packages whose
     * parent scheme ID is 0; the full list, children included, is passed on. For connection type
     * 29 with an old-regime parent, the parent's scheme is found and selected.
     */
    private void languageOfferList(final int languageSelection, final ArrayList<Zone> zoneLang) {
        if (languageSelection > 0) {
            try {
                if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                    sdAddonTableview.setVisibility(View.GONE);
                }

                if (instInfoMsgRow.getVisibility() == View.VISIBLE) {
                    instInfoMsgRow.setVisibility(View.GONE);
                    textinstInfoMsg.setText("");
                }
                final ArrayList<InstPackageDetails> packageListFull = zoneLang.get(languageSelection - 1).getPackageList();
                selectedLangZoneId = zoneLang.get(languageSelection - 1).getLangZoneID();
                final ArrayList<InstPackageDetails> pck_details = new ArrayList<InstPackageDetails>();
                for (int i = 0; i < zoneLang.get(languageSelection - 1).getPackageList().size(); i++) {
                    if (packageListFull.get(i).getParentSchemeID() == 0)
                        pck_details.add(packageListFull.get(i));
                }

                new LinkedHashSet<String>();
                final SpinAdapter adapter = new SpinAdapter(getContext(),
                        R.layout.spinner_row_item, pck_details);
                // Counts up to and including the match, which equals its spinner position because
                // of the empty row. A parent at list index 2 gives 3. With no match the count ends
                // at the list size, which selects the last package.
                parentSelection = 0;
				/*-----Migrate Connection--------------*/
                if (mCustomerInfoItem != null) {
                        if (mGeoLocation != null) {
                            if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1) {
                                for (InstPackageDetails packageDetail : pck_details) {
                                    parentSelection++;
                                    if (packageDetail.getSchemeCode() == mGeoLocation.getParentSchemeID())
                                        break;
                                }
                            }
                        }
                }
                spnPackageDetails.setPrompt("Select BroadcasterOptimizedPackRequestPackage");
                spnPackageDetails.setAdapter(new NothingSelectedSpinnerAdapter(
                        adapter, R.layout.nothingselected, mBaseActivity));
				/*-----Migrate Connection--------------*/
                if (mCustomerInfoItem != null && mGeoLocation != null
                        && mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1)
                    spnPackageDetails.setSelection(parentSelection); // set parent selected item
                spnPackageDetails.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (search_by_vc.isEnabled() || search_by_stb.isEnabled()) {
                            search_by_vc.clearFocus();
                            search_by_stb.clearFocus();
                        }
                        return false;
                    }
                });
                spnPackageDetails
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, final int packageSelection, long id) {

                                // On a real package: store it, hide the add-on rows and reset
                                // add-on state, then pick a path. Connection type 29 with an
                                // old-regime parent first fetches channel counts, and only their
                                // callbacks run packageOfferDetailsList. All other cases run it at
                                // once. Every path then starts AllowPackSelectionDataTask.
                                if (packageSelection > 0) {
                                    instPackageDetails = pck_details
                                            .get(packageSelection - 1);
                                    if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                                        sdAddonTableview.setVisibility(View.GONE);
                                    }
                                    if (hdAddonTableview.getVisibility() == View.VISIBLE) {
                                        hdAddonTableview.setVisibility(View.GONE);
                                        textViewhdaddonsonebyone.setText("");
                                        textViewhdaddonsonebyone.setVisibility(View.GONE);
                                    }
                                    if (rgnlAddonLayout.getVisibility() == View.VISIBLE) {
                                        rgnlAddonLayout.setVisibility(View.GONE);
                                    }

                                    selectedAddOnSchemeID = 0;
                                    ewcAmount = 0.0F;
                                    instSdRegionalLanguagesAdapter = null;

                                    if (mCustomerInfoItem != null) {
                                        if (mGeoLocation != null) {
                                            // Type 29 shows the mirror and own-pack options for
                                            // any parent regime; only the copy-parent option needs
                                            // the old regime.
                                            if (mCustomerInfoItem.getConnectionType() == 29) {
                                                ll_mirror_hd.setVisibility(View.VISIBLE);
                                                ll_mirror_sd.setVisibility(View.VISIBLE);
                                                ll_make_own_pack.setVisibility(View.VISIBLE);

                                                checkbox_mirror_hd.setVisibility(View.VISIBLE);
                                                checkbox_mirror_sd.setVisibility(View.VISIBLE);
                                                checkbox_make_own_pack.setVisibility(View.VISIBLE);

                                            }
                                            if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1) {
                                                if (mGeoLocation.getIsParentOldReguime() == 1) {
                                                    ll_copy_parent.setVisibility(View.VISIBLE);
                                                    checkbox_migrade.setVisibility(View.VISIBLE);
                                                } else {
                                                    ll_copy_parent.setVisibility(View.GONE);
                                                    checkbox_migrade.setVisibility(View.GONE);
                                                }
                                                // Area factor is 2 for these language zones and 0 for the others.
                                                int factor = (selectedLangZoneId == 16 || selectedLangZoneId == 17 || selectedLangZoneId == 18 || selectedLangZoneId == 19 || selectedLangZoneId == 24 || selectedLangZoneId == 25) ? 2 : 0;
                                                final ArrayList<in.evrolor.utility.Package> myPackages = new ArrayList<>();
                                                NTOPacksRequest ntoPacksRequest = new NTOPacksRequest();
                                                ntoPacksRequest.setPackages(myPackages);
                                                ntoPacksRequest.setZoneId("" + selectedLangZoneId);
                                                ntoPacksRequest.setAreaID("" + factor);
                                                ntoPacksRequest.setSmsID("0");
                                                // This dialog is the one getOptmizePack shows. The
                                                // token path builds its own before calling
                                                // getOptmizePriceForToken.
                                                mProgressDialog = new ProgressDialog(getContext());
                                                mProgressDialog.setMessage("Loading...");
                                                mProgressDialog.setCancelable(false);
                                                mProgressDialog.setCanceledOnTouchOutside(false);

                                                // Token parents ("T") ask first for the parent
                                                // scheme's channel count and then chain to
                                                // getOptmizePack for this package. Other parents go
                                                // to getOptmizePack with this package's scheme code.
                                                if (mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                                                    ntoPacksRequest.setSchemeId("" + mGeoLocation.getParentSchemeID());
                                                    getNCFAmountNewUpdateForMultiConnectionForTokenBased(ntoPacksRequest, selectedLangZoneId, packageListFull, pck_details, packageSelection);
                                                } else {
                                                    ntoPacksRequest.setSchemeId("" + instPackageDetails.getSchemeCode());
                                                    getOptmizePack(ntoPacksRequest, packageListFull, pck_details, packageSelection);
                                                }
                                            } else {
                                                packageOfferDetailsList(packageSelection, packageListFull, pck_details);
                                                new AllowPackSelectionDataTask().execute();
                                            }

                                        } else {
                                            packageOfferDetailsList(packageSelection, packageListFull, pck_details);
                                            new AllowPackSelectionDataTask().execute();
                                        }

                                    } else {
                                        packageOfferDetailsList(packageSelection, packageListFull, pck_details);
                                        new AllowPackSelectionDataTask().execute();
                                    }

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills the advance add-on spinner behind an empty row; picking position p stores the scheme
     * ID at list index p - 1.
     */
    private void advRequestPackAddOnDetailsDisplay(final ArrayList<InstAvdPackage> instAdvRequestPackAddOnList) {
        try {
            ArrayAdapter<InstAvdPackage> advRequestPackAddOnAdapter = new ArrayAdapter<InstAvdPackage>(
                    mBaseActivity, R.layout.spinner_item, android.R.id.text1, instAdvRequestPackAddOnList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    final View v = super.getDropDownView(position, convertView, parent);
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            tv.setSingleLine(false);
                        }
                    });
                    return v;
                }
            };

            advRequestPackAddOnAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnAdvanceAddOnPackage
                    .setAdapter(new NothingSelectedSpinnerAdapter(
                            advRequestPackAddOnAdapter,
                            R.layout.nothingselected, mBaseActivity));

            spnAdvanceAddOnPackage
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int packageSelection, long id) {

                            // The empty row leaves the earlier add-on ID in place.
                            if (packageSelection > 0) {
                                selectedAdvAddOnPackId = instAdvRequestPackAddOnList.get(packageSelection - 1).getSchemeId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies the picked package's codes, amounts and regional settings into the shared fields and
     * recomputes the kitty total. It then runs GetEnableEPRPNPDataTask, whose result calls
     * GetEnableEPRPNP. SchemeCode is zeroed first, so a failure before the package is read leaves
     * it 0.
     */
    private void packageOfferDetailsList(int packageSelection, final ArrayList<InstPackageDetails> packageListFull, final ArrayList<InstPackageDetails> pck_details) {

        if (packageSelection > 0) {
            SchemeCode = 0;
            try {
                int offPackSel = packageSelection - 1;

                if (sdAddonTableview != null) {
                    if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                        sdAddonTableview.setVisibility(View.GONE);
                    }
                }

                instSdRegionalLanguagesAdapter = null;

                selectedSchemeCode = pck_details.get(offPackSel)
                        .getOfferPackageID();
                SchemeDesc = pck_details.get(offPackSel).getSchemeDesc();
                selectedAddMore = pck_details.get(offPackSel).getAddMore();
                SchemeCode = pck_details.get(offPackSel).getSchemeCode();

                // All three amounts start at the package's required amount. EMI may later change
                // reqAmount, while ewcAmount and reqAmountPrevious keep this value.
                ewcAmount = pck_details.get(offPackSel).getReqAmount();
                reqAmount = pck_details.get(offPackSel).getReqAmount();
                reqAmountPrevious = pck_details.get(offPackSel).getReqAmount();
                kittyAmount = pck_details.get(offPackSel)
                        .getKittyAmount();

                freeRegionalPack = pck_details.get(offPackSel)
                        .getFreeRegionalPack().trim();
                reqRegionalCount = pck_details.get(offPackSel)
                        .getReqRegionalCount();

                bizOperationID = pck_details.get(offPackSel)
                        .getBizOperationID();
                activationChargeNet = pck_details.get(offPackSel)
                        .getActivationChargeNet();
                subscriptionChargeNet = pck_details.get(offPackSel)
                        .getSubscriptionChargeNet();

                txtKittyReq.setVisibility(View.VISIBLE);
                // The kitty starts at the package amount. It adds the installation amount for ODU
                // status "1" with installation by company checked, or the ODU discount for status
                // "2": a package of 800 with a discount of 100 gives 900.
                kittyreuired = pck_details.get(offPackSel).getReqAmount();
                if (checkbox_idu.getVisibility() == View.VISIBLE && checkbox_idu.isChecked() == true && isIDUOfferSelected.equalsIgnoreCase("1")) {
                    if (isInstByCompSelected == true) {
                        kittyreuired = kittyreuired + iSInstlByCustAmount;
                    }
                } else if (checkbox_idu.getVisibility() == View.VISIBLE && checkbox_idu.isChecked() == true && isIDUOfferSelected.equalsIgnoreCase("2")) {
                    kittyreuired = kittyreuired + idUOfferDiscount;
                }
                txtKittyReq.setVisibility(View.GONE);
                // Carries the package list, scheme code and index to GetEnableEPRPNP after the
                // background step.
                new GetEnableEPRPNPDataTask(pck_details, SchemeCode,offPackSel).execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }





    /**
     * Continues package setup. Scheme codes strictly between 10000 and 500000 are handled as
     * virtual packs: GetAllVirtualPackListTask takes over and repeats the regional, info and
     * button steps itself. Other codes decide here whether the regional count row is needed, may
     * load SD regional à la carte packs, set the save label and load the info message.
     */
    private void GetEnableEPRPNP(ArrayList<InstPackageDetails> pck_details,int SchemeCode, int offPackSel, String response) {
        textViewsdaddonsonebyone.setText("");
        textViewhdaddonsonebyone.setText("");

        // The EMI row follows the offer; an offer without EMI also clears any earlier EMI choice.
        if (isEMI == 1) {
            emiTableRow.setVisibility(View.VISIBLE);

        } else {
            emiTableRow.setVisibility(View.GONE);
            isEMIChecked = 0;
        }

        instInfoMsgRow.setVisibility(View.GONE);
        textinstInfoMsg.setText("");

        virtualPackId = 0;
        // 10001 and 499999 qualify; 10000 and 500000 do not.
        if (SchemeCode > 10000 && SchemeCode < 500000) {
            virtualPackId = SchemeCode;
            new GetAllVirtualPackListTask(SchemeCode, pck_details.get(offPackSel).getSchemeCode(), pck_details.get(offPackSel).getOfferPackageID()).execute();

        } else {

            // For contains to match the autoboxed int, Constant.assamMessage must hold Integer
            // values; Arrays.asList on an int[] gives a one-element list.
            if (Arrays.asList(Constant.assamMessage)
                    .contains(SchemeCode)
                    && mGeoLocation.getStateNameRowId() == 43) {
                mBaseActivity.showAlert("Subscriber will get all Assamese channels free with this pack. T&C apply .");
            }

            // Outside zone 11 and the listed schemes, the package decides. No free pack and a
            // count of 0 or less hides the regional row. Anything else shows it and loads the
            // count list. In zone 11, or for those schemes, the free pack is cleared and the count
            // is zeroed, except for six schemes that keep theirs.
            if (selectedLangZoneId != 11 && SchemeCode != 602
                    && SchemeCode != 603 && SchemeCode != 604
                    && SchemeCode != 605 && SchemeCode != 608
                    && SchemeCode != 609 && SchemeCode != 610
                    && SchemeCode != 611 && SchemeCode != 612
                    && SchemeCode != 613 && SchemeCode != 614
                    && SchemeCode != 615 && SchemeCode != 616) {
                if (freeRegionalPack.equalsIgnoreCase("") && reqRegionalCount <= 0) {
                    freeRegionalPack = "";
                    reqRegionalCount = 0;
                    rgnlAddonLayout.setVisibility(View.GONE);

                } else {
                    selectedPackageSchemeID = pck_details.get(
                            offPackSel).getSchemeCode();
                    selectedPackageSchemeCode = pck_details.get(
                            offPackSel).getOfferPackageID();
                    rgnlAddonLayout.setVisibility(View.VISIBLE);
                    Log.d("reqRegionalCount", "reqRegionalCount1234="
                            + reqRegionalCount);

                    if (mBaseActivity.checkInternet()) {

                        new GetRegionalCountDataTask()
                                .execute(selectedLangZoneId, mGeoLocation
                                                .getStateNameRowId(),
                                        SchemeCode, selectedSchemeCode,
                                        reqRegionalCount);

                    } else {
                        mBaseActivity.showAlert("No Internet Connection");
                    }

                }

            } else {
                freeRegionalPack = "";
                if (SchemeCode != 719 && SchemeCode != 744
                        && SchemeCode != 745 && SchemeCode != 746
                        && SchemeCode != 747 && SchemeCode != 749)
                    reqRegionalCount = 0;
            }

            // Scheme 949 also loads the SD regional à la carte list; GetSchemeIDDataTask does the
            // same when a count change maps to 949.
            if (SchemeCode == 949) {
                new SDRegionalAlacarteListDataTask().execute();
            }

            if (isAllowEPRPNP == 1) {
                btnSave.setText("Next");
            } else {
                btnSave.setText("Save");
            }

            // Runs last, after the regional and button steps above.
            new GetInfoMessageListDataTask().execute();

        }
    }

	/**
	 * Returns the form to its starting choices. Setting the spinners to 0 runs their listeners,
	 * and unchecking the installation boxes runs theirs, which may adjust the kitty.
	 */
	private void resetFields() {
        txtRemarks.setText("");
        spnOfferName.setSelection(0);
        spnLanguageZone.setSelection(0);
        spnPackageDetails.setSelection(0);
        spnRgnlCount.setSelection(0);
        sdAddonTableview.setVisibility(View.GONE);
        hdAddonTableview.setVisibility(View.GONE);
        textViewhdaddonsonebyone.setText("");
        textViewhdaddonsonebyone.setVisibility(View.GONE);
        checkbox_migrade.setChecked(false);
        isCopyParent = false;
        isMirrorSD = false;
        isOwnPack= false;
        isMirrorHD = false;
        search_by_vc.setText("");
        search_by_stb.setText("");
        search_by_stb.setBackgroundColor(Color.LTGRAY);
        search_by_vc.setBackgroundColor(Color.LTGRAY);
        search_by_vc.setEnabled(true);
        search_by_stb.setEnabled(true);
        checkbox_instByComp.setChecked(false);
        checkbox_NoinstByComp.setChecked(false);
    }

    /*
     * Validates the selected offer details and submits or forwards the installation request
     */
    private void validateOfferDetails(View view) {
        // Checks run in order and stop at the first failure: offer, zone, package. Then, for
        // hardware scheme 1294 with the installation row shown and the no-installation-by-company
        // box checked, both STB and VC must be filled.
        if (spnOfferName.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select offer Name.");
        } else if (spnLanguageZone.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select Language Zone.");
        } else if (spnPackageDetails.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select offer package.");
        } else if (mCustomerInfoItem.getHardwareSchemeId() == 1294 && installByCompLayout.getVisibility() == View.VISIBLE && checkbox_NoinstByComp.isChecked() && (search_by_stb.getText().toString().trim().isEmpty() || search_by_vc.getText().toString().trim().isEmpty())) {
            mBaseActivity.showAlert("Please enter STB/Vc No.");
        } else {
            // Remarks are the typed text followed by customer identifiers and the chosen offer and
            // package names.
            String remarks = remarksBuilder(txtRemarks.getText().toString());
            // When isAllowEPRPNP is 1, the data goes to the next screen. Otherwise the request is
            // sent from here, through the simulcrypt check for connection type 29.
            if (isAllowEPRPNP == 1) {
                if(mCustomerInfoItem.getBoxType().equalsIgnoreCase("V")){
                    voucherFlag = "1";
                }else{
                    voucherFlag = "0";
                }
                ArrayList packageDetailsList;
                // The SD selection is read only while its table is visible; a hidden table sends
                // no packs.
                if (instSdRegionalLanguagesAdapter != null && sdAddonTableview.getVisibility() == View.VISIBLE) {
                    instSdRegionalLanguagesAdapter.getSelectedChannelList();
                    packageDetailsList = instSdRegionalLanguagesAdapter.getSelectPackList();
                } else {
                    packageDetailsList = null;
                }

                // For these schemes a secondary connection (type 29) must have a VC number as parent
                int SchemeCode1 = SchemeCode;
                if (SchemeCode1 == 586 || SchemeCode1 == 587 || SchemeCode1 == 588 || SchemeCode1 == 589 || SchemeCode1 == 590 || SchemeCode1 == 597 || SchemeCode1 == 598 || SchemeCode1 == 599 || SchemeCode1 == 600 || SchemeCode1 == 601 || SchemeCode1 == 602 || SchemeCode1 == 603 || SchemeCode1 == 604 || SchemeCode1 == 605 || SchemeCode1 == 608 || SchemeCode1 == 609 || SchemeCode1 == 610 || SchemeCode1 == 611 || SchemeCode1 == 612 || SchemeCode1 == 613 || SchemeCode1 == 614 || SchemeCode1 == 615 || SchemeCode1 == 616) {
                    if (mCustomerInfoItem.getConnectionType() == 29 && mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                        mBaseActivity.showAlert("Parent type should be VC No.");
                    } else {
                        // The count check runs only for schemes in
                        // Constant.regionalSchemeCodeArray that require more than one regional
                        // pack, and only when the SD add-on selection was read (a null list is
                        // passed on unchecked). The selection must then match exactly:
                        // reqRegionalCount 3 accepts 3 packs, not 2 or 4.
                        if (Arrays.asList(Constant.regionalSchemeCodeArray).contains(SchemeCode) && reqRegionalCount > 1 && packageDetailsList != null && packageDetailsList.size() != reqRegionalCount) {
                            mBaseActivity.showAlert("Please select only " + reqRegionalCount + " Regional Add-on Pack(s).");
                        } else {
                            // Unless skipped, a cable prefix goes in front of the remarks:
                            // "Include HDMI Cable @Rs.199.0, " followed by the built text.
                            if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                                bindEPRPAP("Include HDMI Cable @Rs." + hdMIPrice + ", " + remarks, packageDetailsList);
                            } else {
                                bindEPRPAP(remarks, packageDetailsList);
                            }
                        }
                    }
                } else {
                    if (Arrays.asList(Constant.regionalSchemeCodeArray).contains(SchemeCode) && reqRegionalCount > 1 && packageDetailsList != null && packageDetailsList.size() != reqRegionalCount) {
                        mBaseActivity.showAlert("Please select only " + reqRegionalCount + " Regional Add-on Pack(s).");
                    } else {
                        if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                            bindEPRPAP("Include HDMI Cable @Rs." + hdMIPrice + ", " + remarks, packageDetailsList);
                        } else {
                            bindEPRPAP(remarks, packageDetailsList);
                        }
                    }
                }

            } else {
                try {
                    String hdMIPriceValue = "";
                    // Encodes the cable choice as "HM:" plus the price, "HM:0" when skipped, or an
                    // empty string with no cable. It travels as the fifth request parameter.
                    if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                        hdMIPriceValue = "HM:"+hdMIPrice;
                        remarks = "Include HDMI Cable @Rs." + hdMIPrice + ", " + remarks;
                    } else if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag > 0) {
                        hdMIPriceValue = "" + "HM:0";
                    }

                    // Connection type 29 first asks for the simulcrypt status, which may block the
                    // request or ask for confirmation; other types submit at once. The string
                    // parameters are remarks, EMI flag, non-stop scheme ID, non-stop price, HDMI
                    // value and alignment flag "0".
                    if (mCustomerInfoItem.getConnectionType() == 29) {
                        new GetSimulcryptMsgInfoDataTask().execute(remarks, hdMIPriceValue);
                    } else {
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(remarks, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, hdMIPriceValue, "0");
                        } else {
                            mBaseActivity.showAlert("No Internet Connection");
                        }
                    }
                } catch (Exception e) {
                    mBaseActivity.showAlert("Installation request entry problem:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the customer item, location and every selection field into a new GDInstallation for
     * the next screen. It also recomputes voucherFlag and freeMapVisibiityFlag, and clears
     * selectedNonPkgSchemaId when no non-stop price is set; these field changes remain after the
     * call.
     */
    private GDInstallation bindDataForNextScreen(String remarks) {

        if(mCustomerInfoItem.getBoxType().equalsIgnoreCase("V")){
            voucherFlag = "1";
        }else{
            voucherFlag = "0";
        }
        GDInstallation mGDInstallation = new GDInstallation();
        mGDInstallation.setConnectionType("" + mCustomerInfoItem.getConnectionType());
        mGDInstallation.setVoucherFlag(voucherFlag);
        // Voucher boxes ("V") send the item number as voucher number and an empty VC; other boxes
        // send it as VC with an empty voucher number.
        mGDInstallation.setVoucherNo((mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? mCustomerInfoItem.getItemNoValue() : ""));
        mGDInstallation.setVoucherPin(mCustomerInfoItem.getVoucherPinCode());
        mGDInstallation.setVcNo((mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? "" : mCustomerInfoItem.getItemNoValue()));
        mGDInstallation.setStbNo(mCustomerInfoItem.getStbNo());
        mGDInstallation.setBoxType(mCustomerInfoItem.getInstallationType());
        mGDInstallation.setParentType(mCustomerInfoItem.getParentType());
        mGDInstallation.setParentVCTokenNo(mCustomerInfoItem.getParentNo());
        mGDInstallation.setSpokenWith(mCustomerInfoItem.getSpokenWith());
        mGDInstallation.setCustomerName(mCustomerInfoItem.getCustName());
        mGDInstallation.setMobileNo(mCustomerInfoItem.getMobileNo());
        mGDInstallation.setAltMNo(mCustomerInfoItem.getAltMNo());
        mGDInstallation.setTelOff(mCustomerInfoItem.getOfficeNo());
        mGDInstallation.setCityId("" + mGeoLocation.getCityNameRowId());
        mGDInstallation.setPinCode(mCustomerInfoItem.getPinCode());
        mGDInstallation.setAddress1(mCustomerInfoItem.getHouseNo());
        mGDInstallation.setAddress2(mCustomerInfoItem.getLocality());
        mGDInstallation.setParentOfferPackageID(mCustomerInfoItem.getParentOfferPackID());
        mGDInstallation.setAddMore("" + selectedAddMore);
        mGDInstallation.setIsODU("" + mCustomerInfoItem.getIsODU());
        mGDInstallation.setRemarks(remarks);
        mGDInstallation.setPromoterID(mCustomerInfoItem.getPromoterID());
        mGDInstallation.setEwcAmount(ewcAmount);

        mGDInstallation.setOfferPackageID("" + selectedSchemeCode);
        mGDInstallation.setSchemeDesc("" + SchemeDesc);
        mGDInstallation.setSchemeCode(SchemeCode);

        mGDInstallation.setSelectedLangZoneId(selectedLangZoneId);
        mGDInstallation.setKittyAmount(kittyAmount);
        mGDInstallation.setReqAmount(reqAmount);
        mGDInstallation.setReqRegionalCount(reqRegionalCount);
        mGDInstallation.setFreeRegionalPack(freeRegionalPack);
        mGDInstallation.setSelectedOfferID(selectedOfferId);
        mGDInstallation.setIsEMIChecked(isEMIChecked);
        mGDInstallation.setLocalityRowId(mCustomerInfoItem.getLocalityId());
        mGDInstallation.setIsNonStopOfferAllowedFlag(isNonStopOfferAllowedFlag);
        // A non-stop scheme ID without a price is not sent: a price of 0 forces the ID to 0.
        if (nonStopOfferPrice == 0) {
            selectedNonPkgSchemaId = 0;
        }

        mGDInstallation.setSelectedNonStopPkgSchemaId(selectedNonPkgSchemaId);
        mGDInstallation.setNonStopOfferPrice(nonStopOfferPrice);
        mGDInstallation.setSelectedAdvPackId(selectedAdvPackId);
        mGDInstallation.setSelectedAdvAddOnPackId(selectedAdvAddOnPackId);
        mGDInstallation.setNonStopKittyPrice(nonStopKittyPrice);
        mGDInstallation.setPayTermId(payTermId);
        mGDInstallation.setPayTermName(payTermName);
        // With FTA on, offerCategory is sent, which checking FTA cleared to an empty string.
        // Otherwise the category saved when the offer was picked is sent.
        if (isNonStopOfferAllowedFlag == 1) {
            mGDInstallation.setOfferCategory(offerCategory);
        } else {
            mGDInstallation.setOfferCategory(selectedOfferCategory);
        }
        mGDInstallation.setHdRegionalAddOnID(selectedHdReginoalAddonId);
        mGDInstallation.setSelectedHdReginoalAddonPrice(selectedHdReginoalAddonPrice);
        mGDInstallation.setParentHWType(mCustomerInfoItem.getParentHWType());
        mGDInstallation.setIsBareBoxOffer(isBareBoxOffer);
        mGDInstallation.setSubscriptionChargeNet(subscriptionChargeNet);
        mGDInstallation.setActivationChargeNet(activationChargeNet);
        mGDInstallation.setHdAddOnName(hdAddOnName);
        mGDInstallation.setVirtualPackId(virtualPackId);
        mGDInstallation.setmVirtualPackList(mVirtualPackList);
        mGDInstallation.setBookingType(bookingType);
        // The free-pack flag is 1 only when the checkbox is both visible and checked.
        if (freeMapChk.getVisibility() == View.VISIBLE && freeMapChk.isChecked()) {
            freeMapVisibiityFlag = 1;
        } else {
            freeMapVisibiityFlag = 0;
        }
        mGDInstallation.setFreeMapVisibiityFlag(freeMapVisibiityFlag);
        mGDInstallation.setHdMICable(hdMICable);
        mGDInstallation.setHdMIPrice(hdMIPrice);
        mGDInstallation.setHdMISkipFlag(hdMISkipFlag);
        mGDInstallation.setExcludeKittyValidate(mCustomerInfoItem.getExcludeKittyValidate());
        mGDInstallation.setOnBehalfId(mCustomerInfoItem.getOnBehalfId());
        mGDInstallation.setOnBehalfType(mCustomerInfoItem.getOnBehalfType());

        mGDInstallation.setIDUOfferSelected(isIDUOfferSelected);
        mGDInstallation.setselectedOfferIduStatus(selectedOfferIduStatus);
        mGDInstallation.setIDUOfferDiscount(idUOfferDiscount);
        mGDInstallation.setHardwareSchemeId(mCustomerInfoItem.getHardwareSchemeId());
        mGDInstallation.setAllowPackSelectionList(packSelectionDetailsList);
        mGDInstallation.setOfferCode(offerCode);
        mGDInstallation.setmAddOnParentList(mAddOnParentListList);
        mGDInstallation.setLandmark(mCustomerInfoItem.getLandmark());
        // Partner STB and VC go out only under the same conditions validateOfferDetails checks,
        // with both fields filled; otherwise empty strings are sent.
        if (mCustomerInfoItem.getHardwareSchemeId() == 1294 && installByCompLayout.getVisibility() == View.VISIBLE && checkbox_NoinstByComp.isChecked() && !search_by_stb.getText().toString().trim().isEmpty() && !search_by_vc.getText().toString().trim().isEmpty()) {
            mGDInstallation.setStbNoByInstallationByDealer(search_by_stb.getText().toString());
            mGDInstallation.setVcNoByInstallationByDealer(search_by_vc.getText().toString());
        } else {
            mGDInstallation.setStbNoByInstallationByDealer("");
            mGDInstallation.setVcNoByInstallationByDealer("");
        }
        mGDInstallation.setISInstlByCustAmount(mCustomerInfoItem.getISInstlByCustAmount());
        mGDInstallation.setISInstlByCustAvlbl(isInstByCompSelected);

        // Connection type 29 sends the same parent fields for both regimes, only in a different
        // order. The parent channel count comes from the token lookup for parent type "T" and from
        // the location data otherwise.
        if(mCustomerInfoItem != null && mGeoLocation != null) {

            if(mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1){
                mGDInstallation.setChildChannelCount(childChannelCount);

                if (mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                    mGDInstallation.setParentChannelCount(parentChannalCountForToken);
                } else {
                    mGDInstallation.setParentChannelCount(mGeoLocation.getParentChennalCountForMultiTV());
                }

                mGDInstallation.setIsParentOldReguime(mGeoLocation.getIsParentOldReguime());
                mGDInstallation.setParentSchemeID(mGeoLocation.getParentSchemeID());
                mGDInstallation.setCopyToParent(isCopyParent);
                mGDInstallation.setisMirrorSD(isMirrorSD);
                mGDInstallation.setisOwnPack(isOwnPack);
                mGDInstallation.setisMirrorHD(isMirrorHD);

                mGDInstallation.setNcfAmmountForChildConnectionWithoutTaX(mGeoLocation.getNcfAmmountForChildConnectionWithoutTaX());
                mGDInstallation.setNcfAmmountForChildConnectionWithTax(mGeoLocation.getNcfAmmountForChildConnectionWithTax());

                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithTax());
                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithoutTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithoutTax());

            }else if(mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 0){
                mGDInstallation.setChildChannelCount(childChannelCount);

                if (mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                    mGDInstallation.setParentChannelCount(parentChannalCountForToken);
                } else {
                    mGDInstallation.setParentChannelCount(mGeoLocation.getParentChennalCountForMultiTV());
                }

                mGDInstallation.setIsParentOldReguime(mGeoLocation.getIsParentOldReguime());
                mGDInstallation.setParentSchemeID(mGeoLocation.getParentSchemeID());
                mGDInstallation.setNcfAmmountForChildConnectionWithoutTaX(mGeoLocation.getNcfAmmountForChildConnectionWithoutTaX());
                mGDInstallation.setNcfAmmountForChildConnectionWithTax(mGeoLocation.getNcfAmmountForChildConnectionWithTax());

                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithTax());
                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithoutTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithoutTax());
                mGDInstallation.setCopyToParent(isCopyParent);
                mGDInstallation.setisMirrorSD(isMirrorSD);
                mGDInstallation.setisOwnPack(isOwnPack);
                mGDInstallation.setisMirrorHD(isMirrorHD);
            }
        }
		return mGDInstallation;
	}


    /**
     * Builds the bundle for NewAdsOnsScreenActivity and picks the "NTO" extra. NTO is 0 for
     * connection type 29 with copy-parent on an old-regime parent. It is also 0 for type 29 with
     * mirror HD or SD, except when an HD add-on is picked and allowAddonOnChild is non-zero.
     * Otherwise it is 1. With no HD add-on, and add-ons on child allowed or a type other than 29,
     * goForNextActivity builds the bundle instead.
     */
    private void bindEPRPAP(String remarks, ArrayList<OfferPackageDetail> mSDPack) {

        GDInstallation mInstallation = bindDataForNextScreen(remarks);
        Bundle args = new Bundle();
        args.putSerializable("CUSTOMER_INFO", mInstallation);
        args.putSerializable("CUSTOMER_SCHEME", instPackageDetails);
        // Needs a picked package; validation has already required a package position above 0.
        args.putInt("CUSTOMER_SCHEME_CODE", instPackageDetails.getBasePackID());
        args.putSerializable("GEOLOCATION", mGeoLocation);
        args.putInt("isTAXDisplayFlag", this.isTAXDisplayFlag);
        args.putString("taxMessage", this.taxMessage);
        args.putInt("mandateselection", mandatecountforHdAddOns);
        args.putSerializable("selectedSDRegionalPack", mSDPack);
        args.putString("offerName", spnOfferName.getSelectedItem().toString());
        args.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        args.putString("box_type_flag", box_type_flag);
        // Static value shared with other screens, holding the package spinner's label.
        Constant.selectedPkgName = spnPackageDetails.getSelectedItem().toString();
        // An HD add-on counts only when its ID is above 0 and not 1 and it needs regional packs.
        if (selectedHdReginoalAddonId > 0 && mandatecountforHdAddOns > 0 && selectedHdReginoalAddonId != 1) {
            if (allowAddonOnChild==0 && (mCustomerInfoItem.getConnectionType() == 29)) {
                if (mCustomerInfoItem.getConnectionType() == 29 && (isMirrorHD || isMirrorSD)) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
                }
            }else {
                if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
                }
            }
        } else {
            if (allowAddonOnChild==0 && (mCustomerInfoItem.getConnectionType() == 29)) {
                if (mCustomerInfoItem.getConnectionType() == 29 && (isMirrorHD || isMirrorSD)) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else if (mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
                }
            }else {
                goForNextActivity(mSDPack, mInstallation);
            }
        }
    }

    /**
     * Appends customer identifiers and the chosen offer and package names to the typed remarks,
     * each passed through UserValidation.validateResponseAndCheckEmpty. With "urgent" typed, the
     * result starts "urgent, Voucher/VC:". A missing spinner item leaves its label with nothing
     * after the colon.
     */
    private String remarksBuilder(String tempRemarks) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("" + tempRemarks);
        strBuilder.append(", Voucher/VC:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getItemNoValue()));
        strBuilder.append(", StbNo:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getStbNo()));
        strBuilder.append(", InstallationType:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getInstallationType()));
        strBuilder.append(", Parent Vc/Voucher no:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getParentNo()));
        if (spnOfferName.getSelectedItem() != null)
            strBuilder.append(", Offer:" + UserValidation.validateResponseAndCheckEmpty(spnOfferName.getSelectedItem().toString()));
        else
            strBuilder.append(", Offer:");
        if (spnPackageDetails.getSelectedItem() != null)
            strBuilder.append(", BroadcasterOptimizedPackRequestPackage:" + UserValidation.validateResponseAndCheckEmpty(spnPackageDetails.getSelectedItem().toString()));
        else
            strBuilder.append(", BroadcasterOptimizedPackRequestPackage:");

        return strBuilder.toString();
    }

    /**
     * Bundle used when bindEPRPAP has no HD add-on case and add-ons on child are allowed or the
     * type is not 29. It adds the scheme and zone IDs and a null "SelectedPack", but not
     * "CUSTOMER_SCHEME_CODE" or "mandateselection". NTO follows the same mirror and copy-parent
     * rules.
     */
    protected void goForNextActivity(ArrayList<OfferPackageDetail> selectedSdPack, GDInstallation mInstallation) {
        Bundle args = new Bundle();
        selectedAddOnSchemeID = mInstallation.getSchemeCode();
        args.putInt("subscriberSchemeID", selectedAddOnSchemeID);
        args.putInt("langZoneID", selectedLangZoneId);
        args.putSerializable("CUSTOMER_SCHEME", instPackageDetails);
        args.putSerializable("GEOLOCATION", mGeoLocation);
        args.putSerializable("CUSTOMER_INFO", mInstallation);
        args.putSerializable("SelectedPack", null);
        args.putSerializable("selectedSDRegionalPack", selectedSdPack);
        args.putInt("isTAXDisplayFlag", this.isTAXDisplayFlag);
        args.putString("taxMessage", this.taxMessage);
        args.putString("offerName", spnOfferName.getSelectedItem().toString());
        args.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        args.putString("box_type_flag", box_type_flag);
        if (this.mCustomerInfoItem.getConnectionType() == 29 && (isMirrorHD || isMirrorSD)) {
            getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
        } else {
            if (mCustomerInfoItem != null && mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
            } else {
                getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
            }
        }
    }


    /**
     * Copies the server list, fills the spinner behind an empty row and preselects. Picking
     * position p stores the scheme ID and prices of list index p - 1. A null result does nothing,
     * and an empty list hides the row.
     */
    private void displayNonStopPkgListUI(NonStopPackListResult nonStopPackListResult) {
        if (nonStopPackListResult != null) {
            if (nonStopPackListResult.getBONonStopPackage().size() > 0) {
                final ArrayList<BONonStopPackage> nonStoppackageList = new ArrayList<>();
                for (int i = 0; i < nonStopPackListResult.getBONonStopPackage().size(); i++) {
                    nonStoppackageList.add(nonStopPackListResult.getBONonStopPackage().get(i));
                }

                ArrayAdapter<BONonStopPackage> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item_bold, nonStoppackageList);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                nonStopPKGSpinner.setPrompt("Select Non Stop PKG");
                nonStopPKGSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter, R.layout.nothingselected, mBaseActivity));
                nonStopPKGSpinner.setEnabled(true);
                // Preselect the first auto-select pack; mandatory ones also lock the spinner.
                for (int i = 0; i < nonStoppackageList.size(); i++) {
                    if (nonStoppackageList.get(i).getAutoSelect() == 1 && nonStoppackageList.get(i).getIsMandatory() == 1) {
                        nonStopPKGSpinner.setSelection(i + 1);
                        nonStopPKGSpinner.setEnabled(false);
                        break;
                    } else if (nonStoppackageList.get(i).getAutoSelect() == 1 && nonStoppackageList.get(i).getIsMandatory() == 0) {
                        nonStopPKGSpinner.setSelection(i + 1);
                        break;
                    }
                }
                nonStopPKGSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        // Position 0 is the "nothing selected" row.
                        if (position > 0) {
                            nonStoppackageList.get(position - 1).getSchemeName();
                            selectedNonPkgSchemaId = nonStoppackageList.get(position - 1).getSchemeId();
                            // Prices are cast to int, so fractions are dropped: 99.9 becomes 99.
                            nonStopOfferPrice = (int) nonStoppackageList.get(position - 1).getPackagePrice();
                            nonStopKittyPrice = (int) nonStoppackageList.get(position - 1).getPackageKittyPrice();
                        }

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing.
                    }
                });
            } else {
                nonStopPkgRowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If the subscriber is not on ST2, a required STB replacement only shows an alert and nothing
     * is submitted. A required alignment asks for confirmation first. If neither flag is "1", or
     * if the subscriber is on ST2, the request is submitted right away.
     */
    private void simulCryptMsgDialog(Simulcrypt simulcryptMessage, String remarks, String madeStringForselectedAddons) {

        // The ST2 flag is compared as an int. The replacement and alignment flags are strings that
        // count only when equal to "1", ignoring case.
        if (simulcryptMessage.getSubsIsOnST2() == 0) {
            if (simulcryptMessage.getStbReplacementRequired().equalsIgnoreCase("1")) {
                mBaseActivity.showAlert(simulcryptMessage.getStbReplacementReqMessage());
            } else if (simulcryptMessage.getAllignmentRequired().equalsIgnoreCase("1")) {
                dialogAlert("" + simulcryptMessage.getAllignmentRequiredMessage(), remarks, madeStringForselectedAddons, simulcryptMessage.getAllignmentRequired());
            } else if (mBaseActivity.checkInternet()) {
                new InsertInstallationRequestDataTask().execute(remarks, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, madeStringForselectedAddons, simulcryptMessage.getAllignmentRequired());
            } else {
                mBaseActivity.showAlert(getString(R.string.no_internet));
            }
        } else {
            if (mBaseActivity.checkInternet()) {
                new InsertInstallationRequestDataTask().execute(remarks, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, madeStringForselectedAddons, simulcryptMessage.getAllignmentRequired());
            } else {
                mBaseActivity.showAlert(getString(R.string.no_internet));
            }

        }
    }

    /**
     * Non-cancellable confirmation with a single OK button, so the request is sent only once the
     * user presses it. The alignment flag goes through as the last request parameter.
     */
    private void dialogAlert(String strMsg, final String remarks, final String madeStringForselectedAddons, final String allignmentRequired) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mBaseActivity);
        builder.setMessage("" + strMsg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(remarks, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, madeStringForselectedAddons, allignmentRequired);
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }

                    }
                });
        android.app.AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets per-category channel counts for the child package and sums them into childChannelCount:
     * 10, 25 and 5 give 40. A success with a non-negative code continues to
     * packageOfferDetailsList and AllowPackSelectionDataTask, even with an empty list; an HTTP
     * error also continues. A negative code, an empty body or a network failure resets the package
     * spinner instead. mProgressDialog must exist before the call.
     */
    void getOptmizePack(NTOPacksRequest ntoPacksRequest, final ArrayList<InstPackageDetails> offerPackageListFull, final ArrayList<InstPackageDetails> offerPackageList, final int pos) {


        mProgressDialog.show();
        System.out.println("BroadcasterOptimizedPackRequest Request : " + ntoPacksRequest.toString());
        Call<GetChildChannelCount> callPostChildCount = apiInterface.getChannelCountForChildConnection(ntoPacksRequest);
        callPostChildCount.enqueue(new Callback<GetChildChannelCount>() {
            @Override
            public void onResponse(@NonNull Call<GetChildChannelCount> call, @NonNull Response<GetChildChannelCount> response) {

                if (response.isSuccessful()) {
                    GetChildChannelCount getChildChannelCount = response.body();
                    System.out.println("BroadcasterOptimizedPackRequest Resonse : " + String.valueOf(getChildChannelCount));
                    if (getChildChannelCount != null && getChildChannelCount.getResultCode() >= 0) {

                        // The sum restarts at 0 only when the server returns counts; an empty list
                        // keeps the previous sum.
                        if (getChildChannelCount.getResult()!=null && getChildChannelCount.getResult().size() > 0) {
                            childChannelCount=0;
                            List<GetChannelCountChildVcList> vcSdCateCodeWiseCount = new ArrayList<GetChannelCountChildVcList>();
                            vcSdCateCodeWiseCount.addAll(getChildChannelCount.getResult());
                            for (int i = 0; i < vcSdCateCodeWiseCount.size(); i++) {
                                childChannelCount += vcSdCateCodeWiseCount.get(i).getChannelCount();
                            }

                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();

                            packageOfferDetailsList(pos, offerPackageListFull, offerPackageList);

                            new AllowPackSelectionDataTask().execute();
                        }
                        else {
                            packageOfferDetailsList(pos, offerPackageListFull, offerPackageList);

                            new AllowPackSelectionDataTask().execute();

                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();

                            Toast.makeText(getContext(),getString(R.string.no_record_msg),Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Resetting to the empty row runs the package listener with position 0,
                        // which changes nothing else.
                        spnPackageDetails.setSelection(0);

                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();

                        Toast.makeText(getContext(),getString(R.string.no_record_msg),Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    packageOfferDetailsList(pos, offerPackageListFull, offerPackageList);

                    new AllowPackSelectionDataTask().execute();
                }
            }

            @Override
            public void onFailure(Call<GetChildChannelCount> call, Throwable t) {
                // A failed call never reaches packageOfferDetailsList, so the package fields keep
                // their old values until another package is picked.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                System.err.println("" + t.getLocalizedMessage());
                Toast.makeText(getContext(), R.string.no_response, Toast.LENGTH_SHORT).show();
                spnPackageDetails.setSelection(0);
            }
        });
    }

    /**
     * Unlike the activity's showAlert, pressing Ok here also resets the package spinner to its
     * empty row.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                spnPackageDetails.setSelection(0);
            }
        });

        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a second request for this package's scheme. It has an empty package list and this
     * zone, with area 2 for zones 16 to 19, 24 and 25, or 0 otherwise. It also creates a fresh
     * progress dialog. getOptmizePriceForToken sends requestModel, which holds the parent's
     * scheme, and then chains to getOptmizePack with this second request.
     */
    private void getNCFAmountNewUpdateForMultiConnectionForTokenBased(NTOPacksRequest requestModel, int offerDetailsBozID, ArrayList<InstPackageDetails> packageListFull, ArrayList<InstPackageDetails> packageList, int position) {

        ArrayList<Package> packages = new ArrayList<>();
        int areaID = 0;
        // The zone ID here is the language zone passed by the package listener.
        if (offerDetailsBozID == 16 || offerDetailsBozID == 17 || offerDetailsBozID == 18 ||
                offerDetailsBozID == 19 || offerDetailsBozID == 24 || offerDetailsBozID == 25) {
            areaID = 2;
        } else {
            areaID = 0;
        }

        NTOPacksRequest mGetBroadcasterOptimizedPackRequest = new NTOPacksRequest();
        mGetBroadcasterOptimizedPackRequest.setPackages(packages);

        mGetBroadcasterOptimizedPackRequest.setZoneId("" + offerDetailsBozID);
        mGetBroadcasterOptimizedPackRequest.setAreaID("" + areaID);
        mGetBroadcasterOptimizedPackRequest.setSmsID("0");

        mGetBroadcasterOptimizedPackRequest.setSchemeId("" + instPackageDetails.getSchemeCode());

        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        getOptmizePriceForToken(requestModel, mGetBroadcasterOptimizedPackRequest, packageListFull, packageList, position);
    }

    /**
     * Sums the channel counts of the parent's packs into parentChannalCountForToken: 60 and 40
     * give 100. Any successful HTTP response continues to getOptmizePack, even an empty or
     * negative result, and an empty list keeps the old sum. An HTTP error only shows a toast and
     * the chain stops. A network failure finishes the host activity.
     */
    void getOptmizePriceForToken(final NTOPacksRequest requestModel, final NTOPacksRequest mGetBroadcasterOptimizedPackRequest, final ArrayList<InstPackageDetails> packageListFull, final ArrayList<InstPackageDetails> packageList, final int position) {
        mProgressDialog.show();

        System.out.println("BroadcasterOptimizedPackRequest Request : " + requestModel.toString());
        apiInterface.getNTOPrice(requestModel).enqueue(new Callback<GetNTOUpdate>() {
            @Override
            public void onResponse(@NonNull Call<GetNTOUpdate> call, @NonNull Response<GetNTOUpdate> response) {
                if (response.isSuccessful()) {
                    GetNTOUpdate result = response.body();

                    System.out.println("BroadcasterOptimizedPackRequest Resonse : " + result);


                    if (result != null && result.getResultCode() >= 0) {
                        List<GetNTOUpdateResult> optimizedPackList = new ArrayList<>();
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            optimizedPackList.addAll(result.getResult());
                            parentChannalCountForToken = 0;
                            //for caluclation of channel count of parent
                            for (int i = 0; i < optimizedPackList.size(); i++)
                                parentChannalCountForToken = parentChannalCountForToken + optimizedPackList.get(i).getChannelCount();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    } else {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(getContext(), getString(R.string.no_record_msg), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog was dismissed above; getOptmizePack shows the same dialog object
                    // again for the second call.
                    getOptmizePack(mGetBroadcasterOptimizedPackRequest, packageListFull, packageList, position);
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.body() != null && response.body().getResultDesc() != null) {
                        Toast.makeText(getContext(), response.body().getResultDesc().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNTOUpdate> call, Throwable t) {
                System.err.println("" + t.getLocalizedMessage());
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                mBaseActivity.finish();
            }
        });

    }

    /**
     * Shows each package by its scheme name in black, in both the closed spinner and its
     * drop-down. NothingSelectedSpinnerAdapter wraps it, so its positions are list indices one
     * below the spinner's.
     */
    public class SpinAdapter extends ArrayAdapter<InstPackageDetails> {
        private Context context;
        // Items shown in the spinner
        private List<InstPackageDetails> values;

        public SpinAdapter(Context context, int textViewResourceId,
                           List<InstPackageDetails> values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        public int getCount() {
            return values.size();
        }

        public InstPackageDetails getItem(int position) {
            return values.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item ID is simply the list position.
            return position;
        }

        // View for the closed state of the spinner
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values.get(position).getSchemeName());

            return label;
        }

        // View for each entry of the drop-down list
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values.get(position).getSchemeName());

            return label;
        }
    }


    /**
     * Fetches the parent connection's add-ons by parent number and installation type; an error
     * closes the screen through showAlertFragmentPreviousScreen. A non-empty list is kept for the
     * next screen and shown as comma-joined names: "A", "B" and "C" give "A,B,C".
     */
    class AddOnParentDataTask extends AsyncTask<Void, Void, ArrayList<AddOnParent>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<AddOnParent> doInBackground(Void... voids) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                return mInstallationRequest.getParentAddon(mBaseActivity, mCustomerInfoItem.getParentNo(), mCustomerInfoItem.getInstallationType());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<AddOnParent> addonList) {
            if (isError) {
                showAlertFragmentPreviousScreen(errorStr);
            } else {
                if (addonList != null && addonList.size() > 0) {
                    mAddOnParentListList = null;
                    mAddOnParentListList = addonList;
                    parentAddOnLayout.setVisibility(View.VISIBLE);
                    txtParentAddOn.setVisibility(View.VISIBLE);

                    String addongString = "";

                    List<String> list = new ArrayList<>();
                    if (addonList != null && addonList.size() > 0) {
                        for (int i = 0; i < addonList.size(); i++) {
                            list.add("" + addonList.get(i).getAddonName());
                        }
                        addongString = TextUtils.join(",", list);
                    }

                    // An HD install on a non-HD parent (getIsParentHD() == 0) gets an extra
                    // lead-in line before the names.
                    if (mCustomerInfoItem.getIsParentHD() == 0 && mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD"))
                        txtParentAddOn.setText("You can change your packs and add-ons from above.:" + "\n\n" + addongString);
                    else
                        txtParentAddOn.setText("" + addongString);

                } else {
                    parentAddOnLayout.setVisibility(View.GONE);
                    txtParentAddOn.setVisibility(View.GONE);
                }
            }

            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the pack-selection rules for the current offer, scheme, zone, state, box type,
     * connection type, business operation and offer code. The payment area is disabled until the
     * task returns, and an error closes the screen.
     */
    class AllowPackSelectionDataTask extends
            AsyncTask<Void, Void, ArrayList<AllowPackSelection>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(layoutPaymentBox, false);
        }

        @Override
        protected ArrayList<AllowPackSelection> doInBackground(Void... voids) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // Box type code: SD is 1, SD+ is 2, HD is 3, anything else is 0.
                int installationTypeCode = mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD") ? 1 : (mCustomerInfoItem.getInstallationType()
                        .equalsIgnoreCase("SD+") ? 2 : (mCustomerInfoItem.getInstallationType()
                        .equalsIgnoreCase("HD") ? 3
                        : 0));

                return mInstallationRequest.getAllowPackSelection(mBaseActivity, selectedOfferId, SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), installationTypeCode, mCustomerInfoItem.getConnectionType(), bizOperationID, offerCode);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(
                ArrayList<AllowPackSelection> addonAddorList) {
            if (isError) {
                showAlertFragmentPreviousScreen(errorStr);
            } else {
                if (addonAddorList != null
                        && addonAddorList.size() > 0) {
                    // A null or empty result stores a new empty list, so this field never becomes
                    // null.
                    packSelectionDetailsList = addonAddorList;
                } else {
                    packSelectionDetailsList = new ArrayList<AllowPackSelection>();

                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
            mBaseActivity.enableDisableView(layoutPaymentBox, true);

        }
    }

    /**
     * params[0] holds the remarks and params[1] the HDMI value; both are kept for the dialog or
     * request after the lookup. A null result asks the user to try again.
     */
    class GetSimulcryptMsgInfoDataTask extends AsyncTask<String, Void, Simulcrypt> {
        private boolean isError;
        private String errorStr;
        private String remarks = "";
        private String madeStringForselectedAddons = "";

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Simulcrypt doInBackground(String... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();

            // This box code comes from getBoxType, not from the installation type the other tasks
            // use; SD, SD+ and HD map to 1, 2 and 3, anything else to 0.
            int boxTypeCode = mCustomerInfoItem.getBoxType().equalsIgnoreCase("SD") ? 1 : (mCustomerInfoItem.getBoxType()
                    .equalsIgnoreCase("SD+") ? 2 : (mCustomerInfoItem.getBoxType()
                    .equalsIgnoreCase("HD") ? 3
                    : 0));
            try {
                remarks = params[0];
                madeStringForselectedAddons = params[1];

                // The VC is sent empty for voucher boxes ("V") and as the item number otherwise.
                return mInstallationRequest.getSimulcryptInofMsg(LoginServices.getUserId(mBaseActivity), SchemeCode, selectedLangZoneId,
                        mGeoLocation.getStateNameRowId(), "" + selectedSchemeCode, mCustomerInfoItem.getParentOfferPackID(),
                        selectedOfferId, boxTypeCode, mGeoLocation.getPincode(), mCustomerInfoItem.getParentNo(), mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? ""
                                : mCustomerInfoItem.getItemNoValue());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Simulcrypt simulCryptMsgItem) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (simulCryptMsgItem != null) {
                    simulCryptMsgDialog(simulCryptMsgItem, remarks, madeStringForselectedAddons);
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
        }
    }

    /**
     * Carries the package list, scheme code and package index to GetEnableEPRPNP. Its background
     * step only creates an InstallationRequest and returns "1", so eprpnpFlag becomes "1" and
     * isError stays false.
     */
    class GetEnableEPRPNPDataTask extends
            AsyncTask<String, Void, String> {
        private boolean isError = false;
        private String errorStr;
        private int schemeid = 0;
        private ArrayList<InstPackageDetails> packageList;
        private int pos = 0;

        GetEnableEPRPNPDataTask(ArrayList<InstPackageDetails> list, int schemeCode, int postion) {
            schemeid = schemeCode;
            packageList = list;
            pos = postion;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            new InstallationRequest();
            return "1";
        }

        @Override
        protected void onPostExecute(String popupFlg) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                eprpnpFlag = popupFlg;

                GetEnableEPRPNP(packageList, schemeid, pos, popupFlg);
            }
        }

    }

    /**
     * Asks whether the current offer and package bind a free pack grid. A non-null result is kept
     * for the next screen and shows the free-pack checkbox and an info text; null hides them.
     */
    class BindFreeMeraApanPackGridDataTask extends AsyncTask<Void, Void, IsBindFreeMAP> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected IsBindFreeMAP doInBackground(Void... params) {

            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                String selectedLangList = freeRegionalPack.trim().split("\\|")[0];
                int installationtype = 1;

                // Installation type code: SD+ is 2, HD is 3, anything else stays 1.
                if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD+")) {
                    installationtype = 2;
                } else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD")) {
                    installationtype = 3;
                }

                IsBindFreeMAP mIsBindFreeMAP = new IsBindFreeMAP();
                mIsBindFreeMAP = mOfferRequest.getBindFreeMeraApanPackGrid(selectedOfferId, SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), bizOperationID, bookingType, installationtype, mCustomerInfoItem.getConnectionType(), "" + mCustomerInfoItem.getPinCode());
                return mIsBindFreeMAP;

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(IsBindFreeMAP result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);

            } else {
                try {

                    if (result != null) {
                        // The checkbox is made visible but its checked state is left as it was;
                        // bindDataForNextScreen reads both visibility and state.
                        mIsBindFreeMAP = result;

                        freeMapLayout.setVisibility(View.VISIBLE);
                        freeMapChk.setVisibility(View.VISIBLE);

                        freeMapInfoLayout.setVisibility(View.VISIBLE);
                        txtInfofree.setVisibility(View.VISIBLE);
                        // A maximum add-on count of 5 gives "Special offer 5 free SD/HD channels
                        // free for 2 months with activation. Details contact sales
                        // representative."
                        String inform = "Special offer " + mIsBindFreeMAP.getMaximumAddonCount() + " free SD/HD channels free for 2 months with activation. Details contact sales representative.";

                        txtInfofree.setText(inform);
                    } else {

                        freeMapLayout.setVisibility(View.GONE);
                        freeMapChk.setVisibility(View.GONE);

                        freeMapInfoLayout.setVisibility(View.GONE);
                        txtInfofree.setVisibility(View.GONE);

                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads the virtual pack's member packs; the constructor takes the virtual ID, the package
     * scheme code and the offer package ID. The first member's scheme ID replaces SchemeCode. The
     * task then runs the same regional, à la carte, button and info steps GetEnableEPRPNP runs for
     * ordinary codes, and also loads HD regional add-ons.
     */
    class GetAllVirtualPackListTask extends AsyncTask<Void, Void, ArrayList<VirtualPack>> {
        private boolean isError;
        private String errorStr;
        private int virtualid = 0;
        private int packschemecode = 0;
        private int offerPackId = 0;

        GetAllVirtualPackListTask(int value, int valuecode, int offer) {
            virtualid = value;
            packschemecode = valuecode;
            offerPackId = offer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VirtualPack> doInBackground(Void... param) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                ArrayList<VirtualPack> mVirtualList = null;

                mVirtualList = mOfferRequest.getAllVirtualPackList(LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), "" + virtualid, mCustomerInfoItem.getInstallationType(), offerPackId);

                return mVirtualList;
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<VirtualPack> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.size() > 0) {
                    mVirtualPackList = null;
                    mVirtualPackList = new ArrayList<VirtualPack>();
                    mVirtualPackList = result;
                    // From here on SchemeCode is the member's scheme, which the checks below and
                    // every later request use; virtualPackId still holds the virtual code.
                    SchemeCode = result.get(0).getSchemeID();
                    // Passes the virtual code as text; GetRegionalLanguagesTask parses it back and
                    // sets its advance flag to 1 when it is above 0.
                    new GetRegionalLanguagesTask().execute(virtualid + "");
                    if (Arrays.asList(Constant.assamMessage).contains(SchemeCode) && mGeoLocation.getStateNameRowId() == 43)
                        mBaseActivity.showAlert("Subscriber will get all Assamese channels free with this pack. T&C apply .");
                    if (selectedLangZoneId != 11 && SchemeCode != 602 && SchemeCode != 603 && SchemeCode != 604 && SchemeCode != 605 && SchemeCode != 608 && SchemeCode != 609 && SchemeCode != 610 && SchemeCode != 611 && SchemeCode != 612 && SchemeCode != 613 && SchemeCode != 614 && SchemeCode != 615 && SchemeCode != 616) {
                        if (freeRegionalPack.equalsIgnoreCase("") && reqRegionalCount <= 0) {
                            freeRegionalPack = "";
                            reqRegionalCount = 0;
                            rgnlAddonLayout.setVisibility(View.GONE);
                        } else {
                            selectedPackageSchemeID = packschemecode;
                            selectedPackageSchemeCode = offerPackId;
                            rgnlAddonLayout.setVisibility(View.VISIBLE);
                            if (mBaseActivity.checkInternet())
                                new GetRegionalCountDataTask().execute(selectedLangZoneId, mGeoLocation.getStateNameRowId(), SchemeCode, selectedSchemeCode, reqRegionalCount);
                            else {
                                mBaseActivity.showAlert("No Internet Connection");
                            }
                        }
                    } else {
                        freeRegionalPack = "";
                        if (!(SchemeCode == 719 || SchemeCode == 744 || SchemeCode == 745 || SchemeCode == 746 || SchemeCode == 747 || SchemeCode == 749))
                            reqRegionalCount = 0;
                    }

                    if (SchemeCode == 949) {
                        new SDRegionalAlacarteListDataTask().execute();
                    }

                    if (isAllowEPRPNP == 1) {
                        btnSave.setText("Next");
                    } else {
                        btnSave.setText("Save");
                    }

                    new GetInfoMessageListDataTask().execute();
                } else
                    mBaseActivity.showAlert("Details not available.");
            }
        }
    }

    /**
     * Loads info messages for the current selection. The user ID fills both of the first two
     * parameters, and the pin code must parse as an integer or the error alert shows. The last
     * item named "normal", in any case, supplies the text; an empty text hides the row.
     */
    class GetInfoMessageListDataTask extends AsyncTask<String, Void, ArrayList<CommonItem>> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CommonItem> doInBackground(String... params) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD")) {
                    BoxType = 1;
                } else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD+")) {
                    BoxType = 2;
                } else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD")) {
                    BoxType = 3;
                }
                // BoxType is written here on the worker thread; installation types other than SD,
                // SD+ and HD keep the last value.
                return mOfferRequest.getInfoMessageList(LoginServices.getUserId(mBaseActivity), LoginServices.getUserId(mBaseActivity), selectedOfferId, selectedLangZoneId, mGeoLocation.getStateNameRowId(), Integer.parseInt(mCustomerInfoItem.getPinCode()), SchemeCode, BoxType, selectedSchemeCode, mCustomerInfoItem.getParentOfferPackID(), mCustomerInfoItem.getConnectionType());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<CommonItem> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                if (result != null && result.size() > 0) {

                    String mInfoMessage = "";
                    // The loop does not stop at the first match, so a later "normal" item
                    // overrides an earlier one.
                    for (int i = 0; i < result.size(); i++) {

                        if (result.get(i).getItemName().equalsIgnoreCase("normal")) {
                            mInfoMessage = result.get(i).getName();
                        }
                    }

                    if (!mInfoMessage.trim().equalsIgnoreCase("")) {

                        instInfoMsgRow.setVisibility(View.VISIBLE);
                        textinstInfoMsg.setText("" + mInfoMessage);
                    } else {

                        instInfoMsgRow.setVisibility(View.GONE);
                        textinstInfoMsg.setText("");
                    }

                }
            }
            instPackageDetails.getSchemeCode();

        }
    }

    /**
     * Gets the EMI kitty amount for the chosen offer package; the first row's amount, cast to
     * float, replaces reqAmount. An empty result asks the user to try again and leaves reqAmount
     * unchanged.
     */
    class SwapOfferPAckageIDKittyEMIDataTask extends AsyncTask<Void, Void, ArrayList<KittyEMI>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<KittyEMI> doInBackground(Void... params) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                return mOfferRequest.swapOfferPAckageIDKittyEMI(selectedSchemeCode);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<KittyEMI> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.size() > 0)
                    reqAmount = (float) result.get(0).getSwapReqKittyAmount();
                else
                    mBaseActivity.showAlert("Please try again.");
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the values the FTA click stored, namely state, pin code, box type, source "M" and
     * module "NS", plus the current offer, zone and scheme; the execute parameters are ignored. A
     * result with packs fills the spinner; otherwise the user is asked to try again.
     */
    class GetNonStopPackListDataTask extends AsyncTask<Integer, Void, NonStopPackListResult> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected NonStopPackListResult doInBackground(Integer... params) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                int offerId = selectedOfferId;
                int languageId = selectedLangZoneId;
                int stateId = StateId;
                int schemeCode = SchemeCode;
                int boxType = BoxType;
                int packageSchemeCode = selectedSchemeCode;
                String pincode = PinCode;
                String sourceName = SourceName;
                String moduleType = ModuleType;

                return mOfferRequest.getNonStopPkgList(offerId, languageId, stateId, schemeCode, boxType, packageSchemeCode, pincode, sourceName, moduleType);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(NonStopPackListResult result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.getBONonStopPackage().size() > 0) {
                    displayNonStopPkgListUI(result);
                } else
                    mBaseActivity.showAlert("Please try again.");
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }
	/**
	 * param[0] is the virtual pack code. For connection type 29 the parent number is sent as VC.
	 * Errors close the screen. HD regional add-ons fill hdAddOnsSpinner behind an empty row; no HD
	 * add-ons hide its table.
	 */
	class GetRegionalLanguagesTask extends AsyncTask<String, Void, GetRegionalLanguages> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected GetRegionalLanguages doInBackground(String... param) {
			GetRegionalLanguages mGetRegionalLanguages = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				int stbType = (mCustomerInfoItem.getInstallationType()
						.equalsIgnoreCase("SD")) ? 1 : (mCustomerInfoItem
						.getInstallationType().equalsIgnoreCase("SD+")) ? 2
						: (mCustomerInfoItem.getInstallationType()
								.equalsIgnoreCase("HD")) ? 3 : 0;
				int virtualPackageCode = 0;
				try {
					// A missing or non-numeric code becomes 0, which also sets the advance flag to
					// 0.
					virtualPackageCode = Integer.parseInt(param[0]);
				} catch (Exception e) {
				}
				int reqIntAdv = (virtualPackageCode > 0) ? 1 : 0;
				String VCNO = (mCustomerInfoItem.getConnectionType() == 29) ? mCustomerInfoItem
						.getParentNo() : "";
				mGetRegionalLanguages = mInstallationRequest.GetRegionalLanguagesList(selectedOfferId, SchemeCode, selectedLangZoneId, 
						mGeoLocation.getStateNameRowId(),mCustomerInfoItem.getPinCode(), selectedSchemeCode, stbType, virtualPackageCode, reqIntAdv,VCNO);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return mGetRegionalLanguages;

		}

		@Override
		protected void onPostExecute(final GetRegionalLanguages getRegionalLanguages) {
			if (isError) {
				showAlertFragmentPreviousScreen(errorStr);
			} else {
				if (getRegionalLanguages != null) {
					textViewhdaddonsonebyone.setText("");
					textViewhdaddonsonebyone.setVisibility(View.GONE);
					// The label under the spinner is cleared and hidden before the new list
					// arrives.
					if (getRegionalLanguages.getHdRegionalList().size() > 0) {
						hdAddonTableview.setVisibility(View.VISIBLE);
						final ArrayList<OfferPackageDetail> offerpackageList = new ArrayList<>();
						for (int i = 0; i < getRegionalLanguages.getHdRegionalList().size(); i++) {
							offerpackageList.add(getRegionalLanguages.getHdRegionalList().get(i));
						}

						final ArrayAdapter<OfferPackageDetail> adapter = new ArrayAdapter<OfferPackageDetail>(mBaseActivity,
								R.layout.custom_spinner_item_bold, offerpackageList);
						adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
						hdAddOnsSpinner.setPrompt("Select HD Add Ons");
						hdAddOnsSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
								R.layout.nothingselected, mBaseActivity));

						hdAddOnsSpinner.setEnabled(true);
						// spinner position 0 is the "nothing selected" row, so list index j maps to j + 1
						for (int j = 0; j < offerpackageList.size(); j++) {
							// The first item that is mandatory or auto-selected is preselected at
							// j + 1. A mandatory item also locks the spinner, so the user cannot
							// change it.
							if (offerpackageList.get(j).getIsMandatoryFlag() == 1) {// 1 = mandatory
								hdAddOnsSpinner.setSelection(j + 1);
								hdAddOnsSpinner.setEnabled(false);
								break;
							} else if (offerpackageList.get(j).getIsAutoSelected() == 1 && offerpackageList.get(j).getIsMandatoryFlag() ==0) {
								hdAddOnsSpinner.setSelection(j + 1);
								break;
							}
						}

						hdAddOnsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long id) {
								// Stores the add-on's name, ID, required regional count and price;
								// the price is cast to int, so 149.5 becomes 149. The label is
								// hidden in every branch, and a message is written to it only for
								// positions above 1.
								if (pos > 0) {
									hdAddOnName = offerpackageList.get(pos - 1).getOfferPackageName();
									selectedHdReginoalAddonId = offerpackageList.get(pos - 1).getOfferPackageDetailId();
									mandatecountforHdAddOns = offerpackageList.get(pos - 1).getRegionalCount();
									selectedHdReginoalAddonPrice = (int) offerpackageList.get(pos - 1).getPrice();
									if (hdAddonTableview.getVisibility() == View.VISIBLE && (!offerpackageList.get(pos - 1).getHdAddOnMsg().trim().equalsIgnoreCase(""))) {
										if (pos > 1) {
											textViewhdaddonsonebyone.setVisibility(View.GONE);
											textViewhdaddonsonebyone.setText(""+ offerpackageList.get(pos - 1).getHdAddOnMsg());
										} else {
											textViewhdaddonsonebyone.setText("");
											textViewhdaddonsonebyone.setVisibility(View.GONE);
										}
									} else {
										textViewhdaddonsonebyone.setText("");
										textViewhdaddonsonebyone.setVisibility(View.GONE);
									}
								}
							}
							@Override
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});


					} else {
						hdAddonTableview.setVisibility(View.GONE);
					}
				} else {
					mBaseActivity.showAlert("No offer available");
				}


			}
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads paid à la carte packs and keeps only those of type "RP", shown as a multiple-choice
	 * list that save later reads. It declares its own loadProgressBarBox, found from the same view
	 * ID, which hides the field of the same name. A spinner dialog shows while it runs.
	 */
	class SDRegionalAlacarteListDataTask extends
			AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError = false;
		private String errorStr;
		private LinearLayout loadProgressBarBox;
		ProgressDialog progressDoalog = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox = (LinearLayout) mView
					.findViewById(R.id.loadProgressBarBox);

			loadProgressBarBox.setVisibility(View.VISIBLE);

			progressDoalog = new ProgressDialog(getContext());
			progressDoalog.setMessage("BST Combo loading....");
			progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDoalog.show();
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(
				String... params) {
			ArrayList<OfferPackageDetail> aLadlist;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				ArrayList<OfferPackageDetail> AlacartePackageList = new ArrayList<>();
				// Free regional IDs are the part of freeRegionalPack before the first "|". For
				// virtual packs the codes of "RP" members are appended: "12" with codes 34 and 56
				// gives "12,34,56". An empty free pack gives ",34,56".
				String[] freeRegionalArray = freeRegionalPack.trim().split("\\|");
				String freeRegionalPackIds = freeRegionalArray[0];
				int advtpflag = (mCustomerInfoItem.getInstallationType()
						.equalsIgnoreCase("HD")) ? 1 : 0;

				int reqIntAdv = 0;
				if (virtualPackId > 0) {
					reqIntAdv = 1;
					if(mVirtualPackList != null && mVirtualPackList.size() > 0){
						ArrayList<String> regionalList = new ArrayList<String>();
						for(int i=0; i < mVirtualPackList.size(); i++){
							if(mVirtualPackList.get(i).getType().equalsIgnoreCase("RP")){
								regionalList.add(""+mVirtualPackList.get(i).getPackageCode());
							}
						}
						
						freeRegionalPackIds = freeRegionalPackIds+","+TextUtils.join(",", regionalList);
					}
				}

				// For the listed schemes on connection type 29 with a VC parent ("V"), the parent
				// number is sent. A matching parent hardware type uses the renewal-matrix list;
				// otherwise the VC-number list is used. Other cases use the general list with the
				// virtual, offer and package details.
				if ((SchemeCode == 531 || SchemeCode == 555 || SchemeCode == 507 || SchemeCode == 586 || SchemeCode == 587 || SchemeCode == 588
						|| SchemeCode == 589 || SchemeCode == 590 || SchemeCode == 597 || SchemeCode == 598 || SchemeCode == 599 || SchemeCode == 600
						|| SchemeCode == 601 || SchemeCode == 602 || SchemeCode == 603 || SchemeCode == 604 || SchemeCode == 605)
						&& mCustomerInfoItem.getConnectionType() == 29
						&& mCustomerInfoItem.getParentType().equalsIgnoreCase("V")) {
					
					if(mCustomerInfoItem.getParentHWType().equalsIgnoreCase(mCustomerInfoItem.getBoxType())){
						AlacartePackageList = mInstallationRequest.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(selectedLangZoneId, SchemeCode,
								advtpflag,0,0,freeRegionalPackIds,mCustomerInfoItem.getParentNo(),mGeoLocation.getStateNameRowId());
					}else{
						AlacartePackageList = mInstallationRequest.getPaidAlaCartePackageListInstallationWithVCNo(
								SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, 
								freeRegionalPackIds, mCustomerInfoItem.getParentNo());
					}
					
				} else {
					AlacartePackageList = mInstallationRequest.getPaidAlaCartePackageListInstallation(
							SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, 
							freeRegionalPackIds, advtpflag,virtualPackId,reqIntAdv, ""+ selectedSchemeCode , offerCode, 
							instPackageDetails.getTOC());
				}


				// Only "RP" items are kept, after trimming and ignoring case. Any of them allowing
				// SD regional sets allowNorthReagnal to 1.
				aLadlist = new ArrayList<OfferPackageDetail>();
				for (int i = 0; i < AlacartePackageList.size(); i++) {
					if ((AlacartePackageList.get(i).getAlaCarteType().trim()
							.equalsIgnoreCase("RP"))) {
						aLadlist.add(AlacartePackageList.get(i));
						if(AlacartePackageList.get(i).getAllowSDRegional()==1){
							allowNorthReagnal = 1;
						}

					}
				}

			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
				aLadlist = null;
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				aLadlist = null;
			}
			return aLadlist;

		}

		@Override
		protected void onPostExecute(final ArrayList<OfferPackageDetail> freeMonthAlacartePackageList) {
			if(progressDoalog!=null) {
				if (progressDoalog.isShowing()) {
					progressDoalog.dismiss();
				}
			}
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				try {
					if (freeMonthAlacartePackageList != null
							&& freeMonthAlacartePackageList.size() > 0) {
						// The count check and the zone-11 check only set an interim visibility and
						// may reset allowNorthReagnal. A non-empty list always ends with the table
						// shown and a new adapter.
						int count=0;
						if(freeRegionalPack.equalsIgnoreCase("") &&
								((spnRgnlCount.getSelectedItem()!=null && !spnRgnlCount.getSelectedItem().toString().equalsIgnoreCase("1"))
										||reqRegionalCount>1
										||
										SchemeCode==686
										|| SchemeCode==687
										|| SchemeCode==688
										|| SchemeCode==696
										|| SchemeCode==719
										|| SchemeCode==744
										|| SchemeCode==747
										|| SchemeCode==745
										|| SchemeCode==746
										|| SchemeCode==749))
						{
							count = 1;
						}
						if(count==1){
							sdAddonTableview.setVisibility(View.VISIBLE);
						} else{
							if(selectedLangZoneId==11 && freeMonthAlacartePackageList.size()>0 && SchemeCode!=837 && SchemeCode!=838 && allowNorthReagnal==1 ){
								allowNorthReagnal=0;
								sdAddonTableview.setVisibility(View.VISIBLE);
							}
							else
								sdAddonTableview.setVisibility(View.GONE);
						}

						if (freeMonthAlacartePackageList.size() > 0) {
							sdAddonTableview.setVisibility(View.VISIBLE);
							instSdRegionalLanguagesAdapter = new InstSDRegionalLanguagesAdapter(
									mBaseActivity,
									freeMonthAlacartePackageList);
							sdAddOnsListview
									.setAdapter(instSdRegionalLanguagesAdapter);
						}else{
							sdAddonTableview.setVisibility(View.GONE);
						}

					}else{
						sdAddonTableview.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			loadProgressBarBox.setVisibility(View.GONE);

		}
	}


    /**
     * Parameters are zone, state, scheme code, offer package ID and required regional count, plus
     * the installation type. A non-empty result fills the count spinner through ddlRgnlCountList;
     * an empty one asks the user to try again.
     */
    class GetRegionalCountDataTask extends
            AsyncTask<Integer, Void, ArrayList<CommonItem>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CommonItem> doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                return mInstallationRequest.getRegionalCountList(mCustomerInfoItem.getInstallationType(), params[0], params[1], params[2], params[3], params[4]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<CommonItem> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.size() > 0) {
                    ddlRgnlCountList(result);
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }


    /**
     * Parameters are the package scheme ID, the chosen regional count and the package's offer
     * package ID. The reply replaces SchemeCode and selectedSchemeCode, which later requests and
     * the next screen use.
     */
    class GetSchemeIDDataTask extends AsyncTask<Integer, Void, PackageSwap> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            PackageSwap mPackageSwap = new PackageSwap();
            try {
                return mInstallationRequest.getSchemeID(params[0], params[1], params[2]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PackageSwap result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null) {
                    // Scheme 949 loads the SD regional à la carte list, as GetEnableEPRPNP does
                    // for the same code.
                    SchemeCode = result.getReturnschemeCode();
                    selectedSchemeCode = result.getReturnOfferPackageID();
                    if (SchemeCode == 949) {
                        new SDRegionalAlacarteListDataTask().execute();
                    }
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }

    /**
     * Loads offers for the customer, box and parent details. An error closes the screen, and a
     * null result only alerts. With ODU checked, only offers with a positive IDU status are kept,
     * shown under their IDU names; without ODU all offers pass and the ODU discount resets to 0.
     */
    class GetAllOfferDetailsDataTask extends
            AsyncTask<Void, Void, ArrayList<OffersDetails>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OffersDetails> doInBackground(Void... paramsVoid) {
            int switchApp;
            InstallationRequest mInstallationRequest = new InstallationRequest();
            String userType = LoginServices.getUserType(mBaseActivity);
            // User type "ADL", in any case, forces switchApp 1; other users take the value from
            // ApplicationProperties.
            if (userType != null && userType.equalsIgnoreCase("ADL")) {
                switchApp = 1;
            } else {
                switchApp = ApplicationProperties.getInstance().SWITCH_APP;
            }

            try {
                return mInstallationRequest.getAllOffersDetails(mBaseActivity,
                        mGeoLocation,
                        mCustomerInfoItem.getConnectionType(),
                        mCustomerInfoItem.getBoxType(),
                        mCustomerInfoItem.getStbNo(),
                        mCustomerInfoItem.getVoucherPinCode(),
                        mCustomerInfoItem.getItemNoValue(),
                        mCustomerInfoItem.getParentType(),
                        mCustomerInfoItem.getParentNo(),
                        mCustomerInfoItem.getParentOfferPackID(),
                        mCustomerInfoItem.getInstallationType(),
                        mCustomerInfoItem.getPromoterID(), switchApp);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<OffersDetails> result) {
            if (isError) {
                showAlertFragmentPreviousScreen(errorStr);

            } else {
                if (result != null) {
                    // The server list is copied and then emptied, so it can be refilled with the
                    // offers that pass the filter.
                    ArrayList<OffersDetails> resultPlainList = new ArrayList<OffersDetails>();
                    resultPlainList.addAll(result);
                    result.clear();
                    if (checkbox_idu.isChecked()) {

                        // With IDU checked, keep only the IDU offers and show their IDU names
                        for (int i = 0; i < resultPlainList.size(); i++) {

                            // Each offer's description is replaced by its IDU name before
                            // filtering, so the spinner shows IDU names.
                            resultPlainList.get(i).setOfferDesc(resultPlainList.get(i).getIDUOfferName());
                            int isIduOfferApplied = UserValidation.validateResponseAndCheckEmptyForInt(resultPlainList.get(i).getIsIDUOffer());
                            // Any offer with a positive IDU status is kept whether
                            // isIDUOfferSelected is "0", "1" or "2". A status that is empty or not
                            // positive drops it.
                            if (isIduOfferApplied > 0 && Integer.parseInt(isIDUOfferSelected) == 0) {
                                result.add(resultPlainList.get(i));
                            } else if ((isIduOfferApplied > 0 && Integer.parseInt(isIDUOfferSelected) == 1) || (isIduOfferApplied > 0 && Integer.parseInt(isIDUOfferSelected) == 2))
                                result.add(resultPlainList.get(i));
                        }
                    } else {
                        idUOfferDiscount = 0;
                        result.addAll(resultPlainList);
                    }

                    if (result.size() > 0) {
                        if (checkbox_idu.isChecked()) {
                            // The ODU box text comes from the first kept offer.
                            checkbox_idu.setText(result.get(0).getChkIDUText());
                        }
                    }
                    offerDetailsDisplay(result);
                } else {
                    mBaseActivity.showAlert("No offer available");
                }

            }
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up the partner device from one number: pass a VC with an empty STB, or an STB with an
     * empty VC. A valid reply fills the other field and greys and locks both. An empty reply or
     * "anyType{}" alerts and clears and reopens both fields. When both numbers are given, nothing
     * is filled.
     */
    class ValidateSTbVcDataTask extends AsyncTask<Void, Void, String> {
        private boolean isError;
        private String errorStr, VcNo, StbNO;

        public ValidateSTbVcDataTask(String VcNo, String StbNO) {
            this.VcNo = VcNo;
            this.StbNO = StbNO;
        }

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                return mInstallationRequest.getDetailsVCOrStb(VcNo, StbNO);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Set before the result is checked, so the flag is true after every lookup, including
            // failures.
            isEditAllow = true;
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.length() > 0
                        && !result.equalsIgnoreCase("anyType{}")) {
                    if (VcNo.trim().isEmpty()) {
                        search_by_vc.setText(result);
                        search_by_vc.setEnabled(false);
                        search_by_stb.setBackgroundColor(Color.GRAY);
                        search_by_vc.setBackgroundColor(Color.GRAY);

                        search_by_stb.setText(StbNO);
                        search_by_stb.setEnabled(false);

                    } else if (StbNO.trim().isEmpty()) {

                        search_by_stb.setText(result);
                        search_by_stb.setBackgroundColor(Color.GRAY);
                        search_by_vc.setBackgroundColor(Color.GRAY);
                        search_by_vc.setText(VcNo);
                        search_by_vc.setEnabled(false);
                        search_by_stb.setEnabled(false);
                    }
                } else {
                    // Clearing both fields runs their text watchers, which enable both fields
                    // again.
                    mBaseActivity.showAlert("Invalid STB / VC.");
                    search_by_vc.setText("");
                    search_by_stb.setText("");
                    search_by_vc.setEnabled(true);
                    search_by_stb.setEnabled(true);
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * params: 0 remarks, 1 EMI flag, 2 non-stop scheme ID, 3 non-stop price, 4 HDMI value, 5
     * alignment flag; 1 to 3 must parse as ints. The payment area is disabled while the task runs.
     * A non-null reply is shown and the back stack is popped to "FragmentStockType"; null asks the
     * user to try again.
     */
    class InsertInstallationRequestDataTask extends
            AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(layoutPaymentBox, false);
        }

        @Override
        protected String doInBackground(String... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // voucherFlag is recomputed here on the worker thread, from the same box type rule
                // as bindDataForNextScreen.
                if (mCustomerInfoItem.getBoxType().equalsIgnoreCase("V")) {
                    voucherFlag = "1";
                } else {
                    voucherFlag = "0";
                }

                float requestAmount = reqAmount;
                if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                    // Adds the HD cable price, cut to a whole number, to the amount sent only, so
                    // a later submit does not add it again. For example, 500 plus 149.75 gives
                    // 649. This is skipped when no cable is set or the skip flag is non-zero.
                    requestAmount = reqAmount + (int) hdMIPrice;
                }
                // Entity ID comes from the "SecondaryAllow" preferences, defaulting to "0". A
                // non-numeric stored value throws and ends in the error alert.
                int entityId = Integer.parseInt(mBaseActivity.getSharedPreferences("SecondaryAllow", Activity.MODE_PRIVATE).getString("EntityId", "0"));
                return mInstallationRequest.insertInstallationRequest(
                        mBaseActivity,
                        mCustomerInfoItem.getConnectionType() + "",
                        voucherFlag,
                        mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? mCustomerInfoItem
                                .getItemNoValue()
                                : "",
                        mCustomerInfoItem.getVoucherPinCode(),
                        mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? ""
                                : mCustomerInfoItem.getItemNoValue(),
                        mCustomerInfoItem.getStbNo(),
                        mCustomerInfoItem.getInstallationType(),
                        mCustomerInfoItem.getParentType(),
                        mCustomerInfoItem.getParentNo(),
                        mCustomerInfoItem.getSpokenWith(),
                        mCustomerInfoItem.getCustName(),
                        mCustomerInfoItem.getMobileNo(),
                        mCustomerInfoItem.getAltMNo(),
                        mCustomerInfoItem.getOfficeNo(), mGeoLocation
                                .getCityNameRowId()
                                + "",
                        mCustomerInfoItem.getPinCode(),
                        mCustomerInfoItem.getHouseNo(),
                        mCustomerInfoItem.getLocality(),
                        selectedSchemeCode + "",
                        mCustomerInfoItem.getParentOfferPackID(),
                        selectedAddMore + "",
                        mCustomerInfoItem.getIsODU(), params[0],
                        mCustomerInfoItem.getPromoterID(), ewcAmount,
                        requestAmount, kittyAmount, params[4],
                        Integer.parseInt(params[1]), 0,
                        mCustomerInfoItem.getLocalityId(),
                        Integer.parseInt(params[2]),
                        Integer.parseInt(params[3]),
                        selectedLangZoneId, selectedAdvPackId,
                        selectedAdvAddOnPackId, offerCategory,
                        "",
                        nonStopKittyPrice, payTermId, payTermName, params[5],
                        mCustomerInfoItem.getLandmark(),
                        entityId,
                        "",
                        "",
                        selectedOfferId,
                        SchemeCode, SchemeDesc);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // The server reply text is shown as is; any non-null reply counts as saved.
                if (result != null) {
                    mBaseActivity.showAlert(result);
                    // 1 = pop inclusive of "FragmentStockType"
                    mBaseActivity.getSupportFragmentManager().popBackStack(
                            "FragmentStockType",
                            1);
                } else {
                    mBaseActivity
                            .showAlert("Installation request has not saved.Please try again.");
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
            mBaseActivity.enableDisableView(layoutPaymentBox, true);
        }

    }

    /**
     * Loads the footer tax label for the state. The item name becomes taxMessage, the item ID the
     * display flag and the tax percent taxPercent; both of the first two go to the next screen. An
     * error alerts, and null keeps the defaults: an empty message and flag 0.
     */
    class GetLabelTextTask extends AsyncTask<Void, Void, CommonItem> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected CommonItem doInBackground(Void... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();

            try {
                CommonItem obj = new CommonItem();
                // Fixed arguments select the "PageMobileTrade" page's "FOOTER" text; only the
                // state row ID varies.
                return mInstallationRequest.getTaxLabelMsg(0, 0, "PageMobileTrade", "FOOTER", 0, mGeoLocation.getStateNameRowId());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }

        }

        @Override
        protected void onPostExecute(CommonItem result) {

            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {
                if (result != null) {
                    // Written on the main thread after the load; a save before this returns sends
                    // the defaults.
                    taxMessage = result.getItemName();
                    isTAXDisplayFlag = result.getItemID();
                    taxPercent = result.getTaxPercent();
                }
            }
        }

    }
}
