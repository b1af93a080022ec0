/*
 * Backs an expandable list of categories whose rows are each category's children, shown as
 * checkable text. A child is drawn checked when its name is in the category's selection, when it
 * is "HD" or "SD", or when it appears in one of three static channel lists on
 * FragmentMakeYourOwnPack, chosen by that fragment's selectedPackage. Group headers show the
 * category name and its current selection. onGroupExpanded uses the ExpandableListView passed in
 * to collapse the previously open group, which is tracked in lastExpandedGroup.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import in.evrolor.Model.CategoryTwo;
import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentMakeYourOwnPack;
import in.evrolor.model.NewCustomChannels;

import java.util.ArrayList;

public class MakeOwnPackExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    private ArrayList<CategoryTwo> categories;
    private LayoutInflater inflater;
    private ExpandableListView expandableListView;

    /**
     * Starts at 0, the int default, so expanding group 3 first collapses group 0 and then records
     * 3.
     */
    public int lastExpandedGroup;

    public MakeOwnPackExpandableAdapter(Context context, ArrayList<CategoryTwo> categories, ExpandableListView expandableListView) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
        this.expandableListView=expandableListView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions and are unique only within one group; with hasStableIds
        // true, BaseExpandableListAdapter combines them with the group id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is offered; otherwise the old row is rebound in
            // place.
            convertView = inflater.inflate(R.layout.settings_list_item_parent, parent, false);
        }

        CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.list_item_text_child);
        textView.setText(categories.get(groupPosition).children.get(childPosition).name);

        // A throwaway NewCustomChannels carrying only the genre name, used as a probe for
        // contains; whether it matches a list entry depends on that class's equals.
        NewCustomChannels newCustomChannels = new NewCustomChannels();
        newCustomChannels.setGenreName(textView.getText().toString());

        // selectedPackage decides which static list is consulted: "gain" uses customChannelsGain,
        // "loss" uses customChannelsLoss, and any other value uses customChannelsPending. The
        // three branches otherwise test the same conditions.
        if(FragmentMakeYourOwnPack.selectedPackage.equals("gain")) {
            // Unchecked only when every condition fails. A child named "HD" or "SD" is therefore
            // always checked, while any other name is unchecked only if it is neither in this
            // category's selection nor in the chosen list.
            if (!categories.get(groupPosition).selection.contains(textView.getText().toString()) && !textView.getText().toString().equals("HD")
                    && !textView.getText().toString().equals("SD") && !FragmentMakeYourOwnPack.customChannelsGain.contains(newCustomChannels)) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }else if(FragmentMakeYourOwnPack.selectedPackage.equals("loss")) {
            if (!categories.get(groupPosition).selection.contains(textView.getText().toString()) && !textView.getText().toString().equals("HD")
                    && !textView.getText().toString().equals("SD") && !FragmentMakeYourOwnPack.customChannelsLoss.contains(newCustomChannels)) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }else {
            if (!categories.get(groupPosition).selection.contains(textView.getText().toString()) && !textView.getText().toString().equals("HD")
                    && !textView.getText().toString().equals("SD") && !FragmentMakeYourOwnPack.customChannelsPending.contains(newCustomChannels)) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition).name;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settings_list_item_child, parent, false);
        }

        // The tag is the category name, so code holding the header view can tell which group it
        // belongs to.
        convertView.setTag(getGroup(groupPosition).toString());
        TextView textView = (TextView) convertView.findViewById(R.id.list_item_text_view);
        textView.setText(getGroup(groupPosition).toString());

        TextView textSubscriptions = (TextView) convertView.findViewById(R.id.list_item_text_subscriptions);

        // An empty selection clears the text, so a recycled header does not keep another group's
        // summary.
        if(categories.get(groupPosition).selection.size()>0)
            textSubscriptions.setText(categories.get(groupPosition).selection.toString());
        else
            textSubscriptions.setText("");

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // keep only one group expanded at a time
        if(groupPosition!=lastExpandedGroup)
            this.expandableListView.collapseGroup(this.lastExpandedGroup);
        super.onGroupExpanded(groupPosition);
        this.lastExpandedGroup=groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
