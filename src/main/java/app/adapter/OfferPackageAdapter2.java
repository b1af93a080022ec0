/*
 * Shows add-on offers as an expandable list of groups, each row a checkbox labelled with the offer
 * name and its price without tax. Checked rows are tracked by each item's checked flag and by a
 * key of group and child position in the static AddonChannelFragment.hdSeenPairs set. Every
 * click-driven change is reported to the OfferSelectionListener, and then the list is redrawn.
 * Checking an offer first shows its offer script in a dialog when it has text, and shows a lock-in
 * tooltip when it has lock-in days. Items whose mandatory flag is 1 are forced checked on every
 * bind and cannot be clicked.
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

import app.util.NullSafe;
import app.dashboard.AddonChannelFragment;
import com.github.florent37.viewtooltip.ViewTooltip;
import listener.OfferSelectionListener;

public class OfferPackageAdapter2 extends BaseExpandableListAdapter
{
    private Context context;

    private HashMap<String, ArrayList<OfferPackageDetail>> childrenByGroup;

    private List<String> groups;

    private ArrayList<OfferPackageDetail> packages = null;

    OfferSelectionListener listener;

    List<OfferPackageDetail> items;

    public OfferPackageAdapter2(Context context, List<String> groups,
                                HashMap<String, ArrayList<OfferPackageDetail>> childrenByGroup,
                                OfferSelectionListener listener, List<OfferPackageDetail> items)
    {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Shows str in a dialog with one Ok button that closes it, and touching outside does not close
     * it. Does nothing when context is null. An exception thrown by show is printed and not passed
     * on to the caller.
     */
    public void showMessage(String str)
    {
        if (context == null)
        {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(str).setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        try
        {
            alert.show();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return this.childrenByGroup.get(this.groups.get(groupPosition))
                .get(childPosition).getOfferPackageName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are positions, and hasStableIds returns false, so a key names a row by its place,
        // not by the offer.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent)
    {
        // The offer name begins the label, and the price is added at the end of this method.
        final String childText = (String) getChild(groupPosition, childPosition);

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
        // The key is set as the tag so the shared listener below can read the row's key back from
        // the clicked view.
        Pair<Long, Long> key = new Pair<Long, Long>(getGroupId(groupPosition),
                getChildId(groupPosition, childPosition));
        checkboxview.setTag(key);

        // The model flag is copied into the key set before binding, so a checked offer shows
        // ticked. The set is static and can still hold keys from earlier binds.
        if (this.childrenByGroup.get(this.groups.get(groupPosition))
                .get(childPosition).isChecked())
            AddonChannelFragment.hdSeenPairs.add(key);

        // The checkbox state is read from the key set, not straight from the item flag.
        checkboxview.setChecked(AddonChannelFragment.hdSeenPairs.contains(key));

        checkboxview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CheckBox chk = (CheckBox) v;
                Pair<Long, Long> key = (Pair<Long, Long>) v.getTag();

                // onClick runs after the CheckBox has toggled, so isChecked gives the new state.
                if (chk.isChecked() == true)
                {
                    OfferPackageDetail offer = childrenByGroup.get(groups.get(groupPosition)).get(
                            childPosition);
                    String offerScript = offer.getOfferScript();
                    if (offerScript != null && offerScript.trim().length() > 0)
                    {
                        // The literal "anyType{}" is removed first, and the dialog appears only if
                        // non-blank text remains. A script that is only that literal shows
                        // nothing.
                        offerScript = offerScript.replace("anyType{}", "");
                        if (offerScript != null && offerScript.trim().length() > 0)
                        {
                            showMessage(offerScript);
                        }
                    }
                    // Lock-in days are read through NullSafe.intOrZero, and only a value above
                    // zero shows a tooltip.
                    int lockod = NullSafe.intOrZero(offer.getLockinDays());
                    if (lockod>0) {
                        // Show the lock-in period as a tooltip under the checkbox
                        ViewTooltip tooltip = ViewTooltip.on((Activity) context, (chk))
                                .autoHide(true, 1000)
                                .corner(30)
                        .color(context.getResources().getColor(R.color.background_color_Dish))
                        .position(ViewTooltip.Position.BOTTOM)
                        .align(ViewTooltip.ALIGN.START);
                        // Exactly one day uses the singular: 1 gives "1 Lockin Day" and 3 gives "3
                        // Lockin Days". The tooltip hides after 1000 ms, and the cast above needs
                        // the adapter's context to be an Activity.
                        if (lockod == 1)
                            tooltip.text(lockod + " Lockin Day").show();
                        else
                            tooltip.text(lockod + " Lockin Days").show();

                    }
                    // The key set, model flag and listener are updated after the dialog and
                    // tooltip are started, and neither of those waits for the user.
                    AddonChannelFragment.hdSeenPairs.add((Pair<Long, Long>) key);
                    childrenByGroup.get(groups.get(groupPosition)).get(childPosition).setChecked(true);
                    // The listener gets the item with 1 and 1 on check. The uncheck branch passes
                    // 1 and 0.
                    listener.onOfferChecked(childrenByGroup
                                    .get(groups.get(groupPosition)).get(childPosition),
                            1, 1);

                    // Redrawing rebinds the visible rows, which applies the mandatory rule and the
                    // label again.
                    notifyDataSetChanged();
                } else
                {

                    // Unchecking clears the key and the flag but shows no dialog or tooltip.
                    AddonChannelFragment.hdSeenPairs.remove((Pair<Long, Long>) key);
                    childrenByGroup.get(groups.get(groupPosition)).get(childPosition).setChecked(false);
                    listener.onOfferChecked(childrenByGroup
                                    .get(groups.get(groupPosition)).get(childPosition),
                            1, 0);
                    notifyDataSetChanged();
                }
            }
        });

        // Runs after the listener is set and overrides the tick state bound above.
        if (this.childrenByGroup.get(this.groups.get(groupPosition))
                .get(childPosition).getIsMandatoryFlag() == 1)
        {
            // A mandatory offer gets a disabled, unclickable, ticked checkbox. Its key and model
            // flag are set again on every bind, so it stays selected even if they were cleared
            // elsewhere.
            checkboxview.setSelected(false);
            checkboxview.setClickable(false);
            checkboxview.setEnabled(false);
            checkboxview.setChecked(true);
            AddonChannelFragment.hdSeenPairs.add(key);
            this.childrenByGroup.get(this.groups.get(groupPosition))
                    .get(childPosition).setChecked(true);

        } else
        {
            // Rows are recycled, so a non-mandatory row must re-enable a checkbox that a mandatory
            // row may have disabled.
            checkboxview.setClickable(true);
            checkboxview.setEnabled(true);
        }

        // The label is the name followed by "-( ₹ price*)" with two decimals, so "Sports" priced
        // 25.5 gives "Sports-( ₹ 25.50*)". String.format uses the default locale, so the decimal
        // mark can vary.
        Double alaCarte = childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition).getAlacartePriceWithoutTax();
        String priceText = "₹ " + String.format("%.2f", alaCarte);
        lblListItem.setText(childText + "-( " + priceText + "*" + ")");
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

        // A null or empty group title is shown as "Others". The 70 pixel left padding below
        // indents the header text.
        if (headerTitle != null && !headerTitle.equalsIgnoreCase(""))
        {
            lblListHeader.setText(headerTitle);
        } else
        {
            lblListHeader.setText("Others");
        }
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
     * Only calls the superclass. The click handler calls it after each change so visible rows are
     * rebound.
     */
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
