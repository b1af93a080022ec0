/*
 * Builds a virtual pack through a chain of cascading spinners, each filled by a background
 * AsyncTask whose result unlocks the next choice. Pack type reloads zones, a zone loads states, a
 * state builds fresh GDInstallation and GeoLocation objects and loads base packages, and a base
 * package loads its package rule, which starts the add-on list and HD add-on requests. Adapters
 * made along the way stay in fields until Continue or btnMeraApnaMore calls
 * validateAdvanceRequest, which sends an AdvPackageInfo for validation and, on success, hands it
 * with a typed VirtualPackDetail list to the next fragment. With IsTemplate 1, the supplied
 * VirtualPack preselects earlier choices.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.MyAdapterEntertainment;
import in.evrolor.component.MyAdapterFreeHDRegional;
import in.evrolor.component.MyAdapterRegional;
import in.evrolor.component.MyAdapterRelatedAddonsList;
import in.evrolor.component.MyAdapterhdRegional;
import in.evrolor.component.MyAdapterpaidAlacarte;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.CommonItem;
import in.evrolor.model.FreeHDOfferPackageDetail;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetRegionalLanguages;
import in.evrolor.model.HDAddonDetails;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageRule;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * State is kept in fields written by spinner listeners and task callbacks, and in one case by
 * doInBackground. Later steps read whatever earlier steps left there, so a field that a step does
 * not reset keeps its value from an earlier selection.
 */
public class FragmentCreateVirtualPack extends BaseContainerFragment {

	private View mView;
	private Bundle mBundle;
	private BaseDashboardActivity mBaseActivity;
	private Context mContext;
	/**
	 * Some of these spinners share an adapter: both entertainment spinners get
	 * myAdapterEntertainment, and both regional spinners get myAdapterRegionalDetail until the
	 * related add-on load gives regionaladdonspinnermandatory its own. A pick in either spinner of
	 * a pair therefore lands in the same adapter that validateAdvanceRequest reads.
	 */
	private Spinner spnAdvPackageDetails, entertainmentaddonspinner, hdregionaladdonspinner, paidAlacartespinner, relatedAddonspinner, freeHDRegionalAddOnSpinner,
					entertainmentaddonspinneroptional,regionaladdonspinnermandatory, hdAddOnsSpinner, regionaladdonspinner;

	public ArrayList<OfferPackageDetail> mEnterainmentselctedIds = null;
	public ArrayList<OfferPackageDetail> mRegionalselctedIds = null;
	public ArrayList<OfferPackageDetail> mPaidAlacarteselctedIds = null;
	/**
	 * Package rule of the chosen base package. It is assigned inside doInBackground of
	 * GetAdvancePackageInfoDataTask and later attached to AdvPackageInfo as its package detail in
	 * validateAdvanceRequest.
	 */
	private PackageRule mresp = null;
	private String taxMessage = "";
	private int isTAXDisplayFlag = 0;
	/**
	 * selectedschemeId 0 means no base package has been picked; both submit buttons refuse to
	 * continue while it is 0, and a state pick puts it back to 0. It is also sent with every
	 * add-on list and regional languages request.
	 */
	private int selectedschemeId = 0,isHd=0;
	private MyAdapterEntertainment myAdapterEntertainment = null;
	private MyAdapterRegional myAdapterRegionalDetail = null;
	private MyAdapterpaidAlacarte myAdapterpaidAlacarteDetail = null;
	private MyAdapterRelatedAddonsList myAdapterRelatedAddonsListeDetail = null;

	/**
	 * Set to 1 when the box type text is "HD" at state pick, else 0. onResume uses it to show or
	 * hide the HD rows, and validateAdvanceRequest sends it as the box type.
	 */
	private int ishd = 0;
	/**
	 * HD add-on chosen in hdAddOnsSpinner. Its id starts the add-on id string sent by the list
	 * requests, it becomes the "HD" detail row, and validateAdvanceRequest dereferences it
	 * whenever the HD regional adapter exists. A state pick clears it.
	 */
	private OfferPackageDetail mHdAddOnsSelctedIds = null;
	/**
	 * Related add-on ids from the package rule. When non-empty, populateChannels loads related
	 * add-ons, and the ids are split on runs of non-digits to filter that list.
	 */
	private String arrsplit;
	/**
	 * Index 0 is a placeholder; the remaining entries are FreeHDOfferPackageDetail copies of the
	 * "HR" items from the last HD regional load.
	 */
	private ArrayList<FreeHDOfferPackageDetail> freeHDRegionalDetail = null;
	private OfferPackageDetail mTempSelectedHDAddOnsDetails = null;
	private MyAdapterFreeHDRegional myAdapterFreeHDRegionalDetail = null;
	private MyAdapterhdRegional myAdapterhdRegionalDetail = null;
	private ArrayList<FreeHDOfferPackageDetail> selectedFreeHDReg = null;
	private ArrayList<OfferPackageDetail> hdRegionalDetail = null;
	private ArrayList<OfferPackageDetail> hdRegionalGlobalDetail = null;
	/**
	 * Zonal package value from the package rule; only its first "|"-separated field is appended to
	 * the add-on id string of the list requests.
	 */
	private String zonalpackIdExclude;
	/**
	 * Rebuilt on each related add-on load as a "Select Add-on(s)" placeholder followed by the
	 * results whose ids appear in arrsplit.
	 */
	private ArrayList<OfferPackageDetail> RelatedAddonsList = new ArrayList<>();
	private TableRow advanceRequestLayout, hdAddonstableLayout, relatedAddonAddLayout,relatedAddonAddLayoutmandatory, freeHDRegionalAddLayout, EntertainmentAddLayout,EntertainmentAddLayoutOptional, HDRegionalAddLayout, RegionalAddLayout,RegionalAddLayoutmantory,
					paidAlacarteLayout;
	private TextView textView_pakagerule;
	private Button btnContinue, btnReset, btnCancel;
	private EditText edtxt_pack_name;
	private GDInstallation mGdInstallation;
	private VirtualPack mVirtualPack;
	private GeoLocation mGeoLocation;
	private String alacarteAddons = "";
	private int amount = 0;
	/**
	 * Key and value put into every Bundle this fragment hands on, marking the next screen as
	 * opened from virtual pack creation.
	 */
	private String VIRTUAL_PACK_CREATION_FLAG_KEY = "IsFromVirtual";
	private int VIRTUAL_PACK_CREATION_FLAG_VALUE = 1;
	private LinearLayout loadProgressBarBox,mandatory,optional, optional_innerlayout;
	private String offerPackageName = "";
	private Spinner spnPackTypeList, spnZoneList, spnstateList;
	/**
	 * selectedStateId is the picked state's ItemID, selectedZoneId the picked zone's ItemCode
	 * parsed as an int, and selectedOfferPackageCode the base package code written into the "BP"
	 * detail row.
	 */
	private int selectedStateId = 0, selectedZoneId = 0, selectedOfferPackageCode = 0;
	private ArrayList<VirtualPackDetail> mVirtualPackDetailArrayList = null;
	/**
	 * 1 when the fragment edits an existing pack: mVirtualPack must then be non-null, since its
	 * name, type, zone, state, package code and id are read in several places.
	 */
	private int isTemplate = 0;
	private ImageButton btnMore, btnMeraApnaMore;
	/**
	 * Price of the chosen base package; it becomes the pack price of the VirtualPack built after
	 * validation.
	 */
	private int selectedOfferPackagePrice = 0;
	private ArrayList<VirtualPack> mVirtualPackList = null;

