/*
 * Shows offer packages in an expandable list whose groups are the names in groupNames; each
 * group's children come from childrenByGroup under that name. A child's checked state is kept in
 * two places: the model's checked flag and the shared AddonChannelFragment.sdSeenPairs set of
 * (group position, child position) pairs. The box is drawn from that set. A click updates both,
 * may show the offer script or a lock-in tooltip, and reports the change to the
 * OfferSelectionListener. Mandatory packages are forced checked and locked on every draw.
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

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dashboard.AddonChannelFragment;
import app.util.NullSafe;
import com.github.florent37.viewtooltip.ViewTooltip;
import listener.OfferSelectionListener;

public class OfferPackageListAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames;
    private HashMap<String, ArrayList<OfferPackageDetail>> childrenByGroup;
    OfferSelectionListener selectionListener;
    List<OfferPackageDetail> offerPackages;
    private ArrayList<OfferPackageDetail> selectedOffers = null;
    private double priceTotal = 0.0;
    private double priceTax = 0.0;

    public OfferPackageListAdapter2(Context context, List<String> groupNames,
                                    HashMap<String, ArrayList<OfferPackageDetail>> children, OfferSelectionListener selectionListener
            , List<OfferPackageDetail> offerPackages) {
        this.context = context;
        this.groupNames = groupNames;
        this.childrenByGroup = children;
        this.selectionListener = selectionListener;
        this.offerPackages = offerPackages;
    }

    /**
     * Shows a cancellable Ok dialog with the message; does nothing when there is no context, and
     * an exception from show() is caught and printed.
     */
    public void showMessage(String message) {
        if (context != null) {
            AlertDialog dialog = null;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            });

            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the package name, not the model object; getChildView casts this to String.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.childrenByGroup.get(this.groupNames.get(groupPosition))
                .get(childPosititon).getOfferPackageName();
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

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        CheckBox chkListChild = (CheckBox) convertView.findViewById(R.id.checkboxview);
        // Both ids are plain positions, so the pair names a slot in the list; reordering groups or
        // children would make a stored pair point at another package.
        final Pair<Long, Long> pair = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));

        // Model-checked rows are added to the shared set on every draw, but nothing here removes
        // them, so the set can hold a pair whose model is no longer checked.
        if (this.childrenByGroup.get(this.groupNames.get(groupPosition))
                .get(childPosition).isChecked()) {
            AddonChannelFragment.sdSeenPairs.add(pair);
        }
        // The pair travels on the view so the click handler reads the pair of the row it is
        // currently bound to.
        chkListChild.setTag(pair);
        chkListChild.setChecked(AddonChannelFragment.sdSeenPairs.contains(pair));
        // A click listener, not a checked-change listener, so the setChecked calls made while
        // binding never trigger selection callbacks; isChecked() already reports the toggled state
        // when this runs.
        chkListChild.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CheckBox chkListChildSelect = (CheckBox) v;
                final Pair<Long, Long> pair = (Pair<Long, Long>) v.getTag();
                if (chkListChildSelect.isChecked()) {

                    // The literal "anyType{}" is stripped before showing, so a script holding only
                    // that marker, or only blanks, shows no dialog.
                    String strOfferScript = childrenByGroup
                            .get(groupNames.get(groupPosition)).get(childPosition)
                            .getOfferScript();
                    if (strOfferScript != null
                            && strOfferScript.trim().length() > 0) {
                        strOfferScript = strOfferScript.replace("anyType{}",
                                "");
                        if (strOfferScript != null
                                && strOfferScript.trim().length() > 0) {
                            showMessage(strOfferScript);
                        }
                    }

                    // A positive lock-in shows a tooltip that hides after 1000 ms, e.g. 1 gives "1
                    // Lockin Day" and 7 gives "7 Lockin Days"; the context must be an Activity for
                    // this cast.
                    int lockinDays = NullSafe.intOrZero(childrenByGroup
                            .get(groupNames.get(groupPosition)).get(childPosition)
                            .getLockinDays());
                    // show the lock-in period next to the checkbox
                    if (lockinDays > 0) {
                        ViewTooltip.on((Activity) context, chkListChildSelect).autoHide(true, 1000).corner(30).color(context.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.BOTTOM)
                                .align(ViewTooltip.ALIGN.START)
                                .text(lockinDays == 1 ? (lockinDays + " Lockin Day") : (lockinDays + " Lockin Days")).show();
                    }
                    AddonChannelFragment.sdSeenPairs.add(pair);
                    childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition)
                            .setChecked(true);

                    // Reports the package with arguments 0 and 1 when checked; the unchecked
                    // branch reports 0 and 0.
                    selectionListener.onOfferChecked(childrenByGroup
                            .get(groupNames.get(groupPosition)).get(childPosition), 0, 1);
                } else {
                    AddonChannelFragment.sdSeenPairs.remove(pair);
                    childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition)
                            .setChecked(false);

                    selectionListener.onOfferChecked(childrenByGroup
                            .get(groupNames.get(groupPosition)).get(childPosition), 0, 0);
                }


            }
        });

        // mandatory packages are always selected and cannot be changed
        if (this.childrenByGroup.get(this.groupNames.get(groupPosition))
                .get(childPosition).getIsMandatoryFlag() == 1) {

            // Runs on every draw, so mandatory packages are re-added to the shared set and
            // re-marked checked even if that state was cleared elsewhere.
            chkListChild.setSelected(false);
            chkListChild.setClickable(false);
            chkListChild.setEnabled(false);
            chkListChild.setChecked(true);

            AddonChannelFragment.sdSeenPairs.add(pair);
            childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition)
                    .setChecked(true);
        } else {
            // Non-mandatory rows are re-enabled because a recycled view may last have been locked
            // for a mandatory row.
            chkListChild.setClickable(true);
            chkListChild.setEnabled(true);
        }

        // e.g. name "Sports" with price 12.5 gives "Sports-( ₹ 12.50*)"; String.format uses the
        // default locale, so the decimal separator can vary.
        txtListChild.setText(childText + "-( ₹ " + String.format("%.2f", childrenByGroup
                .get(groupNames.get(groupPosition)).get(childPosition)
                .getAlacartePriceWithoutTax()) + "*)");

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groupNames.get(groupPosition))
                .size();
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

        // A null or empty group name is shown as "Others".
        if (headerTitle != null && !headerTitle.equalsIgnoreCase("")) {
            lblListHeader.setText(headerTitle);
        } else {
            lblListHeader.setText("Others");
        }
        // Indents the header 70 pixels from the left; the other sides get no padding.
        lblListHeader.setPadding(70, 0, 0, 0);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
