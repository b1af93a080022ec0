/*
 * Shows the compulsory HD regional add-on packs for an installation and passes the customer's
 * choice on to the optional HD regional step. The arguments read in onCreate (location,
 * installation record, SD regional packs already chosen, tax text and allowed count) feed both the
 * background fetch and the bundle built in goForNextActivity. onCreateView inflates the view once
 * and calls initControl, which starts HDRegionalListDataTask. Its onPostExecute either fills the
 * list adapter or, when the filtered result is empty, removes this fragment and moves straight on.
 * The Next button, wired in onResume, checks the selection size against hdRegionalcount before
 * navigating.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstRegionalLanguagesCompulsoryAdapter;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.VirtualPack;
import in.evrolor.services.InstallationRequest;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentCompulsoryHdReginoal extends BaseContainerFragment {
    private BaseDashboardActivity mBaseActivity;
    private int schemeID = 0, langZoneID;
    private View mView;
    private Bundle mBundle;
    private ListView channelBlock;
    private LinearLayout loadProgressBarBox,layoutTax;
    private Button btnContinue;
    private TextView lblNewPackInfo,txtTaxLabel;
    private InstRegionalLanguagesCompulsoryAdapter channelAdapter;
    private GDInstallation mGdInstallation = null;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null;
    private GeoLocation mGeoLocation;
    private ArrayList<OfferPackageDetail> selectedSDRegionalPack = null;
    private float schemePrice = 0;
    private int amount = 0;
    private String taxMessage="";
    private int isTAXDisplayFlag=0;
    /**
     * Upper bound on how many packs the Next button accepts, read from the "mandateselection"
     * argument (0 when absent).
     */
    private int hdRegionalcount = 0;
    private String offerName;
    private IsBindFreeMAP mIsBindFreeMAP=null;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match the ones the previous step wrote; missing int and string keys fall back
        // to 0 and "", and missing serializable keys leave the fields null.
        mBundle = getArguments();
        if (mBundle != null) {
            mGeoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
            mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
            selectedSDRegionalPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
            taxMessage = mBundle.getString("taxMessage","");
            isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag",0);

            hdRegionalcount = mBundle.getInt("mandateselection", 0);
            offerName = mBundle.getString("offerName","");
            mIsBindFreeMAP = (IsBindFreeMAP)mBundle.getSerializable("IsBindFreeMAP");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only on the first call, so when the fragment comes back
        // from the back stack the same view and loaded list are reused and initControl (with its
        // network fetch) does not run again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recharge_paid_add_alacarte, container, false);
            channelBlock = (ListView) mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
            // set label

            lblNewPackInfo.setText("Select the HD Regional compulsory Add-On Pack(s)");
            btnContinue.setText("Next");

            // Must run after the findViewById calls above, since it uses layoutTax, txtTaxLabel
            // and the list.
            initControl();


        }
        return mView;
    }

    private void initControl() {
        // Cancel just pops the back stack, returning to the previous step without passing any
        // selection.
        InstrumentationCallbacks.setOnClickListenerCalled((Button) mView.findViewById(R.id.btnCancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
        // Add Data to HD Channel Adapter
        if (mBaseActivity.checkInternet()) {
            new HDRegionalListDataTask().execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }


        // The tax banner shows only when the flag is exactly 1; any other value hides it and
        // clears the text.
        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText(""+taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
    }

    /**
     * Builds a comma-joined id string from the SD regional packs, the installation's HD regional
     * add-on ID and HR-type virtual packs. It calls one of three InstallationRequest lookups and
     * keeps only entries of type "HR". Failures are recorded in isError and errorStr on the worker
     * thread and reported in onPostExecute.
     */
    class HDRegionalListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        private boolean isError = false;

        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The list and Continue are disabled while loading so nothing is picked from a list
            // that is about to be replaced; onPostExecute re-enables them whatever the outcome.
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(channelBlock, false);
            mBaseActivity.enableDisableView(btnContinue, false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... param) {
            InstallationRequest mInstallRequest = new InstallationRequest();
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    ArrayList<OfferPackageDetail> mAlaCartePackChannels = new ArrayList<OfferPackageDetail>();
                    int isHdBox;

                    // isHdBox is 1 for box type "HD" (any case), else 0; only the renewal-matrix
                    // and generic lookups receive it.
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        isHdBox = 1;
                    } else {
                        isHdBox = 0;
                    }


                    ArrayList<String> mSdRegionalPackIds  = new ArrayList<String>();
                    String mSdRegionalPackIdsValue="";

                    // Example: SD packs with ids 11 and 12 give "11,12"; when the list is null the
                    // value stays "".
                    if (selectedSDRegionalPack != null) {
                        for (int i = 0; i < selectedSDRegionalPack.size(); i++) {
                            mSdRegionalPackIds.add("" + selectedSDRegionalPack.get(i).getOfferPackageDetailId());
                        }
                        mSdRegionalPackIdsValue= TextUtils.join(",", mSdRegionalPackIds);
                    }

                    // The add-on ID is appended unconditionally, e.g. "11,12" with ID 7 becomes
                    // "11,12,7", and with no SD packs the value starts with a comma (",7").
                    mSdRegionalPackIdsValue = mSdRegionalPackIdsValue + "," + mGdInstallation.getHdRegionalAddOnID();
                    int subscriberSchemeId = mGdInstallation.getSchemeCode();


                    // packId and vcnType stay 0 unless the installation has a virtual pack id
                    // above 0, in which case they become that id and 1; only the generic lookup
                    // receives them.
                    int packId = 0;
                    int vcnType = 0;
                    if (mGdInstallation
                            .getVirtualPackId() > 0) {
                        packId = mGdInstallation
                                .getVirtualPackId();
                        vcnType = 1;

                        // Only virtual packs of type "HR" contribute package codes, e.g. HR codes
                        // 40 and 41 turn "11,12,7" into "11,12,7,40,41"; with no HR entries an
                        // empty join is appended after a comma.
                        if (mGdInstallation.getmVirtualPackList() != null && mGdInstallation.getmVirtualPackList()
                                .size() > 0) {
                            ArrayList<String> mVirtualValue = new ArrayList<String>();
                            for (int i = 0; i < mGdInstallation
                                    .getmVirtualPackList().size(); i++) {
                                if (mGdInstallation.getmVirtualPackList().get(i).getType().equalsIgnoreCase("HR")) {
                                    mVirtualValue.add(""
                                            + mGdInstallation
                                            .getmVirtualPackList().get(i).getPackageCode());
                                }
                            }

                            mSdRegionalPackIdsValue = mSdRegionalPackIdsValue + "," + TextUtils.join(",", mVirtualValue);


                        }
                    }


                    ArrayList<OfferPackageDetail> mAlaCartePack = null;

                    // Parsed to the int 6 and passed only to the generic lookup.
                    String PlanFlag = "6";

                    // The two VC-based lookups are chosen only when all three hold: the scheme
                    // code is in this set, the connection type parses to 29, and the parent type
                    // is "V". Any other case uses the generic lookup. A non-numeric connection
                    // type throws NumberFormatException, which the generic catch below turns into
                    // an error alert.
                    if ((subscriberSchemeId == 531 || subscriberSchemeId == 555 || subscriberSchemeId == 507
                            || subscriberSchemeId == 586 || subscriberSchemeId == 587 || subscriberSchemeId == 588 || subscriberSchemeId == 589 || subscriberSchemeId == 590

                                || subscriberSchemeId == 597 || subscriberSchemeId == 598 || subscriberSchemeId == 599 || subscriberSchemeId == 600
                                || subscriberSchemeId == 601 || subscriberSchemeId == 602 || subscriberSchemeId == 603 || subscriberSchemeId == 604
                                || subscriberSchemeId == 605
                            ) &&
                            Integer.parseInt(mGdInstallation
                                    .getConnectionType()) == 29
                            && mGdInstallation.getParentType()
                            .equalsIgnoreCase("V")) {
                        // When the parent hardware type matches the box type (ignoring case), the
                        // renewal-matrix lookup is used with the parent VC token; otherwise the
                        // VC-number lookup is used.
                        if (mGdInstallation
                                .getParentHWType()
                                .equalsIgnoreCase(mGdInstallation.getBoxType())) {
                            mAlaCartePack = mInstallRequest
                                    .GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(
                                            mGdInstallation
                                                    .getSelectedLangZoneId(),
                                            mGdInstallation.getSchemeCode(),
                                            isHdBox,
                                            0,
                                            0,
                                            mSdRegionalPackIdsValue,
                                            mGdInstallation
                                                    .getParentVCTokenNo(),
                                            mGeoLocation.getStateNameRowId());
                        } else {
                            mAlaCartePack = mInstallRequest
                                    .getPaidAlaCartePackageListInstallationWithVCNo(
                                            mGdInstallation.getSchemeCode(),
                                            mGdInstallation
                                                    .getSelectedLangZoneId(),
                                            mGeoLocation.getStateNameRowId(),
                                            ApplicationProperties
                                                    .getInstance().SWITCH_APP,
                                            mSdRegionalPackIdsValue,
                                            mGdInstallation
                                                    .getParentVCTokenNo());
                        }
                    } else {
                        mAlaCartePack = mInstallRequest
                                .getPaidAlaCartePackageListInstallation(
                                        mGdInstallation
                                                .getSchemeCode(),
                                        mGdInstallation
                                                .getSelectedLangZoneId(),
                                        mGeoLocation.getStateNameRowId(),
                                        ApplicationProperties
                                                .getInstance().SWITCH_APP,
                                        mSdRegionalPackIdsValue, isHdBox,
                                        packId, vcnType, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(), Integer.parseInt(PlanFlag));
                    }


                    // Entries whose trimmed AlaCarteType is not "HR" are dropped, so the result
                    // can be empty even when the service returned packs.
                    for (int i = 0; i < mAlaCartePack.size(); i++) {

                        if (mAlaCartePack.get(i).getAlaCarteType()
                                .trim().equalsIgnoreCase("HR")) {
                            mAlaCartePackChannels
                                    .add(mAlaCartePack.get(i));

                        }
                    }
                    return mAlaCartePackChannels;
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                }
            } else {
                // No connection after retries is reported with the standard network message
                // instead of calling any service.
                isError = true;
                errorStr = getResources().getString(R.string.net_prob_msg);
                return null;
            }

        }
        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> array) {
            // Progress is hidden and controls re-enabled before branching, so they are restored on
            // the error path too.
            loadProgressBarBox.setVisibility(View.GONE);
            mBaseActivity.enableDisableView(channelBlock, true);
            mBaseActivity.enableDisableView(btnContinue, true);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // An empty list means there is no compulsory pack to pick. This fragment is
                // removed if one carries the tag "FragmentCompulsoryHdReginoal_TAG", the back
                // stack is popped, and the optional step opens with an empty "SelectedPack".
                if(array.size()==0){

                    FragmentManager fragmentManager = getFragmentManager();
                    // If the fragment is no longer attached to a manager, the result is dropped
                    // and nothing navigates.
                    if (fragmentManager == null)
                        return;
                    Fragment fragmentRegional = fragmentManager.findFragmentByTag("FragmentCompulsoryHdReginoal_TAG");
                    if (fragmentRegional != null)
                        fragmentManager
                                .beginTransaction()
                                .remove(fragmentRegional)
                                .commit();

                    fragmentManager.popBackStack();

                    goForNextActivity(array);
                }else{

                // Selection state lives in this adapter, and the Next button reads it from here.
                channelAdapter = new InstRegionalLanguagesCompulsoryAdapter(
                        mBaseActivity,
                        array);
                channelBlock.setAdapter(channelAdapter);

                Animation animationFadeOut = AnimationUtils
                        .loadAnimation(mBaseActivity,
                                R.anim.fadeout);

                // Fades the list in once its adapter is set.
                Animation animationFadeIn = AnimationUtils.loadAnimation(
                        mBaseActivity, R.anim.fadein);
                channelBlock.startAnimation(animationFadeIn);
        }

                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume because other steps set their own.
        mBaseActivity.setToolbarContent("HD Regional Free Add-on");
        // The listener is set again on each resume, replacing the earlier one; it reads the
        // selection from the adapter built by the task.
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String[] mRegional = channelAdapter.getSelectedChannelList();
                    ArrayList<OfferPackageDetail> mSelectedPackageName = channelAdapter.getSelectPackList();

                    int mSubscriberScheme = mGdInstallation.getSchemeCode();
                    Integer [] ISLHDCOMBOPlanIds={744, 745, 746, 747};

                    // Example with hdRegionalcount 2: selecting 3 packs shows the alert and stays
                    // here, while 2, fewer, none or a null list continue.
                    if (mSelectedPackageName != null  && mSelectedPackageName.size()>hdRegionalcount) {
                        mBaseActivity
                                .showAlert("Select "+hdRegionalcount+" regional HD Add-on as part of the offer, for additional Regional HD Add-on please select from HD regional Add-on pack(s)");

                    } else {
                        goForNextActivity(mSelectedPackageName);
                    }
                } catch (Exception e) {
                    // Any exception is only printed, so the user stays on this screen with no
                    // message.
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Forwards the arguments this fragment received, plus the selection under "SelectedPack", to
     * FragmentOptionalHdReginoal, which replaces the placeholder container. The back-stack entry
     * lets Back return here. hdRegionalcount is not put into this bundle.
     */
    protected void goForNextActivity(ArrayList<OfferPackageDetail> mSelectedPackageName) {
        Bundle mBundle = new Bundle();
        // schemeID and langZoneID are not assigned anywhere in this class, so these keys carry
        // their initial values.
        mBundle.putInt("subscriberSchemeID", schemeID);
        mBundle.putInt("langZoneID", langZoneID);

        mBundle.putSerializable("GEOLOCATION", mGeoLocation);
        mBundle.putSerializable("CUSTOMER_INFO",
                mGdInstallation);

        mBundle.putSerializable("SelectedPack",  mSelectedPackageName);

        mBundle.putSerializable("selectedSDRegionalPack",
                selectedSDRegionalPack);
        mBundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundle.putString("taxMessage", taxMessage);


        mBundle.putString("offerName", offerName);
        mBundle.putSerializable("IsBindFreeMAP",mIsBindFreeMAP);

        FragmentOptionalHdReginoal mFragOptionalHdRegional = new FragmentOptionalHdReginoal();
        FragmentManager fragmentManager = getFragmentManager();

        mFragOptionalHdRegional.setArguments(mBundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_place_holder,
                mFragOptionalHdRegional,
                "FragmentOptionalHdReginoal_TAG");
        // Named back-stack entry, so popping it returns to whatever the container held before this
        // replace.
        fragmentTransaction.addToBackStack("FragmentOptionalHdReginoal");
        fragmentTransaction.commit();
        // Sets the slide animation pair for the step change, after the transaction is committed.
        mBaseActivity.overridePendingTransition(R.anim.nav_anim_next, R.anim.nav_anim_exit);

    }


}