	/**
	 * Joins list items with replacer by rewriting List.toString(). Example: ["12", "34"] with "|"
	 * gives "[12| 34]", then the character class removes '[', ']', '.', '+' and whitespace,
	 * leaving "12|34". Those characters are also removed from inside items and from the replacer
	 * itself.
	 */
	public static String joinList(ArrayList<String> list, String replacer) {
		return list.toString().replaceAll(",", replacer).replaceAll("[\\[.\\].\\s+]", "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional; without them every field keeps its declared default and
		// isTemplate stays 0.
		mBundle = this.getArguments();
		mBaseActivity = (BaseDashboardActivity) getActivity();
		mContext = mBaseActivity;
		if (mBundle != null) {
			mGeoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
			mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
			mVirtualPack = (VirtualPack) mBundle.getSerializable("VirtualPack");
			mVirtualPackList = (ArrayList<VirtualPack>) mBundle.getSerializable("VirtualPackList");
			taxMessage = mBundle.getString("taxMessage", "");
			isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
			alacarteAddons = mBundle.getString("alacarteAddons", "");
			amount = mBundle.getInt("amount", 0);
			isTemplate = mBundle.getInt("IsTemplate", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so coming back to this fragment from the back stack reuses
		// it and does not rerun initControl or restart the zone load.
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_create_virtual_pack, container, false);
			initControl(mView);
		}
		return mView;
	}

	private void initControl(View view) {

		spnAdvPackageDetails = (Spinner) view.findViewById(R.id.spnAdvPackageDetails);

		entertainmentaddonspinner = (Spinner) view.findViewById(R.id.entertainmentaddonspinner);
		entertainmentaddonspinneroptional = (Spinner) view.findViewById(R.id.entertainmentaddonspinneroptional);
		hdregionaladdonspinner = (Spinner) view.findViewById(R.id.hdregionaladdonspinner);
		regionaladdonspinner = (Spinner) view.findViewById(R.id.regionaladdonspinner);
		regionaladdonspinnermandatory = (Spinner) view.findViewById(R.id.regionaladdonspinnermandatory);
		paidAlacartespinner = (Spinner) view.findViewById(R.id.paidAlacartespinner);
		hdAddOnsSpinner = (Spinner) view.findViewById(R.id.hdAddonsSpinner);
		relatedAddonspinner = (Spinner) view.findViewById(R.id.relatedAddonspinner);
		freeHDRegionalAddOnSpinner = (Spinner) view.findViewById(R.id.freeHDRegionalAddOnSpinner);
		loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

		mandatory = (LinearLayout) view.findViewById(R.id.mandatory);
		optional = (LinearLayout) view.findViewById(R.id.optional);
		optional_innerlayout = (LinearLayout) view.findViewById(R.id.optional_innerlayout);
		btnMore = (ImageButton) view.findViewById(R.id.btnMore);

		advanceRequestLayout = (TableRow) view.findViewById(R.id.advanceRequestLayout);
		relatedAddonAddLayout = (TableRow) view.findViewById(R.id.relatedAddonAddLayout);
		relatedAddonAddLayoutmandatory = (TableRow) view.findViewById(R.id.relatedAddonAddLayout);
		hdAddonstableLayout = (TableRow) view.findViewById(R.id.hdAddonstableLayout);
		freeHDRegionalAddLayout = (TableRow) view.findViewById(R.id.freeHDRegionalAddLayout);
		EntertainmentAddLayout = (TableRow) view.findViewById(R.id.EntertainmentAddLayout);
		EntertainmentAddLayoutOptional = (TableRow) view.findViewById(R.id.EntertainmentAddLayoutOptional);
		HDRegionalAddLayout = (TableRow) view.findViewById(R.id.HDRegionalAddLayout);
		RegionalAddLayout = (TableRow) view.findViewById(R.id.RegionalAddLayout);
		RegionalAddLayoutmantory = (TableRow) view.findViewById(R.id.RegionalAddLayoutmandatory);
		paidAlacarteLayout = (TableRow) view.findViewById(R.id.paidAlacarteLayout);
		textView_pakagerule = (TextView) view.findViewById(R.id.textView_pakagerule);
		btnContinue = (Button) view.findViewById(R.id.btnSave);
		btnReset = (Button) view.findViewById(R.id.btnReset);
		btnCancel = (Button) view.findViewById(R.id.btnCancel);
		btnMeraApnaMore = (ImageButton) view.findViewById(R.id.btnMeraApnaMore);
		edtxt_pack_name = (EditText) view.findViewById(R.id.edtxt_pack_name);
		spnPackTypeList = (Spinner) view.findViewById(R.id.spnPackTypeList);
		spnZoneList = (Spinner) view.findViewById(R.id.spnZoneList);
		spnstateList = (Spinner) view.findViewById(R.id.spnstateList);

        // Only the name is filled here; zone, state, pack type and base package are preselected
        // when their lists arrive.
        if(isTemplate==1){
            edtxt_pack_name.setText(""+mVirtualPack.getPackName());
        }

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// resetFields only moves the add-on spinners to position 0; the zone, state and
				// pack type choices stay.
				resetFields();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves this screen by popping the activity's back stack; nothing built so far is
				// kept.
				mBaseActivity.getSupportFragmentManager().popBackStack();
			}
		});

		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reveals the optional add-on rows and hides the button itself; the package rule
				// and state changes hide the rows again and decide whether the button shows.
				btnMore.setVisibility((View.GONE));
				optional_innerlayout.setVisibility(View.VISIBLE);
			}
		});

		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checks run in order and only the first failure is shown. Position 0 is the
				// placeholder in every checked spinner, the name must be non-blank after trimming,
				// and a base package must have set selectedschemeId. Passing false to
				// validateAdvanceRequest sends the user on to FragmentSelectedVirtualPack after
				// validation.
				if (spnPackTypeList.getSelectedItemPosition() == 0)
					mBaseActivity.showAlert("Please select pack type.");
				else if (spnZoneList.getSelectedItemPosition() == 0)
					mBaseActivity.showAlert("Please select zone.");
				else if (spnstateList.getSelectedItemPosition() == 0)
					mBaseActivity.showAlert("Please select zone.");
                else if (edtxt_pack_name.getText().toString().trim().equalsIgnoreCase(""))
                    mBaseActivity.showAlert("Please enter virtual pack name.");
				else if (selectedschemeId == 0)
					mBaseActivity.showAlert("Please select any package.");
				else
					validateAdvanceRequest(false);

			}
		});

		// The HD regional list is rebuilt on each tap so that packs already chosen as free HD
		// regional drop out before the dropdown opens.
		hdregionaladdonspinner.setOnTouchListener(Spinner_OnTouchHDReg);

		btnMeraApnaMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same checks as Continue, but passing true leads to
				// FragmentSingleAlacartePackageRequestOption after validation.
				if (spnPackTypeList.getSelectedItemPosition() == 0)
					mBaseActivity.showAlert("Please select pack type.");
				else if (spnZoneList.getSelectedItemPosition() == 0)
					mBaseActivity.showAlert("Please select zone.");
				else if (spnstateList.getSelectedItemPosition() == 0)
					mBaseActivity.showAlert("Please select zone.");
                else if (edtxt_pack_name.getText().toString().trim().equalsIgnoreCase(""))
                    mBaseActivity.showAlert("Please entert virtual pack name.");
                else if (selectedschemeId == 0)
					mBaseActivity.showAlert("Please select any package.");
				else
					validateAdvanceRequest(true);
			}
		});

		// Zones load at startup, independent of the pack type; a later pack type pick starts
		// another zone load that replaces the zone adapter.
		new zoneListDataTask().execute();

		packTypeList();
	}

	private void packTypeList() {
        // Index order matters: position 1 (SD+) maps to pack type 2 and position 2 (HD) to pack
        // type 3, both when preselecting a template and when building the VirtualPack after
        // validation.
        String[] arrpackTypeList = {"--Select--","SD+","HD"};
        String[] arrpackTypeListSdOnly = {"--Select--","SD+"};

        String[] arrpackTypelist=arrpackTypeList;
        // With SWITCH_APP 2 only SD+ is offered, so position 2 cannot be chosen.
        if(ApplicationProperties.getInstance().SWITCH_APP==2){
            arrpackTypelist=arrpackTypeListSdOnly;
        }
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mBaseActivity,
                R.layout.custom_spinner_item_bold, arrpackTypelist);
        dataAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

        spnPackTypeList.setAdapter(dataAdapter);

        // Template pack type 3 selects HD and 2 selects SD+; any other value leaves the
        // placeholder, which blocks submission.
        if(isTemplate==1){
            if(mVirtualPack.getPackType()==3)
                spnPackTypeList.setSelection(2);
            else if(mVirtualPack.getPackType()==2)
                spnPackTypeList.setSelection(1);
        }

		spnPackTypeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long id) {
				// A real pack type pick hides the add-on sections, resets add-on spinners, returns
				// zone and state to their placeholders and reloads zones. The name is cleared only
				// for a new pack, so a template keeps its name.
				if (position > 0) {
					mandatory.setVisibility(View.GONE);
					optional.setVisibility(View.GONE);
					optional_innerlayout.setVisibility(View.GONE);
					btnMore.setVisibility(View.GONE);
					resetFields();
					spnZoneList.setSelection(0);
					spnstateList.setSelection(0);
                    if(isTemplate!=1)
                        edtxt_pack_name.setText("");

					new zoneListDataTask().execute();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Rebuilds hdRegionalDetail when a touch on the HD regional spinner ends. Returning false
	 * leaves the touch to the spinner, so the dropdown still opens, now with the rebuilt list.
	 */
	private View.OnTouchListener Spinner_OnTouchHDReg = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			switch (action) {

			case MotionEvent.ACTION_UP:

				ArrayList<OfferPackageDetail> previousHdRegPicks = null;
				if (myAdapterhdRegionalDetail != null) {
					// The returned array is dropped; only the pick list read on the next line is
					// used.
					myAdapterhdRegionalDetail.getSelectedChannelList();
					previousHdRegPicks = myAdapterhdRegionalDetail.getSelectPackList();
				}

				hdRegionalDetail = null;
				hdRegionalDetail = new ArrayList<OfferPackageDetail>();

				OfferPackageDetail mOfferPackageDetail = new OfferPackageDetail();
				mOfferPackageDetail.setOfferPackageName("Select HD Regional");
				hdRegionalDetail.add(mOfferPackageDetail);

				if (freeHDRegionalDetail != null) {
					// Starts at 1 so the free list's placeholder is not copied; a fresh "Select HD
					// Regional" placeholder is already at index 0.
					for (int i = 1; i < freeHDRegionalDetail.size(); i++) {
						OfferPackageDetail mOfferPackageDetail1 = new OfferPackageDetail();
						mOfferPackageDetail1.setOfferPackageName(freeHDRegionalDetail.get(i).getOfferPackageName());
						mOfferPackageDetail1.setOfferPackageDetailId(freeHDRegionalDetail.get(i).getOfferPackageDetailId());
						mOfferPackageDetail1.setPrice(freeHDRegionalDetail.get(i).getPrice());
						mOfferPackageDetail1.setChecked(freeHDRegionalDetail.get(i).isChecked());
						mOfferPackageDetail1.setIsHD(freeHDRegionalDetail.get(i).getIsHD());
						mOfferPackageDetail1.setAddtnalRegPackCount(freeHDRegionalDetail.get(i).getAddtnalRegPackCount());
						mOfferPackageDetail1.setAlaCarteType(freeHDRegionalDetail.get(i).getAlaCarteType());
						mOfferPackageDetail1.setIsMandatoryFlag(freeHDRegionalDetail.get(i).getIsMandatoryFlag());
						mOfferPackageDetail1.setSwPackageCodeZT(freeHDRegionalDetail.get(i).getSwPackageCodeZT());
						mOfferPackageDetail1.setRegionalCount(freeHDRegionalDetail.get(i).getRegionalCount());
						mOfferPackageDetail1.setAlaCarteExists(freeHDRegionalDetail.get(i).isAlaCarteExists());
						mOfferPackageDetail1.setIsAutoSelected(freeHDRegionalDetail.get(i).getIsAutoSelected());
						// Picks from the previous HD regional adapter are restored by id. Example:
						// an earlier pick with id 12 marks the rebuilt entry with id 12 checked
						// even if the free list had it unchecked.
						if (previousHdRegPicks != null)
							for (OfferPackageDetail picked : previousHdRegPicks)
								if (picked.getOfferPackageDetailId() == mOfferPackageDetail1.getOfferPackageDetailId())
									mOfferPackageDetail1.setChecked(true);

						hdRegionalDetail.add(mOfferPackageDetail1);
					}
				}

				selectedFreeHDReg = null;
				// The rebuilt list reaches the spinner only inside this branch, when a free HD
				// regional adapter exists; otherwise the spinner keeps its current adapter.
				if (myAdapterFreeHDRegionalDetail != null) {
					myAdapterFreeHDRegionalDetail.getSelectedChannelList();

					selectedFreeHDReg = myAdapterFreeHDRegionalDetail.getSelectPackList();

					// drop HD regional packs already picked as free HD regional
					for (int j = 1; j < hdRegionalDetail.size(); j++) {
						for (int i = 0; i < selectedFreeHDReg.size(); i++) {
							if (hdRegionalDetail.get(j).getOfferPackageDetailId() == selectedFreeHDReg.get(i).getOfferPackageDetailId()) {
								// Removing shifts later entries left, so j steps back to recheck
								// the same index. Example: [placeholder, 5, 7, 9] with free pick 7
								// removes 7 at j=2, j returns to 1, then the loop moves to j=2 and
								// checks 9.
								hdRegionalDetail.remove(j);
								j--;
								break;
							}
						}
					}

					myAdapterhdRegionalDetail = new MyAdapterhdRegional(mBaseActivity, 0, hdRegionalDetail);
					hdregionaladdonspinner.setAdapter(myAdapterhdRegionalDetail);
				}
				break;
			}

			// Always false, so the spinner's own touch handling runs for every action.
			return false;
		}
	};

	private void zoneList(final ArrayList<CommonItem> responseList) {

		try {
			// The dropdown row's TextView is switched to multi-line after layout via post, so long
			// zone names wrap instead of being cut.
			ArrayAdapter<CommonItem> dataAdapter = new ArrayAdapter<CommonItem>(mBaseActivity, R.layout.spinner_item, android.R.id.text1, responseList) {

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View v = super.getDropDownView(position, convertView, parent);
					v.post(new Runnable() {
						@Override
						public void run() {
							((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
						}
					});
					return v;
				}
			};
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// NothingSelectedSpinnerAdapter puts a placeholder at position 0, so spinner positions
			// equal list index plus one; hence position - 1 in the listener and i + 1 when
			// preselecting.
			spnZoneList.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.nothingselected, mBaseActivity));

            if(isTemplate==1){
                for (int i = 0; i < responseList.size(); i++) {
                    // Zones are matched by ItemCode parsed as an int. A non-numeric code throws
                    // here, the outer catch prints it, and the selection listener below is never
                    // attached.
                    if(Integer.parseInt(responseList.get(i).getItemCode()) == mVirtualPack.getZoneID()){
                        spnZoneList.setSelection(i+1);
                        break;
                    }
                }

            }



			spnZoneList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long id) {
					if (position > 0) {

						// Two different values come from the same zone: ItemID is sent to the
						// state request, while ItemCode becomes selectedZoneId for the
						// installation and the VirtualPack.
						int langZoneID = responseList.get(position - 1).getItemID();
						selectedZoneId = Integer.parseInt(responseList.get(position - 1).getItemCode());

						mandatory.setVisibility(View.GONE);
						optional.setVisibility(View.GONE);
						optional_innerlayout.setVisibility(View.GONE);
						btnMore.setVisibility(View.GONE);
						resetFields();

						// The zone id goes to the task as a String, its only parameter.
						new stateListDataTask().execute("" + langZoneID);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		} catch (Exception e) {
			// Any exception while building the adapter or listener is printed only; the spinner
			// may be left without a listener.
			e.printStackTrace();
		}

	}

	private void stateList(final ArrayList<CommonItem> responseList) {

		try {
			// Same wrapping dropdown and placeholder offset as the zone list.
			ArrayAdapter<CommonItem> dataAdapter = new ArrayAdapter<CommonItem>(mBaseActivity, R.layout.spinner_item, android.R.id.text1, responseList) {

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View v = super.getDropDownView(position, convertView, parent);
					v.post(new Runnable() {
						@Override
						public void run() {
							((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
						}
					});
					return v;
				}
			};
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spnstateList.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.nothingselected, mBaseActivity));

            if(isTemplate==1){
                for (int i = 0; i < responseList.size(); i++) {
                    // States are matched on ItemID, unlike zones, which match on ItemCode.
                    if(responseList.get(i).getItemID() == mVirtualPack.getStateID()){
                        spnstateList.setSelection(i + 1);
                        break;
                    }
                }

            }


			spnstateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long id) {
					if (position > 0) {

						selectedStateId = responseList.get(position - 1).getItemID();
						// Pack type and zone are rechecked because a state can be picked before
						// them; in that case only an alert appears and nothing loads.
						if (spnPackTypeList.getSelectedItemPosition() == 0)
							mBaseActivity.showAlert("Please select pack type.");
						else if (spnZoneList.getSelectedItemPosition() == 0)
							mBaseActivity.showAlert("Please select zone.");
						else if (spnstateList.getSelectedItemPosition() == 0)
							mBaseActivity.showAlert("Please select zone.");
						else {

							mandatory.setVisibility(View.GONE);
							optional.setVisibility(View.GONE);
							optional_innerlayout.setVisibility(View.GONE);
							btnMore.setVisibility(View.GONE);
							resetFields();

							// Fresh objects replace any GDInstallation and GeoLocation passed in
							// arguments; only box type, offer category "VP", zone, business
							// operation and state row id are set. Later reads of other fields,
							// such as pin code or offer id, get whatever a new object holds.
							mGdInstallation = new GDInstallation();
							mGeoLocation = new GeoLocation();

                            // The box type is the spinner's display text, "SD+" or "HD", which the
                            // later tasks compare against.
                            mGdInstallation.setBoxType(spnPackTypeList.getSelectedItem().toString());
							mGdInstallation.setOfferCategory("VP");
							mGdInstallation.setSelectedLangZoneId(selectedZoneId);
							mGeoLocation.setStateNameRowId(selectedStateId);
							mGdInstallation.setBizOperationID(ApplicationProperties.getInstance().SWITCH_APP);

							// HD rows are shown right away for an HD box; onResume applies the
							// same rule from ishd.
							if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
								ishd = 1;
								HDRegionalAddLayout.setVisibility(View.VISIBLE);
								hdAddonstableLayout.setVisibility(View.VISIBLE);

							} else {
								HDRegionalAddLayout.setVisibility(View.GONE);
								hdAddonstableLayout.setVisibility(View.GONE);
								ishd = 0;
							}

							// These four are cleared so validateAdvanceRequest cannot read a base
							// package, HD add-on or HD regional adapters left from the previous
							// state.
							selectedschemeId = 0;
							mHdAddOnsSelctedIds = null;
							myAdapterhdRegionalDetail = null;
							myAdapterFreeHDRegionalDetail = null;

							// Base packages load for the new category, zone, state and business
							// operation.
							new GetAdvanceRequestDataTask().execute();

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

	private void SingleAlacartePackage() {
		// Hands on only geolocation, installation, the creation flag and the two names; unlike the
		// post-validation path, no VirtualPack, detail list or isTemplate is included.
		final FragmentSingleAlacartePackageRequestOption fragementdetail = new FragmentSingleAlacartePackageRequestOption();

		// getFragmentManager is the manager that holds this fragment, which then replaces the
		// container content and adds the step to the back stack.
		FragmentManager fragmentManager = getFragmentManager();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("GEOLOCATION", mGeoLocation);
		mBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
		mBundle.putInt(VIRTUAL_PACK_CREATION_FLAG_KEY, VIRTUAL_PACK_CREATION_FLAG_VALUE);
		mBundle.putString("OfferPackageName", offerPackageName);
		mBundle.putString("VirtualPackName", edtxt_pack_name.getText().toString().trim());
		fragementdetail.setArguments(mBundle);

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.container_place_holder, fragementdetail, "FragmentSingleAlacartePackageRequestOption");
		fragmentTransaction.addToBackStack("FragmentSingleAlacartePackageRequestOption");
		fragmentTransaction.commit();
	}

	private void resetFields() {
		// Only the selected positions change; the adapters stay attached and
		// validateAdvanceRequest still reads their picks. The HD add-on, related add-on, free HD
		// regional and mandatory regional spinners are not touched.
		spnAdvPackageDetails.setSelection(0);
		entertainmentaddonspinner.setSelection(0);
		entertainmentaddonspinneroptional.setSelection(0);
		hdregionaladdonspinner.setSelection(0);
		regionaladdonspinner.setSelection(0);
		paidAlacartespinner.setSelection(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, including a return from the back stack, so the row visibility below
		// is reapplied each time.
		mBaseActivity.setToolbarContent(mBaseActivity.getResources().getString(R.string.virtual_pack_title));

        // SWITCH_APP 2 keeps only the paid add-on row; otherwise HD rows follow ishd and the
        // entertainment and regional rows are shown.
        if(ApplicationProperties.getInstance().SWITCH_APP==2){
            HDRegionalAddLayout.setVisibility(View.GONE);
            hdAddonstableLayout.setVisibility(View.GONE);
            paidAlacarteLayout.setVisibility(View.VISIBLE);
            RegionalAddLayout.setVisibility(View.GONE);
            EntertainmentAddLayout.setVisibility(View.GONE);
            freeHDRegionalAddLayout.setVisibility(View.GONE);
        }else{
            HDRegionalAddLayout.setVisibility(ishd == 1 ? View.VISIBLE : View.GONE);
            hdAddonstableLayout.setVisibility(ishd == 1 ? View.VISIBLE : View.GONE);
            paidAlacarteLayout.setVisibility(View.VISIBLE);
            RegionalAddLayout.setVisibility(View.VISIBLE);
            EntertainmentAddLayout.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Turns the current selections into an AdvPackageInfo for the validation request and a
	 * VirtualPackDetail list for the next screen. Each adapter's getSelectedChannelList is read at
	 * index 0 as the selection string, and each pick list becomes typed rows. Nothing is sent
	 * without internet.
	 */
	private void  validateAdvanceRequest(boolean mearaApna) {
		mVirtualPackDetailArrayList = new ArrayList<>();
		AdvPackageInfo mAdvPackageInfo = new AdvPackageInfo();
		// Offer id and pin code come from the GDInstallation built at state pick, not from any
		// installation passed in arguments.
		mAdvPackageInfo.setOfferId(mGdInstallation.getSelectedOfferID());
		mAdvPackageInfo.setStateId(mGeoLocation.getStateNameRowId());
		mAdvPackageInfo.setOfferPackageId(0);
		mAdvPackageInfo.setLangZoneId(mGdInstallation.getSelectedLangZoneId());
		mAdvPackageInfo.setPinCode(mGdInstallation.getPinCode());
		mAdvPackageInfo.setBizOps(mGdInstallation.getBizOperationID());
		mAdvPackageInfo.setBoxType(ishd);
		mAdvPackageInfo.setSelectedPackage(selectedschemeId);
		mAdvPackageInfo.setSelectedLangCount(0);
		mAdvPackageInfo.setSelectedSDRegional("");

		// mHdAddOnsSelctedIds is dereferenced here; this holds because the HD regional adapter is
		// only created after an HD add-on is picked, and a state pick clears both together.
		if (myAdapterhdRegionalDetail != null) {
			String[] mhdchannelsRegional = myAdapterhdRegionalDetail.getSelectedChannelList();
			mAdvPackageInfo.setSelectedHDAddon("" + mHdAddOnsSelctedIds.getOfferPackageDetailId());
			mAdvPackageInfo.setSelectedHDRegional(mhdchannelsRegional[0]);
		}

		if (myAdapterEntertainment != null) {
			String[] mEntertainmentchannels = myAdapterEntertainment.getSelectedChannelList();
			mAdvPackageInfo.setSelectedEntertainment(mEntertainmentchannels[0]);
		}

		if (myAdapterRegionalDetail != null) {
			String[] mSelectedPack = myAdapterRegionalDetail.getSelectedChannelList();
			mAdvPackageInfo.setSelectedRegional(mSelectedPack[0]);
			// Sum of the chosen regional prices. Example: picks priced 25.0 and 30.0 give 55.0; if
			// reading the list throws, the sum so far is kept.
			double Price = 0.0;
			try {
				ArrayList<OfferPackageDetail> mSelectedPackArray = myAdapterRegionalDetail.getSelectPackList();

				if (mSelectedPackArray != null && mSelectedPackArray.size() > 0)
					for (int i = 0; i < mSelectedPackArray.size(); i++) {
						Price = Price + mSelectedPackArray.get(i).getPrice();
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mAdvPackageInfo.setPaidRegionalPrice(Price);
		}

		if (myAdapterpaidAlacarteDetail != null) {
			String[] mSelectedPack = myAdapterpaidAlacarteDetail.getSelectedChannelList();
			mAdvPackageInfo.setSelectedPaid(mSelectedPack[0]);
		}

		if (myAdapterFreeHDRegionalDetail != null) {
			// A hidden free HD regional row sends an empty selection even when its adapter holds
			// picks.
			if (freeHDRegionalAddLayout.getVisibility() == View.VISIBLE) {
				String[] mSelectedFreeHDPack = myAdapterFreeHDRegionalDetail.getSelectedChannelList();
				mAdvPackageInfo.setSelectedFreeHDRegional(mSelectedFreeHDPack[0]);
			} else
				mAdvPackageInfo.setSelectedFreeHDRegional("");
		}

		if (myAdapterRelatedAddonsListeDetail != null) {
			String[] mSelectedRelatedAddOns = myAdapterRelatedAddonsListeDetail.getSelectedChannelList();
			mAdvPackageInfo.setSelectedAnyAddOns(mSelectedRelatedAddOns[0]);

            // For scheme ids 719 and 749 the related add-on selection also replaces the regional
            // selection set above.
            if (selectedschemeId == 719 || selectedschemeId == 749) {
				mAdvPackageInfo.setSelectedRegional(mSelectedRelatedAddOns[0]);
            }
        }

		if (mHdAddOnsSelctedIds != null) {
			HDAddonDetails mHDAddonDetail = new HDAddonDetails();
			mHDAddonDetail.setOfferPackageName(mHdAddOnsSelctedIds.getOfferPackageName());
			mHDAddonDetail.setSwPackageCodeZT(mHdAddOnsSelctedIds.getSwPackageCodeZT());
			mHDAddonDetail.setPrice(mHdAddOnsSelctedIds.getPrice());
			mHDAddonDetail.setAlacarteType(mHdAddOnsSelctedIds.getAlaCarteType());
			mHDAddonDetail.setAutoSelect(mHdAddOnsSelctedIds.getIsAutoSelected());
			mHDAddonDetail.setIsMandatory(mHdAddOnsSelctedIds.getIsMandatoryFlag());
			mHDAddonDetail.setRegionalCount(mHdAddOnsSelctedIds.getRegionalCount());
			mAdvPackageInfo.setmHDAddonDetail(mHDAddonDetail);
		}

		// The package rule loaded for the chosen base package goes along for validation.
		mAdvPackageInfo.setmPackageDetail(mresp);

		if (mVirtualPackDetailArrayList.size() > 0) {
			mVirtualPackDetailArrayList.clear();
			mVirtualPackDetailArrayList = null;
		}

		mVirtualPackDetailArrayList = new ArrayList<>();
		// The base package row comes first, with package code, price 0 and ids 0; the add-on rows
		// follow in the order EP, HD, HR, RP, AP, FH and then related add-ons.
		VirtualPackDetail mvirtualPackDetail1 = new VirtualPackDetail();
		mvirtualPackDetail1.setVirtualPackDetailID(0);
		mvirtualPackDetail1.setVirtualPackID(0);
		mvirtualPackDetail1.setPackageCode(selectedOfferPackageCode);
		mvirtualPackDetail1.setType("BP");
		mvirtualPackDetail1.setSelectedAddOnPrice(0);
		mVirtualPackDetailArrayList.add(mvirtualPackDetail1);

		// One "EP" row per entertainment pick, keyed by its offer package detail id.
		if (myAdapterEntertainment != null) {
			ArrayList<OfferPackageDetail> mEntPackList = myAdapterEntertainment.getSelectPackList();

			if (mEntPackList != null && mEntPackList.size() > 0)
				for (int i = 0; i < mEntPackList.size(); i++) {

					VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
					mvirtualPackDetail.setVirtualPackDetailID(0);
					mvirtualPackDetail.setVirtualPackID(0);
					mvirtualPackDetail.setPackageCode(mEntPackList.get(i).getOfferPackageDetailId());
					mvirtualPackDetail.setType("EP");
					mvirtualPackDetail.setAddOnName("" + mEntPackList.get(i).getOfferPackageName());
					mvirtualPackDetail.setSelectedAddOnPrice(mEntPackList.get(i).getPrice());
					mVirtualPackDetailArrayList.add(mvirtualPackDetail);
				}
		}

		if (mHdAddOnsSelctedIds != null) {
			VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
			mvirtualPackDetail.setVirtualPackDetailID(0);
			mvirtualPackDetail.setVirtualPackID(0);
			// The HD row is keyed by SwPackageCodeZT, while every other add-on row uses the offer
			// package detail id.
			mvirtualPackDetail.setPackageCode(mHdAddOnsSelctedIds.getSwPackageCodeZT());
			mvirtualPackDetail.setType("HD");
			mvirtualPackDetail.setAddOnName("" + mHdAddOnsSelctedIds.getOfferPackageName());
			mvirtualPackDetail.setSelectedAddOnPrice(mHdAddOnsSelctedIds.getPrice());
			mVirtualPackDetailArrayList.add(mvirtualPackDetail);
		}

		if (myAdapterhdRegionalDetail != null) {
			// One "HR" row per HD regional pick.
			ArrayList<OfferPackageDetail> mHdRegPackList = myAdapterhdRegionalDetail.getSelectPackList();
			if (mHdRegPackList != null && mHdRegPackList.size() > 0)
				for (int i = 0; i < mHdRegPackList.size(); i++) {

					VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
					mvirtualPackDetail.setVirtualPackDetailID(0);
					mvirtualPackDetail.setVirtualPackID(0);
					mvirtualPackDetail.setPackageCode(mHdRegPackList.get(i).getOfferPackageDetailId());
					mvirtualPackDetail.setType("HR");
					mvirtualPackDetail.setAddOnName("" + mHdRegPackList.get(i).getOfferPackageName());
					mvirtualPackDetail.setSelectedAddOnPrice(mHdRegPackList.get(i).getPrice());
					mVirtualPackDetailArrayList.add(mvirtualPackDetail);
				}
		}

		if (myAdapterRegionalDetail != null) {
			// One "RP" row per regional pick.
			ArrayList<OfferPackageDetail> mRegPackList = myAdapterRegionalDetail.getSelectPackList();

			if (mRegPackList != null && mRegPackList.size() > 0)
				for (int i = 0; i < mRegPackList.size(); i++) {
					VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
					mvirtualPackDetail.setVirtualPackDetailID(0);
					mvirtualPackDetail.setVirtualPackID(0);
					mvirtualPackDetail.setPackageCode(mRegPackList.get(i).getOfferPackageDetailId());
					mvirtualPackDetail.setType("RP");
					mvirtualPackDetail.setAddOnName("" + mRegPackList.get(i).getOfferPackageName());
					mvirtualPackDetail.setSelectedAddOnPrice(mRegPackList.get(i).getPrice());
					mVirtualPackDetailArrayList.add(mvirtualPackDetail);
				}
		}

		if (myAdapterpaidAlacarteDetail != null) {
			ArrayList<OfferPackageDetail> mPaidAlcarteList = myAdapterpaidAlacarteDetail.getSelectPackList();

			if (mPaidAlcarteList != null && mPaidAlcarteList.size() > 0)
				for (int i = 0; i < mPaidAlcarteList.size(); i++) {
					// Entries whose id is 0 or below get no row.
					if (mPaidAlcarteList.get(i).getOfferPackageDetailId() > 0) {
						VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
						mvirtualPackDetail.setVirtualPackDetailID(0);
						mvirtualPackDetail.setVirtualPackID(0);
						mvirtualPackDetail.setPackageCode(mPaidAlcarteList.get(i).getOfferPackageDetailId());
						mvirtualPackDetail.setType("AP");
						mvirtualPackDetail.setAddOnName("" + mPaidAlcarteList.get(i).getOfferPackageName());
						mvirtualPackDetail.setSelectedAddOnPrice(mPaidAlcarteList.get(i).getPrice());
						mVirtualPackDetailArrayList.add(mvirtualPackDetail);
					}
				}
		}

		if (myAdapterFreeHDRegionalDetail != null) {
			// Free HD regional picks become "FH" rows.
			ArrayList<FreeHDOfferPackageDetail> mPaidAlcarteList = myAdapterFreeHDRegionalDetail.getSelectPackList();

			if (mPaidAlcarteList != null && mPaidAlcarteList.size() > 0)
				for (int i = 0; i < mPaidAlcarteList.size(); i++) {
					VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
					mvirtualPackDetail.setVirtualPackDetailID(0);
					mvirtualPackDetail.setVirtualPackID(0);
					mvirtualPackDetail.setPackageCode(mPaidAlcarteList.get(i).getOfferPackageDetailId());
					mvirtualPackDetail.setType("FH");
					mvirtualPackDetail.setAddOnName("" + mPaidAlcarteList.get(i).getOfferPackageName());
					mvirtualPackDetail.setSelectedAddOnPrice(mPaidAlcarteList.get(i).getPrice());
					mVirtualPackDetailArrayList.add(mvirtualPackDetail);
				}
		}

		if (myAdapterRelatedAddonsListeDetail != null) {
			ArrayList<OfferPackageDetail> mRelAddOns = myAdapterRelatedAddonsListeDetail.getSelectPackList();

			if (mRelAddOns != null && mRelAddOns.size() > 0) {
				ArrayList<VirtualPackDetail> mRelAddOnDetailList = new ArrayList<>();
				for (int i = 0; i < mRelAddOns.size(); i++) {

					VirtualPackDetail mvirtualPackDetail = new VirtualPackDetail();
					mvirtualPackDetail.setVirtualPackDetailID(0);
					mvirtualPackDetail.setVirtualPackID(0);
					mvirtualPackDetail.setPackageCode(mRelAddOns.get(i).getOfferPackageDetailId());
					mvirtualPackDetail.setSelectedAddOnPrice(mRelAddOns.get(i).getPrice());

                    // Detail id 25902 is typed "SD"; every other related add-on is typed "RP".
                    if(mRelAddOns.get(i).getOfferPackageDetailId()==25902)
                        mvirtualPackDetail.setType("SD");
                    else
                        mvirtualPackDetail.setType("RP");

					mvirtualPackDetail.setAddOnName("" + mRelAddOns.get(i).getOfferPackageName());
					mRelAddOnDetailList.add(mvirtualPackDetail);
				}
				if (mRelAddOnDetailList.size() > 0) {
                    // at least one related add-on must be sent as "SD"
                    int flag = 0;
                    for (int k = 0; k < mRelAddOnDetailList.size(); k++) {
                        if (mRelAddOnDetailList.get(k).getType().equalsIgnoreCase("SD")) {
                            flag = 1;
                            break;
                        }
                    }
                    // When no related row is "SD", the first one is retyped. Example: picks 101
                    // and 202 first become RP, RP, then SD 101, RP 202 before being appended after
                    // the FH rows.
                    if (flag == 0) {
                        mRelAddOnDetailList.get(0).setType("SD");
                        mRelAddOnDetailList.get(0).setPackageCode(mRelAddOnDetailList.get(0).getPackageCode());
                        mRelAddOnDetailList.get(0).setAddOnName(mRelAddOnDetailList.get(0).getAddOnName());
                        mRelAddOnDetailList.get(0).setSelectedAddOnPrice(mRelAddOnDetailList.get(0).getSelectedAddOnPrice());
					}

					mVirtualPackDetailArrayList.addAll(mRelAddOnDetailList);
				}
			}
		}

		// Without internet only an alert appears; the rows built above are discarded until the
		// next submit.
		if (mBaseActivity.checkInternet()) {
			new GetAdvanceRequestValidationDataTask(mAdvPackageInfo, mVirtualPackDetailArrayList, mearaApna).execute();
		} else {
			mBaseActivity.showAlert(getString(R.string.no_internet));
		}
	}

	private void CallRelatedAddonsList() {
		// The box type string is passed but the task reads box type from mGdInstallation itself.
		new RelatedAddonsListDataTask().execute(mGdInstallation.getBoxType());
	}

	/**
	 * Shows a message and returns to the previous screen once it is dismissed.
	 */
	public void showAlertFragmentPreviousScreen(String errorMessage) {

		// The dialog cannot be cancelled, so only OK closes it, and OK also pops the back stack.
		// An exception from show() is printed and the user stays on this screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
		builder.setMessage(errorMessage).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				mBaseActivity.getSupportFragmentManager().popBackStack();
			}
		});
		AlertDialog alert = builder.create();
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// For HD Regional

	private void populateHDRegional(ArrayList<OfferPackageDetail> result, OfferPackageDetail mSelectedHDAddOnsDetails) {
		// Called after an HD add-on's HD regional list loads. The chosen add-on's regional count
		// decides whether the free HD regional picker appears.
		mTempSelectedHDAddOnsDetails = mSelectedHDAddOnsDetails;
		hdRegionalDetail = new ArrayList<OfferPackageDetail>();
		hdRegionalGlobalDetail = new ArrayList<OfferPackageDetail>();
		freeHDRegionalDetail = new ArrayList<FreeHDOfferPackageDetail>();

		OfferPackageDetail mOfferPackageDetail = new OfferPackageDetail();
		mOfferPackageDetail.setOfferPackageName("Select HD Regional");
		mOfferPackageDetail.setChecked(false);
		mOfferPackageDetail.setOfferPackageDetailId(0);
		hdRegionalDetail.add(mOfferPackageDetail);

		FreeHDOfferPackageDetail mFreeHDOfferPackageDetail = new FreeHDOfferPackageDetail();
		mFreeHDOfferPackageDetail.setOfferPackageName("Select Free HD Regional");
		mFreeHDOfferPackageDetail.setChecked(false);
		mFreeHDOfferPackageDetail.setOfferPackageDetailId(0);
		freeHDRegionalDetail.add(mFreeHDOfferPackageDetail);

		// Only "HR" items are used. The same object goes into hdRegionalDetail while a
		// FreeHDOfferPackageDetail copy goes into the free list, so checks in one list do not show
		// in the other.
		for (int i = 0; i < result.size(); i++) {
			if (result.get(i).getAlaCarteType().trim().equalsIgnoreCase("HR")) {
				hdRegionalDetail.add(result.get(i));
				FreeHDOfferPackageDetail mFreeHDOfferPackageDetail1 = new FreeHDOfferPackageDetail();
				mFreeHDOfferPackageDetail1.setOfferPackageName(result.get(i).getOfferPackageName());
				mFreeHDOfferPackageDetail1.setOfferPackageDetailId(result.get(i).getOfferPackageDetailId());
				mFreeHDOfferPackageDetail1.setPrice(result.get(i).getPrice());
				mFreeHDOfferPackageDetail1.setChecked(result.get(i).isChecked());
				mFreeHDOfferPackageDetail1.setIsHD(result.get(i).getIsHD());
				mFreeHDOfferPackageDetail1.setAddtnalRegPackCount(result.get(i).getAddtnalRegPackCount());
				mFreeHDOfferPackageDetail1.setAlaCarteType(result.get(i).getAlaCarteType());
				mFreeHDOfferPackageDetail1.setIsMandatoryFlag(result.get(i).getIsMandatoryFlag());
				mFreeHDOfferPackageDetail1.setSwPackageCodeZT(result.get(i).getSwPackageCodeZT());
				mFreeHDOfferPackageDetail1.setRegionalCount(result.get(i).getRegionalCount());
				mFreeHDOfferPackageDetail1.setAlaCarteExists(result.get(i).isAlaCarteExists());
				mFreeHDOfferPackageDetail1.setIsAutoSelected(result.get(i).getIsAutoSelected());
				freeHDRegionalDetail.add(mFreeHDOfferPackageDetail1);
			}

		}

		// A regional count above 0 on the chosen HD add-on shows the free HD regional picker
		// inside the mandatory section. Example: count 2 shows it, count 0 falls through to the
		// scheme id test.
		if (freeHDRegionalDetail != null && mTempSelectedHDAddOnsDetails.getRegionalCount() > 0) {
			mandatory.setVisibility(View.VISIBLE);
			freeHDRegionalAddLayout.setVisibility(View.VISIBLE);
			myAdapterFreeHDRegionalDetail = new MyAdapterFreeHDRegional(mBaseActivity, 0, freeHDRegionalDetail);
			freeHDRegionalAddOnSpinner.setAdapter(myAdapterFreeHDRegionalDetail);
		} else if (selectedschemeId == 507 || selectedschemeId == 687 || selectedschemeId == 688 || selectedschemeId == 691 || selectedschemeId == 719) {
			mandatory.setVisibility(View.VISIBLE);
			freeHDRegionalAddLayout.setVisibility(View.GONE);
		} else {
			mandatory.setVisibility(View.GONE);
			freeHDRegionalAddLayout.setVisibility(View.GONE);
		}

		// The HD regional adapter is replaced on each call, dropping earlier HD regional picks.
		myAdapterhdRegionalDetail = new MyAdapterhdRegional(mBaseActivity, 0, hdRegionalDetail);
		hdregionaladdonspinner.setAdapter(myAdapterhdRegionalDetail);

	}

	/**
	 * Splits the add-on list by its alacarte type into entertainment, regional and paid lists,
	 * each headed by a placeholder entry, and installs their adapters.
	 */
	private void populateChannels(ArrayList<OfferPackageDetail> result) {

		ArrayList<OfferPackageDetail> mArraylistEntertainment = new ArrayList<OfferPackageDetail>();
		ArrayList<OfferPackageDetail> mArraylistRegional = new ArrayList<OfferPackageDetail>();
		ArrayList<OfferPackageDetail> mArraylistPaidAlacerte = new ArrayList<OfferPackageDetail>();

		OfferPackageDetail mOfferPackageDetailEntertainment = new OfferPackageDetail();
		mOfferPackageDetailEntertainment.setOfferPackageName("Select Entertainment");
		mArraylistEntertainment.add(mOfferPackageDetailEntertainment);

		OfferPackageDetail mOfferPackageDetailRegional = new OfferPackageDetail();
		mOfferPackageDetailRegional.setOfferPackageName("Select Regional");
		mArraylistRegional.add(mOfferPackageDetailRegional);

		OfferPackageDetail mOfferPackageDetailPaidAlacerte = new OfferPackageDetail();
		mOfferPackageDetailPaidAlacerte.setOfferPackageName("Select Paid Add-on(s)");
		mArraylistPaidAlacerte.add(mOfferPackageDetailPaidAlacerte);

		// "EP" goes to entertainment and "RP" to regional; any type other than EP, RP or HR goes
		// to paid. HR items are left for populateHDRegional.
		for (int i = 0; i < result.size(); i++) {

			if (result.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP")) {
				mArraylistEntertainment.add(result.get(i));
			} else if (result.get(i).getAlaCarteType().trim().equalsIgnoreCase("RP")) {
				mArraylistRegional.add(result.get(i));
			}

			if (!result.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !result.get(i).getAlaCarteType().equalsIgnoreCase("RP") && !result.get(i).getAlaCarteType().equalsIgnoreCase("HR")) {
				mArraylistPaidAlacerte.add(result.get(i));
			}
		}

		myAdapterEntertainment = new MyAdapterEntertainment(mBaseActivity, 0, mArraylistEntertainment);
		entertainmentaddonspinner.setAdapter(myAdapterEntertainment);
		entertainmentaddonspinneroptional.setAdapter(myAdapterEntertainment);

		// Only the placeholder means no regional add-ons; the placeholder is relabelled so the row
		// still shows a message.
		if (mArraylistRegional.size() == 1) {
			mArraylistRegional.get(0).setOfferPackageName("Add-Ons Not Available");
			RegionalAddLayout.setVisibility(View.VISIBLE);
		}

		myAdapterRegionalDetail = new MyAdapterRegional(mBaseActivity, 0, mArraylistRegional);

		regionaladdonspinner.setAdapter(myAdapterRegionalDetail);
        regionaladdonspinnermandatory.setAdapter(myAdapterRegionalDetail);

		myAdapterpaidAlacarteDetail = new MyAdapterpaidAlacarte(mBaseActivity, 0, mArraylistPaidAlacerte);
		paidAlacartespinner.setAdapter(myAdapterpaidAlacarteDetail);

		// With related add-on ids the mandatory regional row is hidden and related add-ons are
		// loaded; without them the regional row shows and the related row is hidden.
		if (!(arrsplit == null || arrsplit.length() <= 0)) {
			RegionalAddLayoutmantory.setVisibility(View.GONE);
			CallRelatedAddonsList();
		} else {
			RegionalAddLayout.setVisibility(View.VISIBLE);
			relatedAddonAddLayout.setVisibility(View.GONE);
		}

	}

	private void advRequestPackDetailsDisplay(final ArrayList<InstAvdPackage> result) {
		try {
			// Base packages with the same wrapping dropdown and placeholder offset as the zone
			// list.
			ArrayAdapter<InstAvdPackage> dataAdapter = new ArrayAdapter<InstAvdPackage>(mBaseActivity, R.layout.spinner_item, android.R.id.text1, result) {

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View v = super.getDropDownView(position, convertView, parent);
					v.post(new Runnable() {
						@Override
						public void run() {
							((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
						}
					});
					return v;
				}
			};
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spnAdvPackageDetails.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.nothingselected, mBaseActivity));

            if(isTemplate==1){
                for (int i = 0; i < result.size(); i++) {
                    // A template preselects the package whose code matches the stored package
                    // code.
                    if(result.get(i).getPackageCode() == mVirtualPack.getPackageCode()){
                        spnAdvPackageDetails.setSelection(i+1);
                        break;
                    }
                }

            }

			spnAdvPackageDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long id) {
					if (position > 0) {
						// Scheme id, package code, HD flag, scheme name and price are stored
						// before the rule request, because submission and the later list tasks
						// read them from these fields.
						selectedschemeId = result.get(position - 1).getSchemeId();
						selectedOfferPackageCode = result.get(position - 1).getPackageCode();
						isHd = result.get(position - 1).getIsHD();
						offerPackageName = result.get(position - 1).getSchemeName();
						selectedOfferPackagePrice = result.get(position - 1).getPackagePrice();

						// The chosen InstAvdPackage is passed in; only its scheme id is used by
						// the task.
						new GetAdvancePackageInfoDataTask().execute(result.get(position - 1));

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

	/**
	 * Loads states for a zone id. The shape is shared by the tasks below: doInBackground only
	 * records an error flag and message, and onPostExecute acts on the main thread.
	 */
	class stateListDataTask extends AsyncTask<String, Void, ArrayList<CommonItem>> {
		private boolean isError = false;
		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<CommonItem> doInBackground(String... params) {
			ArrayList<CommonItem> resp = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				// Any exception's message becomes the alert text, which may be null.
				resp = mInstallationRequest.getStateListForCustomPackList(params[0]);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return resp;
		}

		@Override
		protected void onPostExecute(ArrayList<CommonItem> result) {
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				// A null or empty list only alerts "Details not found."; the state spinner keeps
				// its previous adapter.
				if (result != null && result.size() > 0) {
					stateList(result);
				} else {
					mBaseActivity.showAlert("Details not found.");
				}
			}
		}
	}

	/**
	 * Loads zones; an empty result alerts and leaves the zone spinner unchanged.
	 */
	class zoneListDataTask extends AsyncTask<Void, Void, ArrayList<CommonItem>> {
		private boolean isError = false;
		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<CommonItem> doInBackground(Void... params) {
			ArrayList<CommonItem> resp = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				resp = mInstallationRequest.getZoneList();
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return resp;
		}

		@Override
		protected void onPostExecute(ArrayList<CommonItem> result) {
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				if (result != null && result.size() > 0) {
					zoneList(result);
				} else {
					mBaseActivity.showAlert("Details not found.");
				}
			}
		}
	}

	/**
	 * Loads base packages for the installation built at state pick.
	 */
	class GetAdvanceRequestDataTask extends AsyncTask<Void, Void, ArrayList<InstAvdPackage>> {
		private boolean isError = false;
		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<InstAvdPackage> doInBackground(Void... params) {
			ArrayList<InstAvdPackage> resp = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				resp = mInstallationRequest.getAdvancePackages(mGdInstallation.getOfferCategory(), mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(), mGdInstallation.getBizOperationID()

				);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return resp;
		}

		@Override
		protected void onPostExecute(ArrayList<InstAvdPackage> result) {
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				// An empty result leaves the package row hidden and only alerts.
				if (result != null && result.size() > 0) {
					advanceRequestLayout.setVisibility(View.VISIBLE);
					advRequestPackDetailsDisplay(result);

				} else
					mBaseActivity.showAlert("No offer available");

			}
			// The progress box is hidden after the result is handled, not before.
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}

	/*
	 * Loads the package rule of the selected scheme and sets up the add-on sections.
	 */

	class GetAdvancePackageInfoDataTask extends AsyncTask<InstAvdPackage, Void, PackageRule> {
		private boolean isError = false;

		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			// The HD add-on row stays hidden until GetRegionalLanguagesTask decides its
			// visibility.
			hdAddonstableLayout.setVisibility(View.GONE);
			if (loadProgressBarBox != null)
				loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected PackageRule doInBackground(InstAvdPackage... params) {

			// hasInternetWithRetry is called on the background thread; without a connection the
			// library's network message becomes the error.
			if (mBaseActivity.hasInternetWithRetry()) {

				try {

					InstallationRequest mInstallationRequest = new InstallationRequest();

					int isHD = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;

					InstAvdPackage mInstAvdPackage = new InstAvdPackage();
					mInstAvdPackage.setStateID(mGeoLocation.getStateNameRowId());
					mInstAvdPackage.setZoneID(mGdInstallation.getSelectedLangZoneId());
					mInstAvdPackage.setIsHD(isHD);
					mInstAvdPackage.setBizOps(ApplicationProperties.getInstance().SWITCH_APP);
					mInstAvdPackage.setModuleType("" + mGdInstallation.getOfferCategory());
					mInstAvdPackage.setSchemeId(params[0].getSchemeId());

					// mresp is written here on the background thread and returned;
					// validateAdvanceRequest reads it later on the main thread.
					mresp = mInstallationRequest.getAdvancePackageInfoDataTask(mInstAvdPackage);
					return mresp;

				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}

			} else {
				isError = true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
			}

			return mresp;
		}

		@Override
		protected void onPostExecute(PackageRule result) {
			if (loadProgressBarBox != null)
				loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else

			{
				try {
					if (result != null) {
						// Visibility starts from a default of required entertainment and regional
						// rows with the optional section shown; the branches below then move rows
						// between the mandatory and optional sections.
						arrsplit = result.getRelatedAddons();
						zonalpackIdExclude = result.getZonalPackage();
                        textView_pakagerule.setVisibility(View.VISIBLE);
                        textView_pakagerule.setText(result.getInfoMessage());
                        EntertainmentAddLayout.setVisibility(View.VISIBLE);
                        EntertainmentAddLayoutOptional.setVisibility(View.GONE);
                        RegionalAddLayout.setVisibility(View.VISIBLE);
                        RegionalAddLayoutmantory.setVisibility(View.GONE);
                        mandatory.setVisibility(View.VISIBLE);
                        optional.setVisibility(View.VISIBLE);
                        freeHDRegionalAddLayout.setVisibility(View.GONE);

                        // Required entertainment add-ons: with related ids the entertainment
                        // picker moves to the optional row; without them the default rows stay.
                        // Either way the optional inner layout waits behind btnMore.
                        if (result.getReqEntAddOnCount() > 0) {
                            if (arrsplit != null && arrsplit.length() > 0) {
                                EntertainmentAddLayout.setVisibility(View.GONE);
                                EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                                mandatory.setVisibility(View.VISIBLE);
                                optional.setVisibility(View.VISIBLE);
                                optional_innerlayout.setVisibility(View.GONE);
                                btnMore.setVisibility(View.VISIBLE);

                            } else {
                                mandatory.setVisibility(View.VISIBLE);
                                optional.setVisibility(View.VISIBLE);
                                optional_innerlayout.setVisibility(View.GONE);
                                btnMore.setVisibility(View.VISIBLE);
                            }


                        } else if (result.getReqPaidRegionalCount() > 0) {
                            // Required paid regional add-ons: regional moves to the mandatory row
                            // and entertainment to the optional row.
                            RegionalAddLayout.setVisibility(View.GONE);
                            RegionalAddLayoutmantory.setVisibility(View.VISIBLE);
                            EntertainmentAddLayout.setVisibility(View.GONE);
                            EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                            mandatory.setVisibility(View.VISIBLE);
                            optional.setVisibility(View.VISIBLE);
                            optional_innerlayout.setVisibility(View.GONE);
                            btnMore.setVisibility(View.VISIBLE);
                        }
                        else if(ApplicationProperties.getInstance().SWITCH_APP==2){
                            // With SWITCH_APP 2 and no required counts, only the paid add-on row
                            // remains, behind btnMore.
                            mandatory.setVisibility(View.GONE);
                            EntertainmentAddLayout.setVisibility(View.GONE);
                            EntertainmentAddLayoutOptional.setVisibility(View.GONE);
                            optional_innerlayout.setVisibility(View.GONE);
                            paidAlacarteLayout.setVisibility(View.VISIBLE);
                            RegionalAddLayout.setVisibility(View.GONE);
                            btnMore.setVisibility(View.VISIBLE);
                        }

                        else {
                            // No required counts: the mandatory section is hidden and
                            // entertainment is optional.
                            mandatory.setVisibility(View.GONE);
                            EntertainmentAddLayout.setVisibility(View.GONE);
                            EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                            optional_innerlayout.setVisibility(View.GONE);
                            btnMore.setVisibility(View.VISIBLE);
                        }

                        // execute() queues both tasks on AsyncTask's default serial executor, so
                        // the add-on list request runs before the regional languages request.
                        new ENTAlacarteListDataTask().execute(mGdInstallation.getBoxType());
                        new GetRegionalLanguagesTask().execute();

                    } else {
                        // A null rule shows the message and, once dismissed, returns to the
                        // previous screen.
                        showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
                    }
                } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

		}
	}

	class GetAdvanceRequestValidationDataTask extends AsyncTask<Void, Void, PackageRule> {
		private boolean isError = false;
		private String errorStr = null;
		private AdvPackageInfo mAdvPackageInfo;
		private ArrayList<VirtualPackDetail> virtualPackDetailArrayList;
		private boolean meraApnaPackFlag;

		/**
		 * Carries the info, detail rows and button flag so the success path can pass them on
		 * unchanged.
		 */
		GetAdvanceRequestValidationDataTask(AdvPackageInfo advPackageInfo, ArrayList<VirtualPackDetail> virtualPackDetailArrayList, boolean meraApnaPackFlag) {
			this.mAdvPackageInfo = advPackageInfo;
			this.virtualPackDetailArrayList = virtualPackDetailArrayList;
			this.meraApnaPackFlag = meraApnaPackFlag;
		}

		@Override
		protected void onPreExecute() {
			if (loadProgressBarBox != null)
				loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected PackageRule doInBackground(Void... params) {
			PackageRule resp = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				// The server decides validity; only a non-null rule with isValidated true
				// continues.
				resp = mInstallationRequest.validateAdvancePackage(mAdvPackageInfo);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return resp;
		}

		@Override
		protected void onPostExecute(PackageRule result) {
			if (loadProgressBarBox != null)
				loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else if (result != null && result.isValidated()) {
				VirtualPack mVirtualPackNew = new VirtualPack();
				// Entity and creator are the logged-in user's id, with entity type from the same
				// login service.
				mVirtualPackNew.setEntityID(LoginServices.getUserId(mBaseActivity));
				mVirtualPackNew.setEntityType(LoginServices.getUserType(mBaseActivity));
				mVirtualPackNew.setZoneID(selectedZoneId);
				mVirtualPackNew.setSchemeID(selectedschemeId);
				mVirtualPackNew.setStateID(selectedStateId);
				mVirtualPackNew.setPackPrice(selectedOfferPackagePrice);
				// Pin code is 0, active is 1, remarks are empty and source is "M" for every pack
				// built here.
				mVirtualPackNew.setPinCode(0);
				mVirtualPackNew.setPackName(edtxt_pack_name.getText().toString());

				// pack type position 1 (SD+) maps to 2, position 2 (HD) maps to 3
				int packType = 0;
				if (spnPackTypeList.getSelectedItemPosition() == 1)
					packType = 2;
				else if (spnPackTypeList.getSelectedItemPosition() == 2)
					packType = 3;
				mVirtualPackNew.setPackType(packType);
				mVirtualPackNew.setIsActive(1);
				mVirtualPackNew.setRemarks("");
				mVirtualPackNew.setCreatedBy(LoginServices.getUserId(mBaseActivity));
				// Editing a template keeps its pack id; a new pack leaves the id unset.
				if (isTemplate == 1)
					mVirtualPackNew.setVirtualPackID(mVirtualPack.getVirtualPackID());
				mVirtualPackNew.setSource("M");
				mVirtualPackNew.setBizOps(ApplicationProperties.getInstance().SWITCH_APP);

				Bundle mBundle = new Bundle();
				mBundle.putString("OfferPackageName", offerPackageName);
				mBundle.putString("VirtualPackName", edtxt_pack_name.getText().toString().trim());
				mBundle.putSerializable("VirtualPack", mVirtualPackNew);
				mBundle.putSerializable("virtualPackDetailArrayList", virtualPackDetailArrayList);
				mBundle.putSerializable("AdvPackageInfo", mAdvPackageInfo);
				mBundle.putSerializable("GEOLOCATION", mGeoLocation);
				// The scheme code is written into the installation before it goes into the Bundle,
				// so the next screen sees the chosen scheme.
				mGdInstallation.setSchemeCode(selectedschemeId);
				mBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
				mBundle.putInt(VIRTUAL_PACK_CREATION_FLAG_KEY, VIRTUAL_PACK_CREATION_FLAG_VALUE);
				mBundle.putInt("isTemplate", isTemplate);

				// The button flag chooses the next screen; both replace the container and add the
				// step to the back stack so Back returns here.
				if (meraApnaPackFlag) {
					FragmentSingleAlacartePackageRequestOption fragementdetail = new FragmentSingleAlacartePackageRequestOption();
					FragmentManager fragmentManager = mBaseActivity.getSupportFragmentManager();
					fragementdetail.setArguments(mBundle);
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.replace(R.id.container_place_holder, fragementdetail, "FragmentSingleAlacartePackageRequestOption");
					fragmentTransaction.addToBackStack("FragmentSingleAlacartePackageRequestOption");
					fragmentTransaction.commit();
				} else {
					FragmentSelectedVirtualPack fragementdetail = new FragmentSelectedVirtualPack();
					FragmentManager fragmentManager = mBaseActivity.getSupportFragmentManager();
					fragementdetail.setArguments(mBundle);
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.replace(R.id.container_place_holder, fragementdetail, "FragmentSelectedVirtualPack_TAG");
					fragmentTransaction.addToBackStack("FragmentSelectedVirtualPack");
					fragmentTransaction.commit();
				}
			} else {
				// A null or unvalidated result shows only the generic message.
				mBaseActivity.showAlert(getString(R.string.something_wrong));
			}
		}
	}

	/**
	 * Loads add-ons for the chosen HD add-on; populateHDRegional uses its "HR" entries for both HD
	 * regional pickers.
	 */
	class HDRegionalFreeHDRegionalDataTask extends AsyncTask<Void, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError = false;
		private String errorStr = null;
		private OfferPackageDetail mSelectedHDAddOnsDetails = null;

		HDRegionalFreeHDRegionalDataTask(OfferPackageDetail hDAddOns) {
			mSelectedHDAddOnsDetails = hDAddOns;
		}

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(Void... params) {

			if (mBaseActivity.hasInternetWithRetry()) {

				try {

					InstallationRequest mInstallationRequest = new InstallationRequest();
					ArrayList<OfferPackageDetail> resp;

					int isHD = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;
					String mHDarraddonslist = "";
					// The add-on id string is the HD add-on's id, e.g. "345", or empty when the id
					// is 0 or below.
					if (mSelectedHDAddOnsDetails != null && mSelectedHDAddOnsDetails.getOfferPackageDetailId() > 0)
						mHDarraddonslist = mHDarraddonslist + mSelectedHDAddOnsDetails.getOfferPackageDetailId();

					int flagpca = 6;

					int isTemplatePackFlag = 0;
					int templatePackId = 0;

					// A template sends its pack id with flag 0; a new pack sends id 0 with flag 1.
					// The other two list tasks use the same mapping.
					if (isTemplate == 1) {
						isTemplatePackFlag = 0;
						templatePackId = mVirtualPack.getVirtualPackID();
					} else {
						isTemplatePackFlag = 1;
						templatePackId = 0;
					}

					// flagpca and the empty string are sent as they stand by all three list tasks.
					resp = mInstallationRequest.getPaidAlaCartePackageListInstallation(selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
							ApplicationProperties.getInstance().SWITCH_APP, mHDarraddonslist, isHD, templatePackId, isTemplatePackFlag, "", mGdInstallation.getOfferCode(), flagpca);

					return resp;

				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}

			} else {
				isError = true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
			}

			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {

				try {

					// An empty or null result changes nothing, so both HD regional lists keep
					// their previous content.
					if (result != null && result.size() > 0) {
						populateHDRegional(result, mSelectedHDAddOnsDetails);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	// For related addons
	class RelatedAddonsListDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError = false;
		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(String... params) {

			if (mBaseActivity.hasInternetWithRetry()) {

				try {

					InstallationRequest mInstallationRequest = new InstallationRequest();
					ArrayList<OfferPackageDetail> resp;

					// Builds the same request as the HD regional task, with the zonal package
					// appended to the HD add-on id.
					int isHD = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;
					String mHDarraddonslist = "";
					// Without an HD add-on the string starts at the appended comma, e.g. ",345".
					if (mHdAddOnsSelctedIds != null && mHdAddOnsSelctedIds.getOfferPackageDetailId() > 0)
						mHDarraddonslist = mHDarraddonslist + mHdAddOnsSelctedIds.getOfferPackageDetailId();

					int flagpca = 6;

					// A zonal package adds "," plus its first "|"-separated field after the HD
					// add-on id, e.g. "345|678" adds ",345".
					if (zonalpackIdExclude != null && zonalpackIdExclude.length() > 0)
						mHDarraddonslist += "," + zonalpackIdExclude.split("\\|")[0];

					int isTemplatePackFlag = 0;
					int templatePackId = 0;

					if (isTemplate == 1) {
						isTemplatePackFlag = 0;
						templatePackId = mVirtualPack.getVirtualPackID();
					} else {
						isTemplatePackFlag = 1;
						templatePackId = 0;
					}

					resp = mInstallationRequest.getPaidAlaCartePackageListInstallation(selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
							ApplicationProperties.getInstance().SWITCH_APP, mHDarraddonslist, isHD, templatePackId, isTemplatePackFlag, "", mGdInstallation.getOfferCode(), flagpca);

					return resp;

				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}

			} else {
				isError = true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
			}

			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {

				try {

					if (result != null && result.size() > 0) {

						OfferPackageDetail mOfferPackageDetail = new OfferPackageDetail();
						mOfferPackageDetail.setOfferPackageName("Select Add-on(s)");
						RelatedAddonsList = new ArrayList<>();
						RelatedAddonsList.add(mOfferPackageDetail);

						// Example: arrsplit "101,205|300" splits into "101", "205" and "300", so a
						// result with detail id 205 is kept and one with 206 is not.
						for (int i = 0; i < result.size(); i++) {
							// Only add-ons whose detail id is one of the ids in arrsplit are kept.
							if (Arrays.asList(arrsplit.split("\\D+")).contains("" + result.get(i).getOfferPackageDetailId())) {
								RelatedAddonsList.add(result.get(i));
							}

						}

						// Only the placeholder hides the related row; the adapter field is left as
						// it was.
						if (RelatedAddonsList.size() > 1) {
							relatedAddonAddLayout.setVisibility(View.VISIBLE);
							myAdapterRelatedAddonsListeDetail = new MyAdapterRelatedAddonsList(mBaseActivity, 0,
									RelatedAddonsList);
							relatedAddonspinner.setAdapter(myAdapterRelatedAddonsListeDetail);
                            // The mandatory regional spinner switches from the regional adapter to
                            // the related add-on adapter, so both spinners share picks.
                            regionaladdonspinnermandatory.setAdapter(myAdapterRelatedAddonsListeDetail);
                        } else {
							relatedAddonAddLayout.setVisibility(View.GONE);
						}

					} else {
						showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Loads the add-on list that populateChannels splits into entertainment, regional and paid
	 * lists.
	 */
	class ENTAlacarteListDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError = false;
		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(String... params) {

			if (mBaseActivity.hasInternetWithRetry()) {

				try {

					InstallationRequest mInstallationRequest = new InstallationRequest();
					ArrayList<OfferPackageDetail> resp;

					int isHD = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;
					String mHDarraddonslist = "";
					if (mHdAddOnsSelctedIds != null && mHdAddOnsSelctedIds.getOfferPackageDetailId() > 0)
						mHDarraddonslist = mHDarraddonslist + mHdAddOnsSelctedIds.getOfferPackageDetailId();

					int flagpca = 6;

					// Related add-on ids are put in front of the HD add-on id. A zonal package
					// then follows both, as in RelatedAddonsListDataTask.
					if (arrsplit != null && arrsplit.length() > 0) {
						mHDarraddonslist = arrsplit + mHDarraddonslist;
					}
					if (zonalpackIdExclude != null && zonalpackIdExclude.length() > 0) {
						mHDarraddonslist += "," + zonalpackIdExclude.split("\\|")[0];
					}

					int isTemplatePackFlag = 0;
					int templatePackId = 0;

					// Same template mapping as the HD regional task.
					if (isTemplate == 1) {
						isTemplatePackFlag = 0;
						templatePackId = mVirtualPack.getVirtualPackID();
					} else {
						isTemplatePackFlag = 1;
						templatePackId = 0;
					}

					resp = mInstallationRequest.getPaidAlaCartePackageListInstallation(selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
							ApplicationProperties.getInstance().SWITCH_APP, mHDarraddonslist, isHD, templatePackId, isTemplatePackFlag, "", mGdInstallation.getOfferCode(), flagpca);

					return resp;

				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}

			} else {
				isError = true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
			}

			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {

				try {

					if (result != null && result.size() > 0) {

						populateChannels(result);

					} else {
						// An empty or null list shows the message and returns to the previous
						// screen once it is dismissed.
						showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Loads the HD add-on list and preselects a mandatory or auto-selected entry.
	 */
	class GetRegionalLanguagesTask extends AsyncTask<Void, Void, GetRegionalLanguages> {

		private boolean isError = false;
		private String errorStr = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected GetRegionalLanguages doInBackground(Void... params) {
			GetRegionalLanguages resp = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();

			try {
				// Box type text maps to SD 1, SD+ 2, HD 3 and anything else 0; the pack type
				// spinner only offers SD+ and HD.
				int boxtypeid = mGdInstallation.getBoxType().equalsIgnoreCase("SD") ? 1 : mGdInstallation.getBoxType().equalsIgnoreCase("SD+") ? 2 : mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 3 : 0;

				int packageid = 0;
				try {
					// Integer.parseInt throws NumberFormatException for a null or non-numeric id
					// too, so such ids send package id 0.
					packageid = Integer.parseInt(mGdInstallation.getOfferPackageID());
				} catch (NumberFormatException e) {
					// no usable package id, keep 0
				}
				int isTemplatePackFlag = 0;
				int templatePackId = 0;

				if (isTemplate == 1) {
					isTemplatePackFlag = 0;
					templatePackId = mVirtualPack.getVirtualPackID();
				} else {
					isTemplatePackFlag = 1;
					templatePackId = 0;
				}

				String connectionTokenNo = "";
				// Only connection type "29" sends the parent token number; any other type sends an
				// empty string.
				if (mGdInstallation.getConnectionType().equalsIgnoreCase("29"))
					connectionTokenNo = mGdInstallation.getParentVCTokenNo();

				resp = mInstallationRequest.GetRegionalLanguagesList(mGdInstallation.getSelectedOfferID(), selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
						mGdInstallation.getPinCode(), packageid, boxtypeid, templatePackId, isTemplatePackFlag, connectionTokenNo);

			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}

			return resp;
		}

		@Override
		protected void onPostExecute(final GetRegionalLanguages result) {
			// Unlike the other tasks, an error here also returns to the previous screen once the
			// alert is dismissed.
			if (isError) {
				showAlertFragmentPreviousScreen(errorStr);
			} else {
				if (result != null) {

					if (result.getHdRegionalList().size() > 0) {
                        // With SWITCH_APP 2 the row stays hidden, but the adapter, preselection
                        // and listener are still set up.
                        if(ApplicationProperties.getInstance().SWITCH_APP==2){
                            hdAddonstableLayout.setVisibility(View.GONE);
                        }else{
                            hdAddonstableLayout.setVisibility(View.VISIBLE);
                        }
                        ArrayAdapter<OfferPackageDetail> mhdAddOnsAdapter = new ArrayAdapter<OfferPackageDetail>(mBaseActivity, R.layout.custom_spinner_item_bold, result.getHdRegionalList());
                        mhdAddOnsAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                        hdAddOnsSpinner.setPrompt("Select HD Add Ons");
                        hdAddOnsSpinner.setAdapter(new NothingSelectedSpinnerAdapter(mhdAddOnsAdapter, R.layout.nothingselected, mBaseActivity));
                        hdAddOnsSpinner.setEnabled(true);
						// The first entry in list order that is mandatory, or auto-selected
						// without being mandatory, is selected. A mandatory match also locks the
						// spinner. Example: [A auto, B mandatory] selects A at position 1 and
						// leaves the spinner enabled.
						for (int i = 0; i < result.getHdRegionalList().size(); i++) {
							if (result.getHdRegionalList().get(i).getIsMandatoryFlag() == 1) {
								hdAddOnsSpinner.setSelection(i + 1);
								hdAddOnsSpinner.setEnabled(false);
								break;
							} else if (result.getHdRegionalList().get(i).getIsAutoSelected() == 1 && result.getHdRegionalList().get(i).getIsMandatoryFlag() == 0) {
								hdAddOnsSpinner.setSelection(i + 1);
								break;
							}
						}

						hdAddOnsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

								// A real pick stores the HD add-on and reloads the HD regional
								// lists for it.
								if (position > 0) {
									mHdAddOnsSelctedIds = result.getHdRegionalList().get(position - 1);
									new HDRegionalFreeHDRegionalDataTask(mHdAddOnsSelctedIds).execute();
								}
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});
					} else
						hdAddonstableLayout.setVisibility(View.GONE);
				} else
					mBaseActivity.showAlert("No offer available");
			}
			// The progress box is hidden after the result is handled, on every path.
			loadProgressBarBox.setVisibility(View.GONE);

		}
	}
}
