/*
 * Runs the dealer dashboard. A VC number or registered mobile number typed into the search box is
 * resolved by AsyncTask inner classes into a Subscriber. Its summary is shown, then checked for
 * free add-on eligibility and, in mode 1, for its existing à la carte list. A recharge goes
 * through submit, showPayForm, GetEnrollConfirmationMessageDataTask, InstantRechargeDataTask and
 * GetAccountBalanceTask, and the last of these shows the result with the refreshed balance. The
 * tasks hand work on through shared fields such as mSubscriber, dialog, loadProgressBarBox,
 * ticketNoResult and currentbalancesyncflagInstRech. Other buttons swap in other fragments, and a
 * slider shows banner images.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.component.CachePageAdapter;
import in.evrolor.component.EasyPayDialog;
import in.evrolor.component.ExistingAlacarteAdapter;
import in.evrolor.component.ImageViewPagerAdapter;
import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.dbhelper.LCNDbHelper;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.ConfirmationMessage;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.EntityRegistrationDetails;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.MsgList;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.SliderImge_ORM;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.notification.NotificationCounterListner;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.ListUtility;
import in.evrolor.utility.UserValidation;
import in.evrolor.utility.Utilities;
import in.evrolor.VirtualPack.Activity.VirtualPackListActivity;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment shown as the dashboard body. It is its own click handler for the dashboard buttons and
 * toolbar items, and it implements NotificationCounterListner only to log the unread count. Views
 * are bound by init or initFOS depending on entityType. Most state lives in the fields below
 * because AsyncTask inner classes read and write them after the user has moved on.
 */
public class BaseDashBoardFragment extends Fragment implements View.OnClickListener, NotificationCounterListner {

    private ImageViewPagerAdapter _adapter;
    private AlertDialog dialog;
    /**
     * Last pin code lookup reply, split on commas by GetDetailByPincode. Entries 0 and 1 are sent
     * with the address form, so a successful lookup must come before submit.
     */
    private String[] Result;
    /**
     * Address submission reply split on commas. An index 1 equal to "Success" (any case) closes
     * the address dialog.
     */
    private String[] submitResult;
    /**
     * Fallback slider content. setUpGallery fills it with one bundled image, and SliderImageTask
     * reuses it when the banner download fails.
     */
    ArrayList<BitmapClass> imagelist = new ArrayList<BitmapClass>();
    private RelativeLayout imageGallery;
    private AutoScrollViewPager _mViewPager;
    private ImageView bannerImage;
    private TextView subs_name, vcNo, recharge_price, switchoffDate, stbNoTxt, smsIDTxt;
    private TextView statusTxt, vcNoTxt, nameTxt, mobileNoTxt, cityTxt, stateTxt, nextRechargeTxt;
    private TextView dealerIdTxt, lastRechargeTxt, childConnTxt, distributorIdTxt, aquisitionExpDateTxt;
    private TextView activatedOnTxt, languageZoneTxt, txv_pck_price_value;
    private EditText vcNoETxt, amount;
    private EditText mEdittext_PhoneNumber, mEdittext_AlterNativePhoneNumber, Edittext_HouseNumber, mEdittext_Area, mEdittext_Landmark, mEdittext_City, mEdittext_PinCode, mEdittext_State;
    private Button specialOffers, submit, customerdetails, installationsRequest, refresh, stb_search, eprs, myaccount;
    private Button btnSubmit, buttonSubmit, buttonCancel, pack_change, addons, goButton;
    private ImageButton btnMore, zing, im_inst_request;
    /**
     * Progress box that tasks show and hide. showPayForm points it at the pay dialog's own box,
     * and that dialog's dismiss listener points it back at the dashboard's. Which view a task
     * toggles therefore depends on whether the pay dialog is open.
     */
    private LinearLayout loadProgressBarBox, ll_inst_request;
    ProgressBar loadProgressBar, loadProgressBarSlider;
    private LinearLayout detailsBlock, packageBox, accountsView, eprsView, customerDetailsView, beatPlanView, mainblock;
    /**
     * Input area of the pay dialog. InstantRechargeDataTask disables it while the recharge call
     * runs and enables it afterwards.
     */
    private LinearLayout holderBlock;
    private ScrollView scrollblock;
    /**
     * view is the root inflated once by onCreateView and reused when the fragment's view is
     * recreated. GetSubsDetailsDataTask and the pay dialog's dismiss listener look up the
     * dashboard progress box in it. mViewTemp is the root last passed to setUpGallery, used for
     * the slider's indicator dots.
     */
    private View view, vcFragment, mViewTemp;
    private TextView txv_pck_alakarte_value, txv_total_price_value;
    private Toolbar toolbar;
    private TextView beatPlantxt;
    /**
     * Set false when subscriber, registration or confirmation lookups start, and true after
     * packages are populated.
     */
    private boolean hasPackageData = false;
    private BaseDashboardActivity mBaseActivity;
    private int delay = 2000;
    /**
     * Last scroll state reported to the slider's page change listener.
     */
    private int page = 0;
    private Animation anim;
    private ImageView goImage, imgShowPackage;
    private ArrayList<SliderImge_ORM> dbSliderImageList = null;
    private boolean morecalled = false;
    /**
     * Subscriber currently loaded, or null when none is. dataReset and the start of each
     * GetSubsDetailsDataTask clear it, so submit, offers and the details button refuse to act
     * until a lookup has finished with a result.
     */
    private Subscriber mSubscriber = null;
    /**
     * Balance reported with the subscriber and passed to the pack change screen. It keeps the
     * value from the last successful lookup.
     */
    private double currentAmntBalance = 0;
    private int bgFlag = 0; //0= getSubscriberInfo //1= getExistingPackageList
    /**
     * À la carte packs from AllAlacarteDataTask, listed in the subscriber details dialog.
     * mAllAddonPrice holds the sum of their prices, truncated at each step.
     */
    private ArrayList<OfferPackageDetail> mAlacarteList = null;
    private int mUnreadCount = 0;
    private String custMobileNo = "";

    private int mAllAddonPrice = 0;
    /**
     * Tax note and its display switch (1 shows it), copied from the subscriber for the details
     * dialog and the free pack screen.
     */
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    /**
     * Created in onResume. The btnMore case posts the details dialog through it.
     */
    private Handler mHandler = null;
    private LCNDbHelper mLcnDbHelper = null;

    /**
     * Role and permission values from the fragment arguments, mirrored to preferences in onCreate.
     * entityType chooses the layout, and secAllow, utlAllow and svcAllow gate the beat plan and
     * recharge areas.
     */
    private String entityType = "";
    private TextView txtTaxLabelDialog;
    private Utilities mUtilities;
    private LinearLayout layoutTaxDialog;
    private int secAllow = 0;
    private int utlAllow = 0;
    private int svcAllow = 0;
    private int EntityId = 0;
    /**
     * Recharge result message, kept until GetAccountBalanceTask has refreshed the balance and can
     * show both together.
     */
    private String ticketNoResult = "";
    /**
     * True from a recharge reply until the next GetAccountBalanceTask finishes, telling it to show
     * ticketNoResult. It is cleared before showing, so a later balance refresh does not show the
     * message again.
     */
    private boolean currentbalancesyncflagInstRech = false;

    /**
     * Offer list dialog, kept in a field so the list item handler can dismiss it.
     */
    private AlertDialog mOfuDialog = null;
    /**
     * Copied from the enroll confirmation reply. When it is 1, closing the recharge result opens
     * the feedback form.
     */
    private int feedBackFormEnableFlag = 0;
    /**
     * Sent with the enroll confirmation request. It starts at 2, stays 2 when registration details
     * exist and becomes 1 when none are returned.
     */
    private int dealarIsRegisterorNot = 2;
    private int respectiveMasterID = 0;
    /**
     * Carries the free pack visibility flag to the free pack selection screen.
     */
    private GDInstallation mGdInstallation;
    MapaddonEligibleDataTask mMapaddonEligibleDataTask;

    /**
     * Address capture dialog for subscribers flagged non-contactable. The fields below hold its
     * builder, the shown instance that submit closes, the pin code lookup reply and the submit
     * reply.
     */
    private AlertDialog.Builder mAlertDialog;
    private AlertDialog mDialog;
    private String mStr_PincodeAddress = "";
    private String mStrresponce = "";
    private Button mBtn_Submit;

