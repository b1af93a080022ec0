/*
 * Lists regional packages as check box rows and keeps all selection state on the package objects.
 * Each bind re-derives isChecked from alaCarteExists, the mandatory flag, the scheme code and the
 * virtual pack ID, then sets and styles the box. Checked mandatory rows are locked. getTotalAmnt
 * and getSelectedChannelList later read isChecked to price the selection and to list it with
 * addOnType "RP".
 */
package in.evrolor.component;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

/**
 * Adapter for the regional channel pick list. A row's check box writes isChecked, ToBeSelected and
 * alaCarteExists straight onto the package, with no callback.
 */
public class InstRegionalChannelAdapter extends BaseAdapter {

    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    private Activity mContext;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private int baseAmnt = 0;
    /**
     * Fixed at construction and read only by the bind rule in getView.
     */
    private int schemeCode = 0, virtualPackID = 0;

    public InstRegionalChannelAdapter(Activity context, ArrayList<OfferPackageDetail> offerPackageList, int schemeCode, int virtualPack) {
        mContext = context;
        this.offerPackageList = offerPackageList;
        baseAmnt = 0;
        this.schemeCode = schemeCode;
        this.virtualPackID = virtualPack;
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

        final ViewHolder viewHolder;
        if (convertView == null) {

            convertView = mContext.getLayoutInflater().inflate(
                    R.layout.pick_channel_inst, null);
            viewHolder = new ViewHolder();
            viewHolder.channelLockingTxt = (TextView) convertView
                    .findViewById(R.id.channelLockingTxt);
            viewHolder.channelChckBox = (CheckBox) convertView
                    .findViewById(R.id.channelChckBox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }

        // For scheme codes 719 and 749 a row is checked when virtualPackID is positive or the user
        // ticked it. For other schemes, alaCarteExists or the mandatory flag checks it. Rows with
        // neither are always unchecked.
        if (offerPackageList.get(pos).isAlaCarteExists() || offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            // With scheme 719 or 749 and no virtual pack, isToBeSelected decides, so an
            // alaCarteExists row that the user has not ticked stays unchecked.
            if ((schemeCode == 719 || schemeCode == 749) && virtualPackID == 0) {
                offerPackageList.get(pos).setChecked(offerPackageList.get(pos).isToBeSelected());
            } else if ((schemeCode == 719 || schemeCode == 749) && virtualPackID > 0) {
                offerPackageList.get(pos).setChecked(true);
            } else {
                offerPackageList.get(pos).setChecked(true);
            }
        } else {
            offerPackageList.get(pos).setChecked(false);
        }

        // Attached before the box is set below, so bind-time setChecked calls also reach it and
        // write the shown state back onto this position's package.
        viewHolder.channelChckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {

                    offerPackageList.get(pos).setChecked(true);
                    offerPackageList.get(pos).setAlaCarteExists(true);
                    offerPackageList.get(pos).setToBeSelected(true);

                } else {
                    offerPackageList.get(pos).setChecked(false);
                    offerPackageList.get(pos).setAlaCarteExists(false);
                    offerPackageList.get(pos).setToBeSelected(false);
                }
            }
        });
        viewHolder.channelChckBox
                .setId(offerPackageList.get(pos).getSwPackageCodeZT());
        viewHolder.channelChckBox.setText(offerPackageList.get(pos).getOfferPackageName()
                .toUpperCase());
        // Lock-in text shows for any value other than 30, e.g. "Lock-in days : 90 days"; a value
        // of exactly 30 hides it.
        if (offerPackageList.get(pos).getLockinDays() != 30) {
            viewHolder.channelLockingTxt.setText("Lock-in days : "
                    + offerPackageList.get(pos).getLockinDays() + " days");
            viewHolder.channelLockingTxt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.channelLockingTxt.setVisibility(View.GONE);
        }
        // A checked row shows checked when it is à la carte or mandatory. The else branch
        // re-enables the box because a reused view may have been locked.
        if (offerPackageList.get(pos).isChecked() && (offerPackageList.get(pos).isAlaCarteExists() || offerPackageList.get(pos).getIsMandatoryFlag() == 1)) {
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
        } else {
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(false);
        }

       // Runs after the block above, so a checked mandatory row always ends checked and disabled,
       // whatever that block set.
       if(offerPackageList.get(pos).isChecked() && offerPackageList.get(pos).getIsMandatoryFlag() == 1){
            viewHolder.channelChckBox.setSelected(false);
            viewHolder.channelChckBox.setClickable(false);
            viewHolder.channelChckBox.setEnabled(false);
            viewHolder.channelChckBox.setChecked(true);
        }
        return convertView;
    }

    /**
     * Adds each checked row's price to the running int total, so checked rows at 80 and 20 log and
     * return 100.
     */
    public int getTotalAmnt() {
        int amntTot = 0;
        for (int i = 0; i < offerPackageList.size(); i++) {
            if (offerPackageList.get(i).isChecked()) {
                amntTot = (int) (amntTot + offerPackageList.get(i).getPrice());
            }
        }
        Log.d("totalAmont", amntTot + "");
        return amntTot;
    }

    /**
     * Same shape as the à la carte list: trailing-comma IDs and a count, e.g. {"5,9,", "2"}, or
     * {"", ""} with selectedPackList null for a null or empty list. addOnType "RP" is set on the
     * shared package objects.
     */
    public String[] getSelectedChannelList() {
        String[] result = new String[]{"", ""};
        selectedPackList = null;
        if (offerPackageList == null || offerPackageList.size() <= 0) {
        } else {

            selectedPackList = new ArrayList<>();
            int countSelected = 0;
            for (int i = 0; i < offerPackageList.size(); i++) {
                if (offerPackageList.get(i).isChecked()) {
                    result[0] += offerPackageList.get(i).getOfferPackageDetailId()
                            + ",";
                    OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                    offerPackageDetail = offerPackageList.get(i);
                    offerPackageDetail.setAddOnType("RP"); //AP for Alacarte Package , RP for Regional Package
                    selectedPackList.add(offerPackageDetail);
                    countSelected++;
                }
            }
            result[1] = countSelected + "";
        }
        Log.d("SelectedChannelList", "" + result);
        return result;
    }

    /**
     * Null until getSelectedChannelList has run on a non-empty list.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

    /**
     * Caches a row's views as its tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView channelLockingTxt;
        public CheckBox channelChckBox;
    }
}
