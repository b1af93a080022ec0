/*
 * Binds add-on offers, grouped under header names, to an expandable list where each child row
 * shows a checkbox with the add-on's package name and pre-tax price. Each child's checkbox is
 * tagged with a (group position, child position) pair. The click handler updates checked state in
 * three places together: the static selection set on SingleAlacarteAddOnsFragment, the item's
 * isSelected flag, and the repository. Mandatory add-ons are forced checked and locked on every
 * bind. Checking an item can also show its offer script in a dialog and a lock-in days tooltip.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.NullSafe;

import com.github.florent37.viewtooltip.ViewTooltip;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dashboard.SingleAlacarteAddOnsFragment;

import app.repository.AddOnRepository;

public class AddOnExpandableAdapter extends BaseExpandableListAdapter {

    // Declare Variables
    private Context context;
    private List<String> groupNames;
    /**
     * Maps each group name to its add-ons; every name in groupNames needs an entry here, because
     * child lookups dereference the map result without a null check.
     */
    private HashMap<String, ArrayList<AdvReqAddOnResult>> childrenByGroup;
    private ArrayList<AdvReqAddOnResult> addOns = null;

    /**
     * Receives each checkbox toggle through updateSelection.
     */
    AddOnRepository repository;
    List<AdvReqAddOnResult> allAddOns;


    // Constructor
    public AddOnExpandableAdapter(Context context, List<String> groupNames,
                                  HashMap<String, ArrayList<AdvReqAddOnResult>> childrenByGroup, AddOnRepository repository, List<AdvReqAddOnResult> allAddOns) {
        this.context = context;
        this.groupNames = groupNames;
        this.childrenByGroup = childrenByGroup;
        this.repository = repository;
        this.allAddOns = allAddOns;
    }

    /**
     * Shows msg in a cancellable dialog with one Ok button that dismisses it; does nothing when
     * context is null.
     */
    public void showAlert(String msg) {

        if (context != null) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage(msg).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                public void onClick(final DialogInterface dialog,
                                    final int id) {

                    dialog.cancel();
                }
            });
            final android.app.AlertDialog alert = dialogBuilder.create();
            // A touch outside the dialog does not dismiss it; the Ok button or the back key does,
            // since the dialog is cancelable.
            alert.setCanceledOnTouchOutside(false);
            // Any exception thrown by show is printed and otherwise swallowed, so a failed alert
            // never stops the caller.
            try {
                alert.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the package name string rather than the add-on object; getChildView casts it
        // back to String.
        AdvReqAddOnResult addOn = childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition);
        return addOn.getPackageName();

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions, so they shift if the lists change; hasStableIds reports false to
        // match.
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
        final CheckBox checkBox = (CheckBox) convertView
                .findViewById(R.id.checkboxview);
        // The pair (group position, child position) identifies this row in the shared selection
        // set; for example, the third child of the first group is (0, 2).
        final Pair<Long, Long> pair = new Pair<>(
                getGroupId(groupPosition),
                getChildId(groupPosition, childPosition));
        // Stored on the checkbox so the click handler reads the pair of the row this view
        // currently shows.
        checkBox.setTag(pair);

        // An item already flagged selected is added to the shared set on every bind, so the
        // checked state taken from the set below agrees with the model.
        if (childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).getIsSelected() == 1) {
            SingleAlacarteAddOnsFragment.selectedPairs.add(pair);
        }
        checkBox.setChecked(SingleAlacarteAddOnsFragment.selectedPairs
                .contains(pair));
        // A new listener replaces the old one on each bind, so a recycled view never acts on a
        // previous row's positions.
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                Pair<Long, Long> pair = (Pair<Long, Long>) view
                        .getTag();

                if (cb.isChecked()) {
                    // When checking, a non-empty offer script is shown in a dialog before the
                    // selection is recorded.
                    String offerscript = childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).getOfferScript();
                    if (offerscript != null && offerscript.length() > 0) {
                        showAlert(offerscript);
                    }

                    // Null lock-in days count as 0, and 0 shows no tooltip.
                    int lockingDays = NullSafe.intOrZero(childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).getLokinDays());
                    if (lockingDays > 0) {

                        // The cast requires the adapter's context to be an Activity; the tooltip
                        // hides itself after 1000 ms.
                        ViewTooltip tooltip = ViewTooltip.on((Activity) context, (View) cb)
                                .autoHide(true, 1000L).corner(30)
                                .color(context.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.BOTTOM)
                                .align(ViewTooltip.ALIGN.START);

                        // Singular label for exactly one day: 1 gives "1 Lockin Day", while 3
                        // gives "3 Lockin Days".
                        if (lockingDays == 1) {
                            tooltip.text(lockingDays + " Lockin Day").show();
                        } else {
                            tooltip.text(lockingDays + " Lockin Days").show();
                        }
                    }
                    // Checking records the selection in the shared set, the model flag and the
                    // repository, then rebinds the list so the rows reflect it.
                    SingleAlacarteAddOnsFragment.selectedPairs.add(pair);
                    childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).setIsSelected(1);
                    repository.updateSelection(childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition), 1, 1);
                    notifyDataSetChanged();
                } else {
                    // Unchecking reverses all three steps: it removes the pair, clears the flag
                    // and passes 0 as the last argument to the repository.
                    SingleAlacarteAddOnsFragment.selectedPairs.remove(pair);
                    childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).setIsSelected(0);
                    repository.updateSelection(childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition), 1, 0);
                    notifyDataSetChanged();
                }
            }
        });

        // Mandatory add-ons are forced checked and disabled on every bind, and they are added to
        // the selection set and flagged selected even if never touched; the repository is not
        // called on this path.
        if (childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).getIsMandatory() == 1) {
            checkBox.setSelected(false);
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
            checkBox.setChecked(true);
            SingleAlacarteAddOnsFragment.selectedPairs.add(pair);
            childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).setIsSelected(1);
        } else {
            // Views are recycled, so a non-mandatory row must re-enable a checkbox that a
            // mandatory row may have disabled.
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        }


        // Formats the price to two decimals inside parentheses with a trailing asterisk. A pre-tax
        // price of 99.5 gives "( ₹ 99.50*)", so the row reads "Name-( ₹ 99.50*)".
        String price = "( \u20B9 " + String.format("%.2f", childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).getPriceWithoutTax()) + "*)";

        txtListChild.setText(childText + "-" + price);

        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the group name has no entry in childrenByGroup.
        return this.childrenByGroup.get(this.groupNames.get(groupPosition)).size();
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

        // A null or empty header is shown as "Others".
        if (headerTitle != null && !headerTitle.equalsIgnoreCase("")) {
            lblListHeader.setText(headerTitle);
        } else {
            lblListHeader.setText("Others");
        }

        // Applies a left padding of 70 pixels on every bind, since setPadding takes pixel values.
        lblListHeader.setPadding(70, 0, 0, 0);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report themselves selectable; checking is handled by the checkbox's own click
        // listener.
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

}
