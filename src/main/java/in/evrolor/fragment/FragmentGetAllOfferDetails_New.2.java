package in.evrolor.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import android.widget.Toast;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiClients;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;

/**
 * Screen for choosing an offer, its packages and add-ons, the ODU and installation options, and
 * the kitty needed for them.
 */
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment{

    private BaseDashboardActivity mBaseActivity;
    private CustomerInfoItem mCustomerInfoItem;
    private GeoLocation mGeoLocation;
    ApiInterface apiInterface;
    private LinearLayout loadProgressBarBox;
    private LinearLayout layoutPaymentBox;
    private Button btnReset, btnSave, btnCancel;
    private Spinner spnOfferName, spnLanguageZone,
            spnPackageDetails, spnAddOnPackageList,spnRgnlCount,spnAdvancePackage,spnAdvanceAddOnPackage;
    private CheckBox checkbox_instByComp,checkbox_NoinstByComp,checkbox_idu,chkEMI,chkFTA,checkbox_migrade,checkbox_mirror_hd,checkbox_mirror_sd,checkbox_make_own_pack;
    private TextView instByComplbl,odulbl;
    private TableRow rgnlAddonLayout,installByCompLayout,fullAddonLayout,sdAddonTableview,hdAddonTableview,emiTableRow,nonStopOfferTableRow,nonStopPkgRowLayout,instInfoMsgRow,freeMapLayout,freeMapInfoLayout,tableRowHDMICable;
    private LinearLayout oduLayout,ll_copy_parent,ll_mirror_hd,ll_mirror_sd,ll_make_own_pack;
    private RadioGroup rghdMI;
    private RadioButton rgbhdMI;
    private RelativeLayout partnerInstallation;
    private EditText txtRemarks;
    private TextView txtInfofree,textinstInfoMsg,txtKittyReq,txtParentAddOn;
    private Spinner nonStopPKGSpinner,hdAddOnsSpinner;
    private ListView sdAddOnsListview;
    public static TextView textViewsdaddonsonebyone,textViewhdaddonsonebyone;
    private ImageView reset;
    private EditText search_by_stb, search_by_vc;
    private TableRow parentAddOnLayout;
    private CheckBox freeMapChk;

    /**
     * Running kitty total shown as "Kitty Req. : Rs.". The ODU and installation listeners move it
     * up and down.
     */
    float kittyreuired=0;
    /**
     * Spinner position applied to the package spinner when the copy-parent box is checked.
     */
    int parentSelection=0;

    /**
     * Compared against "1" and "2" in the ODU listener. Any other value hides the installation row
     * on check.
     */
    private String selectedOfferIduStatus="0";
    private boolean selectedOfferIduStatusSecondCheck=false;
    private int iSInstlByCustAmount = 0;

    private boolean isCopyParent=false;
    private boolean isMirrorSD=false;
    private boolean isMirrorHD=false;
    private boolean isOwnPack=false;

    private int hdMISkipFlag=0;
    /**
     * Mirrors the ODU choice: "1" or "2" when checked with a matching status, "0" when unchecked.
     */
    private String isIDUOfferSelected="0",box_type_flag="";

    private int idUOfferDiscount=0;

    private boolean isInstByCompSelected = false;

    private boolean isEditAllow=true;

    /**
     * Binds every view, wires the listeners and starts the offer, label and parent add-on loads.
     * The listeners read mCustomerInfoItem from the arguments.
     */
    private void initControl(View mView) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mCustomerInfoItem = (CustomerInfoItem) bundle.getSerializable("CUSTOMER_INFO");
            mGeoLocation = (GeoLocation) bundle.getSerializable("GEOLOCATION");
            // If the bundle lacks this key, getString returns null, which replaces the "" default.
            box_type_flag = bundle.getString("box_type_flag");
        }
        apiInterface = ApiClients.getClientAnother().create(ApiInterface.class);
        btnCancel = mView.findViewById(R.id.btnCancel);
        btnSave = mView.findViewById(R.id.btnSave);
        btnReset = mView.findViewById(R.id.btnReset);

        spnOfferName =  mView.findViewById(R.id.spnOfferName);
        spnLanguageZone =  mView.findViewById(R.id.spnLanguageZone);
        spnPackageDetails =  mView.findViewById(R.id.spnPackageDetails);
        spnAddOnPackageList =  mView.findViewById(R.id.spnAddOnPackageList);

        fullAddonLayout=mView.findViewById(R.id.fullAddonLayout);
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
        // SD add-ons allow more than one selection at a time.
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
        // Clearing both fields fires their afterTextChanged, which re-enables both inputs. The
        // colours and isEditAllow are reset directly.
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
                // Calling setText from inside onTextChanged fires this watcher again, but the
                // second pass finds no spaces and stops, so the recursion ends after one extra
                // call. Pasting "12 34" leaves "1234".
                String comments = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(comments)) {
                    search_by_stb.setText(comments);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    isEditAllow = true;
                    search_by_stb.setEnabled(true);
                    search_by_vc.setEnabled(true);
                } else {
                    // Only this field is kept enabled here. Disabling the VC field is left to the
                    // editor action and focus listeners.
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
        search_by_stb.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("TAG", "");
                // IME_ACTION_NEXT triggers on its own. Enter or IME_ACTION_DONE count only when a
                // key event comes with the action.
                if ((actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)))) {
                    if (search_by_stb.getText().toString().trim().length() > 0) {
                        search_by_vc.setEnabled( false );
                        isEditAllow=false;
                        new ValidateSTbVcDataTask("",search_by_stb.getText().toString()).execute();
                    }
                }
                // Returning false lets the IME go on with its default handling, such as moving
                // focus, which in turn fires the focus listener below.
                return false;
            }
        });
        search_by_vc.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("TAG", "");
                if ((actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)))) {
                    // A VC needs at least 11 characters after trimming. Returning true consumes
                    // the action in both branches, so focus stays here after the toast.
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


        // hasFocus is not checked, so both gaining and losing focus start a validation whenever
        // the field holds text.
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

        checkbox_mirror_hd.setVisibility(View.GONE);
        checkbox_mirror_sd.setVisibility(View.GONE);
        checkbox_make_own_pack.setVisibility(View.GONE);
        partnerInstallation.setVisibility(View.GONE);

        // Connection type 29 hides the ODU row outright. Otherwise the row, label and checkbox
        // follow isODUAvailable.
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
                // Copying the parent forces the package spinner to parentSelection and locks it.
                // Unchecking unlocks it and returns it to position 0.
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

        checkbox_mirror_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox ch = (CheckBox) v;
                // Mirror HD, mirror SD, own pack and copy parent allow only one choice. Checking
                // this box while another flag is set reverts it and shows a toast.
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

        // Claiming the touch stream on ACTION_DOWN keeps the scrolling parent from stealing drags,
        // so the SD add-on list can scroll inside it.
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

                // The event is forwarded by hand and true is returned, so the list still scrolls
                // and selects even though this listener consumes the touch.
                v.onTouchEvent(event);
                return true;
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button)v;
                String selectedButton = btn.getText().toString();

                int selectedId = rghdMI.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) mView.findViewById(selectedId);
                String radioButtonMI = radioButton.getText().toString();
                // A "Skip" radio label, in any case, sets hdMISkipFlag to 1; every other label
                // sets it to 0.
                if(radioButtonMI.equalsIgnoreCase("Skip")){hdMISkipFlag=1;}else{hdMISkipFlag=0;}
                // A visible installation row needs one of its two boxes checked. A GONE row skips
                // the check. Any other visibility, such as INVISIBLE, always reaches the toast.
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
        // An offer load failure, including one thrown by the connectivity check, is shown as an
        // alert instead of ending setup early.
        try {
            if (mBaseActivity.checkInternet()) {
                new GetAllOfferDetailsDataTask().execute();
            } else {
                mBaseActivity.showAlert("No Internet Connection");
            }
        } catch (Exception e) {
            mBaseActivity.showAlert("All Offer Details problem:" + e.getMessage());
        }
        isEMIRequiredChk();
        isFTARequiredChk();

        new GetLabelTextTask().execute();

        //Free Map check
        isFreeMapChk();

        checkbox_idu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    //unchecking checkbox "installationBy"
                    checkbox_instByComp.setChecked(false);

                    //unchecking checkbox "No installationBy"
                    checkbox_NoinstByComp.setChecked(false);

                    // The two setChecked(false) calls above fire the installation listeners first,
                    // so any installation amount already comes out of the kitty before the ODU
                    // discount is applied.
                    if (selectedOfferIduStatus.equalsIgnoreCase("1")&&selectedOfferIduStatusSecondCheck)
                    {
                        installByCompLayout.setVisibility(View.VISIBLE);
                        isIDUOfferSelected="1";
                    }
                    else if (selectedOfferIduStatus.equalsIgnoreCase("2"))
                    {
                        // The installation row appears for status "2" only on this hardware
                        // scheme. Status "1" needs selectedOfferIduStatusSecondCheck as well.
                        isIDUOfferSelected="2";
                        if(mCustomerInfoItem.getHardwareSchemeId()==1294)
                        {
                            installByCompLayout.setVisibility(View.VISIBLE);
                        }
                        // The discount is added only when the offer status is "2". Unchecking
                        // removes it again if the kitty is above 0. With kitty 500 and discount
                        // 200, checking gives 700 and unchecking gives 500.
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


                // Every ODU toggle, checked or not, reloads the offer details from the server.
                if (mBaseActivity.checkInternet()) {
                    new GetAllOfferDetailsDataTask().execute();
                } else {
                    mBaseActivity.showAlert("No Internet Connection");
                }
            }
        });

        checkbox_instByComp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                partnerInstallation.setVisibility(View.GONE);
                // The installation choice is only accepted once the package spinner has an adapter
                // with items and a selection past position 0.
                if(spnPackageDetails != null && spnPackageDetails.getAdapter() != null && spnPackageDetails.getAdapter().getCount() > 0 && spnPackageDetails.getSelectedItemPosition() > 0){
                    if(isChecked){
                        isInstByCompSelected = true;
                        // The installation amount is added on check and removed on uncheck, but
                        // only while the kitty is above 0. With kitty 500 and amount 150, checking
                        // gives 650 and unchecking gives 500 again.
                        kittyreuired += iSInstlByCustAmount;
                        txtKittyReq.setText("Kitty Req. : Rs."+ kittyreuired);
                        // Unchecking the customer box fires its listener, which hides the partner
                        // installation row when a package is selected.
                        checkbox_NoinstByComp.setChecked(false);
                        // The choice is written into mCustomerInfoItem so it travels with the
                        // customer info. On uncheck the flag becomes false but the amount is still
                        // stored.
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
                    // This uncheck fires this listener again with isChecked false. The guard still
                    // fails, so the box stays unchecked and the toast is shown from this path.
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
                        // Installation by the customer carries no amount.
                        mCustomerInfoItem.setISInstlByCustAmount(0);
                        // Unchecking the company box fires its listener with isChecked false,
                        // which takes iSInstlByCustAmount back out of the kitty if the kitty is
                        // above 0. The two boxes therefore stay mutually exclusive and the total
                        // stays consistent.
                        checkbox_instByComp.setChecked(false);
                        // Only this hardware scheme shows the partner installation row. The STB
                        // and VC fields start cleared, enabled and grey each time it opens.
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

        // The same connection type loads the parent add-ons. Every other type hides the parent
        // add-on row and label.
        if(mCustomerInfoItem.getConnectionType() == 29){
            new AddOnParentDataTask().execute();
        }else{
            parentAddOnLayout.setVisibility(View.GONE);
            txtParentAddOn.setVisibility(View.GONE);
        }
    }
}
