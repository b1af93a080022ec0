/*
 * Binds offer packages to checkbox rows and keeps each package's checked state in the model
 * objects themselves, so choices survive scrolling and can be read back from the list. On every
 * bind getView first recomputes the checked flag from the package's a la carte, mandatory and
 * to-be-selected flags, then installs a listener that writes later taps back into the model, and
 * finally draws the box, disabling it when a lock-in or mandatory rule applies. The type and
 * lockinStatus given to the constructor choose which lock-in rule is used.
 */
package app.adapter;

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

public class OfferPackageAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<OfferPackageDetail> offers;

    private int initialSelected = 0;
    private PackagePriceDetails priceDetails;
    private int lockinStatus = 0;
    private String type;
    private int flag = 0;

    public OfferPackageAdapter(Activity activity, ArrayList<OfferPackageDetail> offers, PackagePriceDetails priceDetails, String type, int
            lockinStatus, int flag) {
        this.activity = activity;
        this.offers = offers;

        this.initialSelected = 0;
        this.flag = flag;
        this.priceDetails = priceDetails;
        this.type = type;
        this.lockinStatus = lockinStatus;
    }


    @Override
    public int getCount() {
        return offers.size();
    }

    @Override
    public Object getItem(int position) {
        return offers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the single checkbox of a row; the box carries both the package name as its text and
     * the package code as its id.
     */
    static class OfferPackageViewHolder {
        public CheckBox checkBox;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OfferPackageViewHolder holder;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.pick_channel, null);
            holder = new OfferPackageViewHolder();

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);
            convertView.setTag(holder);
        } else {
            holder = (OfferPackageViewHolder) convertView.getTag();
        }


        // A package that already exists as a la carte, or is mandatory, is always checked.
        // Otherwise it follows isToBeSelected, which a user's uncheck clears. This overwrites
        // the model's checked flag on every bind.
        if (offers.get(position).isAlaCarteExists() || offers.get(position).getIsMandatoryFlag() == 1) {
            offers.get(position).setChecked(true);
        } else {
            if (offers.get(position).isToBeSelected()) {
                offers.get(position).setChecked(true);
            } else {
                offers.get(position).setChecked(false);
            }

        }

        // The listener is swapped in before setChecked below, so a recycled box reports to this
        // row's package rather than the previous one; setChecked(true) on a box that was unchecked
        // fires it at once and marks the package as a la carte.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking sets a la carte, which the next bind treats as always checked;
                // unchecking clears checked, a la carte and to-be-selected, so the next bind keeps
                // the row unchecked unless the package is mandatory.
                if (isChecked == true) {
                    offers.get(position).setChecked(true);
                    offers.get(position).setAlaCarteExists(true);
                } else {
                    offers.get(position).setChecked(false);
                    offers.get(position).setAlaCarteExists(false);
                    offers.get(position).setToBeSelected(false);
                }
            }
        });

        // setId replaces the layout's view id with the package code, so after the first bind this
        // box is reached through the holder, not through R.id.channelChckBox.
        holder.checkBox.setId(offers.get(position).getSwPackageCodeZT());
        // Surrounding spaces in the package name are trimmed before display.
        holder.checkBox.setText(offers.get(position).getOfferPackageName().trim());
        if (offers.get(position).isChecked()) {
            holder.checkBox.setClickable(true);
            holder.checkBox.setEnabled(true);
            holder.checkBox.setChecked(true);

            // Checked rows become locked when any of these holds: type "L" with lockinStatus 1 and
            // the package in lock-in; any other type with the package in lock-in; or a mandatory
            // package. Rows are re-enabled first, which also resets a recycled box that was
            // locked for another row.
            if (type.equalsIgnoreCase("L") && lockinStatus == 1 && offers.get(position).getIsInLockin() == 1) {
                // Locked rows stay checked but cannot be clicked, so the user cannot drop a
                // package in lock-in.
                holder.checkBox.setSelected(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
            }

            // Example: a package with isInLockin 1 is locked for type "P" whatever lockinStatus
            // is, but for type "L" only when lockinStatus is 1.
            if (!type.equalsIgnoreCase("L") && offers.get(position).getIsInLockin() == 1) {
                holder.checkBox.setSelected(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
            }

            if (offers.get(position).getIsMandatoryFlag() == 1) {
                holder.checkBox.setSelected(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
            }
        } else {

            // Unchecked rows are fully reset because a recycled box may arrive disabled from a
            // locked row.
            holder.checkBox.setSelected(true);
            holder.checkBox.setClickable(true);
            holder.checkBox.setEnabled(true);
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }
}
