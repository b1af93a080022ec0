/*
 * Shows channels grouped under the keys of a sorted TreeMap in an expandable list, with a checkbox
 * on each channel that records the user's picks in mSelectionList. Group positions index alTitles,
 * a snapshot of the map's keys, so alTitles must be rebuilt whenever lv_data is replaced, as the
 * two-argument notifyDataSetChanged does. getChildView sets each box from the first selection's
 * package id and from the channel's isOpted flag. Its click handler flips selected and isOpted,
 * updates mSelectionList, tells an optional CheckChangeListner and refreshes the list. update then
 * writes the selections through SelectionModelRepositiory.
 */
package in.evrolor.Adapter;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.activity.R;
import in.evrolor.dbhelper.SelectionModelRepositiory;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.SelectionModellist;
import in.evrolor.model.channel.Channel;
import com.github.florent37.viewtooltip.ViewTooltip;
import in.evrolor.utility.CustomSharedPrefrence;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ExpandableBroadCastAdapter extends BaseExpandableListAdapter {
    /**
     * Group title to channels; TreeMap iteration gives the keys in sorted order, and alTitles
     * copies that order.
     */
    TreeMap<String, ArrayList<Channel>>  lv_data;
    Context context;
    /**
     * Key snapshot indexed by group position; every group and child lookup casts an entry back to
     * String to read lv_data.
     */
    Object[] alTitles;
    /**
     * Selections shown as checked. The constructor fills it with a copy of the passed list, while
     * the two-argument notifyDataSetChanged adopts the caller's list object itself.
     */
    public List<SelectionModel> mSelectionList=new ArrayList<>();
    SelectionModellist mSelectionModellist;
    /**
     * Set only when the context implements the interface and null otherwise; each call site checks
     * for null before using it.
     */
    private CheckChangeListner mCheckChangeListner;
    SelectionModelRepositiory mSelectionModelRepositiory;
    public ExpandableBroadCastAdapter(TreeMap<String, ArrayList<Channel>> lv_data, List<SelectionModel> mListNewCustomChannels,Context context) {
        this.lv_data=lv_data;
        this.context=context;
        alTitles=lv_data.keySet().toArray();

        mSelectionModellist=new SelectionModellist();
        this.mSelectionList.addAll(mListNewCustomChannels);
        if (context instanceof CheckChangeListner)
            mCheckChangeListner=(CheckChangeListner) context;
       mSelectionModelRepositiory=new SelectionModelRepositiory(context);
         // Each new adapter sets the "isdirty" preference to 1 for this context.
         CustomSharedPrefrence.setValue("isdirty",1,context);
    }

    @Override
    public int getGroupCount() {
        // One group per map key, which equals alTitles.length as long as alTitles was built from
        // the current map.
        return lv_data.entrySet().size();
    }

    /**
     * Replaces both data sets and rebuilds alTitles before notifying, so no lookup runs on stale
     * positions. Any exception is only printed to standard error, and the fields already assigned
     * by then keep their new values.
     */
    public void notifyDataSetChanged(List<SelectionModel> selectionList, TreeMap<String, ArrayList<Channel>> localCusotmized) {
        try {
            this.mSelectionList = selectionList;
            this.lv_data=localCusotmized;
            alTitles=lv_data.keySet().toArray();
            notifyDataSetInvalidated();
            notifyDataSetChanged();
        }catch (Exception exception)
        {
            System.err.println(exception.getMessage());
        }
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no mapped list counts as zero children instead of failing.
        ArrayList<Channel> list=lv_data.get((String)alTitles[groupPosition]);
        if(list!=null)
                    return list.size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return alTitles[groupPosition];

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Expects the group's list to exist and childPosition to be within it.
        return lv_data.get((String)alTitles[groupPosition]).get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled header view when one is given; otherwise inflates adapter_header
        // without a parent.
        if(convertView==null)
        {
            LayoutInflater inf=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inf.inflate(R.layout.adapter_header, null);
        }
            TextView tv_header=(TextView)convertView.findViewById(R.id.tv_headername);
            tv_header.setText((String)alTitles[groupPosition]);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,  boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null)
        {
            LayoutInflater inf=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inf.inflate(R.layout.adapter_child, null);
        }
        TextView tv_chid=(TextView)convertView.findViewById(R.id.tv_child);
        TextView tv_childPrice=(TextView)convertView.findViewById(R.id.tv_child_price);
        final CheckBox cb =(CheckBox)convertView.findViewById(R.id.chk_broadcast);
        final LinearLayout lnrBucket =(LinearLayout)convertView.findViewById(R.id.lnr_layout);

        // Looks up the same view as lnrBucket and forces it visible on every bind.
        LinearLayout lnrLayout = (LinearLayout) convertView.findViewById(R.id.lnr_layout);
        lnrLayout.setVisibility(View.VISIBLE);

        tv_chid.setText(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelName());
        // Prefixes the price with a currency symbol, followed by the price's string form.
        tv_childPrice.setText("\u20B9"+lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelPrice());

        // Only the first selection's package id is compared, as a string against the channel's
        // package id. With an empty list this step leaves the checkbox's current state untouched.
        if (!mSelectionList.isEmpty()&&mSelectionList.size()>0){

            if (mSelectionList.get(0).getPackageId()
                    .equals(String.valueOf(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getPackageID()))){

                lv_data.get((String) alTitles[groupPosition]).get(childPosition).setSelected(true);
                cb.setChecked(true);

            }else {
                cb.setChecked(false);
            }
        }

        // A channel already opted in (isOpted 1) is forced checked and selected on every bind, and
        // its selection is added unless an equal one is present. The duplicate test relies on
        // SelectionModel's equality, and here the package type is the channel's own type rather
        // than the literal "Channels" used on clicks.
        if(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getIsOpted() == 1)
        {
            SelectionModel selection=new SelectionModel();
            selection.setPackageId("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getPackageID());
            selection.setSelectedPrice("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelPrice());
            selection.setPackageType("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelType());
            selection.setPackageName(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelName());
            selection.setChannelID("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelID());
            selection.setServiceId("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getServiceID());
            selection.setPackageCategory("");
            lv_data.get(alTitles[groupPosition]).get(childPosition).setSelected(true);
            cb.setChecked(true);

            if(!mSelectionList.contains(selection))
            {
                mSelectionList.add(selection);
            }
        }
        // The tag stores "group,child", e.g. "2,5". The click handler splits it at the comma to
        // find the channel, which resolves to the same row as the captured groupPosition and
        // childPosition.
        cb.setTag(groupPosition+","+childPosition);
        cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // selected holds the state from before this click, so true means the user is
                // unchecking.
                if (lv_data.get((String) alTitles[Integer.parseInt(cb.getTag().toString().substring(0, cb.getTag().toString().indexOf(',')))]).get(Integer.parseInt(cb.getTag().toString().substring(cb.getTag().toString().indexOf(',') + 1))).isSelected())
                {
                    // A channel still inside an active lock-in (isLockin 1 and more than 0 days
                    // remaining) can't be unchecked: the box is set back to checked and a toast
                    // shows the days left.
                    if(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getRemainingLockInDays()>0 && lv_data.get((String) alTitles[groupPosition]).get(childPosition).getIsLockin()==1)
                    {
                        cb.setChecked(true);
                        Toast.makeText(context,lv_data.get((String) alTitles[groupPosition]).get(childPosition).getRemainingLockInDays()+" "+context.getString(R.string.remaining_days), Toast.LENGTH_SHORT).show();

                    }else {

                        lv_data.get((String) alTitles[Integer.parseInt(cb.getTag().toString().substring(0, cb.getTag().toString().indexOf(',')))]).get(Integer.parseInt(cb.getTag().toString().substring(cb.getTag().toString().indexOf(',') + 1))).setSelected(false);

                        SelectionModel selection = new SelectionModel();
                        selection.setPackageId("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getPackageID());
                        selection.setSelectedPrice("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelPrice());
                        selection.setPackageType("Channels");
                        selection.setPackageName(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelName());
                        selection.setChannelID("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelID());
                        selection.setServiceId("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getServiceID());
                        selection.setPackageCategory("");

                        // Clears isOpted as well as selected, so the next bind doesn't re-check
                        // the row through the isOpted branch.
                        lv_data.get((String) alTitles[groupPosition]).get(childPosition).setIsOpted(0);

                        // Removal needs an element equal to this freshly built SelectionModel, so
                        // it depends on SelectionModel's equality.
                        mSelectionList.remove(selection);

                        // The count argument is always 1; only the action string tells a check
                        // from an uncheck.
                        if (mCheckChangeListner != null)
                            mCheckChangeListner.CheckChange(1, "uncheck");

                        // Refreshing rebinds the rows so every checkbox follows the updated flags.
                        notifyDataSetChanged();

                    }
                }
                else
                {

                    lv_data.get((String) alTitles[Integer.parseInt(cb.getTag().toString().substring(0, cb.getTag().toString().indexOf(',')))]).get(Integer.parseInt(cb.getTag().toString().substring(cb.getTag().toString().indexOf(',') + 1))).setSelected(true);

                    SelectionModel selection = new SelectionModel();
                    selection.setPackageId("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getPackageID());
                    selection.setSelectedPrice("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelPrice());
                    selection.setPackageType("Channels");
                    selection.setPackageName(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelName());
                    selection.setChannelID("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getChannelID());
                    selection.setServiceId("" + lv_data.get((String) alTitles[groupPosition]).get(childPosition).getServiceID());
                    selection.setPackageCategory("");

                    cb.setChecked(true);


                    // Setting isOpted to 1 makes later binds keep this row checked and its
                    // selection listed.
                    lv_data.get((String) alTitles[groupPosition]).get(childPosition).setIsOpted(1);

                    if(!mSelectionList.contains(selection))
                    {
                        mSelectionList.add(selection);
                    }


                    // The tooltip shows only for channels with lock-in days. The tooltip cast
                    // requires context to be an Activity.
                    if(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getLockinDays()>0)
                    {
                        ViewTooltip
                                .on((Activity) context, tv_chid)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(context.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.RIGHT)
                                .align(ViewTooltip.ALIGN.START)
                                .text(lv_data.get((String) alTitles[groupPosition]).get(childPosition).getLockinDays()+" Lockin Days")
                                .show();
                    }

                    if (mCheckChangeListner != null)
                        mCheckChangeListner.CheckChange(1, "check");

                    notifyDataSetChanged();

                }
            }
        });
        return convertView;
        }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so toggling goes only through the checkbox's click
        // listener.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    /**
     * Replaces the stored selections by deleting through the repository and then writing the whole
     * current list. An empty list skips both steps, so earlier stored rows remain.
     */
    public void update()
    {

        if(mSelectionModelRepositiory!=null&&!mSelectionList.isEmpty())
        {
            mSelectionModelRepositiory.Delete();
            mSelectionModelRepositiory.addData(mSelectionList);

        }

    }

    public int getListSize() {
        return mSelectionList.size();
    }


    /**
     * Implemented by the hosting context to hear about each check or uncheck; the constructor
     * picks it up.
     */
    public interface CheckChangeListner
    {
        public void CheckChange(int Count,String Action);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        // Returns the group id unchanged instead of the framework's combined encoding.
        return groupId;
    }
}
