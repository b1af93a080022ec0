package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.MenuItem;

import java.util.ArrayList;

/**
 * Drawer menu adapter. groupItem, groupItemIcon and childItemList are indexed in parallel by group
 * position, so the two lists need at least groupItem.length entries. Each childItemList entry must
 * be an ArrayList<MenuItem>.
 */
public class NavigationMenuAdapter extends BaseExpandableListAdapter {
    /**
     * To retrieve the activity or fragment containing this adapter
     */
    private final Context context;
    /**
     * Stores group item name of menu items
     */
    private String[] groupItem;
    /**
     * Stores child item name of menu items
     */
    private ArrayList<Object> childItemList = new ArrayList<>();
    /**
     * Stores group item icons
     */
    private ArrayList<Integer> groupItemIcon;
    private LayoutInflater mInflater;
    private LayoutInflater minflater;
    private Activity activity;

    /**
     * Overwritten by every getChildView call, so it only holds the children of the group bound
     * last.
     */
    private ArrayList<MenuItem> tempChild;

    /**
     * Constructor
     *
     * @param context        activity or fragment containing this adapter
     * @param groupItem      group item name of menu items
     * @param childItemList  child item name of menu items
     * @param groupItemIcon  icon
     */

    public NavigationMenuAdapter(Context context, String[] groupItem, ArrayList<Object> childItemList, ArrayList<Integer> groupItemIcon) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.groupItem = groupItem;
        this.childItemList = childItemList;
        this.groupItemIcon = groupItemIcon;
    }

    /**
     * Stores the given inflater and activity
     * @param minflater inflater
     * @param activity activity used to get the activity instance
     */
    public void setInflater(LayoutInflater minflater, Activity activity) {
        this.minflater = minflater;
        this.activity = activity;
    }

    /**
     * Gets a view that displays the data for the specific child within the specific group.
     *
     * @param groupPosition    the position of the group
     * @param childPosition    the position of the child within the group
     * @param isLastChild      Whether this child is the last child within the group
     * @param convertView      the old view to reuse, if possible
     * @param parent           the parent that this view will eventually be attached to
     * @return                 a View corresponding to the data at the specified position
     */

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unchecked cast. A childItemList entry that is not an ArrayList<MenuItem> throws
        // ClassCastException here.
        tempChild = (ArrayList<MenuItem>) childItemList.get(groupPosition);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.listview_with_text_image, null);
            // Child rows fill only menuTextView in the shared ViewHolder. ExpandableListView
            // recycles group and child views separately, so a child convertView always carries a
            // child holder.
            holder.menuTextView 			= (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(isLastChild) {
            Log.i("isLastChild", "isLastChild=" + isLastChild);
        }
        holder.menuTextView.setText(tempChild.get(childPosition).getMenuTitle());
        Log.i("Item TAG", tempChild.get(childPosition).getMenuTag());
        // The menu tag on the text view is what identifies the chosen item to code that holds the
        // view. The title is for display only.
        holder.menuTextView.setTag(tempChild.get(childPosition).getMenuTag());
        return convertView;
    }

    /**
     * Gets the number of children in the specified group.
     *
     * @param groupPosition    the position of the group
     * @return                 the total number of children in the specified group
     */

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is empty reports 0 children, and getGroupView then hides its expand
        // icon.
        return ((ArrayList<MenuItem>) childItemList.get(groupPosition)).size();
    }

    /**
     * Gets the number of groups.
     *
     * @return                    the number of groups
     */

    @Override
    public int getGroupCount() {
        return groupItem.length;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Gets the data associated with the given group
     *
     * @param groupPosition    group position
     * @return                 always null
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Group and child data are not served through the adapter. Code needing an item must read
        // groupItem or childItemList directly.
        return null;
    }

    /**
     * Gets the identifier for the given group.
     *
     * @param groupPosition    group the object
     * @return                 always 0
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Gets the data associated with the given child.
     *
     * @param groupPosition    the position of the group the child resides
     * @param childPosition    the position of the child with respect to other children in the group
     * @return                 always null
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Gets the identifier for the child.
     *
     * @param groupPosition    the position of the group the child resides
     * @param childPosition    the position of the child with respect to other children in thegroup
     * @return                 always 0
     */

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to the underlying data.
     *
     * @return                True if the same ID always refers to the same object; false otherwise.
     */
    @Override
    public boolean hasStableIds() {
        // Since ids are not stable, the list does not rely on the constant ids returned above.
        return false;
    }

    /**
     * Gets the view displaying the group menu item
     *
     * @param groupPosition    the position of the group to return
     * @param isExpanded       flag indicating if menu is expanded
     * @param convertView      the view to recycle
     * @param parent           the parent view group
     * @return                 the view for the specified group
     */

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_drawer_grp_list, null);
            holder.menuTextView	      = (TextView) convertView.findViewById(R.id.menuTextView);
            holder.iconImageView	  = (ImageView) convertView.findViewById(R.id.iconImageView);
            holder.iconExpandCollapse = (ImageView) convertView.findViewById(R.id.iconExpandCollapse);
            holder.itemBox      	  = (RelativeLayout) convertView.findViewById(R.id.itemBox);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Groups with children show plus or minus and a shaded background while expanded. Groups
        // without children always use the plain background and hide the icon with INVISIBLE, which
        // keeps the text aligned. Every branch sets the background because views are recycled.
        if(getChildrenCount(groupPosition) != 0) {
            holder.iconExpandCollapse.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.itemBox.setBackgroundColor(Color.parseColor("#B8B8B8"));
                holder.iconExpandCollapse.setImageResource(R.drawable.icon_minus);
            } else {
                holder.itemBox.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.iconExpandCollapse.setImageResource(R.drawable.icon_plus);
            }
        }else{
            holder.itemBox.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.iconExpandCollapse.setVisibility(View.INVISIBLE);
        }

        holder.menuTextView.setText(groupItem[groupPosition]);
        // groupItemIcon holds drawable resource ids, one for each group.
        holder.iconImageView.setImageResource(groupItemIcon.get(groupPosition));
        return convertView;
    }

    /**
     * Whether the child at the specified position is selectable.
     *
     * @param groupPosition     the position of the group that contains the child
     * @param childPosition     the position of the child within the group
     * @return                  true if the child is selectable
     */

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds field components of a group item
     * @param menuTextView      holds menu name
     * @param iconImageView     holds menu icon
     * @param iconExpandCollapse holds expand/collapse icon
     * @param itemBox            layout for a group item
     */
    public static class ViewHolder {
        TextView menuTextView;
        ImageView iconImageView;
        ImageView iconExpandCollapse;
        public RelativeLayout itemBox;
    }

    /**
     * Updates the list of child
     *
     * @param childItemList list of child
     */
    public void updateChildItems(ArrayList<Object> childItemList) {
        // Only swaps the list. Rows are not redrawn until notifyDataSetChanged is called.
        this.childItemList =  childItemList;
    }
}
