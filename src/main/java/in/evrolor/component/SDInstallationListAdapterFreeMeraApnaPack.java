/*
 * Shows packages grouped under header titles in an expandable list, with a checkbox on each child
 * row. Each tick is mirrored in three places: the OfferPackageDetail's own checked flag,
 * FreeMeraApnaPack.mSDItems as a (group, child) position pair, and the static
 * selectedcheckboxSDItemList as the package object itself. Every click also relabels the caller's
 * continue button and sets Constant.selectedChannelFlagFMap, based on whether FreeMeraApnaPack's
 * HD or SD collections hold anything. Later, getSelectedChannelList walks the static list and
 * builds the selected-pack list and the two totals, which the getters then return.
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

import in.evrolor.activity.R;
import in.evrolor.fragment.FreeMeraApnaPack;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.utilities.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable channel list adapter for FreeMeraApnaPack.
 */
public class SDInstallationListAdapterFreeMeraApnaPack extends BaseExpandableListAdapter {

    /**
     * Static, so every instance of this adapter shares it and it outlives any one adapter. Ticking
     * appends the package object, and unticking removes every entry with the same package code.
     */
    public static List<OfferPackageDetail> selectedcheckboxSDItemList = new ArrayList<OfferPackageDetail>();
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child packages keyed by header title
    private HashMap<String, ArrayList<OfferPackageDetail>> _listDataChild;
    private ImageView imglessScheduled, imgMoreScheduled;
    /**
     * Owned by the caller; this adapter only rewrites its label ("Save", "Next" or "Skip") on each
     * checkbox click.
     */
    private Button btnContinue;

    /**
     * Compared case-insensitively with "InstantRecharge" on every click, so it must not be null.
     */
    private String fromWhere = "";
    /**
     * Stays null until getSelectedChannelList runs with a non-empty static list, and is rebuilt on
     * every such call.
     */
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    /**
     * Reset to 0 and re-summed on each getSelectedChannelList call, so they reflect only the
     * latest call.
     */
    private double amount = 0, amountwithoutTax = 0;

