/*
 * Binds OfferPackageDetail entries to checkbox rows for choosing packages. On each bind, getView
 * first recomputes the entry's checked flag from its a-la-carte, mandatory and to-be-selected
 * flags, then draws the box and locks it for mandatory or lock-in packages, with the lock-in rule
 * depending on the offer type and the annual-pack flag. Toggling a box writes straight into the
 * list object passed in, changing it in place. getTotalAmnt adds the prices of checked entries to
 * baseAmnt.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;

import java.util.ArrayList;

public class ChannelAdapter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<OfferPackageDetail> offerPackageList;
    private String rechargeOfferType;
    /**
     * baseAmnt starts at 0 and the constructor sets it to 0 again, so getTotalAmnt adds up package
     * prices alone.
     */
    private int baseAmnt = 0, isAnuualPackSub = 0, schemeCode = 0;
    private PackagePriceDetails mAnnualPackageDetails;

    public ChannelAdapter(Activity context, ArrayList<OfferPackageDetail> offerPackageList, PackagePriceDetails packagePriceDetails, String rechargeOfferType, int isAnuualPackSub, int schemeCode) {
        super();
        this.mContext = context;
        this.offerPackageList = offerPackageList;
        this.baseAmnt = 0;
        this.schemeCode = schemeCode;
        this.mAnnualPackageDetails = packagePriceDetails;
        this.rechargeOfferType = rechargeOfferType;
        this.isAnuualPackSub = isAnuualPackSub;
    }

    // getView method is called for each item of ListView
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.pick_channel, null);
            viewHolder = new ViewHolder();
            viewHolder.channelChckBox = convertView.findViewById(R.id.channelChckBox);


            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A-la-carte or mandatory packages are checked by default; otherwise the ToBeSelected flag decides
        if (offerPackageList.get(position).isAlaCarteExists() || offerPackageList.get(position).getIsMandatoryFlag() == 1) {
            offerPackageList.get(position).setChecked(true);
        } else {
            if (offerPackageList.get(position).isToBeSelected()) {
                offerPackageList.get(position).setChecked(true);
            } else {
                offerPackageList.get(position).setChecked(false);
            }
        }
        // When a CheckBox is toggled, the package's checked and a-la-carte flags are updated


        viewHolder.channelChckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Because the a-la-carte flag is set too, a box the user checks stays checked when
                // the row is rebound. A box the user unchecks also clears its ToBeSelected flag.
                if (isChecked) {
                    offerPackageList.get(position).setChecked(true);
                    offerPackageList.get(position).setAlaCarteExists(true);
                } else {
                    offerPackageList.get(position).setChecked(false);
                    offerPackageList.get(position).setAlaCarteExists(false);
                    offerPackageList.get(position).setToBeSelected(false);
                }

            }
        });

        // The box's id becomes the package code, so after the first bind
        // findViewById(R.id.channelChckBox) no longer finds it on this row; the holder avoids that
        // lookup.
        viewHolder.channelChckBox.setId(offerPackageList.get(position).getSwPackageCodeZT());
        viewHolder.channelChckBox.setText(offerPackageList.get(position).getOfferPackageName().trim());


        if (offerPackageList.get(position).isChecked()) {
            // The listener is already attached, so if a recycled box was unchecked, this call
            // fires it and also marks the entry's a-la-carte flag true.
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            // For offer type "L", a lock-in package is locked only when isAnuualPackSub is 1.
            if (rechargeOfferType.equalsIgnoreCase("L") && isAnuualPackSub == 1 && (offerPackageList.get(position).getIsInLockin() == 1)) {
                viewHolder.channelChckBox.setSelected(false);
                viewHolder.channelChckBox.setClickable(false);
                viewHolder.channelChckBox.setEnabled(false);
            }
            // For other offer types, a package in its lock-in period cannot be deselected
            if (!rechargeOfferType.equalsIgnoreCase("L") && offerPackageList.get(position).getIsInLockin() == 1) {
                viewHolder.channelChckBox.setSelected(false);
                viewHolder.channelChckBox.setClickable(false);
                viewHolder.channelChckBox.setEnabled(false);
            }

            if (offerPackageList.get(position).getIsMandatoryFlag() == 1) {
                viewHolder.channelChckBox.setSelected(false);
                viewHolder.channelChckBox.setClickable(false);
                viewHolder.channelChckBox.setEnabled(false);
            }
        } else {
            // Unchecked rows are re-enabled because a recycled view may come from a locked row.
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(false);
        }

        return convertView;
    }


    /**
     * Adds the price of each checked entry to baseAmnt and returns a decimal string: with 10.0 and
     * 25.5 checked it gives "35.5", and with none checked it gives "0.0".
     */
    private String getTotalAmnt() {
        double totalAmnt = baseAmnt;
        for (int index = 0; index < offerPackageList.size(); index++) {
            if (offerPackageList.get(index).isChecked()) {
                totalAmnt = totalAmnt + (offerPackageList.get(index).getPrice());

            }

        }
        return totalAmnt + "";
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
        // Every row reports id 0.
        return 0;
    }

    /* private view holder class*/
    static class ViewHolder {
        public CheckBox channelChckBox;


    }
}
