/*
 * Shows optional regional-language packs as checkbox rows and keeps each item's checked and à la
 * carte flags in step with its box. The box listener reads, edits and writes back the fragment's
 * static label. setChecked during binding can fire that listener, so the label must already exist
 * when rows are bound. getSelectedChannelList marks selected items with add-on type "HR" and
 * stores them for getSelectPackList.
 */
package in.evrolor.component;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentGetAllOfferDetails_New;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Checkbox list of optional regional-language packs. Each toggle also updates a shared label on
 * FragmentGetAllOfferDetails_New that lists the names of the selected packs.
 */
public class InstHdOptionalRegionalLanguagesAdapter extends BaseAdapter {

    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private Activity mContext;
    private int baseAmnt = 0;
    private int schemeCode = 0;

    public InstHdOptionalRegionalLanguagesAdapter(Activity context,
                                                   ArrayList<OfferPackageDetail> OfferPackDetails) {
        // Keeps the caller's own list, so flag changes made by binding and toggles show up in the
        // caller's items.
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

            convertView = mContext.getLayoutInflater().inflate(
                    R.layout.pick_channel_inst, null);

            viewHolder = new ViewHolder();

            viewHolder.channelLockingTxt = (TextView) convertView
                    .findViewById(R.id.channelLockingTxt);
            // Set once at inflation, so the normal typeface stays with the view while it is
            // recycled.
            viewHolder.channelLockingTxt.setTypeface(null, Typeface.NORMAL);
            viewHolder.channelChckBox = (CheckBox) convertView
                    .findViewById(R.id.channelChckBox);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Checked is re-derived on each bind from the à la carte and mandatory (flag 1) flags.
        // User choices survive only through the à la carte flag the listener sets.
        if (offerPackageList.get(pos).isAlaCarteExists()
                || offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            offerPackageList.get(pos).setChecked(true);
        } else {
            offerPackageList.get(pos).setChecked(false);
        }

        // Replaced before the setChecked calls below, so changes made while binding fire the
        // listener for this position: they update its flags and edit the label for its name.
        viewHolder.channelChckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The label is a static field shared by every row, so it must be non-null
                        // whenever any box changes state, including while rows are being bound.
                        String text = FragmentGetAllOfferDetails_New.textViewsdaddonsonebyone
                                .getText().toString();

                        if (isChecked) {
                            offerPackageList.get(pos).setChecked(true);
                            offerPackageList.get(pos)
                                    .setAlaCarteExists(true);
                            // Checking appends a space and the name: with A and then B checked,
                            // the label reads " A B". Unchecking A then removes " A" and leaves "
                            // B".
                            // A rebind onto an unchecked recycled box fires this again, so a
                            // name already in the label is not appended twice.
                            if (!Pattern.compile(" " + Pattern.quote(offerPackageList.get(pos)
                                    .getOfferPackageName()) + "(?= |$)").matcher(text).find())
                                text += " "
                                        + offerPackageList.get(pos).getOfferPackageName();

                        } else {
                            offerPackageList.get(pos).setChecked(false);
                            offerPackageList.get(pos)
                                    .setAlaCarteExists(false);
                            // Removes every occurrence of a space plus the literal name that is
                            // followed by a space or the end. Pattern.quote keeps a name such as
                            // "A+B" from being read as a pattern, and the lookahead stops " A"
                            // from cutting into " AB".
                            text = text.replaceAll(
                                    " "
                                            + Pattern.quote(offerPackageList.get(pos)
                                            .getOfferPackageName()) + "(?= |$)", "");
                        }

                        FragmentGetAllOfferDetails_New.textViewsdaddonsonebyone
                                .setText(text);
                    }
                });
        // The package code becomes the box's view id on each bind.
        viewHolder.channelChckBox.setId(offerPackageList.get(pos).getSwPackageCodeZT());
        viewHolder.channelChckBox
                .setText(offerPackageList.get(pos)
                        .getOfferPackageName().toUpperCase());
        // Any lock-in other than 30, including 0, shows a line such as "Lock-in days : 90 days".
        if (offerPackageList.get(pos).getLockinDays() != 30) {
            viewHolder.channelLockingTxt.setText("Lock-in days : "
                    + offerPackageList.get(pos).getLockinDays() + " days");
            viewHolder.channelLockingTxt.setVisibility(View.VISIBLE);
        } else
            viewHolder.channelLockingTxt.setVisibility(View.GONE);

        // The box shows checked when the item is checked and is à la carte or mandatory.
        if (offerPackageList.get(pos).isChecked()
                && (offerPackageList.get(pos).isAlaCarteExists() || offerPackageList.get(pos).getIsMandatoryFlag() == 1)) {
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
        } else {
            // Re-enables the box, so a lock set for an earlier mandatory item does not carry over
            // to this recycled view.
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(false);
        }

        // Applied last, so a checked mandatory item ends ticked and disabled whatever the branch
        // above did.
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
     * Sums the prices of items whose checked flag is set; prices 30 and 45 give 75, and an empty
     * list gives 0.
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
     * Returns the ids of checked items, each followed by a comma, and their count as text, such as
     * "3,8," and "2". A null or empty list gives two empty strings and leaves selectedPackList
     * null.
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
                    OfferPackageDetail op = new OfferPackageDetail();

                    // op now refers to the caller's item itself, so the "HR" type below is written
                    // into that item on every call.
                    op = offerPackageList.get(i);
                    op.setAddOnType("HR");
                    contentlist += temp;
                    selectedPackList.add(op);
                    count++;

                }
            }


            returnval[0] = contentlist;
            returnval[1] = count + "";
        }
        Log.d("SelectedChannelList", "" + returnval);
        return returnval;
    }

    /**
     * Returns the selection built by the latest getSelectedChannelList call; it is null before
     * that call.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

    /**
     * Holds the row's child views in its tag, so lookups run once per inflated row.
     */
    static class ViewHolder {
        public CheckBox channelChckBox;
        public TextView channelLockingTxt;
    }
}
