/*
 * Builds one page of an item detail screen entirely in code from an STBVCDetailByItemNo.
 * newInstance keeps the title in a field and puts pageType and the detail, converted to JSON by
 * Gson, into the arguments. onCreate reads both back and restores the title from saved state.
 * onCreateView then picks a row layout by pageType and inflates one row per entry of the matching
 * list inside a ScrollView. When that list is missing or empty, it shows a centred "No data" label
 * instead.
 */
package app.ids;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import in.evrolor.activity.R;
import in.evrolor.model.MMTDetail;
import in.evrolor.model.MMTItemLocation;
import in.evrolor.model.MMTSTBVCParingInfo;
import in.evrolor.model.STBVCDetailByItemNo;

/**
 * Use the {@link VcDetailPageFragment#newInstance} factory method to create an instance of this fragment.
 */
public final class VcDetailPageFragment extends Fragment {

    // Detail data shown on this page.
    private STBVCDetailByItemNo stbDetail = null;
    /**
     * The title is not stored in the arguments. After the system recreates the fragment, it comes
     * back only through the saved-state key written in onSaveInstanceState; otherwise it stays
     * "???".
     */
    private String title = "???";
    // The page type: 0 == Items, 1 == Pairing, 2 == MMT.
    private int pageType = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title Page title.
     * @param pageType Page type.
     * @param stbDetail Detail data to show.
     * @return A new instance of fragment VcDetailPageFragment.
     */
    public static VcDetailPageFragment newInstance(String title, int pageType, STBVCDetailByItemNo stbDetail) {
        VcDetailPageFragment fragment = new VcDetailPageFragment();
        fragment.title = title;
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        // A JSON String carries the detail in the Bundle whatever interfaces the model implements.
        // onCreate parses it into a new object, so the page never shares the caller's instance. A
        // null detail becomes the JSON text null, parses back to null, and is shown as no data.
        args.putString("stbDetail", new Gson().toJson(stbDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which selects the items page.
            pageType = getArguments().getInt("pageType");
            stbDetail = new Gson().fromJson(getArguments().getString("stbDetail"), STBVCDetailByItemNo.class);
        }
        // Runs after the arguments are read, so a restored title replaces the one set at
        // construction. The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("TestFragment:Content"))
                title = savedInstanceState.getString("TestFragment:Content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is a vertical LinearLayout that fills its parent. A pageType other than 0, 1 or
        // 2 leaves it empty.
        LinearLayout view = new LinearLayout(getActivity());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);

        if (pageType == 0) {
            if (stbDetail != null && stbDetail.getItemLocationList() != null && stbDetail.getItemLocationList().size() > 0) {
                // A ScrollView holds a single child, so the rows stack inside a wrap-content
                // vertical LinearLayout that the ScrollView scrolls once the rows exceed the page
                // height.
                ScrollView scrollView = new ScrollView(getActivity());
                LinearLayout itemsLayout = new LinearLayout(getActivity());
                itemsLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                itemsLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < stbDetail.getItemLocationList().size(); i++) {
                    // Each row is a fresh inflation of stb_vc_location_item, added in list order,
                    // so list index i becomes the i-th row from the top.
                    RelativeLayout itemDetailLayout = (RelativeLayout) inflater.inflate(
                            R.layout.stb_vc_location_item, null);

                    TextView itemNotxt = (TextView) itemDetailLayout.findViewById(R.id.itemNotxt);
                    TextView itemNameTxt = (TextView) itemDetailLayout.findViewById(R.id.itemNameTxt);
                    TextView locationNameTxt = (TextView) itemDetailLayout.findViewById(R.id.locationNameTxt);
                    TextView locTypeNameTxt = (TextView) itemDetailLayout.findViewById(R.id.locTypeNameTxt);
                    TextView companyNameTxt = (TextView) itemDetailLayout.findViewById(R.id.companyNameTxt);
                    TextView schemeCodeTxt = (TextView) itemDetailLayout.findViewById(R.id.schemeCodeTxt);
                    TextView actKittyTxt = (TextView) itemDetailLayout.findViewById(R.id.actKittyTxt);

                    MMTItemLocation mmtItemLocation = stbDetail.getItemLocationList().get(i);
                    itemNotxt.setText(mmtItemLocation.getItemNo());
                    itemNameTxt.setText(mmtItemLocation.getItemName());
                    locationNameTxt.setText(mmtItemLocation.getLocationCode());
                    locTypeNameTxt.setText(mmtItemLocation.getLocationType());
                    companyNameTxt.setText(mmtItemLocation.getCompanyName());
                    // Concatenating with an empty string passes a CharSequence, so setText never
                    // treats a numeric value as a string resource ID.
                    schemeCodeTxt.setText("" + mmtItemLocation.getSchemeId());
                    actKittyTxt.setText("" + mmtItemLocation.getCanBeUsedAmount());

                    itemsLayout.addView(itemDetailLayout);
                }

                scrollView.addView(itemsLayout);
                view.addView(scrollView);
            } else {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                tv.setText("No data");
                // The text size is 10 multiplied by the display density, in raw pixels; for
                // example, density 2.0 gives 20 px, which is 10 dp. The padding is 20 unscaled
                // pixels on each side.
                float scale = getResources().getDisplayMetrics().density;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);
                tv.setPadding(20, 20, 20, 20);
                view.addView(tv);
            }
        } else if (pageType == 1) {
            // The pairing page needs a non-null detail and a non-empty pairing list; otherwise it
            // falls back to the same No data label.
            if (stbDetail != null && stbDetail.getStbVCParingInfo() != null &&
                    stbDetail.getStbVCParingInfo() != null && stbDetail.getStbVCParingInfo().size() > 0) {
                ScrollView scrollView = new ScrollView(getActivity());
                LinearLayout itemsLayout = new LinearLayout(getActivity());
                itemsLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                itemsLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < stbDetail.getStbVCParingInfo().size(); i++) {
                    RelativeLayout stbDetailLayout = (RelativeLayout) inflater.inflate(
                            R.layout.stb_vc_pairing_item, null);

                    TextView stbNoTxt = (TextView) stbDetailLayout.findViewById(R.id.stbNotxt);
                    TextView vcNoTxt = (TextView) stbDetailLayout.findViewById(R.id.vcNoTxt);

                    // Each pairing row shows only the STB and VC numbers of one entry.
                    MMTSTBVCParingInfo mmtItemLocation = stbDetail.getStbVCParingInfo().get(i);
                    stbNoTxt.setText(mmtItemLocation.getStbNumber());
                    vcNoTxt.setText(mmtItemLocation.getVcNumber());

                    itemsLayout.addView(stbDetailLayout);
                }

                scrollView.addView(itemsLayout);
                view.addView(scrollView);

            } else {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                tv.setText("No data");
                float scale = getResources().getDisplayMetrics().density;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);
                tv.setPadding(20, 20, 20, 20);
                view.addView(tv);
            }
        } else if (pageType == 2) {
            // Follows the same pattern as the other pages, with mmt_item rows showing the form
            // number, the source and destination companies, and the scheme.
            if (stbDetail != null && stbDetail.getMmtDetail() != null && stbDetail.getMmtDetail().size() > 0) {
                ScrollView scrollView = new ScrollView(getActivity());
                LinearLayout itemsLayout = new LinearLayout(getActivity());
                itemsLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                itemsLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < stbDetail.getMmtDetail().size(); i++) {
                    RelativeLayout itemDetailLayout = (RelativeLayout) inflater.inflate(
                            R.layout.mmt_item, null);

                    TextView formNoTxt = (TextView) itemDetailLayout.findViewById(R.id.formNotxt);
                    TextView fromTxt = (TextView) itemDetailLayout.findViewById(R.id.fromTxt);
                    TextView toTxt = (TextView) itemDetailLayout.findViewById(R.id.toTxt);
                    TextView schemeCodeTxt = (TextView) itemDetailLayout.findViewById(R.id.schemeCodeTxt);

                    MMTDetail mmtDetail = stbDetail.getMmtDetail().get(i);
                    formNoTxt.setText(mmtDetail.getMmFormNumber());
                    fromTxt.setText(mmtDetail.getFromCompany());
                    toTxt.setText(mmtDetail.getToCompany());
                    // The scheme id is concatenated for the same resource-ID reason as on the
                    // items page.
                    schemeCodeTxt.setText("" + mmtDetail.getSchemeId());

                    itemsLayout.addView(itemDetailLayout);
                }

                scrollView.addView(itemsLayout);
                view.addView(scrollView);
            } else {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                tv.setText("No data");
                float scale = getResources().getDisplayMetrics().density;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale);
                tv.setPadding(20, 20, 20, 20);
                view.addView(tv);
            }
        }

        // Gravity TOP keeps the scroll area or the label at the top of the page rather than
        // centred vertically.
        view.setGravity(Gravity.TOP);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that onCreate checks, so the title survives recreation.
        outState.putString("TestFragment:Content", title);
    }
}
