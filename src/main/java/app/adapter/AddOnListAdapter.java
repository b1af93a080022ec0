/*
 * Binds add-on items, grouped by name, to an expandable list with one checkbox per child, and
 * records what the user checks. getChildView does most of the work. It builds a (group position,
 * child position) key for each row and seeds the shared static set from the item's isSelected and
 * mandatory flags. The box shows as checked when its key is in that set. A click updates the set,
 * the item's isSelected flag and the AddOnRepository callback together. When checking, it may also
 * show the item's offer script in a dialog and its lock-in days in a tooltip.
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

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.activity.R;

import app.dashboard.AddonChannelFragment;
import app.repository.AddOnRepository;
import app.util.NullSafe;
import com.github.florent37.viewtooltip.ViewTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of add-ons. groupNames sets the group order, and addOnsByGroup maps each name to
 * its children. Every name in groupNames must have a map entry, or the lookups below throw
 * NullPointerException. Checked state is kept by (group position, child position) key in the
 * static AddonChannelFragment.sdSeenPairs and mirrored in each item's isSelected flag.
 */
public class AddOnListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames;
    private HashMap<String, ArrayList<AdvReqAddOnResult>> addOnsByGroup;
    private ArrayList<AdvReqAddOnResult> selectedAddOns = null;
    private double totalPrice = 0, totalPriceWithoutTax = 0;
    AddOnRepository selectionCallback;
     List<AdvReqAddOnResult> addOns;

    public AddOnListAdapter(Context context, List<String> groupNames,
                            HashMap<String, ArrayList<AdvReqAddOnResult>> packagesByGroup,
                            AddOnRepository selectionCallback, List<AdvReqAddOnResult> addOns
                            ) {
        this.context = context;
        this.groupNames = groupNames;
        this.addOnsByGroup = packagesByGroup;
        this.selectionCallback = selectionCallback;
        this.addOns = addOns;
    }


    /**
     * Shows the message in a dialog whose only button, Ok, cancels it, and does nothing when
     * context is null. Ok or back closes the dialog, but a touch outside it does not. Any
     * exception from show() is printed rather than passed back to the click handler that called
     * this.
     */
    public  void showAlert(String message) {
        if(context != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message).setCancelable(
                    true).setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {

                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();

            alert.setCanceledOnTouchOutside(false);
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the item's package name, not the item; getChildView relies on this when it casts
        // the result to String.
        return this.addOnsByGroup.get(this.groupNames.get(groupPosition)).get(childPosititon).getPackageName();
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false and why the selection
        // keys follow the position rather than the item.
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

        // The key for this row; for example, the third child of the first group gives (0, 2).
        // android.util.Pair compares by value, so a key built on a later bind matches one already
        // in sdSeenPairs. Since the key is positional, the set lines up with the right items only
        // while group and child order stay unchanged.
        final Pair<Long, Long> childKey = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));
        // An item already flagged as selected adds its key on every bind. From then on the set,
        // not the flag, decides the box state set just below.
        if(addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).getIsSelected()==1)
        {
            AddonChannelFragment.sdSeenPairs.add(childKey);
        }

        // The tag carries the key to the listener. Each bind sets a fresh tag and a fresh
        // listener, so a recycled row acts on its current key.
        checkbox.setTag(childKey);

        checkbox.setChecked(AddonChannelFragment.sdSeenPairs.contains(childKey));

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox checkbox = (CheckBox) v;

                Pair<Long, Long> pair = (Pair<Long, Long>) v.getTag();
                if (checkbox.isChecked()) {



                    String scrpt = addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).getOfferScript();

                    // Every "anyType{}" is removed, and the dialog opens only if something
                    // non-blank remains, so a script that is exactly "anyType{}" shows nothing.
                    if(scrpt!=null && scrpt.trim().length() > 0)
                    {
                        scrpt = scrpt.replace("anyType{}", "");
                        if(scrpt != null && scrpt.trim().length() > 0)
                        {
                            showAlert(scrpt);
                        }
                    }


                    // Show the lock-in period as a tooltip on the checkbox
                    int lockin=NullSafe.intOrZero(addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).getLokinDays());
                    // Zero or below shows no tooltip. A value of 1 reads "1 Lockin Day" and 7
                    // reads "7 Lockin Days"; the tooltip appears below the box and hides after
                    // 1000 ms. The context must be an Activity here, or the cast throws
                    // ClassCastException.
                    if(lockin > 0) {
                        if (lockin == 1) {
                            ViewTooltip.on((Activity) context, checkbox)
                                    .autoHide(true, 1000L)
                                    .corner(30)
                                    .color(context.getResources().getColor(R.color.background_color_Dish))
                                    .position(ViewTooltip.Position.BOTTOM)
                                    .align(ViewTooltip.ALIGN.START)
                                    .text(lockin + " Lockin Day")
                                    .show();
                        } else if (lockin > 1) {
                            ViewTooltip.on((Activity) context, checkbox)
                                    .autoHide(true, 1000L)
                                    .corner(30)
                                    .color(context.getResources().getColor(R.color.background_color_Dish))
                                    .position(ViewTooltip.Position.BOTTOM)
                                    .align(ViewTooltip.ALIGN.START)
                                    .text(lockin + " Lockin Days")
                                    .show();
                        }


                    }



                    // The set, the flag and the callback change together, so a later rebind shows
                    // the box checked and the repository receives the item with 0 and 1.
                    AddonChannelFragment.sdSeenPairs.add(pair);
                    addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).setIsSelected(1);
                    selectionCallback.updateSelection(addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition),0,1);

                } else {

                    // Unchecking reverses all three steps. Dropping isSelected to 0 stops the next
                    // bind from putting the key back, and updateSelection receives the item with 0
                    // and 0.
                    AddonChannelFragment.sdSeenPairs.remove(pair);
                    addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).setIsSelected(0);
                    selectionCallback.updateSelection(addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition),0,0);

                }
            }
        });


        // Mandatory items override the state set above: the box is forced checked and disabled,
        // and both the key and isSelected are set. This path makes no updateSelection call.
        if(addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).getIsMandatory()==1)
        {
            checkbox.setSelected(false);
            checkbox.setClickable(false);
            checkbox.setEnabled(false);
            checkbox.setChecked(true);
            AddonChannelFragment.sdSeenPairs.add(childKey);
            addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).setIsSelected(1);

        }
        else
        {
            checkbox.setClickable(true);
            checkbox.setEnabled(true);
        }


        // The label is the name plus the tax-free price to two decimals; for example, Sports at
        // 49.5 gives "Sports-( ₹ 49.50*)". String.format uses the default locale, so the decimal
        // mark can differ.
        txtListChild.setText(childText+"-( ₹ "+String.format("%.2f",addOnsByGroup.get(groupNames.get(groupPosition)).get(childPosition).getPriceWithoutTax())+"*)");
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.addOnsByGroup.get(this.groupNames.get(groupPosition)).size();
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

}
