/*
 * Lists packages in expandable groups with a checkbox on each row, and records the user's ticks
 * for later collection. A tick is held in three places: the item's checked flag, a position key in
 * the static AlacartePickFragment.selectedChannelKeys set, and the item in this class's static
 * selectedPackages list. That list is separate from the list of the same name in
 * AltPackageSelectionAdapter. Each click recomputes the save button label and
 * ChannelIds.hasSelection from both selectedChannelKeys and selectedPackKeys. collectSelection
 * then reads selectedPackages to produce codes and a count, and getSelected returns the items it
 * gathered.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config2.ChannelIds;
import app.dashboard.AlacartePickFragment;

public class PackageSelectionAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private HashMap<String, ArrayList<OfferPackageDetail>> childrenByGroup;
    private List<String> groups;
    /**
     * Null until collectSelection runs, and reset to null by it when selectedPackages is empty, so
     * callers of getSelected must allow for null.
     */
    private ArrayList<OfferPackageDetail> selected = null;
    /**
     * Static, so all instances of this class share one list that outlives any adapter. Only ticks
     * made through this class's click handler are added here.
     */
    public static List<OfferPackageDetail> selectedPackages = new ArrayList<OfferPackageDetail>();
    /**
     * Both totals grow on every collectSelection call and are not read in this class.
     */
    private double totalPrice = 0;
    private double totalAlaCartePrice = 0;
    /**
     * "InstantRecharge", compared without case, keeps the button label at "Save".
     */
    private String mode = "";
    private Button saveButton;

    public PackageSelectionAdapter(Context context, List<String> groups,
                                   HashMap<String, ArrayList<OfferPackageDetail>> childrenByGroup, Button saveButton, String mode)
    {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.saveButton = saveButton;
        this.mode = mode;
    }

    public ArrayList<OfferPackageDetail> getSelected()
    {
        return selected;
    }

    // Returns the comma-separated package codes and the number of checked packages
    public String[] collectSelection()
    {
        // Index 0 holds the codes, each followed by a comma, and index 1 the count. Two ticked
        // items with codes X and Y give {"X,Y,", "2"}, and an empty list gives {"", "0"}.
        String result[] =  { "", "" };
        selected  = null;
        int selectioncount = 0;
        // Unticking removes items from the list, but only entries whose flag is still checked are
        // counted here.
        if(selectedPackages!=null && selectedPackages.size()>0) {
            selected = new ArrayList<>();
            for (int i = 0; i < selectedPackages.size(); i++) {
                if (selectedPackages.get(i).isChecked()) {
                    result[0] = result[0] + selectedPackages.get(i).getSwPackageCodeZT() + ",";
                    OfferPackageDetail dbpack = new OfferPackageDetail();
                    OfferPackageDetail offerdetails = selectedPackages.get(i);
                    // Marks each counted item as type "PB". Items added by clicks are the same
                    // objects held in childrenByGroup, so the mark is visible there too.
                    offerdetails.setAlaCarteType("PB");
                    totalPrice += offerdetails.getPrice();
                    totalAlaCartePrice += offerdetails.getAlacartePriceWithoutTax();
                    selected.add(offerdetails);
                    selectioncount++;
                }
            }
        }
        result[1] = ""+selectioncount;
        return result;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Returns the package name, which getChildView uses as the row label.
        return this.childrenByGroup.get(this.groups.get(groupPosition))
                .get(childPosition).getOfferPackageName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Positional ids, paired with hasStableIds returning false, make the selection key
        // describe a row's place rather than its package.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent)
    {
        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row keeps its old views, so the tag, tick state and listener are all set
        // again below.
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView lblListItem = (TextView) convertView
                .findViewById(R.id.lblListItem);
        CheckBox checkboxview = (CheckBox) convertView
                .findViewById(R.id.checkboxview);
        // Pair compares its two positions by content, so a key rebuilt for the same row matches
        // the one already in the set.
        final Pair<Long, Long> key = new Pair<Long, Long>(getGroupId(groupPosition),
                getChildId(groupPosition, childPosition));
        checkboxview.setTag(key);

        // A package already flagged checked is put in the key set so it shows ticked. It is not
        // added to selectedPackages by this path.
        if (this.childrenByGroup.get(this.groups.get(groupPosition))
                .get(childPosition).isChecked())
            AlacartePickFragment.selectedChannelKeys.add(key);

        // The tick shown comes from the key set rather than the item flag.
        checkboxview.setChecked(AlacartePickFragment.selectedChannelKeys.contains(key));

        checkboxview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CheckBox chk = (CheckBox) v;
                // The listener is replaced on each bind, so the tag key and the captured positions
                // point at the same row.
                Pair<Long, Long> key = (Pair<Long, Long>) v.getTag();

                // The CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state.
                if (chk.isChecked() == true)
                {
                    AlacartePickFragment.selectedChannelKeys.add((Pair<Long, Long>) key);
                    childrenByGroup.get(groups.get(groupPosition)).get(childPosition).setChecked(true);
                    selectedPackages.add(childrenByGroup
                            .get(groups.get(groupPosition)).get(childPosition));
                } else
                {

                    AlacartePickFragment.selectedChannelKeys.remove((Pair<Long, Long>) key);
                    childrenByGroup.get(groups.get(groupPosition)).get(childPosition).setChecked(false);

                    // Drops every entry with this row's package code. The i-- makes the loop
                    // recheck the element that moved into the freed index.
                    for (int i = 0; i < selectedPackages.size(); i++) {
                        if (selectedPackages.get(i).getSwPackageCodeZT() == childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getSwPackageCodeZT()) {
                            selectedPackages.remove(i);
                            i--;
                        }
                    }
                }

                // A key in either set counts as a selection, so a package ticked in
                // AltPackageSelectionAdapter keeps "Next" here even when no row in this list is
                // ticked.
                if ((AlacartePickFragment.selectedChannelKeys != null
                        && AlacartePickFragment.selectedChannelKeys.size() > 0)
                        || (AlacartePickFragment.selectedPackKeys != null && AlacartePickFragment.selectedPackKeys.size() > 0)) {

                    // InstantRecharge mode shows "Save" in both branches and changes only
                    // ChannelIds.hasSelection. Other modes show "Next" or "Skip".
                    if(mode.equalsIgnoreCase("InstantRecharge")){
                        saveButton.setText("Save");
                        ChannelIds.hasSelection = true;
                    }else {
                        saveButton.setText("Next");
                        ChannelIds.hasSelection = true;
                    }


                }
                else
                {
                    if(mode.equalsIgnoreCase("InstantRecharge")){
                        saveButton.setText("Save");
                        ChannelIds.hasSelection = false;
                    }else {
                        saveButton.setText("Skip");
                        ChannelIds.hasSelection = false;
                    }

                }
            }
        });

        lblListItem.setText(childText);

        return convertView;
    }
    @Override
    public int getChildrenCount(int groupPosition)
    {
        return this.childrenByGroup
                .get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent)
    {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);

        // A group with a null or empty title is labelled "Others".
        if (headerTitle != null && !headerTitle.equalsIgnoreCase(""))
        {
            lblListHeader.setText(headerTitle);
        } else
        {
            lblListHeader.setText("Others");
        }
        // The 70 pixel left padding indents the header text.
        lblListHeader.setPadding(70, 0, 0, 0);
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * Only delegates to the superclass, so the refresh behaves exactly like the inherited one.
     */
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
