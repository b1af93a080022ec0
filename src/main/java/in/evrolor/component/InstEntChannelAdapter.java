/*
 * Backs a list of offer packages shown as checkbox rows, one row per OfferPackageDetail, and keeps
 * each item's checked and à la carte flags in step with its box. getView derives the checked flag
 * from the item on each bind, and the box listener writes user toggles back into the same items.
 * getTotalAmnt and getSelectedChannelList then read whatever state the rows last left.
 * getSelectPackList only returns what the latest getSelectedChannelList call built.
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

public class InstEntChannelAdapter extends BaseAdapter {

    /**
     * Keeps the row's child views in the row's tag, so findViewById runs once per inflated row and
     * recycled rows reuse the lookups.
     */
    static class ViewHolder {
        public CheckBox channelChckBox;
        public TextView channelLockingTxt;
        public TextView sectionTitle;
    }

    /**
     * Holds the caller's own list, so flags changed here are seen by the caller too.
     */
    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private Activity mContext;
    private int baseAmnt = 0;

    public InstEntChannelAdapter(Activity context,
                                  ArrayList<OfferPackageDetail> OfferPackDetails) {
        mContext = context;
        offerPackageList = OfferPackDetails;
        baseAmnt = 0;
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

            convertView = mContext.getLayoutInflater().inflate(
                    R.layout.pick_channel_inst, null);

            viewHolder.channelLockingTxt = (TextView) convertView
                    .findViewById(R.id.channelLockingTxt);
            viewHolder.channelChckBox = (CheckBox) convertView
                    .findViewById(R.id.channelChckBox);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Re-derives checked on every bind: an item is checked when it is à la carte or mandatory
        // (flag 1), so a user's toggle survives scrolling only through the à la carte flag the
        // listener sets.
        if (offerPackageList.get(pos).isAlaCarteExists()
                || offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            offerPackageList.get(pos).setChecked(true);
        } else {
            offerPackageList.get(pos).setChecked(false);
        }

        // The listener is replaced before the setChecked calls below, so a programmatic change
        // fires the listener for this position and not for the item the recycled view showed
        // before; the listener then copies the box state into both flags of this item.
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

        // The package code becomes the box's view id, and it changes with each bind of a recycled
        // row.
        viewHolder.channelChckBox
                .setId(offerPackageList.get(pos).getSwPackageCodeZT());
        viewHolder.channelChckBox.setText(offerPackageList.get(pos).getOfferPackageName().toUpperCase());

        // Every lock-in other than 30, including 0, shows a line; 90 gives "Lock-in days : 90
        // days".
        if (offerPackageList.get(pos).getLockinDays() != 30) {
            viewHolder.channelLockingTxt.setText("Lock-in days : "
                    + offerPackageList.get(pos).getLockinDays() + " days");
            viewHolder.channelLockingTxt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.channelLockingTxt.setVisibility(View.GONE);

        }
        if (offerPackageList.get(pos).isChecked()
                || offerPackageList.get(pos).isAlaCarteExists()) {
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);

        } else {
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(false);

        }

        // Runs last, so it overrides the branch above: a checked mandatory item ends with a
        // ticked, disabled box the user cannot clear.
        if (offerPackageList.get(pos).isChecked()
                && offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            viewHolder.channelChckBox.setSelected(false);
            viewHolder.channelChckBox.setClickable(false);
            viewHolder.channelChckBox.setEnabled(false);
            viewHolder.channelChckBox.setChecked(true);
        }

        return convertView;
    }

    /**
     * Adds the prices of items whose checked flag is set; with two checked items priced 50 and 100
     * the result is 150, and an empty list gives 0.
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
     * Returns two strings: the ids of checked items, each followed by a comma, and their count.
     * With ids 12 and 7 checked it gives "12,7," and "2". A null or empty list gives two empty
     * strings and leaves selectedPackList null.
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

                    contentlist += temp;
                    selectedPackList.add(offerPackageList.get(i));
                    count++;

                }
            }
            returnval[0] = contentlist;
            returnval[1] = count + "";
        }
        return returnval;
    }

    /**
     * Returns the list built by the latest getSelectedChannelList call, holding the same item
     * objects; it is null before that call or after one on an empty list.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

}
