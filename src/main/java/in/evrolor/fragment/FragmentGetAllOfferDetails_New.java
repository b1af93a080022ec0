package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * Installation offer details screen. Its views and the user's selections are kept in fields, so
 * they live as long as the fragment instance, not just its view.
 */
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {
    private CheckBox checkbox_NoinstByComp, chkFTA, chkEMI,
            checkbox_idu, checkbox_migrade, checkbox_mirror_sd, checkbox_mirror_hd, checkbox_make_own_pack;


    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static TextView textViewhdaddonsonebyone, textViewsdaddonsonebyone;

    private Button btnCancel, btnSave, btnReset;

    private ImageView reset;

    private TextView odulbl, textinstInfoMsg, instByComplbl, txtInfofree, txtParentAddOn;

    private CustomerInfoItem mCustomerInfoItem;
    private GeoLocation mGeoLocation;

    private Spinner hdAddOnsSpinner, spnPackageDetails, spnLanguageZone;

    private LinearLayout layoutPaymentBox, loadProgressBarBox, ll_mirror_sd, ll_mirror_hd, ll_copy_parent, ll_make_own_pack;

    ProgressDialog mProgressDialog;

    ApiInterface apiInterface;

    /**
     * Null until package details are assigned; readers must check for null first.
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
    private float reqAmount;

    private float reqAmountPrevious;
    private float ewcAmount;
    private int selectedOfferId;
    private int selectedLangZoneId;

    int selectedHdReginoalAddonId = 0;

    ArrayList<VirtualPack> mVirtualPackList = null;

    String bookingType = "";

    ArrayList<AllowPackSelection> packSelectionDetailsList = new ArrayList<>();


    private int selectedAddMore;
    float kittyreuired = 0;
    int childChannelCount = 0;
    int parentSelection = 0;

    private String ModuleType;


    private String PinCode;
    private String voucherFlag = "";
    private int selectedAddOnSchemeID = 0, parentChannalCountForToken = 0;
    private int SchemeCode = 0;
    private String SchemeDesc = "";
    private String SourceName;
    private int reqRegionalCount = 0;

    private String freeRegionalPack = "";

    /**
     * All of these ids, flags and prices start at 0 and stay 0 until a selection sets them.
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
    private int mandatecountforHdAddOns = 0;
    private InstSDRegionalLanguagesAdapter instSdRegionalLanguagesAdapter = null;
    private int selectedHdReginoalAddonPrice = 0;
    private String offerCode = "";
    private String selectedOfferIduStatus = "0";
    private boolean selectedOfferIduStatusSecondCheck = false;
    private int iSInstlByCustAmount = 0, allowNorthReagnal = 0;
    private int selectedNonPkgSchemaId = 0;
    private int nonStopKittyPrice = 0;
    private int isBareBoxOffer = 0;
    private double activationChargeNet = 0, subscriptionChargeNet = 0;
    private String hdAddOnName = "";


    private int virtualPackId = 0;

    private IsBindFreeMAP mIsBindFreeMAP = null;

    private int freeMapVisibiityFlag = 1;

    private boolean isCopyParent = false, isMirrorSD = false, isMirrorHD = false, isOwnPack = false;
    private String eprpnpFlag = "0";
    private String hdMICable = "";

    private double hdMIPrice = 0;

    private int hdMISkipFlag = 0;

    private int isAllowEPRPNP = 1;
    private String isIDUOfferSelected = "0";
    private String box_type_flag = "";

    private int idUOfferDiscount = 0;

    private ArrayList<AddOnParent> mAddOnParentListList = null;
    private int allowAddonOnChild = 0;

    private boolean isInstByCompSelected = false;

    private int offerIndex = 0;
    /**
     * Editing starts allowed; the field has to be set to false explicitly to lock the screen.
     */
    private boolean isEditAllow = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException at attach time if the host is not a
        // BaseDashboardActivity. onAttach always runs before onResume, so mBaseActivity is set by
        // the time onResume uses it.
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
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_inst_offerdetails, container, false);
            // initControl runs only on the first inflation. Later calls return the same view, so
            // controls and their listeners are not built twice and keep what the user entered.
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored after another screen changes the
        // toolbar.
        mBaseActivity.setToolbarContent("Installation");
    }

}
