/*
 * Binds a second set of offer packages to an expandable list with one checkbox per child, and
 * mirrors PrimaryPackageListAdapter except that its keys go into
 * AddOnChannelFragment.selectedAlaCarteKeys. Each click keeps three records in step: that key set,
 * the package's checked flag and this class's own static selectedPackages list. The click then
 * sets the proceed button from both key sets. collectSelectedPackages reads selectedPackages to
 * build the code string and count, and fills the list that getSelectedDetails returns.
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

public class SecondaryPackageListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groupNames;
    private HashMap<String, ArrayList<OfferPackageDetail>> packagesByGroup;
    /**
     * The list is static and separate from the primary adapter's list. It persists across adapter
     * instances and holds the same objects as packagesByGroup.
     */
    public static List<OfferPackageDetail> selectedPackages = new ArrayList<OfferPackageDetail>();
    private ArrayList<OfferPackageDetail> selectedDetails = null;
    private double totalPrice = 0, totalPriceWithoutTax = 0;
    private Button proceedButton;

    public SecondaryPackageListAdapter(Context context, List<String> groupNames,
                                       HashMap<String, ArrayList<OfferPackageDetail>> packagesByGroup, Button proceedButton) {
        this.context = context;
        this.groupNames = groupNames;
        this.packagesByGroup = packagesByGroup;
        this.proceedButton = proceedButton;
    }

    /**
     * Returns whatever the last collectSelectedPackages call built; the value is null until that
     * call runs or when selectedPackages is null or empty.
     */
    public ArrayList<OfferPackageDetail> getSelectedDetails() {
        return selectedDetails;
    }

    // Returns the comma-separated codes of the checked packages and their count
    public String[] collectSelectedPackages() {
        // The result is the comma-terminated codes and their count, e.g. {"A,B,", "2"} for codes A
        // and B. An empty list returns {"", "0"} with selectedDetails null. Only entries still
        // flagged as checked count. Each one is the shared object, so its new "PB" type is also
        // visible through packagesByGroup.
        String selectedPacks = "";
        int packsCount = 0;
        selectedDetails = null;
        if (selectedPackages != null && selectedPackages.size() > 0) {
            selectedDetails = new ArrayList<OfferPackageDetail>();
            for (int k = 0; k < selectedPackages.size(); k++) {
                if (selectedPackages.get(k).isChecked()) {
                    OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                    offerPackageDetail = selectedPackages.get(k);
                    offerPackageDetail.setAlaCarteType("PB");
                    selectedPacks += selectedPackages.get(k).getSwPackageCodeZT() + ",";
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

        // The key is (group position, child position), equal by value through Pair. A checked
        // package re-adds it on each bind, and the set then decides the box state, so keys track
        // items only while the list order is fixed.
        final Pair<Long, Long> pair = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));
        if(packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).isChecked()) {
            AddOnChannelFragment.selectedAlaCarteKeys.add(pair);
        }
        checkbox.setTag(pair);
        checkbox.setChecked(AddOnChannelFragment.selectedAlaCarteKeys.contains(pair));
        // The listener is replaced on every bind, so groupPosition and childPosition always refer
        // to the row whose tag it reads.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                Pair<Long, Long> pair = (Pair<Long, Long>) v.getTag();
                if (checkbox.isChecked()) {

                    // Checking adds the key, sets the flag and appends the package, in the same
                    // order the primary adapter uses.
                    AddOnChannelFragment.selectedAlaCarteKeys.add(pair);
                    packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).setChecked(true);
                    selectedPackages.add(packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition));

                } else {

                    AddOnChannelFragment.selectedAlaCarteKeys.remove(pair);
                    packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).setChecked(false);
                    // Removes each entry whose package code matches the clicked one. Decrementing
                    // k after a removal re-tests the entry that moved into that slot, so
                    // neighbouring matches are all dropped.
                    for(int k = 0; k < selectedPackages.size(); k++)
                    {
                        if(selectedPackages.get(k).getSwPackageCodeZT() == packagesByGroup.get(groupNames.get(groupPosition)).get(childPosition).getSwPackageCodeZT())
                        {
                            selectedPackages.remove(k);
                            k--;

                        }
                    }

                }
                // The button shows "Proceed" while either key set has entries, so keys from the
                // primary list count here too. Otherwise it shows "Skip", and
                // ChannelIds.proceedEnabled follows the label.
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
        // Ids are positions, which is why hasStableIds returns false.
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
        // An empty or null group name is labelled "Others"; the padding is 70 pixels on the left.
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
}
