/*
 * Shows a list of offer packages as checkbox rows and keeps each row's selection in the package
 * objects themselves, which the caller passed in and still holds. Each getView call first
 * recomputes the item's checked flag from its a la carte, mandatory and to-be-selected flags. It
 * then attaches a listener that writes user toggles back into those flags, copies the flag onto
 * the CheckBox, and disables boxes that must not change. Whether a checked box is locked depends
 * on the offer type, the annual subscription flag and the scheme code given to the constructor.
 * Section header rows hide the box and use a different background.
 */
package in.evrolor.component;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;

import java.util.ArrayList;

public class ChannelAdapterAddPaidOns extends BaseAdapter {
    private ArrayList<OfferPackageDetail> offerPackageList;
    private Activity mContext;
    private PackagePriceDetails mAnnualPackageDetails;
    private int baseAmnt = 0;
    /**
     * Compared case-insensitively with "L" whenever a checked row is bound, so it must be non-null
     * by then; with "L", lock-in items are locked only under an annual subscription, while other
     * types always lock them.
     */
    private String rechargeOfferType;
    /**
     * Only the value 1 counts, and it matters only for checked lock-in rows when the offer type is
     * "L".
     */
    private int isAnuualPackSub = 0;// Annual Pack Subscription
    /**
     * Only 719 and 749 change behaviour: under them an a la carte or mandatory item is checked
     * only if its to-be-selected flag is set.
     */
    private int schemeCode = 0;

    public ChannelAdapterAddPaidOns(Activity context,
            ArrayList<OfferPackageDetail> offerPackageList,
            PackagePriceDetails mAnnualPackageDetails,
            String rechargeOfferType, int isAnuualPackSub, int schemeCode) {
        this.mContext = context;
        this.offerPackageList = offerPackageList;
        this.baseAmnt = 0;
        this.schemeCode = schemeCode;
        this.mAnnualPackageDetails = mAnnualPackageDetails;
        this.rechargeOfferType = rechargeOfferType;
        this.isAnuualPackSub = isAnuualPackSub;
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
    public View getView(final int pos, View child, ViewGroup parent) {
        ViewHolder holder;

        if (child == null) {
            child = mContext.getLayoutInflater().inflate(
                    R.layout.pick_channel_recharge_paid, null);
            holder = new ViewHolder();
            holder.channelChckBox = (CheckBox) child
                    .findViewById(R.id.channelChckBox);
            holder.channelName = (TextView) child
                    .findViewById(R.id.channelName);
            child.setTag(holder);
        } else {
            holder = (ViewHolder) child.getTag();
        }

        // The checked state is recomputed from the item flags on every bind. A user toggle
        // survives scrolling only because the listener below also writes alaCarteExists and
        // ToBeSelected, which this test reads. A mandatory item is checked here on every bind,
        // except under the two listed schemes, where it follows ToBeSelected.
        if (offerPackageList.get(pos).isAlaCarteExists()
                || offerPackageList.get(pos).getIsMandatoryFlag() == 1) {

            // schemes 719 and 749 start these packages unchecked; a user's tick keeps them checked
            if (schemeCode == 719 || schemeCode == 749) {
                offerPackageList.get(pos).setChecked(offerPackageList.get(pos).isToBeSelected());
            } else {
                offerPackageList.get(pos).setChecked(true);
            }

        } else {
            if (offerPackageList.get(pos).isToBeSelected()) {
                offerPackageList.get(pos).setChecked(true);
            } else {
                offerPackageList.get(pos).setChecked(false);
            }
        }

        // The listener is replaced before the setChecked calls below, so it already points at this
        // position; a listener left from the row this view showed before would otherwise write
        // into that old item. Because it is attached first, any setChecked below that changes the
        // box also runs it, setting checked, alaCarteExists and ToBeSelected on this item to the
        // box's new value.
        holder.channelChckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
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
        // The box's view id is set to the package code on every bind, replacing the id it had from
        // the layout.
        holder.channelChckBox.setId(offerPackageList.get(pos)
                .getSwPackageCodeZT());
        holder.channelName.setText(offerPackageList.get(pos)
                .getOfferPackageName().toUpperCase());

        if (offerPackageList.get(pos).isChecked()) {
            holder.channelChckBox.setChecked(true);
            holder.channelChckBox.setClickable(true);
            holder.channelChckBox.setEnabled(true);

            // With type "L", a checked lock-in item is locked only when isAnuualPackSub is 1; with
            // any other type the next test locks it regardless. A locked box stays checked while
            // disabled.
            if (rechargeOfferType.equalsIgnoreCase("L")
                    && isAnuualPackSub == 1
                    && offerPackageList.get(pos).getIsInLockin() == 1) {

                holder.channelChckBox.setSelected(false);
                holder.channelChckBox.setClickable(false);
                holder.channelChckBox.setEnabled(false);

            }

            if (!rechargeOfferType.equalsIgnoreCase("L")
                    && offerPackageList.get(pos).getIsInLockin() == 1) {

                holder.channelChckBox.setSelected(false);
                holder.channelChckBox.setClickable(false);
                holder.channelChckBox.setEnabled(false);

            }
            // Checked mandatory items are always locked, whatever the offer type.
            if (offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
                holder.channelChckBox.setSelected(false);
                holder.channelChckBox.setClickable(false);
                holder.channelChckBox.setEnabled(false);
            }
        } else {
            // A recycled view may come disabled from a locked row, so unchecked rows are enabled
            // again before the box is cleared.
            holder.channelChckBox.setSelected(true);
            holder.channelChckBox.setClickable(true);
            holder.channelChckBox.setEnabled(true);
            holder.channelChckBox.setChecked(false);
        }
        // Header rows still go through the checked-state logic above but show no box.
        if (offerPackageList.get(pos).getIsSectionHeader() == 1) {
            holder.channelChckBox.setVisibility(View.GONE);
            holder.channelName.setBackgroundColor(Color.parseColor("#F34A22"));
        } else {
            holder.channelChckBox.setVisibility(View.VISIBLE);
            holder.channelName.setBackgroundColor(Color.parseColor("#e7e7e8"));
        }
        return child;
    }

    /**
     * Adds the price of every checked item to baseAmnt, which the constructor sets to 0, and
     * returns the sum as text by double concatenation: checked prices 100 and 50.5 give "150.5",
     * and no checked item gives "0.0". It reads the flags set by getView and the listener, so rows
     * never bound keep whatever flag they arrived with.
     */
    private String getTotalAmnt() {
        double amnt = baseAmnt;

        for (int i = 0; i < offerPackageList.size(); i++)
            if (offerPackageList.get(i).isChecked()) {
                amnt += offerPackageList.get(i).getPrice();
            }

        return amnt + "";
    }

    static class ViewHolder {
        public TextView channelName;
        public CheckBox channelChckBox;
    }
}