    /**
     * Stores the caller's header list and child map by reference, so ticking a box changes the
     * caller's OfferPackageDetail objects directly. Every header must map to a non-null list, or
     * getChild and getChildrenCount throw NullPointerException.
     */
    public SDInstallationListAdapterFreeMeraApnaPack(Context context, List<String> listDataHeader,
                                                     HashMap<String, ArrayList<OfferPackageDetail>> listChildData, Button btnContinue, String fromWhere) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.btnContinue = btnContinue;
        this.fromWhere = fromWhere;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon).getOfferPackageName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one package row: the label, the checkbox state taken from mSDItems, and a click
     * listener that updates all three selection stores and the continue button.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // Recycled rows keep their old tag, checked state and listener, so all three are reset
        // below for this position.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);

        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkboxview);

        // checked state is tracked by (group, child) position
        final Pair<Long, Long> sDProd = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));

        // Copies the model's checked flag into mSDItems before the box reads it, so a package that
        // arrives already checked shows as ticked. This runs on every bind of the row.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition).isChecked()) {
            FreeMeraApnaPack.mSDItems.add(sDProd);
        }
        checkBox.setTag(sDProd);
        // Pair.equals compares both members, so a fresh pair such as (1, 3) built on a later bind
        // still matches the one stored earlier.
        checkBox.setChecked(FreeMeraApnaPack.mSDItems.contains(sDProd));
        // By the time onClick runs, the click has already toggled the box, so isChecked() is the
        // new state; the pair is read from the tag, not captured.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                Pair<Long, Long> item = (Pair<Long, Long>) v.getTag();
                if (cb.isChecked()) {

                    // Ticking updates the position set, the model flag and the static package list
                    // together, so all three agree.
                    FreeMeraApnaPack.mSDItems.add(item);
                    ((ArrayList<OfferPackageDetail>) SDInstallationListAdapterFreeMeraApnaPack.this._listDataChild.get(SDInstallationListAdapterFreeMeraApnaPack.this._listDataHeader.get(groupPosition)))
                            .get(childPosition).setChecked(true);
                    SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList.add(SDInstallationListAdapterFreeMeraApnaPack.this._listDataChild.get(SDInstallationListAdapterFreeMeraApnaPack.this._listDataHeader
                            .get(groupPosition)).get(childPosition));


                } else {

                    FreeMeraApnaPack.mSDItems.remove(item);

                    ((ArrayList<OfferPackageDetail>) SDInstallationListAdapterFreeMeraApnaPack.this._listDataChild.get(SDInstallationListAdapterFreeMeraApnaPack.this._listDataHeader.get(groupPosition)))
                            .get(childPosition).setChecked(false);

                    // Removes every entry with the same package code, not just the first. The i--
                    // keeps the index on the element that shifted into the freed slot, so matches
                    // at indexes 2 and 3 are both removed.
                    for(int i =0;i<SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList.size();i++)
                    {
                        if(SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList.get(i).getSwPackageCodeZT()==((ArrayList<OfferPackageDetail>) SDInstallationListAdapterFreeMeraApnaPack.this._listDataChild.get(SDInstallationListAdapterFreeMeraApnaPack.this._listDataHeader.get(groupPosition)))
                                .get(childPosition).getSwPackageCodeZT())
                        {
                            SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList.remove(i);
                            i--;

                        }
                    }
                }
                // The label also depends on HD selections held by FreeMeraApnaPack. For example,
                // no SD ticks but one HD item still gives "Next" and sets the flag to true.
                if ((FreeMeraApnaPack.mHDItems != null && FreeMeraApnaPack.mHDItems.size() > 0) || (FreeMeraApnaPack.mSDItems != null && FreeMeraApnaPack.mSDItems.size() > 0)) {
                    // InstantRecharge callers always see "Save", and only the flag changes. Other
                    // callers get "Next" with any selection and "Skip" with none.
                    if (fromWhere.equalsIgnoreCase("InstantRecharge")) {
                        btnContinue.setText("Save");
                        Constant.selectedChannelFlagFMap = true;
                    } else {
                        btnContinue.setText("Next");
                        Constant.selectedChannelFlagFMap = true;
                    }

                } else {
                    if (fromWhere.equalsIgnoreCase("InstantRecharge")) {
                        btnContinue.setText("Save");
                        Constant.selectedChannelFlagFMap = false;
                    } else {
                        btnContinue.setText("Skip");
                        Constant.selectedChannelFlagFMap = false;
                    }
                }

            }
        });

        txtListChild
                .setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosititon))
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

    /**
     * Null or empty header titles are shown as "Others", and every header is bold with 70 px of
     * left padding.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        if (headerTitle != null && !headerTitle.equalsIgnoreCase("")) {
            lblListHeader.setText(headerTitle);
        } else {
            lblListHeader.setText("Others");
        }
        lblListHeader.setPadding(70, 0, 0, 0);

        return convertView;
    }


    /**
     * Returns {codes, count}. arr[0] joins the package codes of entries still marked checked, each
     * followed by a comma. arr[1] is their count as text, so codes 101 and 205 give "101,205," and
     * "2". With nothing selected it returns "" and "0". amount and amountwithoutTax are zeroed
     * first and hold the checked entries' totals.
     */
    public String[] getSelectedChannelList() {

        String[] arr = new String[2];
        arr[0] = "";
        arr[1] = "";
        // Clearing first means that when the static list is empty the result is "" and "0",
        // selectedPackList is null and both amounts are 0, rather than values left from an earlier
        // call.
        selectedPackList = null;
        amount = 0;
        amountwithoutTax = 0;
        int counter=0;


        if (selectedcheckboxSDItemList != null && selectedcheckboxSDItemList.size() > 0) {
            selectedPackList = new ArrayList<OfferPackageDetail>();
            for (int i = 0; i < selectedcheckboxSDItemList.size(); i++) {
                if (selectedcheckboxSDItemList.get(i).isChecked()) {
                    arr[0] = arr[0] + selectedcheckboxSDItemList.get(i).getSwPackageCodeZT() + ",";
                    OfferPackageDetail selectedPack = new OfferPackageDetail();

                    // The list entry itself is used, so setAlaCarteType("PB") changes the same
                    // OfferPackageDetail held in the static list and in the caller's child map.
                    selectedPack = selectedcheckboxSDItemList.get(i);
                    selectedPack.setAlaCarteType("PB");

                    // For example, two checked packs priced 20 and 35.5 give an amount of 55.5.
                    // The pre-tax total is summed the same way.
                    amount = amount + selectedPack.getPrice();
                    amountwithoutTax = amountwithoutTax + selectedPack.getAlacartePriceWithoutTax();
                    selectedPackList.add(selectedPack);

                    counter = counter + 1;
                }
            }

        }
        arr[1] = counter + "";
        return arr;
    }

    /**
     * Returns null until getSelectedChannelList has seen a non-empty static list, so call that
     * first.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

    /**
     * Holds the total from the latest getSelectedChannelList call, or 0 before any call.
     */
    public double getAmount() {
        return amount;
    }

    public double getAmountWithouTax() {
        return amountwithoutTax;
    }

    /**
     * Ids are plain positions, which shift when the lists change, so they are not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
