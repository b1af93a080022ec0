/*
 * Drives an expandable list whose group headers are strings and whose children are Result records,
 * shown by call category name. The groups list fixes the order, and each group string is the key
 * into the children map, so every group needs an entry there or getChild and getChildrenCount
 * throw. Header and child views are reused through convertView when the list offers one.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import in.evrolor.Model.taggingFR.Result;
import in.evrolor.activity.R;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for managing the Tagging parent and child items in expandable list view.
 */
public class TaggingExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    private HashMap<String, List<Result>> children;

    public TaggingExpandableAdapter(Context context, List<String> taggingParentList, HashMap<String, List<Result>> taggingChildsList) {
        this.context = context;
        this.groups = taggingParentList;
        this.children = taggingChildsList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two lookups: group position to its title, then title to that group's list, so group 1
        // titled "B" with children [x, y] gives y for child 1.
        return this.children.get(this.groups.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        Result result = (Result) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root's layout params are not applied; inflation
            // happens only for a fresh slot, while the text is set on every call.
            convertView = layoutInflater.inflate(R.layout.tagging_fr_child, null);
        }

        TextView expandedListTextView = (TextView) convertView
                .findViewById(R.id.expandedListItem);
        expandedListTextView.setText(result.getCallCategoryName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.tagging_fr_group, null);
        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.listTitle);
        // Set on every call, so a reused header always shows bold.
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(listTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the data changes, so they are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach an ExpandableListView child click listener.
        return true;
    }

}
