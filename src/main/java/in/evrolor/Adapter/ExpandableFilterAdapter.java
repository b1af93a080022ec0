/*
 * Renders filter categories as an accordion. Each Category is a group whose header shows its name
 * and a summary of its selection, and each child is an option that shows as checked when an entry
 * in mListNewCustomChannels matches its name. Clicking the row or its text toggles the check and
 * adds or removes a NewCustomChannels entry in that shared list. onGroupExpanded collapses the
 * previously opened group through the ExpandableListView passed in. notifyDataSetChanged swaps in
 * a new list, and update hands the current list to ChannelModelRepositiory.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.Model.Category;
import in.evrolor.activity.R;
import in.evrolor.dbhelper.ChannelModelRepositiory;
import in.evrolor.model.NewCustomChannels;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom Expandable List View Adapter
 */
public class ExpandableFilterAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<Category> mParent;
    private ExpandableListView accordion;
    /**
     * Starts at 0, the int default, and records the group opened by each expansion.
     */
    public int lastExpandedGroupPosition;
    /**
     * Shared with the caller: the click handlers add and remove entries in this same list object.
     */
    List<NewCustomChannels> mListNewCustomChannels;
    ChannelModelRepositiory mChannelModelRepositiory;
    Context context;

    public ExpandableFilterAdapter(Context context, ArrayList<Category> parent, ExpandableListView accordion, List<NewCustomChannels> mListNewCustomChannels) {
        this.context=context;
        this.mParent = parent;
        inflater = LayoutInflater.from(context);
        this.accordion = accordion;
        this.mListNewCustomChannels=mListNewCustomChannels;
        mChannelModelRepositiory=new ChannelModelRepositiory(context);
    }

    @Override
    public int getGroupCount() {
        return mParent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mParent.get(groupPosition)
                .children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParent.get(groupPosition).name;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mParent.get(groupPosition).children.get(childPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching to it, so the layout params come from the
        // parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settings_list_item_child,
                    parent, false);
        }
        // Set the group item text
        convertView.setTag(getGroup(groupPosition).toString());

        TextView mTextView=(TextView) convertView.findViewById(R.id.list_item_text_view);
        mTextView.setText(getGroup(groupPosition).toString());

       TextView tv_selectionsubscription=(TextView)convertView.findViewById(R.id.list_item_text_subscriptions);
        // Shows selection's toString() when it has elements, and clears the text otherwise so a
        // recycled header loses the previous group's summary.
        if (mParent.get(groupPosition).selection.size()>0)
        {
            tv_selectionsubscription .setText(mParent.get(groupPosition).selection.toString());

        }else {
            tv_selectionsubscription.setText("");

        }

        return convertView;

    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settings_list_item_parent,
                    parent, false);
        }
        final CheckedTextView chlTextView = (CheckedTextView) convertView.findViewById(R.id.list_item_text_child);
        final LinearLayout mLinearlayout=(LinearLayout) convertView.findViewById(R.id.list_item_child);

        // Set the child item text
        chlTextView.setText(mParent.get(groupPosition)
                .children.get(childPosition).name);


        // A child is checked if any entry's genre name or channel type equals its name.
        // String.valueOf turns null into "null", so the comparison never throws. The loop stops at
        // the first match; otherwise the last entry leaves it unchecked. With an empty list, it is
        // unchecked.
        if (!mListNewCustomChannels.isEmpty()){
            for (int i=0;i<mListNewCustomChannels.size();i++){

             if (String.valueOf(mListNewCustomChannels.get(i).getGenreName())
                    .equals(String.valueOf(mParent.get(groupPosition)
                    .children.get(childPosition).name))){

                 chlTextView.setChecked(true);
                 break;
             }else {
                 chlTextView.setChecked(false);
             }

                if (String.valueOf(mListNewCustomChannels.get(i).getChannelType())
                        .equals(String.valueOf(mParent.get(groupPosition)
                                .children.get(childPosition).name))){

                    chlTextView.setChecked(true);
                    break;
                }else {
                    chlTextView.setChecked(false);
                }
            }
        }else {
            chlTextView.setChecked(false);
        }


        // A click unchecks a checked child and removes its entry, or checks it and adds a selected
        // entry.
        mLinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state set on bind or by the last click decides whether this click
                // removes or adds an entry.
                if (chlTextView.isChecked())
                {

                    NewCustomChannels  mNewCustomChannels=new NewCustomChannels();
                    mNewCustomChannels.setGenreName(""+mParent.get(groupPosition)
                            .children.get(childPosition).name);
                    // The id is the sum of the two positions, e.g. group 1 and child 2 give 3.
                    mNewCustomChannels.setChannelID(groupPosition+childPosition);
                    // Removal builds a new entry and relies on NewCustomChannels' equality to find
                    // the stored one.
                    mListNewCustomChannels.remove(mNewCustomChannels);
                    chlTextView.setChecked(false);

                }else {

                    NewCustomChannels  mNewCustomChannels=new NewCustomChannels();
                    mNewCustomChannels.setGenreName(""+mParent.get(groupPosition)
                            .children.get(childPosition).name);
                    mNewCustomChannels.setSelected(true);
                    // The entry is added before its id is set; the list holds this same object, so
                    // the stored entry still ends up with the id.
                    mListNewCustomChannels.add(mNewCustomChannels);
                    mNewCustomChannels.setChannelID(groupPosition + childPosition);
                    chlTextView.setChecked(true);
                }

            }
        });

        // Clicks on the text view itself take this path, which also copies the first list entry's
        // channel type into the new entry.
        chlTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chlTextView.isChecked())
                {

                    NewCustomChannels  mNewCustomChannels=new NewCustomChannels();
                    mNewCustomChannels.setGenreName(""+mParent.get(groupPosition)
                            .children.get(childPosition).name);
                    // A child is checked only from a matching entry, so the list is non-empty here.
                    mNewCustomChannels.setChannelType(mListNewCustomChannels.get(0).getChannelType());
                    mNewCustomChannels.setChannelID(groupPosition+childPosition);
                    mListNewCustomChannels.remove(mNewCustomChannels);
                    chlTextView.setChecked(false);

                }else {

                    NewCustomChannels  mNewCustomChannels=new NewCustomChannels();
                    mNewCustomChannels.setGenreName(""+mParent.get(groupPosition)
                            .children.get(childPosition).name);
                    mNewCustomChannels.setSelected(true);
                    mListNewCustomChannels.add(mNewCustomChannels);
                    // Reads get(0) after the add, so the call can't fail. If the list was empty
                    // before, get(0) is this new entry, and its own channel type, not set here, is
                    // copied back onto it.
                    mNewCustomChannels.setChannelType(mListNewCustomChannels.get(0).getChannelType());
                    mNewCustomChannels.setChannelID(groupPosition+childPosition);
                    chlTextView.setChecked(true);
                }


            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable; the actual toggling is done by the listeners set in
        // getChildView.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Example: with group 0 open, expanding group 2 collapses group 0 and records 2.
        // Re-expanding the recorded group skips the collapse.
        if (groupPosition != lastExpandedGroupPosition) {
            accordion.collapseGroup(lastExpandedGroupPosition);
        }
        super.onGroupExpanded(groupPosition);
        lastExpandedGroupPosition = groupPosition;
    }

    /**
     * Adopts the given list itself, so from then on the click handlers change the caller's list.
     */
    public void notifyDataSetChanged(List<NewCustomChannels> mListNewCustomChannels) {
            this.mListNewCustomChannels=mListNewCustomChannels;
        notifyDataSetChanged();

    }

    public void update() {
        // Passes the whole current list, including entries added by clicks, to the repository in
        // one call.
        mChannelModelRepositiory.addData(mListNewCustomChannels);
    }

}
