/*
 * Backs an expandable list of package offers grouped by header title, where each child row is a
 * checkbox bound to an OfferPackageDetail. Ticking or unticking a row updates that detail's
 * checked flag, the shared tag set FreeMeraApnaPack.mHDItems and the static
 * selectedcheckboxHDItemList, then relabels the continue button and sets
 * Constant.selectedChannelFlagFMap. getSelectedChannelList later walks the static list to build a
 * comma-separated code string, a count, the selected pack list and two running totals.
 * getSelectPackList, getAmount and getAmountWithouTax return those values, so they reflect only
 * the latest call of getSelectedChannelList.
 */
package in.evrolor.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.R;
import in.evrolor.fragment.FreeMeraApnaPack;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.utilities.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListInstallationAdapterforFreeMeraApnaPack extends
        BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, ArrayList<OfferPackageDetail>> _listDataChild;
    private Button btnContinue;
    /**
     * Reset to null at the start of each getSelectedChannelList call, and stays null unless the
     * static selection list holds at least one entry.
     */
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private double amount = 0;
    private double amountwithoutTax = 0;
    private ImageView imgMoreScheduled;
    private ImageView imglessScheduled;

    /**
     * Static, so every adapter instance shares it and it outlives this one; an entry is added on
     * each tick, and entries are removed by package code on untick.
     */
    public static List<OfferPackageDetail> selectedcheckboxHDItemList = new ArrayList<OfferPackageDetail>();

    /**
     * Compared case-insensitively with "InstantRecharge" to choose the button label, so it must
     * not be null when a checkbox is clicked.
     */
    private String fromWhere = "";

    public ExpandableListInstallationAdapterforFreeMeraApnaPack(Context context,
                                                                List<String> listDataHeader,
                                                                HashMap<String, ArrayList<OfferPackageDetail>> listChildData,
                                                                Button btnProceed, String fromWhere) {

        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.btnContinue = btnProceed;
        this.fromWhere = fromWhere;

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the child's package name rather than the detail object, and getChildView casts
        // it to String. The group index is mapped through _listDataHeader to get the key into
        // _listDataChild, so every header needs an entry in the map.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon).getOfferPackageName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false; the group and child
        // ids together form the checkbox tag.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.checkboxview);
        // The tag identifies the row as (groupPosition, childPosition); for example, the third
        // child of the first group gets (0, 2). The click handler reads the tag back from the view
        // instead of relying on the row's current content.
        Pair<Long, Long> mTag = new Pair<Long, Long>(getGroupId(groupPosition),
                getChildId(groupPosition, childPosition));
        cb.setTag(mTag);

        // A detail already flagged checked in the model has its tag put into the shared set on
        // every bind, so the tick shown below comes from that set.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition).isChecked()) {
            FreeMeraApnaPack.mHDItems.add(mTag);
        }

        // Set on every bind so that a recycled row does not keep the previous row's tick.
        cb.setChecked(FreeMeraApnaPack.mHDItems.contains(mTag));

        InstrumentationCallbacks.setOnClickListenerCalled(cb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                Pair<Long, Long> tag = (Pair<Long, Long>) v.getTag();

                // When onClick runs, isChecked already holds the new state, because a CheckBox
                // toggles itself before the click listener fires.
                if (checkbox.isChecked()) {
                    FreeMeraApnaPack.mHDItems.add(tag);



                    _listDataChild.get(_listDataHeader.get(groupPosition))
                            .get(childPosition).setChecked(true);

                    selectedcheckboxHDItemList.add(_listDataChild
                            .get(_listDataHeader.get(groupPosition)).get(
                                    childPosition));

                } else {
                    FreeMeraApnaPack.mHDItems.remove(tag);

                    _listDataChild.get(_listDataHeader.get(groupPosition))
                            .get(childPosition).setChecked(false);
                    // Removes every entry whose package code matches the unticked row. It steps i
                    // back after each removal so the element that shifts into slot i is checked
                    // too; for example, matches at index 1 and index 2 are both removed.
                    for (int i = 0; i < selectedcheckboxHDItemList.size(); i++) {

                        if (selectedcheckboxHDItemList.get(i).getSwPackageCodeZT()==_listDataChild
                                .get(_listDataHeader.get(groupPosition))
                                .get(childPosition).getSwPackageCodeZT()
                                )
                        {
                            selectedcheckboxHDItemList.remove(i);
                            i--;
                        }

                    }
                }

                // The label depends on whether either shared set (HD or SD) holds anything, not
                // only the set this adapter edits. From InstantRecharge it is always Save;
                // otherwise it is Next when something is selected and Skip when nothing is, and
                // the flag records which case applies.
                if ((FreeMeraApnaPack.mHDItems != null && FreeMeraApnaPack.mHDItems
                        .size() > 0)
                        || (FreeMeraApnaPack.mSDItems != null && FreeMeraApnaPack.mSDItems
                        .size() > 0)) {
                    if(fromWhere.equalsIgnoreCase("InstantRecharge")){
                        btnContinue.setText("Save");
                        Constant.selectedChannelFlagFMap=true;
                    }else {
                        btnContinue.setText("Next");
                        Constant.selectedChannelFlagFMap=true;
                    }
                } else {
                    if(fromWhere.equalsIgnoreCase("InstantRecharge")){
                        btnContinue.setText("Save");
                        Constant.selectedChannelFlagFMap=false;
                    }else {
                        btnContinue.setText("Skip");
                        Constant.selectedChannelFlagFMap=false;
                    }

                }

            }
        });


        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the header has no entry in the child map.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        // A null or empty header title is shown as Others.
        if (headerTitle != null && !headerTitle.equalsIgnoreCase("")) {
            lblListHeader.setText(headerTitle);
        } else {
            lblListHeader.setText("Others");
        }
        // setPadding takes raw pixels, so the 70 left inset does not scale with screen density.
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

    /**
     * Returns a two-element array: index 0 holds the package codes, each followed by a comma, and
     * index 1 holds the count as a string. With no selection the result is {"", "0"}; with two
     * ticked entries coded A and B it is {"A,B,", "2"}.
     */
    public String[] getSelectedChannelList() {

        String selectedChsList = "";
        String selectedChsCount = "0";
        String[] selectedArr = new String[2];
        selectedArr[0] = "";
        selectedArr[1] = "";

        // Resetting here means the getters reflect only this call.
        selectedPackList = null;
        amount = 0;
        amountwithoutTax = 0;
        if (selectedcheckboxHDItemList != null
                && selectedcheckboxHDItemList.size() > 0) {

            selectedPackList = new ArrayList<OfferPackageDetail>();
            int SelectedChannelsCount = 0;
            for (int i = 0; i < selectedcheckboxHDItemList.size(); i++) {
                // Only entries still flagged checked are counted, so entries left over in the
                // static list with the flag cleared are skipped.
                if (selectedcheckboxHDItemList.get(i).isChecked()) {
                    selectedChsList = selectedChsList + selectedcheckboxHDItemList.get(i).getSwPackageCodeZT() + ",";
                    OfferPackageDetail intr = new OfferPackageDetail();
                    intr = selectedcheckboxHDItemList.get(i);
                    // intr refers to the list entry itself, so this marks the shared detail
                    // object, and every selected detail is given type PB.
                    intr.setAlaCarteType("PB");
                    // amount and amountwithoutTax are zeroed at the start of each call.
                    amount = amount + intr.getPrice();
                    amountwithoutTax = amountwithoutTax + intr.getAlacartePriceWithoutTax();
                    selectedPackList.add(intr);
                    SelectedChannelsCount++;
                }
            }
            selectedChsCount = SelectedChannelsCount + "";

        }
        selectedArr[0] = selectedChsList;
        selectedArr[1] = selectedChsCount;
        return selectedArr;

    }


    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountWithouTax() {
        return amountwithoutTax;
    }

    /**
     * Only delegates to the base class, which makes attached list views rebind their rows.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
