/*
 * Builds one page of a pager from a details object passed in as JSON. Position 0 lists item
 * locations, 1 lists pairing rows and 2 lists MMT rows. Each row is inflated from its own layout
 * and added to a vertical list inside a ScrollView. If the matching list is null or empty, or the
 * details are null, the page shows a "No data" label instead. Any other position gives an empty
 * layout.
 */
package in.evrolor.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import in.evrolor.model.MMTDetail;
import in.evrolor.model.MMTItemLocation;
import in.evrolor.model.MMTSTBVCParingInfo;
import in.evrolor.model.STBVCDetailByItemNo;

public final class GenFragment extends Fragment {
    /**
     * Saved-state key under which mContent is written and read back.
     */
    private static final String KEY_CONTENT = "TestFragment:Content";

    /**
     * Decoded from the arguments in onCreate; stays null when there are no arguments.
     */
    private STBVCDetailByItemNo stbVCDetails = null;

    /**
     * The position and the details go into arguments, read back in onCreate, so a page the
     * framework recreates keeps them. mContent goes into a field and is written to the saved state.
     */
    public static GenFragment newInstance(String content, int position, STBVCDetailByItemNo stbVCDetails) {
        GenFragment fragment = new GenFragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Gson writes a null details object as the JSON text null, which decodes back to null, so
        // that page shows "No data".
        args.putString("stbVCDetails", new Gson().toJson(stbVCDetails));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays "???" unless newInstance sets it or it is restored from saved state.
     */
    private String mContent = "???";
    /**
     * Defaults to 0, so a page without arguments takes the location branch.
     */
    private int mPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            // Each call to onCreate decodes a new object from the stored JSON.
            stbVCDetails = new Gson().fromJson(getArguments().getString("stbVCDetails"), STBVCDetailByItemNo.class);
        }

        // A restored value replaces the one from newInstance, but only if the key was saved.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The whole page is built in code on each onCreateView call, so nothing is reused from an
        // earlier view.
        LinearLayout myLayout = new LinearLayout(getActivity());
        LayoutParams lp=new LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        myLayout.setLayoutParams(lp);
        myLayout.setOrientation(LinearLayout.VERTICAL);