    /**
     * Accepts exactly ten characters that begin with 6, 7, 8 or 9 and also match Patterns.PHONE.
     * For example "9876543210" passes, while "5876543210" and "987654321" fail. target must not be
     * null, since its length is read first.
     */
    public static final boolean isValidPhoneNumber(CharSequence target) {

        if (target.length() != 10) {
            return false;
        } else {
            if (target.toString().startsWith("9") || target.toString().startsWith("8") || target.toString().startsWith("7") || target.toString().startsWith("6")) {
                if (target.toString().length() != 10) {
                    return false;
                } else {
                    return android.util.Patterns.PHONE.matcher(target).matches();
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Stores the fragment arguments in fields and in the "SecondaryAllow" preferences. Then, for a
     * user whose type is DL and who did not arrive with fromWhere "fromFMAP", it starts
     * GetEntityRegistrationDetaiDataTask, whose result decides dealarIsRegisterorNot for later
     * recharges.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mUtilities = new Utilities(mBaseActivity);

        String fromWhere = "";
        // fromWhere stays "" without arguments. Bundle.getString returns null for a missing key,
        // and the check below accepts that too.
        Bundle fromFMAPGuestinFo = getArguments();
        if (fromFMAPGuestinFo != null) {
            fromWhere = fromFMAPGuestinFo.getString("fromWhere");
        }

        try {
            if(getArguments() != null) {
                entityType = getArguments().getString("EntityType", "");
                secAllow = getArguments().getInt("SecAllow", 0);
                utlAllow = getArguments().getInt("UTLAllow", 0);
                svcAllow = getArguments().getInt("SVCAllow", 0);
                EntityId = getArguments().getInt("EntityId", 0);
                respectiveMasterID = getArguments().getInt("RespectiveMasterID", 0);

                // Values are stored as strings, e.g. secAllow 1 becomes "1", so readers of these
                // preferences must parse them. commit writes synchronously.
                SharedPreferences samplePreferences = mBaseActivity.getSharedPreferences("SecondaryAllow", mBaseActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = samplePreferences.edit();
                editor.putString("SecAllow", String.valueOf(secAllow));
                editor.putString("EntityType", entityType);
                editor.putString("UTLAllow", String.valueOf(utlAllow));
                editor.putString("SVCAllow", String.valueOf(svcAllow));
                editor.putString("EntityId", String.valueOf(EntityId));
                editor.putString("RespectiveMasterID", String.valueOf(respectiveMasterID));
                editor.commit();
            } else {
                // Without arguments the defaults are still written, so values saved by an earlier
                // dashboard are overwritten rather than left behind.
                entityType = "";
                secAllow = 0;
                utlAllow = 0;
                svcAllow = 0;
                EntityId = 0;
                respectiveMasterID = 0;

                SharedPreferences samplePreferences = mBaseActivity.getSharedPreferences("SecondaryAllow", mBaseActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = samplePreferences.edit();
                editor.putString("SecAllow", String.valueOf(secAllow));
                editor.putString("EntityType", entityType);
                editor.putString("UTLAllow", String.valueOf(utlAllow));
                editor.putString("SVCAllow", String.valueOf(svcAllow));
                editor.putString("EntityId", String.valueOf(EntityId));
                editor.putString("RespectiveMasterID", String.valueOf(respectiveMasterID));
                editor.commit();
            }

            try {
                // A failure reading the user type is only logged, and registration details are
                // then not fetched.
                if(LoginServices.getUserType(mBaseActivity).equalsIgnoreCase("DL")) {
                    if(fromWhere == null || !fromWhere.equalsIgnoreCase("fromFMAP")) {
                        GetEntityRegistrationDetaiDataTask getEntityRegistrationDetail = new GetEntityRegistrationDetaiDataTask(mBaseActivity);
                        getEntityRegistrationDetail.execute();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates and binds only when no cached root exists, so returning to this fragment from the
     * back stack keeps the same views and their contents. FOS users get the FOS layout, ADL users
     * are sent straight to the stock type screen, and everyone else gets the full dashboard.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            if (entityType.equalsIgnoreCase("FOS")) {
                view = inflater.inflate(R.layout.fragment_base_dashboard_fos, container, false);
                initFOS(view);
            } else if(entityType.equalsIgnoreCase("ADL")) {
                // The ADL branch leaves view null, so this fragment returns no layout and the
                // stock type fragment takes the container instead, committed with state loss
                // allowed.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentInstStockType mFragmentInstStockType = new FragmentInstStockType();
                Bundle bundle = new Bundle();
                bundle.putSerializable("entityType", entityType);
                mFragmentInstStockType.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container_place_holder, mFragmentInstStockType, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
            } else {
                view = inflater.inflate(R.layout.fragment_base_dash_board, container, false);
                init(view);
            }
        }
        return view;
    }

    /**
     * Runs on every return to the screen. It refreshes the activity reference, creates mHandler,
     * restores the toolbar items and, when online, refreshes the wallet balance. The logo follows
     * SWITCH_APP, and any value other than 2 gives the default logo.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mHandler = new Handler();
        updateToolbar();

        if (mBaseActivity.checkInternet()) {
            String mString = "";
            // The empty string becomes GetAccountBalanceTask's mVCNo. It matters only if a
            // recharge result is still pending; otherwise the task just updates the toolbar
            // balance.
            new GetAccountBalanceTask().execute(mString);
        } else {
            mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
        }
        if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
            mBaseActivity.toolbar.setLogo(R.drawable.ic_zing);
        } else {
            mBaseActivity.toolbar.setLogo(in.evrolor.library.R.drawable.icon_dish_logo);
        }
    }

    /**
     * Hides the title and shows the notification counter, the balance label and value, and the
     * logout button.
     */
    public void updateToolbar() {
        mBaseActivity.toolbarTitle.setVisibility(View.GONE);
        mBaseActivity.toolbarNotificationCounter.setVisibility(View.VISIBLE);
        mBaseActivity.toolbarCurrentBalance.setVisibility(View.VISIBLE);
        mBaseActivity.toolbarCurrentBalanceValue.setVisibility(View.VISIBLE);
        mBaseActivity.btnLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the smaller FOS layout, where dashboard areas are LinearLayouts rather than buttons,
     * and wires their clicks to onClick. It also starts the slider and hides the VC recharge block
     * when secAllow is 1.
     */
    public void initFOS(View view) {

        vcFragment = view.findViewById(R.id.VCrecharge);
        bannerImage = (ImageView) view.findViewById(R.id.banner);
        subs_name = (TextView) view.findViewById(R.id.txtname_value);
        vcNo = (TextView) view.findViewById(R.id.txtvc_value);
        recharge_price = (TextView) view.findViewById(R.id.txttr_value);
        switchoffDate = (TextView) view.findViewById(R.id.txtswitchoff_value);
        vcNoETxt = (EditText) view.findViewById(R.id.enter_mobileno);
        amount = (EditText) view.findViewById(R.id.edit_amount);
        specialOffers = (Button) view.findViewById(R.id.btnOnlyforyouOffers);
        submit = (Button) view.findViewById(R.id.submit_button);
        customerDetailsView = (LinearLayout) view.findViewById(R.id.customer_details);
        accountsView = (LinearLayout) view.findViewById(R.id.accounts);
        eprsView = (LinearLayout) view.findViewById(R.id.eprs_settings);
        beatPlanView = (LinearLayout) view.findViewById(R.id.beatPlan);
        beatPlantxt = (TextView) view.findViewById(R.id.beatPlantxt);
        loadProgressBarSlider = (ProgressBar) view.findViewById(R.id.loadProgressBarSlider);
        // With both utlAllow and svcAllow equal to 1 the beat plan tile is relabelled. onClick's
        // beatPlan case takes the service recharge path under the same condition.
        if (utlAllow == 1 && svcAllow == 1) {
            beatPlantxt.setText("Service Recharge");
        } else {
            beatPlantxt.setText("Beat Plan");
        }
        goButton = (Button) view.findViewById(R.id.goButton);
        btnMore = (ImageButton) view.findViewById(R.id.btnMore);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        loadProgressBar = (ProgressBar) view.findViewById(R.id.loadProgressBar);
        mainblock = (LinearLayout) view.findViewById(R.id.mainblock);

        beatPlanView.setOnClickListener(this);
        customerDetailsView.setOnClickListener(this);
        eprsView.setOnClickListener(this);
        accountsView.setOnClickListener(this);
        mBaseActivity.toolbarNotificationCounter.setOnClickListener(this);
        mBaseActivity.btnLogout.setOnClickListener(this);

        try {
            mViewTemp = view;
            setUpGallery(mViewTemp);

            // A non-empty dbSliderImageList gives the slider cached images straight away.
            // SliderImageTask runs in both branches to fetch current images.
            if (dbSliderImageList != null) {
                if (dbSliderImageList.size() > 0) {
                    CachePageAdapter _adapter = new CachePageAdapter(mBaseActivity, dbSliderImageList);
                    _mViewPager.setAdapter(_adapter);
                }
                new SliderImageTask().execute();
            } else {
                new SliderImageTask().execute();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // secAllow 1 hides the VC recharge block; any other value shows it.
        if (secAllow == 1) {
            vcFragment.setVisibility(View.GONE);
        } else {
            vcFragment.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds the full dealer layout and wires each listed dashboard button to onClick. It also sets
     * up the app switch button from BizType and SWITCH_APP and starts the banner slider.
     */
    public void init(View view) {
        bannerImage = (ImageView) view.findViewById(R.id.banner);
        subs_name = (TextView) view.findViewById(R.id.txtname_value);
        vcNo = (TextView) view.findViewById(R.id.txtvc_value);
        recharge_price = (TextView) view.findViewById(R.id.txttr_value);
        switchoffDate = (TextView) view.findViewById(R.id.txtswitchoff_value);
        vcNoETxt = (EditText) view.findViewById(R.id.enter_mobileno);
        amount = (EditText) view.findViewById(R.id.edit_amount);
        specialOffers = (Button) view.findViewById(R.id.btnOnlyforyouOffers);
        // specialOffers, goButton and btnMore are handed this fragment through
        // InstrumentationCallbacks.setOnClickListenerCalled. Their cases are handled in onClick
        // like the other buttons.
        InstrumentationCallbacks.setOnClickListenerCalled(specialOffers, this);
        submit = (Button) view.findViewById(R.id.submit_button);
        pack_change = (Button) view.findViewById(R.id.pack_change);
        addons = (Button) view.findViewById(R.id.add_ons);
        customerdetails = (Button) view.findViewById(R.id.customer_details);
        installationsRequest = (Button) view.findViewById(R.id.inst_request);
        refresh = (Button) view.findViewById(R.id.refresh);
        stb_search = (Button) view.findViewById(R.id.stb_search);
        eprs = (Button) view.findViewById(R.id.eprs_settings);
        myaccount = (Button) view.findViewById(R.id.myaccount);
        zing = (ImageButton) view.findViewById(R.id.zing);
        goButton = (Button) view.findViewById(R.id.goButton);
        InstrumentationCallbacks.setOnClickListenerCalled(goButton, this);
        btnMore = (ImageButton) view.findViewById(R.id.btnMore);
        InstrumentationCallbacks.setOnClickListenerCalled(btnMore, this);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        loadProgressBar = (ProgressBar) view.findViewById(R.id.loadProgressBar);
        loadProgressBarSlider = (ProgressBar) view.findViewById(R.id.loadProgressBarSlider);
        mainblock = (LinearLayout) view.findViewById(R.id.mainblock);

        submit.setOnClickListener(this);
        pack_change.setOnClickListener(this);
        addons.setOnClickListener(this);
        customerdetails.setOnClickListener(this);
        installationsRequest.setOnClickListener(this);
        refresh.setOnClickListener(this);
        stb_search.setOnClickListener(this);
        eprs.setOnClickListener(this);
        myaccount.setOnClickListener(this);
        zing.setOnClickListener(this);

        // The toolbar listeners are set only when the activity exposes a notification counter.
        if (mBaseActivity.toolbarNotificationCounter != null) {
            mBaseActivity.toolbarNotificationCounter.setOnClickListener(this);
            mBaseActivity.btnLogout.setOnClickListener(this);
        }

        // BizType 1 or 2 disables the switch button and greys it. Otherwise its icon and the
        // toolbar logo follow SWITCH_APP 1 or 2, and other values leave both unchanged.
        if (ApplicationProperties.getInstance().BizType == 1 || ApplicationProperties.getInstance().BizType == 2) {
            zing.setEnabled(false);
            zing.setBackgroundColor(getResources().getColor(R.color.material_darkest_grey));
        } else {
            zing.setEnabled(true);
            if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                zing.setImageResource(R.drawable.ic_zing);
                mBaseActivity.toolbar.setLogo(in.evrolor.library.R.drawable.icon_dish_logo);
            } else if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
                zing.setImageResource(R.drawable.ic_dish_grey);
                mBaseActivity.toolbar.setLogo(R.drawable.ic_zing);
            }
        }

        try {
            mViewTemp = view;
            setUpGallery(mViewTemp);

            if (dbSliderImageList != null) {
                if (dbSliderImageList.size() > 0) {
                    CachePageAdapter _adapter = new CachePageAdapter(mBaseActivity, dbSliderImageList);
                    _mViewPager.setAdapter(_adapter);
                }
                new SliderImageTask().execute();
            } else {
                new SliderImageTask().execute();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the gallery and pager and starts auto scrolling with 10000 passed to
     * startAutoScroll. A one-image placeholder adapter is shown until SliderImageTask replaces it.
     * imagelist is rebuilt here, so the error fallback later holds only this image.
     */
    private void setUpGallery(View view) {
        imageGallery = (RelativeLayout) view.findViewById(R.id.imageGallery);
        _mViewPager = (AutoScrollViewPager) view.findViewById(R.id.imageviewPager);
        _mViewPager.startAutoScroll(10000);
        imagelist = new ArrayList<BitmapClass>();
        BitmapClass bitmapClass;

        bitmapClass = new BitmapClass();
        bitmapClass.setmBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slider1_big));
        bitmapClass.setLcnDetailsClickableId(1);
        imagelist.add(bitmapClass);

        _adapter = new ImageViewPagerAdapter(mBaseActivity, imagelist);
        _mViewPager.setAdapter(_adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Dispatches on the clicked view id. Navigation cases replace container_place_holder with the
     * target fragment and add it to the back stack, mostly committing with state loss allowed. The
     * other cases validate input, start background tasks or open dialogs. Ids with no case fall to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = getFragmentManager();

        switch (v.getId()) {

            case R.id.submit_button:

                // Checks run in order: a non-empty amount, then a loaded subscriber, then a
                // positive integer. "abc" and "99999999999" fail to parse and leave bill at 0, so
                // they get the same "correct amount" alert as "0". "250" opens the pay form.
                if (amount.getText().toString().length() > 0) {
                    if (mSubscriber == null) {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else {
                        int bill = 0;
                        try {
                            bill = Integer.parseInt(amount.getText().toString());
                        } catch (Exception e) {
                        }

                        if (bill > 0) {
                            showPayForm();
                        } else {
                            mBaseActivity.showAlert("Please enter correct amount.");
                        }
                    }

                } else {
                    mBaseActivity.showAlert("Invalid recharge amount.");
                }
                break;

            case R.id.pack_change:
                FragmentRechargeUpgradeSelPack rechargePage = new FragmentRechargeUpgradeSelPack();
                Bundle bundle = new Bundle();
                // Pack change opens in option "R" with recharge type "N" and the balance from the
                // last lookup.
                bundle.putString("optionFlag", "R");
                bundle.putString("rechargeType", "N");
                bundle.putDouble("currentAmntBalance", currentAmntBalance);
                rechargePage.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_place_holder, rechargePage, "FragmentRechargeUpgradeSelPack").addToBackStack("FragmentRechargeUpgradeSelPack").commitAllowingStateLoss();
                break;

            case R.id.add_ons:
                Intent intent = new Intent(mBaseActivity, VirtualPackListActivity.class);
                mBaseActivity.startActivity(intent);

                break;

            case R.id.refresh:
                FragmentReConfRequest mFragmentReConfRequest = new FragmentReConfRequest();
                FragmentTransaction mrefreshTran = fragmentManager.beginTransaction();
                mrefreshTran.replace(R.id.container_place_holder, mFragmentReConfRequest, "FragmentReConfRequest").addToBackStack("FragmentReConfRequest").commitAllowingStateLoss();
                break;

            case R.id.stb_search:
                searchSTBVC();
                break;

            case R.id.customer_details:
                FragmentCustomerDetails notificationFragment = new FragmentCustomerDetails();
                Bundle customeBundle = new Bundle();
                // mSubscriber may be null here. In that case the details screen receives null
                // under "oSubscriber".
                customeBundle.putSerializable("oSubscriber", mSubscriber);
                notificationFragment.setArguments(customeBundle);
                FragmentTransaction customerTransaction = fragmentManager.beginTransaction();
                customerTransaction.replace(R.id.container_place_holder, notificationFragment, "FragmentCustomerDetails").addToBackStack(null).commitAllowingStateLoss();
                break;

            case R.id.inst_request:
                FragmentInstStockType mFragmentSTBRequest = new FragmentInstStockType();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.container_place_holder, mFragmentSTBRequest, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
                break;
            // The image button and layout variants of installation request open the same stock
            // type screen as the installation request button.
            case R.id.im_inst_request:
                FragmentInstStockType mFragmentInstStockType1 = new FragmentInstStockType();
                FragmentTransaction mFragmentTransaction1 = fragmentManager.beginTransaction();
                mFragmentTransaction1.replace(R.id.container_place_holder, mFragmentInstStockType1, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
                break;
            case R.id.ll_inst_request:
                FragmentInstStockType mFragmentInstStockType = new FragmentInstStockType();
                FragmentTransaction mFragmentTransaction2 = fragmentManager.beginTransaction();
                mFragmentTransaction2.replace(R.id.container_place_holder, mFragmentInstStockType, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
                break;
            case R.id.eprs_settings:
                FragmentSettings mFragmentSettings = new FragmentSettings();
                Bundle bundleSetting = new Bundle();
                bundleSetting.putString("EntityType", entityType);
                mFragmentSettings.setArguments(bundleSetting);
                FragmentTransaction mSettingFragmentTransaction = fragmentManager.beginTransaction();
                mSettingFragmentTransaction.replace(R.id.container_place_holder, mFragmentSettings, "FragmentSetting").addToBackStack("FragmentSetting").commitAllowingStateLoss();
                break;

            case R.id.myaccount:
                Bundle mBundle = new Bundle();
                mBundle.putInt("EntityId", EntityId);

                FragmentMyAccount mFragmentMyAccount = new FragmentMyAccount();
                mFragmentMyAccount.setArguments(mBundle);
                FragmentTransaction mFragmentTransferLCO = fragmentManager.beginTransaction();
                mFragmentTransferLCO.replace(R.id.container_place_holder, mFragmentMyAccount, "FragmentMyAccount").addToBackStack("FragmentMyAccount").commitAllowingStateLoss();
                break;

            case R.id.zing:
                // Toggles SWITCH_APP between 1 and 2 and swaps the icon. The value is stored as
                // "BIZOOPS" in the "login" preferences, which GetSubsDetailsDataTask reads back on
                // each lookup, and the activity is refreshed. Any other value is stored unchanged.
                if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                    zing.setImageResource(R.drawable.ic_zing);
                    ApplicationProperties.getInstance().SWITCH_APP = 2;
                } else if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
                    zing.setImageResource(R.drawable.ic_dish_grey);
                    ApplicationProperties.getInstance().SWITCH_APP = 1;
                }
                SharedPreferences samplePreferences = mBaseActivity.getSharedPreferences("login", mBaseActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = samplePreferences.edit();
                editor.putInt("BIZOOPS", ApplicationProperties.getInstance().SWITCH_APP);
                editor.commit();
                mBaseActivity.refresh();
                break;

            case R.id.goButton:
                // morecalled is cleared on every Go press.
                morecalled = false;
				/*fetch user details*/
                if (mBaseActivity.checkInternet()) {
                    getcustomerdetails();
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                }

                break;

            case R.id.btnOnlyforyouOffers:
                // Offers need a loaded subscriber with a non-empty VC number. The lookup key is
                // the SMS id as text.
                if(mSubscriber != null && mSubscriber.getVcNo().length() > 0)
                {
                    new GetOnlyForUOfferListTask().execute(mSubscriber.getSmsId()+"");
                }
                else
                {
                    mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                }

                break;

            case R.id.btnMore:

                if(mSubscriber != null) {
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            showSubscriberDetails();

                        }
                    });
                }
                else
                {
                    mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                }

                break;

            case R.id.btnLogout:
                mBaseActivity.logout();
                break;

            case R.id.notification:

                FragmentNotificationUpdatesList fragmentNotificationUpdatesList = new FragmentNotificationUpdatesList();
                fragmentManager.beginTransaction().replace(R.id.container_place_holder, fragmentNotificationUpdatesList, "notificationFragment").addToBackStack(null).commit();

                break;
            case R.id.accounts:
                // Reports receive secAllow. The back stack entry name is "FragmentMyAccount", the
                // same name the my account case uses.
                FragmentReports mFragmentReports = new FragmentReports();
                Bundle mExtras = new Bundle();
                mExtras.putInt("secAllow", secAllow);
                mFragmentReports.setArguments(mExtras);

                FragmentTransaction mEntityManagementFragmentTransaction = fragmentManager.beginTransaction();
                mEntityManagementFragmentTransaction.replace(R.id.container_place_holder, mFragmentReports, "FragmentReports").addToBackStack("FragmentMyAccount").commitAllowingStateLoss();
                break;

            case R.id.beatPlan:
                // With both service permissions the tile opens complaint search for EntityId.
                // Otherwise a FOS user without secAllow is refused, and others open the beat plan.
                // Both paths first require an EPRS PIN, and without one the alert points to
                // settings.
                if (utlAllow == 1 && svcAllow == 1) {
                    SettingsServices settingsServices1 = new SettingsServices();
                    if (settingsServices1.isEpinSet(mBaseActivity)) {
                        FragmentComplainSearch mFragmentComplainSearch = new FragmentComplainSearch();
                        Bundle complainArgs = new Bundle();
                        complainArgs.putInt("EntityId", EntityId);
                        mFragmentComplainSearch.setArguments(complainArgs);
                        FragmentTransaction complainTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                        complainTransaction.replace(R.id.container_place_holder, mFragmentComplainSearch, "FragmentComplainSearch").addToBackStack("FragmentComplainSearch").commitAllowingStateLoss();

                    } else {
                        mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                    }
                } else {


                    if (secAllow == 0 && entityType.equalsIgnoreCase("FOS")) {
                        mBaseActivity.showAlert("Not Allowed");
                    } else {

                        SettingsServices settingsServices = new SettingsServices();
                        if (settingsServices.isEpinSet(mBaseActivity)) {
                            FragmentBeatPlan mFragmentBeatPlan = new FragmentBeatPlan();
                            // This reuses fragmentTransaction, declared in the pack_change case.
                            // All cases share one scope, so it is assigned fresh here before use.
                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.container_place_holder, mFragmentBeatPlan, "AddAlacarteFragment").addToBackStack(null).commitAllowingStateLoss();
                        } else {
                            mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void hidePackage() {
        anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.collapse);
        packageBox.startAnimation(anim);
        packageBox.setVisibility(View.GONE);
        imgShowPackage.setImageResource(R.drawable.expand);
    }

    public void hideSubsDetails() {
        anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.collapse);
        detailsBlock.startAnimation(anim);
        detailsBlock.setVisibility(View.GONE);
    }

    /**
     * Builds and shows the EPRS payment dialog, prefilled with the summary total and the typed
     * amount. Its submit handler validates the form and starts
     * GetEnrollConfirmationMessageDataTask, which leads to the recharge. Cancel hides the dialog's
     * progress box and closes it. The dialog is kept in the dialog field so
     * InstantRechargeDataTask can cancel it when the recharge ends.
     */
    public void showPayForm() {

        LayoutInflater inflater = LayoutInflater.from(mBaseActivity);
        View view = inflater.inflate(R.layout.eprs_transaction_new, null);

        final TextView totalAmountTxt = (TextView) view.findViewById(R.id.txtTotalAmount);
        final EditText txtWishtoPay = (EditText) view.findViewById(R.id.txtWishtoPay);
        final EditText txtEPRSPIN = (EditText) view.findViewById(R.id.txtEPRSPIN);
        final EditText txtMobileNo = (EditText) view.findViewById(R.id.txtMobileNo);
        LinearLayout taxLayout = (LinearLayout) view.findViewById(R.id.layoutTax);
        final TextView lblTotalAmountTxt = (TextView) view.findViewById(R.id.lblTotalAmount);
        final LinearLayout layout_Bonus_Points = (LinearLayout) view.findViewById(R.id.layoutBonus);
        // holderBlock is rebound on every call, so the recharge task disables the inputs of the
        // dialog currently open.
        holderBlock = (LinearLayout) view.findViewById(R.id.holderBlock);
        final EditText edtBonus = (EditText) view.findViewById(R.id.edtBonus);
        // From here on the loadProgressBarBox and holderBlock fields point at views inside this
        // dialog, not at the dashboard. While the dialog is open, tasks that toggle loadProgressBarBox
        // (InstantRechargeDataTask, GetEnrollConfirmationMessageDataTask, showSubscriberDetails)
        // therefore show or hide the dialog's progress box. Dismissing the dialog points
        // loadProgressBarBox back at the dashboard's box.
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

        // The tax row is hidden and the total label fixed. The total comes from the dashboard
        // summary text, e.g. "Rs. 350".
        taxLayout.setVisibility(View.GONE);
        lblTotalAmountTxt.setText("Total Amt (Rs)");
        totalAmountTxt.setText(recharge_price.getText().toString());

        // The amount typed on the dashboard is copied in and can still be edited here. The value
        // read at submit is this copy.
        txtWishtoPay.setText(amount.getText().toString());
        // Kept in fields so the enroll confirmation and recharge tasks can disable and re-enable
        // them.
        buttonSubmit = (Button) view.findViewById(R.id.btnSubmiteprs);
        buttonCancel = (Button) view.findViewById(R.id.btnCanceleprs);
        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.infoLayout);
        infoLayout.setVisibility(View.VISIBLE);

        // Validation runs in a fixed order and the first failure stops it: EPIN a valid number,
        // amount, stored PIN, bonus points, mobile number (present, at least 10 characters, then
        // mobiValidate), EPIN present, EPIN match, loaded subscriber. Only then is the enroll
        // confirmation requested.
        InstrumentationCallbacks.setOnClickListenerCalled(buttonSubmit, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int wishtoPay = 0, ePin = 0;
                int mBonus_Point;
                String mstr_Bonus_Point = String.valueOf(edtBonus.getText().toString());

                SettingsServices settingsServices;
                int smsId = 0;
                String vcNo = "";

                // A blank or non-numeric bonus field becomes 0, which skips the bonus check below.
                try {
                    mBonus_Point = Integer.parseInt(mstr_Bonus_Point);
                } catch (Exception e) {
                    mBonus_Point = 0;
                    e.printStackTrace();
                }

                try {
                    String str_wishtoPay = txtWishtoPay.getText().toString().trim();
                    wishtoPay = Integer.parseInt(str_wishtoPay);
                } catch (Exception e) {
                    wishtoPay = 0;
                    e.printStackTrace();
                }


                // If reading the stored PIN throws, the user is logged out and pin is 0, which
                // later gives the "set EPRS PIN" alert.
                int pin = 0;
                try {
                    settingsServices = new SettingsServices();
                    pin = settingsServices.getPin(mBaseActivity);
                } catch (Exception e) {
                    mBaseActivity.logoutForcefully();
                    pin = 0;
                }

                // SMS id and VC number are read now. Both must be set for the request to go ahead.
                if (mSubscriber != null) {
                    try {
                        smsId = mSubscriber.getSmsId();
                        vcNo = mSubscriber.getVcNo();
                    } catch (Exception e) {
                        smsId = 0;
                    }
                }

                try {
                    String str_ePin = txtEPRSPIN.getText().toString().trim();
                    if (!str_ePin.equalsIgnoreCase("")) {
                        ePin = Integer.parseInt(str_ePin);
                    }

                } catch (Exception e) {
                    // A typed EPIN that is not a valid int is refused before the other checks.
                    mBaseActivity.showAlert("Invalid EPIN.");
                    return;
                }


                // The first two branches both catch a zero amount: either blank text, or text such
                // as "0" or "12a" that parsed to 0 or failed to parse.
                if (txtWishtoPay.getText().toString().trim().equalsIgnoreCase("") && wishtoPay == 0) {
                    mBaseActivity.showAlert("Please enter valid amount.");
                } else if (!txtWishtoPay.getText().toString().trim().equalsIgnoreCase("") && wishtoPay == 0) {
                    mBaseActivity.showAlert("Please enter valid amount.");
                } else if (pin == 0) {
                    mBaseActivity.showAlertEPRSSetting("Please set EPRS PIN.");
                } else if (mBonus_Point > 0 && !(mBonus_Point == 100 || mBonus_Point == 200 || mBonus_Point == 300 || mBonus_Point == 400 || mBonus_Point == 500 || mBonus_Point == 95)) {
                    // A positive bonus must be 95, 100, 200, 300, 400 or 500, so 150 ends here. 0
                    // and negative values pass.
                    mBaseActivity.showAlert("Re-acquisition offer point should be 95/100/200/300/400/500 only.");
                } else if (txtMobileNo.getText().toString().trim().equalsIgnoreCase("")) {
                    mBaseActivity.showAlert("please enter mobile no.");
                } else if (!txtMobileNo.getText().toString().trim().equalsIgnoreCase("") && txtMobileNo.getText().toString().trim().length() < 10) {
                    // Fewer than ten characters, e.g. "98765", end here. Longer text goes on to
                    // the activity's mobiValidate check.
                    mBaseActivity.showAlert("please enter correct mobile no.");
                } else if (!mBaseActivity.mobiValidate(txtMobileNo.getText().toString())) {
                    mBaseActivity.showAlert("Please enter a proper mobile number.");
                } else if (txtEPRSPIN.getText().toString().trim().contentEquals("")) {
                    mBaseActivity.showAlert("Enter EPIN.");
                } else {
                    settingsServices = new SettingsServices();
                    // The typed EPIN, already known to be non-empty and numeric, must match the
                    // stored one through checkEPin.
                    if (!settingsServices.checkEPin(ePin, mBaseActivity)) {
                        mBaseActivity.showAlert("Invalid EPIN.");
                    } else if (smsId != 0 && !vcNo.equalsIgnoreCase("")) {
                        // The mobile number is kept for InstantRechargeDataTask, which sends it
                        // with the recharge.
                        custMobileNo = txtMobileNo.getText().toString().trim();

                        // The amount and bonus travel with the task, so the recharge that follows
                        // the confirmation uses the values validated here.
                        GetEnrollConfirmationMessageDataTask mGetEnrollConfirmationMessageDataTask = new GetEnrollConfirmationMessageDataTask(wishtoPay, mBonus_Point);
                        mGetEnrollConfirmationMessageDataTask.execute();

                    } else {
                        mBaseActivity.showAlert("Please reprocess vc no again.");
                    }
                }
            }

        });

        InstrumentationCallbacks.setOnClickListenerCalled(buttonCancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This hides the progress box inside this dialog, since loadProgressBarBox points
                // there while the dialog is open.
                loadProgressBarBox.setVisibility(View.GONE);
                dialog.cancel();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity)
                .setView(view);

        dialog = builder.create();
        // Cancel, the recharge task's cancel and any other close all end in dismiss, so this
        // listener points the field back at the dashboard's box. The local view in this method is
        // the dialog layout, hence the explicit outer reference to the fragment's cached root.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                loadProgressBarBox = (LinearLayout) BaseDashBoardFragment.this.view.findViewById(R.id.loadProgressBarBox);
            }
        });

        // A failure to show is ignored, and the dialog then stays unshown.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches EPRS balance rows for the logged-in user, shows row 2's balance in the toolbar and
     * stores it in the static EntityAccountBalanceInfo.currentBalance. When a recharge has just
     * finished, it also shows ticketNoResult, adding the remaining balance when that is positive.
     */
    class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>> {
        private boolean isError;
        private String errorStr;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private String mVCNo = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<EntityAccountBalanceInfo> doInBackground(String... params) {

            EprsServiceHelper mEprsService = new EprsServiceHelper();
            try {
                // params[0] is the VC number of a finished recharge, or "" from onResume. It is
                // passed on to dialogBox for the feedback form.
                mVCNo = params[0];
                // The reply is a list whose entry at index 2 holds the balance shown here.
                return mEprsService.getEprsBalanceDetails(1, LoginServices.getUserId(mBaseActivity));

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
        protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> offerPackageDetail) {

            String text = "";

            // On failure a pending recharge message is still shown, without any balance.
            if (isError) {
                if (currentbalancesyncflagInstRech) {
                    currentbalancesyncflagInstRech = false;
                    mBaseActivity.showAlert(ticketNoResult);
                }
            } else {
                // At least three rows are needed because index 2 is read. A balance of 1234.5
                // shows as "1234.50".
                if (offerPackageDetail != null && offerPackageDetail.size() > 2) {
                    mBaseActivity.toolbarCurrentBalanceValue.setText(text + String.format("%.02f"
                            , offerPackageDetail.get(2).getAccountBalance()));
                    EntityAccountBalanceInfo.currentBalance = offerPackageDetail.get(2).getAccountBalance();

                    if (currentbalancesyncflagInstRech) {

                        currentbalancesyncflagInstRech = false;
                        if (EntityAccountBalanceInfo.currentBalance > 0) {
                            // With ticketNoResult "Recharge done" and a balance of 150.0 the
                            // message is "Recharge done\nRemaining Balance In Wallet: Rs. 150.0",
                            // because the double is appended unformatted.
                            dialogBox(ticketNoResult + "\nRemaining Balance In Wallet: Rs. " + EntityAccountBalanceInfo.currentBalance, mVCNo);
                        } else {
                            dialogBox(ticketNoResult, mVCNo);
                        }
                    }
                } else {
                    // Without the balance row, a positive balance from an earlier fetch produces a
                    // plain alert. Only the dialogBox path can go on to the feedback form.
                    if (currentbalancesyncflagInstRech) {
                        currentbalancesyncflagInstRech = false;
                        if (EntityAccountBalanceInfo.currentBalance > 0) {
                            mBaseActivity.showAlert(ticketNoResult + "\nRemaining Balance In Wallet: RS "
                                    + EntityAccountBalanceInfo.currentBalance);
                        } else {
                            dialogBox(ticketNoResult, mVCNo);
                        }
                    }
                }
            }
        }


    }

    /**
     * Offers two STB search options in a dialog stored in the shared dialog field. Either choice
     * opens its search screen on the back stack with a plain commit and closes the dialog.
     */
    public void searchSTBVC() {

        LayoutInflater inflater = LayoutInflater.from(mBaseActivity);
        View view = inflater.inflate(R.layout.stb_search_dialog, null);
        Button btnStbLocator = (Button) view.findViewById(R.id.btnStbLocator);
        Button btnStb = (Button) view.findViewById(R.id.btnStb);

        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity).setView(view);

        dialog = builder.create();

        final FragmentManager fragmentManager = getFragmentManager();

        InstrumentationCallbacks.setOnClickListenerCalled(btnStbLocator, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentSearchSTBFrm mFragmentSearchSTB = new FragmentSearchSTBFrm();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.container_place_holder, mFragmentSearchSTB, "FragmentSearchSTB").addToBackStack("FragmentSearchSTB").commit();
                dialog.dismiss();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(btnStb, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentBulkSTBVCLocator mFragmentSTBVCLocator = new FragmentBulkSTBVCLocator();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.container_place_holder, mFragmentSTBVCLocator, "FragmentSTBLocator").addToBackStack("FragmentSTBLocator").commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Disables Go until a task re-enables it, clears the previous subscriber, then routes by the
     * shape of the input. Eleven characters starting with 0 or 1 are treated as a VC number, e.g.
     * "01234567890". Ten starting with 6 to 9 are treated as a mobile number, e.g. "9876543210".
     * Anything else, such as "12345", gets an alert, and Go is re-enabled at once.
     */
    private void getcustomerdetails() {

        goButton.setEnabled(false);
        dataReset();
        String vcNoVal = vcNoETxt.getText().toString().trim();
        if ((vcNoVal.startsWith("0") || vcNoVal.startsWith("1")) && vcNoVal.length() == 11) {
            // The first parameter is not read by GetSubsDetailsDataTask, which takes the VC number
            // from index 1.
            new GetSubsDetailsDataTask().execute("", vcNoVal);
        } else if ((vcNoVal.startsWith("9") || vcNoVal.startsWith("8") || vcNoVal.startsWith("7") || vcNoVal.startsWith("6")) && vcNoVal.length() == 10) {
            new GetMultipleVCDetails().execute(vcNoVal);
        } else {
            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
            goButton.setEnabled(true);
        }

    }

    /**
     * Row adapter for the multiple VC picker. Each row shows "VC [connection type]", name,
     * location and SMS id. getItem returns the position, not the VCItem, so callers read the list
     * directly.
     */
    class customAdapter extends BaseAdapter {

        StringBuilder sb = new StringBuilder();

        Boolean clickable = true;
        private Activity activity;
        private ArrayList<VCItem> commonitemlist;
        private LayoutInflater inflater = null;
        private int type = 0;

        public customAdapter(Activity _activity, ArrayList<VCItem> itemlist) {
            this.activity = _activity;
            inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            commonitemlist = itemlist;
        }


        public int getCount() {
            return commonitemlist.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {


            // A recycled row is reused, and only its texts are replaced.
            View vi = convertView;
            if (vi == null)
                vi = inflater.inflate(R.layout.multivc_row, null);
            TextView vc = (TextView) vi.findViewById(R.id.vcno);
            TextView name = (TextView) vi.findViewById(R.id.name);
            TextView location = (TextView) vi.findViewById(R.id.location);
            TextView smsid = (TextView) vi.findViewById(R.id.smsid);

            vc.setText(commonitemlist.get(position).getVcNO() + " [" + commonitemlist.get(position).getConnectionType() + "]");
            name.setText(commonitemlist.get(position).getSubscriberName());
            location.setText(commonitemlist.get(position).getLocation());
            smsid.setText("" + commonitemlist.get(position).getSMSId());
            return vi;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

    }

    /**
     * Looks up the VCs registered to a mobile number. One match goes straight to
     * GetSubsDetailsDataTask with the VC put in the search box, several open the picker, and none
     * gives an alert. Go is re-enabled after each outcome.
     */
    class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>> {

        private boolean isError;
        private String errorStr;
        ArrayList<VCItem> oCommonItem;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VCItem> doInBackground(String... params) {

            SubscriberDetailService subsService = new SubscriberDetailService();
            try {
                // A failure leaves oCommonItem null and sets isError, which onPostExecute checks
                // before touching the list.
                oCommonItem = subsService.getMultipleVCDetails(params[0]);
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return oCommonItem;
        }


        @Override
        protected void onPostExecute(ArrayList<VCItem> results) {
            loadProgressBarBox.setVisibility(View.GONE);
            goButton.setEnabled(true);

            // The error alert can only be closed with Ok, and it is skipped while the activity is
            // finishing.
            if (isError) {
                if (!mBaseActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(errorStr)
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            goButton.setEnabled(true);

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            } else if (results.size() == 0) {
                goButton.setEnabled(true);
                mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (results.size() == 1) {
                // The single VC is written into the search box, so a later Go repeats the lookup
                // by VC number.
                new GetSubsDetailsDataTask().execute("0", results.get(0).getVcNO().trim());
                vcNoETxt.setText(results.get(0).getVcNO().trim());
            } else {

                MultiVCList(results);
            }
            goButton.setEnabled(true);
        }
    }

    /**
     * Lists the VCs in a titleless dialog if the activity is not finishing. Tapping a row closes
     * the dialog, copies that VC into the search box and loads its details with
     * GetSubsDetailsDataTask.
     */
    public void MultiVCList(final ArrayList<VCItem> vclist) {

        if (!mBaseActivity.isFinishing()) {

            final Dialog dialog = new Dialog(mBaseActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.multivc_dialog);
            ListView list = (ListView) dialog.findViewById(R.id.list);
            list.setAdapter(new customAdapter(mBaseActivity, vclist));

            InstrumentationCallbacks.setOnItemClickListenerCalled(list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    vcNoETxt.setText(vclist.get(position).getVcNO());
                    new GetSubsDetailsDataTask().execute("0", vclist.get(position).getVcNO().trim());
                }
            });
            dialog.show();
        }
    }

    /**
     * Blanks the summary fields and the amount and drops mSubscriber. Actions that need a
     * subscriber then refuse until the next lookup succeeds.
     */
    private void dataReset() {
        recharge_price.setText("");
        switchoffDate.setText("");
        subs_name.setText("");
        vcNo.setText("");
        amount.setText("");

        mSubscriber = null;

    }

    /**
     * Loads the subscriber for a VC number and, on success, fills the dashboard summary and starts
     * the follow-up checks. In phase 1 of bgFlag it instead fills the package list and calls
     * populatePackages.
     */
    class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void> {

        private boolean isError;
        private String errorStr;

        /**
         * Local box resolved from the cached dashboard root in onPreExecute, shadowing the field.
         * This task therefore toggles the dashboard box even while the pay dialog has redirected
         * the field.
         */
        private LinearLayout loadProgressBarBox;
        ArrayList<OfferPackageDetail> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {

            SubscriberDetailService subsService = new SubscriberDetailService();
            // Cleared on the background thread before the call, so a failed lookup leaves no
            // subscriber from the previous search.
            mSubscriber = null;
            if (bgFlag == 0) {
                hasPackageData = false;
                try {
                    /*reset bizoops*/
                    String vcNumber = params[1].trim();
                    // SWITCH_APP is zeroed and at once reloaded from "BIZOOPS" in the "login"
                    // preferences, default 1. Each lookup thus uses the stored mode: 2 after the
                    // switch button set it, or 1 if nothing is stored.
                    ApplicationProperties.getInstance().SWITCH_APP = 0;
                    SharedPreferences samplePreferences = mBaseActivity.getSharedPreferences("login", mBaseActivity.MODE_PRIVATE);
                    if (ApplicationProperties.getInstance().SWITCH_APP == 0) {

                        ApplicationProperties.getInstance().SWITCH_APP = samplePreferences.getInt("BIZOOPS", 1);
                    }
                    // The mode, user id and user type go with the VC number. The result, possibly
                    // null, becomes mSubscriber.
                    mSubscriber = subsService.getSubscriberInfo(0, vcNumber, ApplicationProperties.getInstance().SWITCH_APP, LoginServices
                            .getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity));
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else if (bgFlag == 1) {
                try {
                    mSubscriber.packageList = subsService.getExistingPackageList(mSubscriber.getSmsId());
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void results) {
            goButton.setEnabled(true);

            // On failure the progress box stays visible until the alert's Ok is pressed.
            if (isError) {
                if (!mBaseActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(errorStr)
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            goButton.setEnabled(true);
                                            if (loadProgressBarBox != null) {
                                                loadProgressBarBox.setVisibility(View.GONE);
                                            }

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (bgFlag == 0) {
                    if (mSubscriber != null) {

                        // The non-contactable check starts first and may open the address form
                        // over the dashboard once it returns.
                        new NonContactableSubsChecktByVCNoClass().execute(UserValidation.validateResponseAndCheckEmpty(mSubscriber.getVcNo()));

                        // These copies feed later screens. The balance goes to pack change and the
                        // activity keeps the subscriber. The tax flag and message go to the
                        // details dialog and the free pack screen.
                        currentAmntBalance = mSubscriber.currentAmntBalance;
                        mBaseActivity.subscriber = mSubscriber;

                        isTAXDisplayFlag = UserValidation.validateResponseAndCheckEmpty(mSubscriber.getIsTAXDisplayFlag());

                        if (mSubscriber.getTaxMessage() != null) {
                            taxMessage = UserValidation.validateStringSendEmpty(mSubscriber.getTaxMessage());
                        } else {
                            taxMessage = "";
                        }

                        // In mode 1 the existing à la carte list is fetched, unless the VC number
                        // reads "0", which gives an invalid VC toast instead. In other modes only
                        // the box is hidden here.
                        if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                            if (!UserValidation.validateResponseAndCheckEmpty(mSubscriber.getVcNo()).equalsIgnoreCase("0")) {
                                AllAlacarteDataTask mAllAlacarteTask = new AllAlacarteDataTask();
                                mAllAlacarteTask.execute(UserValidation.validateResponseAndCheckEmpty(mSubscriber.getVcNo()));
                            } else {
                                Toast.makeText(getContext(), getString(R.string.invalid_vc), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (loadProgressBarBox != null) {
                                loadProgressBarBox.setVisibility(View.GONE);
                            }
                        }

                        // Fills the summary, which also starts the free add-on eligibility check.
                        briefSubscriberDetails();
                        if (loadProgressBarBox != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }

                    } else {
                        // A lookup that returns no subscriber and no error asks for a proper VC or
                        // mobile number.
                        mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                        goButton.setEnabled(true);
                        if (loadProgressBarBox != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }
                } else if (bgFlag == 1) {
                    if (loadProgressBarBox != null) {
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                    populatePackages();
                    hasPackageData = true;
                }
            }

        }
    }

    /**
     * A list holding one entry with a non-empty error is treated as an error reply and its text is
     * shown. For example, a lone entry with error "No record" alerts "No record". Otherwise each
     * package's type and name are written into a freshly inflated row. A lone entry's error must
     * not be null, since equals is called on it.
     */
    public void populatePackages() {
        if (mSubscriber.packageList != null && mSubscriber.packageList.size() > 0) {
            if (mSubscriber.packageList.size() == 1 && !mSubscriber.packageList.get(0).error.equals("")) {
                mBaseActivity.showAlert(mSubscriber.packageList.get(0).error);
            } else {
                LayoutInflater inflator = (LayoutInflater) mBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout row = null;
                TextView packTypeTxt, packNameTxt;
                OfferPackage op;
                for (int i = 0; i < mSubscriber.packageList.size(); i++) {
                    row = (LinearLayout) inflator.inflate(R.layout.offer_package_item, null);
                    packTypeTxt = (TextView) row.findViewById(R.id.packTypeTxt);
                    packNameTxt = (TextView) row.findViewById(R.id.packNameTxt);
                    op = mSubscriber.packageList.get(i);
                    packTypeTxt.setText(op.packageType);
                    packNameTxt.setText(op.offerPackageName);

                }
                anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.expand);
            }
        }
    }

    /**
     * Builds the full subscriber details dialog from mSubscriber. Filling stops at the first
     * exception, which is only logged, and the dialog is still shown with whatever was filled.
     * Dates use dd/MM/yyyy and are left blank when null.
     */
    public void showSubscriberDetails() {
        LayoutInflater inflater = LayoutInflater.from(mBaseActivity);
        View view = inflater.inflate(R.layout.subscriber_details_dialog, null);

        TextView smsId = (TextView) view.findViewById(R.id.smsId_value);
        TextView status = (TextView) view.findViewById(R.id.status_value);
        TextView vc = (TextView) view.findViewById(R.id.vc_value);
        TextView stb = (TextView) view.findViewById(R.id.stbno_value);
        TextView name = (TextView) view.findViewById(R.id.name_value);
        TextView mobile = (TextView) view.findViewById(R.id.mobileno_value);

        TextView city = (TextView) view.findViewById(R.id.city_value);
        TextView state = (TextView) view.findViewById(R.id.state_value);
        TextView dealerId = (TextView) view.findViewById(R.id.dealer_id_value);
        TextView languageJonze = (TextView) view.findViewById(R.id.languageZone_value);
        TextView activatedOn = (TextView) view.findViewById(R.id.activatedOn_value);
        TextView childCon = (TextView) view.findViewById(R.id.childCon_value);

        TextView packprice = (TextView) view.findViewById(R.id.packprice_value);
        TextView nextrecharge = (TextView) view.findViewById(R.id.nextRecharge_value);
        TextView lastrecharge = (TextView) view.findViewById(R.id.lastRecharge_value);
        TextView acquisation = (TextView) view.findViewById(R.id.acquisation_value);
        TextView distributorId = (TextView) view.findViewById(R.id.distributerId_value);
        TextView txv_pck_alakarte_value = (TextView) view.findViewById(R.id.txv_pck_alakarte_value);
        TextView txv_total_price_value = (TextView) view.findViewById(R.id.txv_total_price_value);
        TextView alacarteListHead = (TextView) view.findViewById(R.id.alacarte_list_head);
        TextView txvtax_value = (TextView) view.findViewById(R.id.txvtax_value);
        txtTaxLabelDialog = (TextView) view.findViewById(R.id.txtTaxLabel);
        layoutTaxDialog = (LinearLayout) view.findViewById(R.id.layoutTax);
        LinearLayout totaltax_layout = (LinearLayout) view.findViewById(R.id.totaltax_layout);
        TextView lastRechargeamount_value = (TextView) view.findViewById(R.id.lastRechargeamount_value);
        TextView st2Flag_value = (TextView) view.findViewById(R.id.st2Flag_value);

        // The tax note row appears only when the subscriber's tax display flag is 1.
        if (isTAXDisplayFlag == 1) {
            layoutTaxDialog.setVisibility(View.VISIBLE);
            txtTaxLabelDialog.setText("" + taxMessage);
        } else {
            layoutTaxDialog.setVisibility(View.GONE);
            txtTaxLabelDialog.setText("");
        }

        Button closeBtn = (Button) view.findViewById(R.id.closeBtn);
        try {
            DateFormat formatter;
            formatter = new SimpleDateFormat("dd/MM/yyyy");
            String prepaid = "";
            // bizOperationType 1, 2 and 3 pick the bracketed label shown after the status. Any
            // other value shows empty brackets, e.g. "Active []".
            if (mSubscriber.bizOperationType == 1) {
                prepaid = "DISH";
            } else if (mSubscriber.bizOperationType == 2) {
                prepaid = "ZING";
            } else if (mSubscriber.bizOperationType == 3) {
                prepaid = "DISH-Zing";
            }
            smsId.setText("" + mSubscriber.smsId);
            status.setText(mSubscriber.statusName + " [" + prepaid + "]");
            vc.setText("" + mSubscriber.vcNo);
            stb.setText(mSubscriber.stbNo);
            name.setText(mSubscriber.subscriberName);
            mobile.setText(mSubscriber.mobileNo);

            city.setText("" + mSubscriber.city);
            state.setText(mSubscriber.state);
            dealerId.setText("" + mSubscriber.dealerId);
            distributorId.setText("" + mSubscriber.distributorId);
            if (mSubscriber.acquisitionExpDate != null) {
                acquisation.setText(formatter.format(mSubscriber.acquisitionExpDate));
            }

            languageJonze.setText(mSubscriber.zoneName);
            if (mSubscriber.activatedOn != null) {
                activatedOn.setText(formatter.format(mSubscriber.activatedOn));
            }

            if (mSubscriber.lastRechargeDate != null) {
                lastrecharge.setText(formatter.format(mSubscriber.lastRechargeDate));
            }
            if (mSubscriber.lastFTDate != null) {
                // The next recharge field shows lastFTDate.
                nextrecharge.setText(formatter.format(mSubscriber.lastFTDate));
            }
            childCon.setText("" + mSubscriber.childCount);

            // Hides whichever box the field points to at this moment.
            loadProgressBarBox.setVisibility(View.GONE);

            // Prices are cast to int, dropping the fraction, so 299.75 shows as "Rs. 299*".
            packprice.setText("Rs. " + (int) mSubscriber.getPackagePriceWithoutTax() + "*");

            // The à la carte list exists only in mode 1. With no list, its price reads "NA" and
            // the heading is hidden.
            if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                ListView attendeesListView = (ListView) view.findViewById(R.id.attendeesListView);
                if (mAlacarteList != null && mAlacarteList.size() > 0) {

                    if (mSubscriber.getTotalAlaCartePriceWithoutTax() > 0) {
                        txv_pck_alakarte_value.setText("Rs. " + (int) mSubscriber.getTotalAlaCartePriceWithoutTax() + "*");
                    } else {
                        txv_pck_alakarte_value.setText("NA");
                    }
                    alacarteListHead.setVisibility(View.VISIBLE);
                    attendeesListView.setAdapter(new ExistingAlacarteAdapter(mBaseActivity, mAlacarteList));
                    // The list sits inside the dialog's layout, so its height is set to fit all
                    // rows.
                    ListUtility.setListViewHeightBasedOnChildren(attendeesListView);
                } else {
                    txv_pck_alakarte_value.setText("NA");
                    alacarteListHead.setVisibility(View.GONE);
                }
            }

            // A value containing "NA" means the package price alone. Otherwise the à la carte
            // price is added, e.g. 300 and 50 give "Rs. 350".
            double totalPrice = 0;
            if (txv_pck_alakarte_value.getText().toString().contains("NA")) {
                totalPrice = mSubscriber.packagePrice;
            } else {
                totalPrice = mSubscriber.packagePrice + mSubscriber.totalAlacartePrice;
            }
            txv_total_price_value.setText("Rs. " + (int) totalPrice);

            // Tax is the price with tax minus the price without, for the package and for the à la
            // carte total. For example, 354 - 300 plus 59 - 50 gives 63, shown as "Rs. 63.00".
            double totalTax = (mSubscriber.getPackagePrice() - mSubscriber.getPackagePriceWithoutTax());
            totalTax += (mSubscriber.getTotalAlacartePrice() - mSubscriber.getTotalAlaCartePriceWithoutTax());

            // Rounding to two places uses US symbols, so the formatted text has a dot as decimal
            // separator and Double.valueOf can parse it. A comma separator from another locale
            // would make the parse throw.
            totalTax = Double.valueOf(new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(totalTax));

            // A tax of zero or less hides the row, though its text is still set below.
            if (totalTax > 0) {
                totaltax_layout.setVisibility(View.VISIBLE);
            } else {
                totaltax_layout.setVisibility(View.GONE);
            }
            txvtax_value.setText("Rs. " + String.format("%.02f", totalTax));


            lastRechargeamount_value.setText("Rs. " + String.format("%.02f", mSubscriber.getLastRechargeAmount()));
            st2Flag_value.setText("" + mSubscriber.getSt2Flag());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored in the shared dialog field, and the close button cancels it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity).setView(view);

        dialog = builder.create();
        dialog.show();

        InstrumentationCallbacks.setOnClickListenerCalled(closeBtn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Fills the dashboard summary with VC, name, switch-off date and total price, then starts
     * MapaddonEligibleDataTask when online. Any exception is only logged and leaves later fields
     * as they were.
     */
    public void briefSubscriberDetails() {
        DateFormat formatter;
        formatter = new SimpleDateFormat("dd/MM/yyyy");

        double totalPrice = 0;
        try {
            vcNo.setText("" + mSubscriber.vcNo);
            subs_name.setText(mSubscriber.subscriberName);

            if (mSubscriber.getSwitchofDate() != null) {
                switchoffDate.setText(formatter.format(mSubscriber.getSwitchofDate()));
            }

            // A zero à la carte total means the package price alone. For example, a package of
            // 300.9 with à la carte 50 gives 350.9, shown as "Rs. 350".
            if (mSubscriber.totalAlacartePrice == 0) {
                totalPrice = mSubscriber.packagePrice;
            } else {
                totalPrice = mSubscriber.packagePrice + mSubscriber.totalAlacartePrice;
            }
            recharge_price.setText("Rs. " + (int) totalPrice);

            if (mBaseActivity.checkInternet()) {
                mMapaddonEligibleDataTask = new MapaddonEligibleDataTask(mBaseActivity);
                mMapaddonEligibleDataTask.execute();
            } else {
                mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether the subscriber qualifies for free add-on packs, using SMS id, scheme code,
     * language zone and TOC from mSubscriber. The activity is held weakly, and the result is
     * ignored once it is finishing.
     */
    class MapaddonEligibleDataTask extends AsyncTask<Integer, Void, ArrayList<GetMAPAddOnEligibilityResult>> {

        private boolean isError = false;
        private String errorStr;
        private final WeakReference<BaseDashboardActivity> mBaseDashboardActivity;

        public MapaddonEligibleDataTask(BaseDashboardActivity activity) {
            mBaseDashboardActivity = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<GetMAPAddOnEligibilityResult> doInBackground(Integer... params) {
            try {
                InstallationRequest mInstallationRequest = new InstallationRequest();
                ArrayList<GetMAPAddOnEligibilityResult> dbVirtualPackList = new ArrayList<GetMAPAddOnEligibilityResult>();
                // The scheme code must be numeric. Otherwise parseInt throws and the error path
                // shows the exception message.
                return mInstallationRequest.getMAPAddOnEligibility(mSubscriber.getSmsId(), Integer.parseInt(mSubscriber.getSchemeCode()), mSubscriber.getLangZoneId(), mSubscriber.getToc());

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
        protected void onPostExecute(ArrayList<GetMAPAddOnEligibilityResult> offerPackageDetail) {
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
            if (mBaseDashboardActivity == null || mBaseDashboardActivity.get().isFinishing()) {
            } else {
                if (isError) {
                    mBaseActivity.showAlert(errorStr);
                } else {
                    // Only the first entry is checked. With isEligible 1, requiredPack 2 and
                    // isPaymentRequired 0 the offer dialog opens. If any of the three differs,
                    // nothing is shown at all.
                    if (offerPackageDetail != null && offerPackageDetail.size() > 0) {

                        /*Code to check Eligibility State(1), Remaining Pack > 0 and not Chargeable (0)*/
                        if (offerPackageDetail.get(0).getIsEligible() == 1 && offerPackageDetail.get(0).getRequiredPack() > 0 && offerPackageDetail.get(0).getIsPaymentRequired() == 0) {
                            showFMAPConfirmationDialog(offerPackageDetail);
                        }


                    } else {
                        // An empty or missing reply shows the blank add-on message instead.
                        mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                    }
                }
            }
        }
    }

    /**
     * Shows the offer list in a dialog headed by the first offer's type plus " Offer". Tapping an
     * offer closes the dialog and puts its amount, truncated to an int, in the dashboard amount
     * box, e.g. 349.9 becomes "349". Nothing is shown while the activity is finishing.
     */
    private void showOnlyForUList(ArrayList<OfferOnlyforU> offerList)
    {
        if (!mBaseActivity.isFinishing())
        {

            final AlertDialog.Builder dialog = new AlertDialog.Builder(mBaseActivity);

            LayoutInflater inflater = mBaseActivity.getLayoutInflater();

            View dialoglayout = inflater.inflate(R.layout.dialog_listview_ofu, null);

            dialog.setView(dialoglayout);

            ListView attendeesListView = (ListView) dialoglayout.findViewById(R.id.attendeesListView);
            TextView txtofferType = (TextView)dialoglayout.findViewById(R.id.txtofferType);
            if(offerList.size() > 0)
            {
                txtofferType.setText(offerList.get(0).getOfferType() +" Offer");
            }
            // The 3 given to the adapter is the same value GetOnlyForUOfferListTask sends with its
            // request.
            attendeesListView.setAdapter(new OnlyForUAdapter(mBaseActivity,offerList,3));

            attendeesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id)
                {

                    mOfuDialog.dismiss();
                    amount.setText(""+(int)offerList.get(position).getAmount());

                }
            });


            dialog.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {

                            dialog.dismiss();

                        }


                    });

            try
            {
                // mOfuDialog is assigned before showing, so it is set by the time any item can be
                // tapped. A failure to show is ignored.
                mOfuDialog = dialog.create();

                mOfuDialog.show();
            }
            catch (Exception e)
            {
            }

        }
    }

    /**
     * Writes the subscriber into the inline detail fields and totals package and à la carte
     * prices. Unlike the details dialog, the last recharge field here uses lastDeReDate. The à la
     * carte text is the plain number, so it never reads "NA" and the total includes it, e.g. 300
     * plus 50 gives "Rs. 350".
     */
    public void populateSubscriberDetails() {
        DateFormat formatter;
        formatter = new SimpleDateFormat("dd/MM/yyyy");
        String prepaid = "";
        if (mSubscriber.bizOperationType == 1) {
            prepaid = "DISH";
        } else if (mSubscriber.bizOperationType == 2) {
            prepaid = "ZING";
        } else if (mSubscriber.bizOperationType == 3) {
            prepaid = "DISH-Zing";
        }
        smsIDTxt.setText("" + mSubscriber.smsId);
        statusTxt.setText(mSubscriber.statusName + " [" + prepaid + "]");
        vcNoTxt.setText("" + mSubscriber.vcNo);
        stbNoTxt.setText(mSubscriber.stbNo);
        nameTxt.setText(mSubscriber.subscriberName);
        mobileNoTxt.setText(mSubscriber.mobileNo);

        cityTxt.setText("" + mSubscriber.city);
        stateTxt.setText(mSubscriber.state);
        dealerIdTxt.setText("" + mSubscriber.dealerId);
        distributorIdTxt.setText("" + mSubscriber.distributorId);
        if (mSubscriber.acquisitionExpDate != null) {
            aquisitionExpDateTxt.setText(formatter.format(mSubscriber.acquisitionExpDate));
        }

        languageZoneTxt.setText(mSubscriber.zoneName);
        if (mSubscriber.activatedOn != null) {
            activatedOnTxt.setText(formatter.format(mSubscriber.activatedOn));
        }

        if (mSubscriber.lastDeReDate != null) {
            lastRechargeTxt.setText(formatter.format(mSubscriber.lastDeReDate));
        }
        if (mSubscriber.lastFTDate != null) {
            nextRechargeTxt.setText(formatter.format(mSubscriber.lastFTDate));
        }
        childConnTxt.setText("" + mSubscriber.childCount);

        Animation animation = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
        loadProgressBarBox.startAnimation(animation);
        loadProgressBarBox.setVisibility(View.GONE);

        txv_pck_price_value.setText("" + mSubscriber.packagePrice);
        txv_pck_alakarte_value.setText("" + mSubscriber.totalAlacartePrice);

        double totalPrice = 0;
        if (txv_pck_alakarte_value.getText().toString().contains("NA")) {
            totalPrice = mSubscriber.packagePrice;
        } else {
            totalPrice = mSubscriber.packagePrice + mSubscriber.totalAlacartePrice;
        }
        txv_total_price_value.setText("Rs. " + (int) totalPrice);
    }

    /**
     * Fetches the subscriber's existing à la carte packs with the dashboard disabled, keeps them
     * in mAlacarteList and sums their prices into mAllAddonPrice. The dashboard and box are
     * restored after both success and error.
     */
    class AllAlacarteDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mBaseActivity.enableDisableView(mainblock, false);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... params) {
            RechargeService rs = new RechargeService();
            // No connection after hasInternetWithRetry, or no subscriber, is reported as an error
            // without calling the service.
            if (mBaseActivity.hasInternetWithRetry()) {
                if (mSubscriber != null) {
                    try {
                        return rs.getExistingAlaCarteList(mSubscriber.getVcNo());
                    } catch (CustomException e) {
                        isError = true;
                        errorStr = e.getMessage();
                    } catch (Exception e) {
                        isError = true;
                        errorStr = e.getMessage();
                    }
                } else {
                    isError = true;
                    errorStr = "VC No details not found.";
                }
            } else {
                isError = true;
                errorStr = mBaseActivity.getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> offerPackageDetail) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
                    mAlacarteList = offerPackageDetail;
                    mAllAddonPrice = 0;
                    // Each step truncates, so prices 10.5 and 20.5 give (int)10.5 = 10, then
                    // (int)30.5 = 30, not 31.
                    for (int i = 0; i < mAlacarteList.size(); i++) {
                        mAllAddonPrice = (int) (mAllAddonPrice + mAlacarteList.get(i).getPrice());
                    }
                } else {
                    // An empty or null reply replaces the list and zeroes the sum. On error, both
                    // keep their previous values.
                    mAllAddonPrice = 0;
                    mAlacarteList = offerPackageDetail;
                }
            }
            mBaseActivity.enableDisableView(mainblock, true);
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Puts one 20 by 20 pixel dot per slider page in the footer of the last gallery root, with 10
     * pixels on each side, and fills the first. Each dot's id is its index, which a tap uses as
     * the page to show. The page change listener fills only the dot of the selected page.
     */
    private void setImageSliderIndicator(int size) {
        LinearLayout layoutFooter = (LinearLayout) mViewTemp.findViewById(R.id.layoutFooter);
        layoutFooter.removeAllViews();
        final ArrayList<ImageView> IB = new ArrayList<ImageView>();
        for (int i = 0; i < size; i++) {
            final ImageView image = new ImageView(mBaseActivity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    20, 20);

            lp.setMargins(10, 0, 10, 0);
            image.setLayoutParams(lp);
            if (i == 0) {
                image.setImageResource(R.drawable.fill_circle);
            } else {
                image.setImageResource(R.drawable.holo_circle);
            }
            image.setId(i);

            InstrumentationCallbacks.setOnClickListenerCalled(image, new View.OnClickListener() {
                public void onClick(View v) {
                    image.setImageResource(R.drawable.fill_circle);
                    _mViewPager.setCurrentItem(image.getId());
                }
            });

            layoutFooter.addView(image);
            IB.add(image);
        }
        _mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                // page records the scroll state, not the page index.
                page = state;
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {
                for (int j = 0; j < IB.size(); j++) {
                    IB.get(j).setImageResource(R.drawable.holo_circle);
                }
                IB.get(position).setImageResource(R.drawable.fill_circle);
            }
        });
    }

    /**
     * Sends the recharge with params[0] as amount and params[1] as bonus points, plus user, app
     * version, mode, mobile number, VC and SMS id. The reply text is cut down to a message and
     * stored as ticketNoResult with the pending flag set. GetAccountBalanceTask shows it after the
     * balance refresh. At the end the pay dialog's controls are re-enabled and the dialog closed.
     */
    class InstantRechargeDataTask extends AsyncTask<Integer, Void, String> {

        private boolean isError;
        private String errorStr;
        /**
         * The VC number is captured before the call so the balance task can pass it to the
         * feedback form after dataReset has cleared the subscriber.
         */
        private String mvcno = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(holderBlock, false);

        }

        @Override
        protected String doInBackground(Integer... params) {
            String responseMsg = "";
            RechargeService rs = new RechargeService();
            int userId = LoginServices.getUserId(mBaseActivity);
            String userType = LoginServices.getUserType(mBaseActivity);
            // Used when the package info cannot be read.
            String versionName = "1.0.0";
            try {
                if (mSubscriber != null) {
                    mvcno = mSubscriber.getVcNo();
                }
                PackageInfo pInfo = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                responseMsg = rs.processRecharge(mBaseActivity, params[0], userId, userType, versionName, ApplicationProperties.getInstance().SWITCH_APP,
                        custMobileNo, params[1], mSubscriber.getVcNo(), "" + mSubscriber.getSmsId());
            } catch (NumberFormatException e) {
                // Parse failures and missing resources get fixed messages. Other failures pass on
                // their own message, which may be null.
                isError = true;
                errorStr = getString(R.string.server_response);
            } catch (Resources.NotFoundException e) {
                isError = true;
                errorStr = getString(R.string.record_notfound);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return responseMsg;
        }

        @Override
        protected void onPostExecute(String responseMsg) {
            try {
                if (isError) {
                    // A failed recharge clears the pending flag, so no result is shown on the next
                    // balance refresh.
                    currentbalancesyncflagInstRech = false;
                    // A null message becomes the generic unable-to-process text.
                    if (errorStr == null) {
                        errorStr = getString(R.string.unable_to_proces);
                    }
                    // Any message mentioning insufficient funds is replaced by a fixed prompt
                    // shown through showAlertCheckBal.
                    if (errorStr.contains("Insufficient fund")) {
                        int indx = errorStr.indexOf("|");
                        errorStr = errorStr.substring(indx + 1);
                        errorStr = "Sorry, your recharge balance is insufficient. Transaction can not be completed.\n" +
                                " Want to request for recharge?";
                        mBaseActivity.showAlertCheckBal(errorStr);
                    } else {
                        // Otherwise the text up to the first "|" is dropped, so "E101|Card
                        // blocked" shows "Card blocked".
                        if (errorStr.contains("|")) {
                            int indx = errorStr.indexOf("|");
                            errorStr = errorStr.substring(indx + 1);
                        }
                        mBaseActivity.showAlert(errorStr);
                    }
                } else {
                    if (responseMsg != null && responseMsg.length() > 0) {

                        if (responseMsg.contains("error")) {
                            // Finds the first line that begins, after optional spaces, with "at ".
                            // end() - 3 is the index of that "a", and no match gives -1.
                            java.util.regex.Matcher atMatcher = java.util.regex.Pattern.compile("(?m)^\\s*at ").matcher(responseMsg);
                            int i = atMatcher.find() ? atMatcher.end() - 3 : -1;
                            // For responses flagged "error", only the text before the first line
                            // starting "at " (minus the character just before it) is used. The part
                            // after the first "|" is taken up to the first ";". For example,
                            // "1|Recharge failed; code 5\nat x" gives "Recharge failed".
                            String[] res_msg = (i > 0 ? responseMsg.substring(0, i - 1) : responseMsg).split("\\|");
                            if (res_msg.length > 1) {
                                Log.d("responseMsg", res_msg[1]);
                                int index = res_msg[1].indexOf(";");
                                Log.d("responseMsg index", "" + index);
                                responseMsg = (index == -1 ? res_msg[1] : res_msg[1].substring(0, index));
                            } else {
                                // Without a "|", the part after the first "=" is used up to a ";".
                                // For example, "error=Timeout;x" gives "Timeout". With no "=", the
                                // whole reply stays.
                                String[] res_msg1 = responseMsg.split("=");
                                if (res_msg1.length > 1) {
                                    int index = res_msg1[1].indexOf(";");
                                    Log.d("responseMsg index", "" + index);
                                    responseMsg = (index == -1 ? res_msg1[1] : res_msg1[1].substring(0, index));
                                }
                            }

                            // Error and success replies both set the pending flag and message.
                            // When offline, the message is shown at once instead.
                            currentbalancesyncflagInstRech = true;
                            ticketNoResult = responseMsg;
                            if (mBaseActivity.checkInternet()) {
                                new GetAccountBalanceTask().execute(mvcno);
                            } else {
                                mBaseActivity.showAlert(responseMsg);
                            }
                        } else {
                            currentbalancesyncflagInstRech = true;
                            // A success reply keeps the text after the first "|" up to the next
                            // one, so "TX9|Recharge done" gives "Recharge done". The dashboard and
                            // search box are then cleared.
                            String[] res_msg = responseMsg.split("\\|");
                            responseMsg = (res_msg.length > 1 ? res_msg[1] : responseMsg);
                            ticketNoResult = responseMsg;
                            if (mBaseActivity.checkInternet()) {
                                new GetAccountBalanceTask().execute(mvcno);
                            } else {
                                mBaseActivity.showAlert(responseMsg);
                            }
                            dataReset();
                            vcNoETxt.setText("");
                        }
                    }

                }
                // The dialog's box is hidden and its controls re-enabled before cancel. Cancelling
                // then fires the dismiss listener, which points loadProgressBarBox back at the
                // dashboard.
                loadProgressBarBox.setVisibility(View.GONE);
                mBaseActivity.enableDisableView(holderBlock, true);
                buttonSubmit.setEnabled(true);
                buttonCancel.setEnabled(true);
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the recharge result until Ok is pressed. If the last enroll confirmation set
     * feedBackFormEnableFlag to 1, Ok then opens the feedback form for vcNo.
     */
    private void dialogBox(String msg, final String vcNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                                if (feedBackFormEnableFlag == 1) {
                                    customerFeedbackFormDialog(vcNo);
                                }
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
     * Opens EasyPayDialog with "howmuchbutton" "two" and the VC number, unless the activity is
     * finishing. The registration check opens the same dialog with "one" and no VC.
     */
    public void customerFeedbackFormDialog(String vcNo) {
        if (!mBaseActivity.isFinishing()) {


            EasyPayDialog easypay = new EasyPayDialog();
            Bundle args = new Bundle();
            args.putString("howmuchbutton", "two");
            args.putString("vcNo", vcNo);
            easypay.setArguments(args);
            easypay.show(mBaseActivity.getSupportFragmentManager(), "EasyPayDialog");
        }
    }

    /**
     * Downloads banner images when a connection is available, with the slider spinner shown. A
     * failure restores the bundled placeholder and a non-empty reply replaces the adapter. An
     * empty reply leaves the current adapter in place.
     */
    class SliderImageTask extends AsyncTask<String, Void, ArrayList<SliderImge_ORM>> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarSlider.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<SliderImge_ORM> doInBackground(String... params) {
            RechargeService rs = new RechargeService();
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    return rs.getSliderImageList();
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = mBaseActivity.getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<SliderImge_ORM> results) {
            if (isError) {
                _adapter = new ImageViewPagerAdapter(mBaseActivity, imagelist);
                _mViewPager.setAdapter(_adapter);
            } else {
                if (results != null && results.size() > 0) {
                    CachePageAdapter _adapter = new CachePageAdapter(mBaseActivity, results);
                    _mViewPager.setAdapter(_adapter);
                }
            }
            loadProgressBarSlider.setVisibility(View.GONE);
        }
    }

    /**
     * Only logs the count. error and success below ignore their arguments.
     */
    @Override
    public void notificationCounter(int unreadCount) {

        Log.d("unreadCount", "unreadCount==" + unreadCount);
    }

    @Override
    public void error(String s) {
    }

    @Override
    public void success(List<MsgList> list) {
    }

    class GetConfirmationMessageDataTask extends AsyncTask<Integer, Void, ArrayList<ConfirmationMessage>> {

        private boolean isError;
        private String errorStr;
        ArrayList<OfferPackageDetail> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<ConfirmationMessage> doInBackground(Integer... params) {
            DealerDetailsService subsService = new DealerDetailsService();
            if (bgFlag == 0) {
                hasPackageData = false;
                try {
                    return subsService.getConfirmationMessage(mSubscriber.getSmsId(), params[0], 501, "Trade");
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(ArrayList<ConfirmationMessage> confirmationMessageList) {

            if (isError) {
                if (!mBaseActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(errorStr)
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            goButton.setEnabled(true);
                                            loadProgressBarBox.setVisibility(View.GONE);
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Only the first message's type and text are used.
                if (confirmationMessageList != null && confirmationMessageList.size() > 0) {
                    if (confirmationMessageList.get(0).getMessageType().equalsIgnoreCase("C")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                        builder.setMessage(confirmationMessageList.get(0).getMessageText())
                                .setCancelable(false)
                                .setPositiveButton("Change Amount",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                loadProgressBarBox.setVisibility(View.GONE);
                                                dialog.cancel();
                                            }
                                        });
                        builder.setNegativeButton("Not Interested",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        loadProgressBarBox.setVisibility(View.GONE);
                                        dialog.cancel();
                                        showPayForm();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        try {
                            alert.show();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } else if (confirmationMessageList.get(0).getMessageType().equalsIgnoreCase("I")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                        builder.setMessage(confirmationMessageList.get(0).getMessageText())
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                loadProgressBarBox.setVisibility(View.GONE);
                                                showPayForm();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        try {
                            alert.show();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } else if (confirmationMessageList.get(0).getMessageType().equalsIgnoreCase("E")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                        builder.setMessage(confirmationMessageList.get(0).getMessageText())
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                loadProgressBarBox.setVisibility(View.GONE);
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        try {
                            alert.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    showPayForm();
                }

            }
        }
    }

    /**
     * Sends the address form. params 0 to 7 are the non-contactable flag, phone, alternate phone,
     * house, area, landmark, and pin code lookup fields 0 and 1; the VC number is inserted second
     * for the service. A reply whose second comma field is "Success", e.g. "1,Success", closes the
     * dialog with a toast. An empty reply closes it with an error, and any other reply leaves it
     * open without a message.
     */
    public class SubmitAddressDetails extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Unlike the other service objects here, this one is built with the context.
            SubscriberDetailService service = new SubscriberDetailService(getContext());
            try {
                // On CustomException, mStrresponce is set back to "".
                mStrresponce = service.InsertAddressDetails(params[0], mSubscriber.getVcNo(), params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
            } catch (CustomException e) {
                mStrresponce = "";
                e.printStackTrace();
            }
            return mStrresponce;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (!s.isEmpty()) {
                submitResult = s.split(",");
                if (submitResult != null && submitResult.length > 1) {
                    if (submitResult[1].equalsIgnoreCase("Success")) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            Toast.makeText(getContext(), getString(R.string.request_successfull), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                mUtilities.AlertDialog(getString(R.string.unable_to_proces));
            }
        }
    }

    /**
     * Checks the address fields in this order: phone through isValidPhoneNumber, house, area,
     * landmark, a pin code of at least six characters, then city. The first failing field is
     * marked with an error, e.g. pin "11001" flags the pin box. It relies on the fields bound by
     * the address dialog.
     */
    private boolean checkValidation() {
        boolean mBool_Result;
        if (mEdittext_PhoneNumber != null && !mEdittext_PhoneNumber.getText().toString().trim().isEmpty() && isValidPhoneNumber(mEdittext_PhoneNumber.getText().toString().trim())) {
            if (Edittext_HouseNumber != null && !Edittext_HouseNumber.getText().toString().trim().isEmpty()) {
                if (mEdittext_Area != null && !mEdittext_Area.getText().toString().trim().isEmpty()) {
                    if (mEdittext_Landmark != null && !mEdittext_Landmark.getText().toString().trim().isEmpty()) {
                        if (mEdittext_PinCode != null && !mEdittext_PinCode.getText().toString().trim().isEmpty() && mEdittext_PinCode.getText().toString().trim().length() >= 6) {
                            if (mEdittext_City != null && !mEdittext_City.getText().toString().trim().isEmpty()) {
                                mBool_Result = true;
                            } else {
                                mEdittext_City.setError("Enter Proper City");
                                mBool_Result = false;
                            }
                        } else {
                            mEdittext_PinCode.setError("Enter Proper PinCode");
                            mBool_Result = false;
                        }
                    } else {
                        mEdittext_Landmark.setError("Enter Proper Landmark");
                        mBool_Result = false;
                    }
                } else {
                    mEdittext_Area.setError("Enter Proper Area");
                    mBool_Result = false;
                }
            } else {
                Edittext_HouseNumber.setError("Enter Proper House No");
                mBool_Result = false;
            }
        } else {
            mEdittext_PhoneNumber.setError("Enter Proper Mobile Number");
            mBool_Result = false;
        }
        return mBool_Result;
    }

    /**
     * Looks up a six-character pin code and keeps the split reply in Result for submit. A field 0
     * equal to "0" means not serviceable: the pin is cleared and an alert shown. Otherwise field 3
     * fills the city box, e.g. "7,12,AB,Town" fills "Town". Failures clear the pin and show the
     * error text.
     */
    public class GetDetailByPincode extends AsyncTask<String, Void, String> {
        boolean isError = false;

        @Override
        protected String doInBackground(String... params) {
            SubscriberDetailService service = new SubscriberDetailService();
            try {
                mStr_PincodeAddress = UserValidation.validateStringSendEmpty(service.NonContactableSubsGetCityPinByPinCodeName(params[0]));
            } catch (CustomException e) {
                e.printStackTrace();
                isError = true;
                mStr_PincodeAddress = e.getMessage();
            }
            return mStr_PincodeAddress;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isError = false;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!isError) {
                if (!s.isEmpty()) {
                    Result = s.split(",");
                    if (Result != null && Result[0] != null && Result[0].equalsIgnoreCase("0")) {
                        // Clearing the pin fires the TextWatcher with length 0, which also blanks
                        // the city.
                        mEdittext_PinCode.setText("");
                        mUtilities.AlertDialog("PIN code is not serviceable");
                    } else if (Result != null && Result[3] != null) {
                        mEdittext_City.setText(Result[3]);
                    }
                } else {
                    mUtilities.AlertDialog(getString(R.string.unable_to_proces));
                }
            } else {
                mEdittext_PinCode.setText("");
                mUtilities.AlertDialog(s);
            }
        }
    }

    /**
     * Asks the service whether the loaded subscriber is non-contactable and stores the answer on
     * it. A non-zero answer opens the address capture dialog. There, a six-character pin code
     * triggers GetDetailByPincode and any other length blanks the city. Submit runs
     * checkValidation before SubmitAddressDetails.
     */
    public class NonContactableSubsChecktByVCNoClass extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            if (mSubscriber != null) {
                SubscriberDetailService service = new SubscriberDetailService();
                try {
                    mSubscriber.setNonContactableSubs(service.getNonContactableSubsChecktByVCNo(UserValidation.validateResponseAndCheckEmptyAndNull(mSubscriber.getVcNo())));
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mSubscriber != null) {
                if (mSubscriber.getNonContactableSubs() != 0) {
                    mAlertDialog = new AlertDialog.Builder(mBaseActivity);
                    View mViewAddressDetails = getLayoutInflater().inflate(R.layout.vc_detail_new, null);
                    mAlertDialog.setView(mViewAddressDetails);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.create().setCanceledOnTouchOutside(true);
                    // The instance returned by show is the one SubmitAddressDetails dismisses.
                    mDialog = mAlertDialog.show();
                    mEdittext_PhoneNumber = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_PhoneNumber);
                    mEdittext_AlterNativePhoneNumber = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_AlterNativePhoneNumber);
                    mEdittext_Area = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_Area);
                    mEdittext_City = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_City);
                    mEdittext_PinCode = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_PinCode);
                    mEdittext_Landmark = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_Landmark);
                    mEdittext_State = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_State);
                    Edittext_HouseNumber = (EditText) mViewAddressDetails.findViewById(R.id.Edittext_HouseNumber);
                    mBtn_Submit = (Button) mViewAddressDetails.findViewById(R.id.btn_Submit);
                    mEdittext_PinCode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Exactly six characters trigger a lookup, and typing a seventh blanks
                            // the city again.
                            if (s.length() == 6) {
                                new GetDetailByPincode().execute(s.toString());
                            } else {
                                mEdittext_City.setText("");
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    InstrumentationCallbacks.setOnClickListenerCalled(mBtn_Submit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkValidation()) {
                                // Result must already hold a lookup reply with at least two
                                // fields.
                                new SubmitAddressDetails().execute("" + mSubscriber.getNonContactableSubs(), mEdittext_PhoneNumber.getText().toString(),
                                        mEdittext_AlterNativePhoneNumber.getText().toString(), Edittext_HouseNumber.getText().toString(),
                                        mEdittext_Area.getText().toString(), mEdittext_Landmark.getText().toString(), Result[0], Result[1]);
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Asks for the enroll confirmation for this amount, SMS id, user and dealarIsRegisterorNot,
     * and records feedBackFormEnableFlag from the first entry. A message with text is shown, and
     * its Ok starts the recharge. An empty reply starts the recharge directly. FOS users never
     * start the recharge from here, and a first entry with null text starts nothing.
     */
    class GetEnrollConfirmationMessageDataTask extends AsyncTask<Integer, Void, ArrayList<ConfirmationMessage>> {

        private boolean isError;
        private String errorStr;
        private int wishtoPay = 0, bonusPoint = 0;

        public GetEnrollConfirmationMessageDataTask(int wishtoPay, int bonusPoint) {
            this.wishtoPay = wishtoPay;
            this.bonusPoint = bonusPoint;
        }

        @Override
        protected void onPreExecute() {
            // When started from the pay form, this shows the pay dialog's box.
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<ConfirmationMessage> doInBackground(Integer... params) {
            DealerDetailsService subsService = new DealerDetailsService();
            hasPackageData = false;
            try {
                return subsService.GetEnrollConfirmationMessage(mSubscriber.getSmsId(), wishtoPay, LoginServices.getUserId(mBaseActivity), dealarIsRegisterorNot);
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
        protected void onPostExecute(ArrayList<ConfirmationMessage> confirmationMessageList) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                if (confirmationMessageList != null && confirmationMessageList.size() > 0) {

                    feedBackFormEnableFlag = confirmationMessageList.get(0).getFeedBackFormEnableFlag();
                    /*Show Pop-Up Message to user*/
                    if (confirmationMessageList.get(0).getMessageText() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                        builder.setMessage(confirmationMessageList.get(0).getMessageText())
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                if (mBaseActivity.checkInternet()) {
                                                    // Submit and cancel are disabled here, and
                                                    // InstantRechargeDataTask re-enables them when it
                                                    // finishes.
                                                    buttonSubmit.setEnabled(false);
                                                    buttonCancel.setEnabled(false);
                                                    if (!entityType.equalsIgnoreCase("FOS")) {
                                                        InstantRechargeDataTask mInstantRechargeDataTask = new InstantRechargeDataTask();
                                                        mInstantRechargeDataTask.execute(wishtoPay, bonusPoint);
                                                    }
                                                } else {
                                                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                                                }
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        try {
                            alert.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (mBaseActivity.checkInternet()) {
                        buttonSubmit.setEnabled(false);
                        buttonCancel.setEnabled(false);
                        if (!entityType.equalsIgnoreCase("FOS")) {
                            InstantRechargeDataTask mInstantRechargeDataTask = new InstantRechargeDataTask();
                            mInstantRechargeDataTask.execute(wishtoPay, bonusPoint);
                        }
                    } else {
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    }
                }
            }
        }
    }

    /**
     * Fetches the offer list for the SMS id in params[0] with the dashboard disabled. A non-empty
     * list opens the picker, and an empty one says no offer is available. The dashboard is
     * restored after both success and error.
     */
    class GetOnlyForUOfferListTask extends AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {

        private boolean isError;
        private String errorStr;
        ArrayList<OfferOnlyforU> offerPackageDetail;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            mBaseActivity.enableDisableView(mainblock, false);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OfferOnlyforU> doInBackground(String... params) {
            RechargeService rs = new RechargeService();

            Log.d("doing","doing back");
            try
            {
                return rs.getOnlyForUOffer(params[0],3);
            }
            catch (Exception e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferOnlyforU> offerPackageDetail) {
            if (isError)
            {
                mBaseActivity.showAlert(errorStr);
            }
            else
            {
                if (offerPackageDetail != null && offerPackageDetail.size() > 0)
                {
                    showOnlyForUList(offerPackageDetail);
                }
                else
                {
                    mBaseActivity.showAlert("offer not available.");
                }
            }

            mBaseActivity.enableDisableView(mainblock, true);
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }

    /**
     * Started from onCreate for DL users to check whether registration details exist. If they do,
     * dealarIsRegisterorNot is 2. If none come back, it becomes 1 and EasyPayDialog opens in its
     * one-button form, added with state loss allowed.
     */
    class GetEntityRegistrationDetaiDataTask extends AsyncTask<Integer, Void, ArrayList<EntityRegistrationDetails>> {

        private boolean isError;
        private String errorStr;
        private final WeakReference<BaseDashboardActivity> mBaseDashboardActivity;

        public GetEntityRegistrationDetaiDataTask(BaseDashboardActivity activity) {
            mBaseDashboardActivity = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<EntityRegistrationDetails> doInBackground(Integer... params) {
            DealerDetailsService subsService = new DealerDetailsService();
            hasPackageData = false;
            try {
                return subsService.getEntityRegistrationDetails(LoginServices.getUserId(mBaseActivity));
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
        protected void onPostExecute(ArrayList<EntityRegistrationDetails> mEntityRegistrationDetailsList) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                if (mEntityRegistrationDetailsList != null && mEntityRegistrationDetailsList.size() > 0) {
                    dealarIsRegisterorNot = 2;
                } else {
                    // The dialog is skipped once the activity is finishing, and
                    // dealarIsRegisterorNot then stays as it was.
                    if (mBaseDashboardActivity == null || mBaseDashboardActivity.get().isFinishing()) {
                    } else {
                        dealarIsRegisterorNot = 1;
                        EasyPayDialog easypay = new EasyPayDialog();
                        Bundle args = new Bundle();
                        args.putString("howmuchbutton", "one");
                        easypay.setArguments(args);
                        mBaseActivity.getSupportFragmentManager().beginTransaction().add(easypay, "EasyPayDialog").commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    /**
     * Offers the free pack channels, naming the required count from the first entry. Cancel just
     * closes, and Ok goes on to validation when online.
     */
    private void showFMAPConfirmationDialog(final ArrayList<GetMAPAddOnEligibilityResult> getMAPAddOnEligibility){

        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("Customer are eligible for subscription of any "+getMAPAddOnEligibility.get(0).getRequiredPack()+ " Mera Apna Pack channels FREE. Tap OK to choose now. ")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                if (mBaseActivity.checkInternet()) {
                                    ValidateFreeMeraApnaPack(getMAPAddOnEligibility);
                                } else {
                                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                                }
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
     * Goes on only if the first entry is eligible and not yet availed, a different pair of tests
     * from the one that opened the offer. It builds the free pack selection screen's arguments
     * from the eligibility result and mSubscriber, including the required pack count. It then
     * replaces the container with that screen on the back stack.
     */
    private void ValidateFreeMeraApnaPack(final ArrayList<GetMAPAddOnEligibilityResult> getMAPAddOnEligibility) {

        if (getMAPAddOnEligibility.get(0).getIsEligible() == 1 && getMAPAddOnEligibility.get(0).getIsAvailed() == 0) {

            mGdInstallation = new GDInstallation();
            mGdInstallation.setFreeMapVisibiityFlag(getMAPAddOnEligibility.get(0).getIsEligible());

            FreeMeraApnaPack mFreeMeraApnaPack = new FreeMeraApnaPack();
            FragmentManager fragmentManager = getFragmentManager();

            Bundle bundle = new Bundle();
            bundle.putString("LableMessage", getMAPAddOnEligibility.get(0).getRemarks());
            bundle.putString("optionFlag", "R");
            bundle.putString("rechargeType", "ALACARTE");
            bundle.putInt("IsFreeMode", 1);
            bundle.putInt("IsVirtualAddonMandatory", 0);
            bundle.putInt("VirtualPackID", 0);
            bundle.putString("Source", "ADDONS");
            bundle.putInt("InternalUserid", 1);
            bundle.putInt("PayTermFlag", 1);
            bundle.putBoolean("isHDSubs", mSubscriber.getIsHDSubs());
            bundle.putInt("langZoneID", mSubscriber.getLangZoneId());
            // The scheme code must be numeric here, as in MapaddonEligibleDataTask.
            bundle.putInt("schemeId", Integer.parseInt(mSubscriber.getSchemeCode()));
            bundle.putString("alacartePackList", "");
            bundle.putInt("smsID", mSubscriber.getSmsId());
            bundle.putString("taxMessage", taxMessage);
            bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
            bundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", getMAPAddOnEligibility);
            bundle.putString("rechargeProcessType", "R");
            bundle.putInt("requiredPackCount", getMAPAddOnEligibility.get(0).getRequiredPack());
            bundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
            bundle.putString("vcNoIs", mSubscriber.getVcNo());
            bundle.putInt("IsfromInstallationRequestScreen", 4);


            // Without a fragment manager, e.g. after the fragment has detached, nothing is opened.
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                mFreeMeraApnaPack.setArguments(bundle);
                fragmentTransaction.replace(R.id
                        .container_place_holder, mFreeMeraApnaPack, "mFragmentAddAlacartePickByChannel");
                fragmentTransaction.addToBackStack("mFragmentAddAlacartePickByChannel");
                fragmentTransaction.commit();
            }

        }

    }
}
