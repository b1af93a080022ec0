/*
 * Shows channel package offers as checkbox rows and collects the checked ones. Each row's checkbox
 * writes its state straight into the package's checked flag, and every bind reads that flag back,
 * so the package list itself holds the selection. collectSelection scans that list to build an id
 * string, a count and a list of checked packages, which getCheckedPackages returns afterwards.
 */
package app.adapter;

import android.app.Activity;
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

public class ChannelPackageAdapter2 extends BaseAdapter {

    private Activity activity;
    protected ArrayList<OfferPackageDetail> packages = null;
    /**
     * Null until collectSelection runs, and rebuilt on each call.
     */
    private ArrayList<OfferPackageDetail> checkedPackages = null;

    public ChannelPackageAdapter2(Activity activity, ArrayList<OfferPackageDetail> packages) {
        this.activity = activity;
        this.packages = packages;
    }

    public ArrayList<OfferPackageDetail> getCheckedPackages() {
        return checkedPackages;
    }

    /**
     * Returns {ids, count}, with ids joined by a trailing comma; checked ids 12 and 40 give
     * {"12,40,", "2"}. A null or empty list returns {"", ""} and leaves checkedPackages null,
     * while a list with nothing checked gives {"", "0"} and an empty list.
     */
    public String[] collectSelection() {
        String[] result = {"", ""};
        int count = 0;
        checkedPackages = null;
        if (packages != null && packages.size() > 0) {
            checkedPackages = new ArrayList<OfferPackageDetail>();
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).isChecked()) {
                    result[0] += packages.get(i).getOfferPackageDetailId() + ",";
                    OfferPackageDetail element = new OfferPackageDetail();
                    // element ends up as the list item itself, so the package in packages is
                    // tagged PH as well.
                    element = packages.get(i);
                    element.setAddOnType("PH");
                    checkedPackages.add(element);
                    count++;
                }

            }
            result[1] = count + "";
        }

        return result;
    }

    public int getCount() {
        return packages.size();
    }

    public Object getItem(int position) {
        return packages.get(position);
    }

    public long getItemId(int position) {
        // Every row shares id 0.
        return 0;
    }

    static class ChannelHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public TextView lockingText;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ChannelHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.pick_channel_inst_paid, null);
            holder = new ChannelHolder();
            holder.lockingText = (TextView) convertView.findViewById(R.id.channelLockingTxt);
            holder.nameText = (TextView) convertView.findViewById(R.id.channelName);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);
            convertView.setTag(holder);

        } else {
            holder = (ChannelHolder) convertView.getTag();
        }

        // The listener is replaced before setChecked below, so that programmatic check fires the
        // listener for this position rather than a recycled row's old one.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    packages.get(position).setChecked(true);
                } else {
                    packages.get(position).setChecked(false);
                }

            }
        });


        // The lock-in text is hidden for every row in this list.
        holder.lockingText.setVisibility(View.GONE);
        holder.nameText.setText(this.packages.get(position).getOfferPackageName() + "");

        if (this.packages.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        return convertView;
    }

}
