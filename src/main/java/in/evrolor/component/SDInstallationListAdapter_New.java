/*
 * Shows a-la-carte packages grouped under headers in an expandable list, with a checkbox on each
 * child row. Selections are tracked as (group, child) pairs in
 * FragmentSingleAlacartePackageRequestOption_new.mSDItems and in each package's checked flag, and
 * every tick or untick is passed to a MyApnaPackInterface through clickToAdsOn. Packages with
 * getIsMandatoryFlag() equal to 1 are forced to checked and disabled on every bind, and their pair
 * is also added to mHDItems. Ticking a package with lock-in days shows a short tooltip. Each row
 * shows the package name with its pre-tax price.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentSingleAlacartePackageRequestOption_new;
import in.evrolor.interfaces.MyApnaPackInterface;
import in.evrolor.model.OfferPackageDetail;
import com.github.florent37.viewtooltip.ViewTooltip;
import in.evrolor.utility.UserValidation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable a-la-carte package list adapter.
 */
public class SDInstallationListAdapter_New extends BaseExpandableListAdapter {

    List<OfferPackageDetail> selectedcheckboxSDItemList;
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child packages keyed by header title
    private HashMap<String, ArrayList<OfferPackageDetail>> _listDataChild;
    private ImageView imglessScheduled, imgMoreScheduled;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private double amount = 0, amountwithoutTax = 0;
    /**
     * Receives every checkbox toggle, so it must be non-null before the first click.
     */
    MyApnaPackInterface myApnaPackInterface;


    /**
     * The context must be an Activity, because the lock-in tooltip casts it to one. The header
     * list and child map are kept by reference, so ticks change the caller's OfferPackageDetail
     * objects.
     */
    public SDInstallationListAdapter_New(Context context, List<String> listDataHeader,
                                     HashMap<String, ArrayList<OfferPackageDetail>> listChildData, MyApnaPackInterface myApnaPackInterface,List<OfferPackageDetail> selectedcheckboxSDItemList) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.myApnaPackInterface =myApnaPackInterface;
        this.selectedcheckboxSDItemList =selectedcheckboxSDItemList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns only the package name String; getChildView adds the price when it builds the
        // label.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon).getOfferPackageName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one package row: its checked state from mSDItems, a click listener that reports
     * toggles, and then the mandatory override.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);

        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkboxview);

        // checked state is tracked by (group, child) position
        final Pair<Long, Long> sDProd = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));

        // Copies the model's checked flag into mSDItems before the box reads it, so packages that
        // arrive already checked show as ticked on every bind.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition).isChecked()) {
            FragmentSingleAlacartePackageRequestOption_new.mSDItems.add(sDProd);
        }
        checkBox.setTag(sDProd);
        // Pair.equals compares both positions, so a pair built fresh on this bind matches one
        // stored earlier for the same row.
        checkBox.setChecked(FragmentSingleAlacartePackageRequestOption_new.mSDItems.contains(sDProd));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                Pair<Long, Long> item = (Pair<Long, Long>) v.getTag();
                // The click has already toggled the box, so true here means the user has just
                // ticked it.
                if (cb.isChecked()) {
                    int lockinDays = UserValidation.isNullInt(SDInstallationListAdapter_New.this._listDataChild.get(SDInstallationListAdapter_New.this._listDataHeader.get(groupPosition))
                            .get(childPosition).getLockinDays());
                    // Only a positive lock-in count shows the tooltip. For example, 30 shows "30
                    // Lockin Days" below the box, aligned to its start, and it hides itself after
                    // 1000 ms.
                    if(lockinDays > 0)

                    {

                        ViewTooltip
                                .on((Activity)_context, cb)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(_context.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.BOTTOM)
                                .align(ViewTooltip.ALIGN.START)
                                .text( lockinDays+" Lockin Days")
                                .show();

                    }


                    // Ticking records the pair and sets the model flag, then reports the package
                    // with a last argument of 1; unticking reverses both and reports 0. The middle
                    // argument is 0 in both cases.
                    FragmentSingleAlacartePackageRequestOption_new.mSDItems.add(item);
                    ((ArrayList<OfferPackageDetail>) SDInstallationListAdapter_New.this._listDataChild.get(SDInstallationListAdapter_New.this._listDataHeader.get(groupPosition)))
                            .get(childPosition).setChecked(true);
                    myApnaPackInterface.clickToAdsOn(((ArrayList<OfferPackageDetail>) SDInstallationListAdapter_New.this._listDataChild.get(SDInstallationListAdapter_New.this._listDataHeader.get(groupPosition)))
                            .get(childPosition),0,1);
                } else {
                    FragmentSingleAlacartePackageRequestOption_new.mSDItems.remove(item);
                    ((ArrayList<OfferPackageDetail>) SDInstallationListAdapter_New.this._listDataChild.get(SDInstallationListAdapter_New.this._listDataHeader.get(groupPosition)))
                            .get(childPosition).setChecked(false);
                    myApnaPackInterface.clickToAdsOn(((ArrayList<OfferPackageDetail>) SDInstallationListAdapter_New.this._listDataChild.get(SDInstallationListAdapter_New.this._listDataHeader.get(groupPosition)))
                            .get(childPosition),0,0);

                }
            }
        });
        // This runs after the checked state is set from mSDItems, so a mandatory package always
        // shows as checked and cannot be clicked. Its pair goes into mHDItems and its model flag
        // is set, so the next bind's flag check also adds it to mSDItems.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition).getIsMandatoryFlag() == 1) {
            checkBox.setSelected(false);
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
            checkBox.setChecked(true);
            FragmentSingleAlacartePackageRequestOption_new.mHDItems.add(sDProd);
            this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosition).setChecked(true);

        } else {
            // A recycled view may come from a mandatory row, so clickable and enabled are restored
            // here. The checked state was already set from mSDItems above.
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        }

        // The label is the package name followed by its price without tax in brackets, after a
        // rupee sign.
        txtListChild
                .setText(childText + "-( ₹ " + _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).getAlacartePriceWithoutTax() + ")");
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

    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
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
