/*
 * Binds offer packages into checkbox rows where some items act as section headers, keeping each
 * item's checked and à la carte flags in step with its box. Each bind re-derives checked from the
 * à la carte and mandatory flags, and the box listener writes toggles back into the same items.
 * getTotalAmnt and getSelectedChannelList then read those flags. getSelectedChannelList also
 * stamps each selected item's add-on type from its à la carte type before getSelectPackList hands
 * the selection out.
 */
package in.evrolor.component;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class InstEntSectionHeaderChannelAdapter extends BaseAdapter {

    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private LayoutInflater inflater;
    private Context mContext;
    private int baseAmnt = 0;
    int temmFlag = 0;
    boolean temmFlag1 = true;
    int schemeCode = 0;

    /**
     * The scheme code is stored but not read in this class; rows are inflated with the context's
     * system LayoutInflater.
     */
    public InstEntSectionHeaderChannelAdapter(Context context,
                                               ArrayList<OfferPackageDetail> OfferPackDetails, int schemeCode) {
        mContext = context;
        offerPackageList = OfferPackDetails;
        baseAmnt = 0;
        this.schemeCode = schemeCode;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return offerPackageList.size();
    }

    @Override
    public Object getItem(int position) {
        return offerPackageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.pick_channel_inst_ep, null);


            viewHolder.channelLockingTxt = (TextView) convertView
                    .findViewById(R.id.channelLockingTxt);

            viewHolder.channelName = (TextView) convertView
                    .findViewById(R.id.channelName);


            viewHolder.channelChckBox = (CheckBox) convertView
                    .findViewById(R.id.channelChckBox);


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // An item is checked on each bind exactly when it is à la carte or mandatory (flag 1). A
        // user's toggle persists only through the à la carte flag the listener sets.
        if (offerPackageList.get(pos).isAlaCarteExists()
                || offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            offerPackageList.get(pos).setChecked(true);
        } else {
            offerPackageList.get(pos).setChecked(false);
        }


        // Attached before any setChecked call below, so programmatic changes reach this position's
        // item and not the one the recycled view showed before. The listener sets both flags to
        // the new box state.
        viewHolder.channelChckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            offerPackageList.get(pos).setChecked(true);
                            offerPackageList.get(pos)
                                    .setAlaCarteExists(true);


                        } else {
                            offerPackageList.get(pos).setChecked(false);
                            offerPackageList.get(pos)
                                    .setAlaCarteExists(false);

                        }
                    }
                });
        // The package code becomes the box's view id on every bind.
        viewHolder.channelChckBox.setId(offerPackageList.get(pos).getSwPackageCodeZT());





        // Header rows (flag 1) hide the box and give the name the header color; other rows show
        // the box on the normal color. A header whose flags make it checked still counts in the
        // totals, since those read only the checked flag.
        if (offerPackageList.get(pos).getIsSectionHeader() == 1) {
            viewHolder.channelChckBox.setVisibility(View.GONE);
            viewHolder.channelName.setBackgroundColor(Color
                    .parseColor("#F34A22"));
        } else {
            viewHolder.channelChckBox.setVisibility(View.VISIBLE);
            viewHolder.channelName.setBackgroundColor(Color
                    .parseColor("#e7e7e8"));

        }
        viewHolder.channelName
                .setText(offerPackageList.get(pos).getOfferPackageName().toUpperCase());


        // Lock-in shows only for a positive value other than 30: 90 shows "Lock-in days : 90
        // days", while 0, a negative value or 30 hides the line.
        if (offerPackageList.get(pos).getLockinDays() != 30
                && offerPackageList.get(pos).getLockinDays() > 0) {
            viewHolder.channelLockingTxt.setText("Lock-in days : "
                    + offerPackageList.get(pos).getLockinDays() + " days");
            viewHolder.channelLockingTxt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.channelLockingTxt.setVisibility(View.GONE);

        }
        // Because checked was derived just above, a mandatory item always reaches this branch and
        // ends ticked and disabled. Every other path re-enables the box, undoing a lock left on a
        // recycled view by an earlier mandatory item.
        if (offerPackageList.get(pos).isChecked()
                || offerPackageList.get(pos).isAlaCarteExists()) {
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);


            if (offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
                viewHolder.channelChckBox.setSelected(false);
                viewHolder.channelChckBox.setClickable(false);
                viewHolder.channelChckBox.setEnabled(false);

            }
        } else {
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(false);

        }

        return convertView;
    }

    /**
     * Adds the prices of checked items; with 40 and 60 checked it returns 100, and an empty list
     * gives 0.
     */
    public int getTotalAmnt() {
        int totalAmnt = 0;
        for (int i = 0; i < offerPackageList.size(); i++) {
            if (offerPackageList.get(i).isChecked()) {
                totalAmnt += offerPackageList.get(i).getPrice();
            }
        }
        Log.d("totalAmont", "" + totalAmnt);
        return totalAmnt;
    }

    /**
     * Builds the comma-terminated ids of checked items and their count, for example "5,9," and
     * "2", and refills selectedPackList with those same items. A null or empty list returns two
     * empty strings and leaves selectedPackList null.
     */
    public String[] getSelectedChannelList() {
        String contentlist = "";
        String temp = "";
        int count = 0;
        selectedPackList = null;
        String[] returnval = {"", ""};

        if ((offerPackageList != null) && offerPackageList.size() > 0) {
            selectedPackList = new ArrayList<>();
            for (int i = 0; i < offerPackageList.size(); i++) {
                if (offerPackageList.get(i).isChecked()) {
                    temp = offerPackageList.get(i).getOfferPackageDetailId()
                            + ",";


                    // selectedPack ends up as the list's own item, so setAddOnType changes the caller's
                    // object on every call.
                    OfferPackageDetail selectedPack = offerPackageList.get(i);
                    selectedPack.setAddOnType(offerPackageList.get(i).getAlaCarteType());


                    contentlist += temp;
                    selectedPackList.add(selectedPack);
                    count++;

                }
            }

            returnval[0] = contentlist;
            returnval[1] = count + "";
        }
        return returnval;
    }

    /**
     * Hands out the list from the latest getSelectedChannelList call; it is null before that call
     * or after one on an empty list.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

    /**
     * Holds the row's child views in its tag, so the lookups run once per inflated row.
     */
    static class ViewHolder {
        public CheckBox channelChckBox;
        public TextView channelLockingTxt;
        public TextView channelName;

    }

}
