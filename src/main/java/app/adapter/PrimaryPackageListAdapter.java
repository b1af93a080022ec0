/*
 * Binds offer packages to an expandable list with one checkbox per child and gathers the checked
 * ones for the next step. The click handler keeps three records of checked state in step: the
 * static AddOnChannelFragment.selectedAddOnKeys set of (group position, child position) keys, each
 * package's checked flag, and the static selectedPackages list. After every click, the proceed
 * button reads "Proceed" if this set or selectedAlaCarteKeys is non-empty, and "Skip" otherwise.
 * collectSelectedPackages then turns selectedPackages into a code string, a count and the list
 * that getSelectedDetails returns.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import app.config2.ChannelIds;
import app.dashboard.AddOnChannelFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrimaryPackageListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames;
    private HashMap<String, ArrayList<OfferPackageDetail>> packagesByGroup;
    private Button proceedButton;
    /**
     * The list is static, so it outlives the adapter and is shared by every instance. Its entries
     * are the same objects held in packagesByGroup.
     */
    public static List<OfferPackageDetail> selectedPackages = new ArrayList<OfferPackageDetail>();
    private ArrayList<OfferPackageDetail> selectedDetails = null;
    private double totalPrice = 0, totalPriceWithoutTax = 0;

    public PrimaryPackageListAdapter(Context context, List<String> groupNames,
                                     HashMap<String, ArrayList<OfferPackageDetail>> packagesByGroup, Button proceedButton) {
        this.context = context;
        this.groupNames = groupNames;
        this.packagesByGroup = packagesByGroup;
        this.proceedButton = proceedButton;
    }

    /**
     * Holds the list built by the last collectSelectedPackages call. It is null before the first
     * call, or when selectedPackages was null or empty, so call that method first.
     */
    public ArrayList<OfferPackageDetail> getSelectedDetails() {
        return selectedDetails;
    }

    // Returns the comma-separated codes of the checked packages and their count
    public String[] collectSelectedPackages() {
        // Each code is followed by a comma, so checked packages with codes A and B give {"A,B,",
        // "2"}. An empty selectedPackages gives {"", "0"} and leaves selectedDetails null; a
        // non-empty list with nothing checked gives {"", "0"} and an empty list. Each counted
        // entry is the shared object itself, so setting its type to "PB" also changes it inside
        // packagesByGroup.
        String selectedPacks = "";
        int packsCount = 0;
        selectedDetails = null;
        if (selectedPackages != null && selectedPackages.size() > 0) {
            selectedDetails = new ArrayList<OfferPackageDetail>();
            for (int k = 0; k < selectedPackages.size(); k++) {
                if (selectedPackages.get(k).isChecked()) {
                    OfferPackageDetail offerPackageDetail = new OfferPackageDetail();

                    selectedPacks += selectedPackages.get(k).getSwPackageCodeZT() + ",";
                    offerPackageDetail = selectedPackages.get(k);
                    offerPackageDetail.setAlaCarteType("PB");
                    totalPrice += offerPackageDetail.getPrice();
                    totalPriceWithoutTax += offerPackageDetail.getAlacartePriceWithoutTax();

                    selectedDetails.add(offerPackageDetail);
                    packsCount++;
                }
            }
        }
        String[] returnStrings={selectedPacks,packsCount+""};
        return returnStrings;
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.packagesByGroup.get(this.groupNames.get(groupPosition)).get(childPosititon).getOfferPackageName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);
        final CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkboxview);

        // The key is (group position, child position) and matches by value through Pair equality.
        // A package flagged as checked adds its key on each bind, and the set then decides the box
        // state, so keys stay with the right packages only while the order is unchanged.
        final Pair<Long, Long> pair = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));
        checkbox.setTag(pair);
        if(packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).isChecked()) {
            AddOnChannelFragment.selectedAddOnKeys.add(pair);
        }
        checkbox.setChecked(AddOnChannelFragment.selectedAddOnKeys.contains(pair));
        // A new listener is attached on every bind, so the captured positions always belong to the
        // row whose tag it reads.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                Pair<Long, Long> pair = (Pair<Long, Long>) v.getTag();
                if (checkbox.isChecked()) {

                    // Checking records the package in all three places: the key set, its checked
                    // flag and the end of selectedPackages.
                    AddOnChannelFragment.selectedAddOnKeys.add(pair);
                    packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).setChecked(true);
                    selectedPackages.add(packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition));
                } else {

                    AddOnChannelFragment.selectedAddOnKeys.remove(pair);
                    packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).setChecked(false);
                    // Removes every entry whose package code matches the clicked one. k-- steps
                    // back after each removal so that the entry shifted into slot k is tested too;
                    // for example, matches at slots 1 and 2 are both removed.
                    for(int k = 0; k < selectedPackages.size(); k++)
                    {
                        if(selectedPackages.get(k).getSwPackageCodeZT() == packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).getSwPackageCodeZT())
                        {
                            selectedPackages.remove(k);
                            k--;

                        }
                    }
                }
                // Both key sets are read, so a package checked through SecondaryPackageListAdapter
                // also keeps the label at "Proceed". The label refreshes only on a click in one of
                // the lists, and ChannelIds.proceedEnabled mirrors it.
                if ((AddOnChannelFragment.selectedAddOnKeys != null && AddOnChannelFragment.selectedAddOnKeys.size() > 0) ||
                        (AddOnChannelFragment.selectedAlaCarteKeys != null && AddOnChannelFragment.selectedAlaCarteKeys.size() > 0)) {
                    proceedButton.setText("Proceed");
                    ChannelIds.proceedEnabled = true;
                } else {
                    proceedButton.setText("Skip");
                    ChannelIds.proceedEnabled = false;
                }
            }
        });
        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.packagesByGroup.get(this.groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        // A null or empty name is shown as "Others"; the left padding of 70 is in pixels.
        if (headerTitle != null && !headerTitle.equalsIgnoreCase("")) {
            lblListHeader.setText(headerTitle);
        } else {
            lblListHeader.setText("Others");
        }
        lblListHeader.setPadding(70, 0, 0, 0);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to the base class, which notifies registered observers so the list
        // rebinds its rows.
        super.notifyDataSetChanged();
    }
}