        Log.d("mPosition", mPosition+"");
        if (mPosition == 0) {
            if (stbVCDetails != null && stbVCDetails.getItemLocationList() != null && stbVCDetails.getItemLocationList().size() > 0) {

                RelativeLayout r;
                // A ScrollView holds a single child, so location rows and MMT rows go into one
                // vertical LinearLayout inside it. Pairing rows are held the same way, in their
                // own ScrollView.
                ScrollView s = new ScrollView(getActivity());
                LinearLayout v = new LinearLayout(getActivity());
                LayoutParams l = new LayoutParams
                        (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(l);
                v.setOrientation(LinearLayout.VERTICAL);

                TextView itemNoTxt, itemNameTxt, locationNameTxt, locTypeNameTxt, companyNameTxt, schemeCodeTxt, actKittyTxt;

                for (int i = 0; i < stbVCDetails.getItemLocationList().size(); i++) {
                    // With a null root, the row's XML layout_ attributes are dropped. v.addView
                    // then gives it the vertical LinearLayout's defaults: full width and wrapped
                    // height.
                    r = (RelativeLayout) inflater.inflate(R.layout.stb_vc_location_item, null);

                    itemNoTxt = (TextView) r.findViewById(R.id.itemNotxt);
                    itemNameTxt = (TextView) r.findViewById(R.id.itemNameTxt);
                    locationNameTxt = (TextView) r.findViewById(R.id.locationNameTxt);
                    locTypeNameTxt = (TextView) r.findViewById(R.id.locTypeNameTxt);
                    companyNameTxt = (TextView) r.findViewById(R.id.companyNameTxt);
                    schemeCodeTxt = (TextView) r.findViewById(R.id.schemeCodeTxt);
                    actKittyTxt = (TextView) r.findViewById(R.id.actKittyTxt);

                    // The cast throws ClassCastException if an element is not an MMTItemLocation.
                    MMTItemLocation mmtObj = (MMTItemLocation) stbVCDetails.getItemLocationList().get(i);

                    itemNoTxt.setText(mmtObj.getItemNo());
                    itemNameTxt.setText(mmtObj.getItemName());
                    locationNameTxt.setText(mmtObj.getLocationCode());
                    locTypeNameTxt.setText(mmtObj.getLocationType());
                    companyNameTxt.setText(mmtObj.getCompanyName());
                    // Appending "" turns the number into a String. For example, scheme 42 shows
                    // "42", whereas setText with an int would look it up as a resource id.
                    schemeCodeTxt.setText(mmtObj.getSchemeId() + "");
                    actKittyTxt.setText(mmtObj.getCanBeUsedAmount() + "");

                    v.addView(r);
                }
                s.addView(v);
                myLayout.addView(s);
            } else {

                TextView t = new TextView(getActivity());
                t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                t.setText("No data");
                // The size is 10 times the screen density, for example 20 on a density-2.0 screen,
                // set in pixels, so the text is 10dp on every screen.
                float pixels = 10 * getResources().getDisplayMetrics().density;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
                // Padding is in raw pixels, unlike the text size, so it does not scale with
                // density.
                t.setPadding(20, 20, 20, 20);

                myLayout.addView(t);

            }
        } else if (mPosition == 1) {
            // Same pattern as position 0, using the pairing list and its two-field row layout.
            if (stbVCDetails != null && stbVCDetails.getStbVCParingInfo() != null && stbVCDetails.getStbVCParingInfo().size() > 0) {

                RelativeLayout r;
                TextView stbNoTxt, vcNoTxt;
                ScrollView s = new ScrollView(getActivity());
                LinearLayout v = new LinearLayout(getActivity());
                LayoutParams l = new LayoutParams
                        (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(l);
                v.setOrientation(LinearLayout.VERTICAL);

                for (int i = 0; i < stbVCDetails.getStbVCParingInfo().size(); i++) {

                    r = (RelativeLayout) inflater.inflate(R.layout.stb_vc_pairing_item, null);

                    stbNoTxt = (TextView) r.findViewById(R.id.stbNotxt);
                    vcNoTxt = (TextView) r.findViewById(R.id.vcNoTxt);

                    MMTSTBVCParingInfo mmtObj = (MMTSTBVCParingInfo) stbVCDetails.getStbVCParingInfo().get(i);

                    stbNoTxt.setText(mmtObj.getStbNumber());
                    vcNoTxt.setText(mmtObj.getVcNumber());

                    v.addView(r);
                }
                s.addView(v);
                myLayout.addView(s);
            } else {

                TextView t = new TextView(getActivity());
                t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                t.setText("No data");
                float pixels = 10 * getResources().getDisplayMetrics().density;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
                t.setPadding(20, 20, 20, 20);

                myLayout.addView(t);

            }
        } else if (mPosition == 2) {

            // Same pattern again, using the MMT list and its row layout.
            if (stbVCDetails != null && stbVCDetails.getMmtDetail() != null && stbVCDetails.getMmtDetail().size() > 0) {

                RelativeLayout r;
                ScrollView s = new ScrollView(getActivity());
                LinearLayout v = new LinearLayout(getActivity());
                LayoutParams l = new LayoutParams
                        (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(l);
                v.setOrientation(LinearLayout.VERTICAL);

                TextView formNoTxt, fromTxt, toTxt, schemeCodeTxt;

                for (int i = 0; i < stbVCDetails.getMmtDetail().size(); i++) {
                    r = (RelativeLayout) inflater.inflate(R.layout.mmt_item, null);

                    formNoTxt = (TextView) r.findViewById(R.id.formNotxt);
                    fromTxt = (TextView) r.findViewById(R.id.fromTxt);
                    toTxt = (TextView) r.findViewById(R.id.toTxt);
                    schemeCodeTxt = (TextView) r.findViewById(R.id.schemeCodeTxt);

                    MMTDetail mmtObj = (MMTDetail) stbVCDetails.getMmtDetail().get(i);

                    formNoTxt.setText(mmtObj.getMmFormNumber());
                    fromTxt.setText(mmtObj.getFromCompany());
                    toTxt.setText(mmtObj.getToCompany());
                    // Same String conversion as the scheme code on the location rows.
                    schemeCodeTxt.setText(mmtObj.getSchemeId() + "");

                    v.addView(r);
                }
                s.addView(v);
                myLayout.addView(s);
            } else {

                TextView t = new TextView(getActivity());
                t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                t.setText("No data");
                float pixels = 10 * getResources().getDisplayMetrics().density;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
                t.setPadding(20, 20, 20, 20);

                myLayout.addView(t);

            }
        }

        // Keeps the content at the top. The "No data" label centers its text only within its own
        // full-width, wrap-height bounds.
        myLayout.setGravity(Gravity.TOP);
        return myLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only mContent is saved; position and details survive through the arguments.
        outState.putString(KEY_CONTENT, mContent);
    }
}
