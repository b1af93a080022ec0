/*
 * Shows popular add-on offers as checkbox rows whose labels are HTML rendered in a WebView, and
 * collects the checked ones. Each offer's checked flag holds the selection: it is seeded once from
 * the offer's isSelected value, then updated by the row's checkbox. Checked mandatory offers are
 * locked. collectSelection scans the flags to build an id string, a count and the list that
 * getCheckedPackages returns.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PopularPackageAdapter extends BaseAdapter {

    private Activity activity;
    protected ArrayList<AddOnOffer> packages = null;
    private ArrayList<AddOnOffer> checkedPackages = null;
    private int count = 0;
    /**
     * Tracks offers already seeded, by object identity, so two distinct but equal offers are each
     * seeded and no offer is seeded again on a rebind.
     */
    private final Set<AddOnOffer> seededPackages =
            Collections.newSetFromMap(new IdentityHashMap<AddOnOffer, Boolean>());

    public PopularPackageAdapter(Activity activity, ArrayList<AddOnOffer> packages) {
        this.activity = activity;
        this.packages = packages;
        count = 0;
    }

    public ArrayList<AddOnOffer> getCheckedPackages() {
        return checkedPackages;
    }

    /**
     * Returns {ids, count}: checked offer ids 3 and 7 give {"3,7,", "2"}. A null or empty list
     * gives {"", ""} and leaves checkedPackages null.
     */
    public String[] collectSelection() {
        String[] result = {"", ""};
        int count = 0;
        checkedPackages = null;
        if (packages != null && packages.size() > 0) {
            checkedPackages = new ArrayList<AddOnOffer>();
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).isChecked()) {
                    result[0] += packages.get(i).getAddonOfferID() + ",";
                    AddOnOffer element = new AddOnOffer();
                    element = packages.get(i);
                    // element is the offer in packages itself, so that offer is tagged AO.
                    element.setAddOnType("AO");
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
        return 0;
    }

    static class PopularPackageHolder {
        public CheckBox checkBox;
        public WebView htmlView;
        public TextView lockingText;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        PopularPackageHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.pick_channel_inst_popularhdpaid, null);
            holder = new PopularPackageHolder();
            holder.lockingText = (TextView) convertView.findViewById(R.id.channelLockingTxt);
            holder.htmlView = (WebView) convertView.findViewById(R.id.channelName);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);
            convertView.setTag(holder);

        } else {
            holder = (PopularPackageHolder) convertView.getTag();
        }

        // The first bind of each offer seeds the checked state from isSelected. Later binds keep
        // the user's toggles.
        if (seededPackages.add(packages.get(position))) {
            if (packages.get(position).getIsSelected() == 1) {
                packages.get(position).setChecked(true);

            } else {
                packages.get(position).setChecked(false);

            }
        }

        // Replaced before setChecked below so the programmatic check writes to this position, not
        // to the recycled row's previous one.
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

        // The checkbox's view id becomes the offer's package id.
        holder.checkBox.setId(packages.get(position).getPackageID());

        String html = packages.get(position).gethTMLName().toString();
        // The label HTML is loaded into the WebView again on every bind.
        holder.htmlView.loadData(html, "text/html", "UTF-8");

        holder.lockingText.setVisibility(View.GONE);

        if (packages.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
            // A checked mandatory offer is disabled so it cannot be unchecked; a mandatory offer
            // that is unchecked takes the enabled branch below.
            if (packages.get(position).getIsmandatory() == 1) {
                holder.checkBox.setSelected(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
            } else {
                holder.checkBox.setSelected(true);
                holder.checkBox.setClickable(true);
                holder.checkBox.setEnabled(true);
            }
        } else {
            // Unchecked rows are re-enabled, so a recycled view that a mandatory row had locked
            // becomes usable again.
            holder.checkBox.setChecked(false);
            holder.checkBox.setSelected(true);
            holder.checkBox.setClickable(true);
            holder.checkBox.setEnabled(true);
        }

        return convertView;
    }

}
